/*
 * Holds the adjust, cancel and titleView views of the activity_ble_conn_step3 layout under a
 * LinearLayout root. inflate builds the layout and hands its root to bind. bind finds the three
 * ids in order, throws naming the first one missing, and otherwise creates the binding through the
 * private constructor.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivityBleConnStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adjust;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityBleConnStep3Binding(@NonNull LinearLayout rootView, @NonNull TextView adjust,
      @NonNull TextView cancel, @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.adjust = adjust;
    this.cancel = cancel;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleConnStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleConnStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the addView below attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.activity_ble_conn_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleConnStep3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run adjust, cancel, titleView, so if cancel and titleView are both missing, cancel
    // is the one named.
    missingId: {
      id = R.id.adjust;
      TextView adjust = (TextView) rootView.findViewById(id);
      if (adjust == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = (CustomTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // have passed.
      return new ActivityBleConnStep3Binding((LinearLayout) rootView, adjust, cancel, titleView);
    }
    // id holds the lookup that returned null; getResourceName turns it into a name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
