/*
 * Wraps the item_batch layout, whose root is a SwipeMenuLayout, and exposes eleven child views as
 * final fields. The fields are three ImageViews, one LinearLayout, six TextViews and one Button.
 * Callers either inflate through one of the inflate methods or bind an existing view; both end in
 * bind. bind looks up the children in a fixed order and throws on the first one absent, naming it
 * by resource name. Only when every lookup succeeds does bind cast the root and call the private
 * constructor.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

public final class ItemBatchBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so getRoot returns that type directly and callers need no cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivColoro;

  @NonNull
  public final ImageView ivMeasure;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final LinearLayout llBatchTop;

  @NonNull
  public final TextView tvColorA;

  @NonNull
  public final TextView tvColorB;

  @NonNull
  public final TextView tvColorL;

  @NonNull
  public final TextView tvColorNo;

  /**
   * Declared as a Button, so the view with id tv_delete must be a Button or subclass despite the
   * tv prefix; another type throws ClassCastException during bind.
   */
  @NonNull
  public final Button tvDelete;

  @NonNull
  public final TextView tvSampleName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, after all eleven lookups have returned non-null views.
   */
  private ItemBatchBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivColoro,
      @NonNull ImageView ivMeasure, @NonNull ImageView ivModify, @NonNull LinearLayout llBatchTop,
      @NonNull TextView tvColorA, @NonNull TextView tvColorB, @NonNull TextView tvColorL,
      @NonNull TextView tvColorNo, @NonNull Button tvDelete, @NonNull TextView tvSampleName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivColoro = ivColoro;
    this.ivMeasure = ivMeasure;
    this.ivModify = ivModify;
    this.llBatchTop = llBatchTop;
    this.tvColorA = tvColorA;
    this.tvColorB = tvColorB;
    this.tvColorL = tvColorL;
    this.tvColorNo = tvColorNo;
    this.tvDelete = tvDelete;
    this.tvSampleName = tvSampleName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own top view, which bind then casts to
    // SwipeMenuLayout.
    View root = inflater.inflate(R.layout.item_batch, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups stop at the first missing view; for example, if ll_batch_top is absent, the three
    // image lookups have already succeeded and the text lookups never run.
    missingId: {
      id = R.id.iv_coloro;
      ImageView ivColoro = rootView.findViewById(id);
      if (ivColoro == null) {
        break missingId;
      }

      id = R.id.iv_measure;
      ImageView ivMeasure = rootView.findViewById(id);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      ImageView ivModify = rootView.findViewById(id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.ll_batch_top;
      LinearLayout llBatchTop = rootView.findViewById(id);
      if (llBatchTop == null) {
        break missingId;
      }

      id = R.id.tv_color_a;
      TextView tvColorA = rootView.findViewById(id);
      if (tvColorA == null) {
        break missingId;
      }

      id = R.id.tv_color_b;
      TextView tvColorB = rootView.findViewById(id);
      if (tvColorB == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the layout must declare tv_color_L with the uppercase
      // L for this lookup to succeed.
      id = R.id.tv_color_L;
      TextView tvColorL = rootView.findViewById(id);
      if (tvColorL == null) {
        break missingId;
      }

      id = R.id.tv_color_no;
      TextView tvColorNo = rootView.findViewById(id);
      if (tvColorNo == null) {
        break missingId;
      }

      // The generic findViewById result is assigned to a Button, so a view of another type with
      // this id throws ClassCastException here.
      id = R.id.tv_delete;
      Button tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_sample_name;
      TextView tvSampleName = rootView.findViewById(id);
      if (tvSampleName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type is detected only after all children have
      // been found.
      return new ItemBatchBinding((SwipeMenuLayout) rootView, ivColoro, ivMeasure, ivModify,
          llBatchTop, tvColorA, tvColorB, tvColorL, tvColorNo, tvDelete, tvSampleName, tvTitle);
    }
    // id holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
