/*
 * Turns the activity_measure_color layout into typed view fields. Both inflate methods inflate the
 * layout and pass its root to bind, which looks up each required child by id and hands them to the
 * private constructor. A binding is only built once all twelve children are found and the root is
 * a LinearLayout, so the public fields can be used without null checks. Every field is final, so
 * one binding always refers to the tree it was built from.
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

public final class ActivityMeasureColorBinding implements ViewBinding {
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
  public final LinearLayout top;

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

  private ActivityMeasureColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivConnState,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llConnState,
      @NonNull CustomTitleView titleView, @NonNull LinearLayout top, @NonNull TextView tvA,
      @NonNull TextView tvB, @NonNull TextView tvConnState, @NonNull TextView tvL,
      @NonNull TextView tvNext, @NonNull TextView tvOk, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivConnState = ivConnState;
    this.llBackground = llBackground;
    this.llConnState = llConnState;
    this.titleView = titleView;
    this.top = top;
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
  public static ActivityMeasureColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because the parent only supplies layout parameters; with true,
    // the inflater would return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_measure_color, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding the id just tried, so only the first
    // missing view in lookup order is reported. If tv_a and tv_b were both absent, the message
    // would name tv_a.
    missingId: {
      id = R.id.iv_conn_state;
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

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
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

      // Because of the cast, a tree whose root is not a LinearLayout throws ClassCastException
      // even when every child is present.
      return new ActivityMeasureColorBinding((LinearLayout) rootView, ivConnState, llBackground,
          llConnState, titleView, top, tvA, tvB, tvConnState, tvL, tvNext, tvOk, tvRemark);
    }
    // Turns the numeric id into its full name, such as com.dorvirio.aidyeing:id/tv_a, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
