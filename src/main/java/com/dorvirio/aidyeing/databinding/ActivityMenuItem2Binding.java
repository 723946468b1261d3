/*
 * Binds the activity_menu_item2 layout, a LinearLayout root holding an included instrument
 * section, connection-state views, a container, a custom title view and a name TextView. inflate
 * creates the view tree and passes its root to bind. bind resolves each ID in order and wraps the
 * included section in its own LayoutInstrumentColorBinding, so callers reach those inner views
 * through the instrument field. A missing ID stops the process and throws with that ID's resource
 * name, so no instance is built from an incomplete tree.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

/** Binding for activity_menu_item2.xml. */
public final class ActivityMenuItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw view; the inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutInstrumentColorBinding instrument;

  @NonNull
  public final ImageView ivConnState;

  @NonNull
  public final LinearLayout llConnState;

  @NonNull
  public final LinearLayout llMainLight;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvConnState;

  @NonNull
  public final TextView tvName;

  private ActivityMenuItem2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutInstrumentColorBinding instrument, @NonNull ImageView ivConnState,
      @NonNull LinearLayout llConnState, @NonNull LinearLayout llMainLight,
      @NonNull CustomTitleView titleView, @NonNull TextView tvConnState, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.instrument = instrument;
    this.ivConnState = ivConnState;
    this.llConnState = llConnState;
    this.llMainLight = llMainLight;
    this.titleView = titleView;
    this.tvConnState = tvConnState;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root still has to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the single addView below is the only attach path. A true
    // attachToParent with a null parent would fail at that call.
    View root = inflater.inflate(R.layout.activity_menu_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout's root is first found as a plain View with this ID and checked for
      // null. A missing include is therefore reported as instrument before its inner layout is
      // examined at all.
      id = R.id.instrument;
      View instrument = rootView.findViewById(id);
      if (instrument == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups, so any exception it raises
      // surfaces ahead of checks for iv_conn_state and the later IDs.
      LayoutInstrumentColorBinding binding_instrument = LayoutInstrumentColorBinding.bind(instrument);

      id = R.id.iv_conn_state;
      ImageView ivConnState = (ImageView) rootView.findViewById(id);
      if (ivConnState == null) {
        break missingId;
      }

      id = R.id.ll_conn_state;
      LinearLayout llConnState = (LinearLayout) rootView.findViewById(id);
      if (llConnState == null) {
        break missingId;
      }

      id = R.id.ll_main_light;
      LinearLayout llMainLight = (LinearLayout) rootView.findViewById(id);
      if (llMainLight == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = (CustomTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_conn_state;
      TextView tvConnState = (TextView) rootView.findViewById(id);
      if (tvConnState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Receives the nested binding object, not the raw instrument view, together with the six
      // directly found views.
      return new ActivityMenuItem2Binding((LinearLayout) rootView, binding_instrument, ivConnState,
          llConnState, llMainLight, titleView, tvConnState, tvName);
    }
    // id still holds the last ID assigned before the break, so the message names the first outer
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
