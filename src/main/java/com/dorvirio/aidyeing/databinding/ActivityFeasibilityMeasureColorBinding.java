/*
 * Inflates or wraps the activity_feasibility_measure_color layout and exposes its root
 * LinearLayout plus eleven required child views as typed fields. Both inflate overloads end in
 * bind. bind looks up each view by id in a fixed order, then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first id it could not find. No
 * state is kept beyond the final fields, so a binding describes exactly one view tree.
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

/**
 * Typed handles to activity_feasibility_measure_color. Fields are final, non-null, and fixed to the
 * views found at bind time.
 */
public final class ActivityFeasibilityMeasureColorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConnState;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llConnState;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvConnState;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so instances exist only after bind has found every view; the arguments are stored as
   * given, with no further checks.
   */
  private ActivityFeasibilityMeasureColorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConnState, @NonNull LinearLayout llBackground,
      @NonNull LinearLayout llConnState, @NonNull CustomTitleView titleView, @NonNull TextView tvA,
      @NonNull TextView tvB, @NonNull TextView tvConnState, @NonNull TextView tvL,
      @NonNull TextView tvNext, @NonNull TextView tvOk, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivConnState = ivConnState;
    this.llBackground = llBackground;
    this.llConnState = llConnState;
    this.titleView = titleView;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvConnState = tvConnState;
    this.tvL = tvL;
    this.tvNext = tvNext;
    this.tvOk = tvOk;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeasibilityMeasureColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeasibilityMeasureColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding always wraps the inflated root, whether or not it is then attached.
    View root = inflater.inflate(R.layout.activity_feasibility_measure_color, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that contains the required ids, whether it came from inflate or from a tree
   * inflated elsewhere; findViewById searches rootView and its descendants.
   */
  @NonNull
  public static ActivityFeasibilityMeasureColorBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's id.
    missingId: {
      // Lookup order decides which id the error names: if both ll_background and tv_remark are
      // missing, the block breaks at ll_background and only that name is reported.
      id = R.id.iv_conn_state;
      // findViewById casts to the declared type, so a view with this id that is not an ImageView
      // raises ClassCastException here rather than the missing-view error.
      ImageView ivConnState = rootView.findViewById(id);
      if (ivConnState == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_conn_state;
      LinearLayout llConnState = rootView.findViewById(id);
      if (llConnState == null) {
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

      id = R.id.tv_conn_state;
      TextView tvConnState = rootView.findViewById(id);
      if (tvConnState == null) {
        break missingId;
      }

      id = R.id.tv_l;
      TextView tvL = rootView.findViewById(id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityFeasibilityMeasureColorBinding((LinearLayout) rootView, ivConnState,
          llBackground, llConnState, titleView, tvA, tvB, tvConnState, tvL, tvNext, tvOk, tvRemark);
    }
    // Resources.NotFoundException is thrown instead of the NullPointerException if the id is
    // absent from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so a missing ll_background yields a
    // message ending in id/ll_background rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
