/*
 * Binds the activity_color_card layout and exposes its root LinearLayout plus thirteen child views
 * as final fields: one LinearLayout, two RelativeLayouts, a CustomTitleView, seven TextViews and
 * two ImageViews. Callers get an instance either by inflating the layout through one of the
 * inflate overloads or by passing an existing tree to bind. Both paths go through the same ordered
 * chain of lookups, which either fills every field or throws.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

/**
 * Holds direct references to the views of one inflated tree; nothing here re-reads the tree after
 * bind, so a view swapped out later is not reflected in these fields.
 */
public final class ActivityColorCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkPoint31Layout;

  @NonNull
  public final RelativeLayout coloroLayout;

  @NonNull
  public final RelativeLayout point31Layout;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvColoro;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvLab2;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemark2;

  @NonNull
  public final ImageView wave;

  @NonNull
  public final ImageView wave2;

  /**
   * Private so that bind, which checks each argument for null first, is the only way to build an
   * instance.
   */
  private ActivityColorCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkPoint31Layout, @NonNull RelativeLayout coloroLayout,
      @NonNull RelativeLayout point31Layout, @NonNull CustomTitleView titleView,
      @NonNull TextView tvColoro, @NonNull TextView tvLab, @NonNull TextView tvLab2,
      @NonNull TextView tvNo, @NonNull TextView tvOk, @NonNull TextView tvRemark,
      @NonNull TextView tvRemark2, @NonNull ImageView wave, @NonNull ImageView wave2) {
    this.rootView = rootView;
    this.checkPoint31Layout = checkPoint31Layout;
    this.coloroLayout = coloroLayout;
    this.point31Layout = point31Layout;
    this.titleView = titleView;
    this.tvColoro = tvColoro;
    this.tvLab = tvLab;
    this.tvLab2 = tvLab2;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvRemark = tvRemark;
    this.tvRemark2 = tvRemark2;
    this.wave = wave;
    this.wave2 = wave2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root itself, which is what bind
    // needs as its starting point; attaching, when requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_color_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The thirteen lookups below share one pattern: store the id, search the tree, and break out
    // on null. Only the first missing view is reported; for example, if tv_lab2 is absent, the
    // lookups for tv_no through wave2 never run and the message names tv_lab2.
    missingId: {
      id = R.id.check_point31_layout;
      LinearLayout checkPoint31Layout = (LinearLayout) rootView.findViewById(id);
      if (checkPoint31Layout == null) {
        break missingId;
      }

      id = R.id.coloroLayout;
      RelativeLayout coloroLayout = (RelativeLayout) rootView.findViewById(id);
      if (coloroLayout == null) {
        break missingId;
      }

      id = R.id.point31Layout;
      RelativeLayout point31Layout = (RelativeLayout) rootView.findViewById(id);
      if (point31Layout == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = (CustomTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_coloro;
      // Each cast assumes the layout declares that id with a compatible view class; a mismatch
      // throws ClassCastException at that line rather than reaching the missing-view path.
      TextView tvColoro = (TextView) rootView.findViewById(id);
      if (tvColoro == null) {
        break missingId;
      }

      id = R.id.tv_lab;
      TextView tvLab = (TextView) rootView.findViewById(id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_lab2;
      TextView tvLab2 = (TextView) rootView.findViewById(id);
      if (tvLab2 == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark2;
      TextView tvRemark2 = (TextView) rootView.findViewById(id);
      if (tvRemark2 == null) {
        break missingId;
      }

      id = R.id.wave;
      ImageView wave = (ImageView) rootView.findViewById(id);
      if (wave == null) {
        break missingId;
      }

      id = R.id.wave2;
      ImageView wave2 = (ImageView) rootView.findViewById(id);
      if (wave2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root itself is cast, so the layout's
      // top element has to be a LinearLayout.
      return new ActivityColorCardBinding((LinearLayout) rootView, checkPoint31Layout, coloroLayout,
          point31Layout, titleView, tvColoro, tvLab, tvLab2, tvNo, tvOk, tvRemark, tvRemark2, wave,
          wave2);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
