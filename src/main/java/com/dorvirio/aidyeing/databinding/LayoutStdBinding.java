/*
 * Wraps the layout_std layout, exposing two images, the ll_batch_top container and six text views.
 * Either inflate overload inflates the layout and passes the root to bind, and bind may also wrap
 * a tree already inflated from it. bind looks up the nine children by id in a fixed order and
 * stops at the first absent one with a NullPointerException naming it, so a returned binding holds
 * only non-null views.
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

public final class LayoutStdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColoro;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final LinearLayout llBatchTop;

  @NonNull
  public final TextView tvColorA;

  @NonNull
  public final TextView tvColorB;

  /**
   * Looked up by R.id.tv_color_L. The id keeps its uppercase L, and resource ids are
   * case-sensitive, so a layout id of tv_color_l would not match and bind would throw.
   */
  @NonNull
  public final TextView tvColorL;

  @NonNull
  public final TextView tvColorNo;

  @NonNull
  public final TextView tvSampleName;

  @NonNull
  public final TextView tvTitle;

  private LayoutStdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColoro,
      @NonNull ImageView ivModify, @NonNull LinearLayout llBatchTop, @NonNull TextView tvColorA,
      @NonNull TextView tvColorB, @NonNull TextView tvColorL, @NonNull TextView tvColorNo,
      @NonNull TextView tvSampleName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivColoro = ivColoro;
    this.ivModify = ivModify;
    this.llBatchTop = llBatchTop;
    this.tvColorA = tvColorA;
    this.tvColorB = tvColorB;
    this.tvColorL = tvColorL;
    this.tvColorNo = tvColorNo;
    this.tvSampleName = tvSampleName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root its layout params without
    // attaching it. attachToParent true then adds the root, and a null parent at that point
    // throws.
    View root = inflater.inflate(R.layout.layout_std, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStdBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and that order decides which
      // id the error names when several are missing.
      id = R.id.iv_coloro;
      ImageView ivColoro = rootView.findViewById(id);
      if (ivColoro == null) {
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

      // The root is cast to LinearLayout only after all nine lookups pass, so a wrong root type
      // shows up as a ClassCastException rather than the missing-id error.
      return new LayoutStdBinding((LinearLayout) rootView, ivColoro, ivModify, llBatchTop, tvColorA,
          tvColorB, tvColorL, tvColorNo, tvSampleName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
