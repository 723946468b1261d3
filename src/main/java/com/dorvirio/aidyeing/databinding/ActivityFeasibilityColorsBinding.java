/*
 * View binding for activity_feasibility_colors. inflate creates the layout and hands its root to
 * bind, which finds ten required views in order and stores them with the LinearLayout root. The
 * colors entry is an included layout, so bind wraps it in its own LayoutFeasibilityColorsBinding
 * rather than keeping the raw view. The first lookup that fails here ends binding with the
 * resource name of that id.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomSearchView;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

/**
 * Typed handles to activity_feasibility_colors. Fields are final, non-null, and fixed to the views
 * found at bind time.
 */
public final class ActivityFeasibilityColorsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  /**
   * Nested binding for the included layout, built by bind from the view found under R.id.colors.
   */
  @NonNull
  public final LayoutFeasibilityColorsBinding colors;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvColorNo;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so instances come only from bind, after every lookup and the nested bind have
   * succeeded.
   */
  private ActivityFeasibilityColorsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull LayoutFeasibilityColorsBinding colors,
      @NonNull LinearLayout llBackground, @NonNull CustomSearchView searchView,
      @NonNull CustomTitleView titleView, @NonNull TextView tvA, @NonNull TextView tvB,
      @NonNull TextView tvColorNo, @NonNull TextView tvL, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.colors = colors;
    this.llBackground = llBackground;
    this.searchView = searchView;
    this.titleView = titleView;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvColorNo = tvColorNo;
    this.tvL = tvL;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeasibilityColorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeasibilityColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding always wraps the inflated root, whether or not it is then attached.
    View root = inflater.inflate(R.layout.activity_feasibility_colors, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeasibilityColorsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, for the error path below.
    int id;
    // The first failed lookup breaks out with id still set to that view's id.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.colors;
      // Looked up as a plain View; only its presence is checked here, and the nested bind then
      // reads its contents.
      View colors = rootView.findViewById(id);
      if (colors == null) {
        break missingId;
      }
      // Runs before the later lookups, and any exception it throws passes out of this bind
      // unchanged. A failure inside the included layout is therefore reported before any missing
      // id further down this list.
      LayoutFeasibilityColorsBinding binding_colors = LayoutFeasibilityColorsBinding.bind(colors);

      id = R.id.ll_background;
      LinearLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.searchView;
      CustomSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = rootView.findViewById(id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = rootView.findViewById(id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_color_no;
      TextView tvColorNo = rootView.findViewById(id);
      if (tvColorNo == null) {
        break missingId;
      }

      // This id is lower-case tv_l, and since resource ids are case-sensitive, the layout must use
      // exactly that spelling.
      id = R.id.tv_l;
      TextView tvL = rootView.findViewById(id);
      if (tvL == null) {
        break missingId;
      }

      // Example: if only tv_ok is absent, the nine earlier lookups and the nested bind succeed,
      // and the exception names tv_ok.
      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityFeasibilityColorsBinding((LinearLayout) rootView, bottom, binding_colors,
          llBackground, searchView, titleView, tvA, tvB, tvColorNo, tvL, tvOk);
    }
    // Resources.NotFoundException is thrown instead of the NullPointerException if the id is
    // absent from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the "package:type/entry" name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
