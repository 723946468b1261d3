/*
 * Wraps the item_color_compare layout, whose LinearLayout root is also exposed as llBatchSampleBg,
 * plus two TextView children. bind casts the root up front, then looks up tv_batch_sample_no and
 * tv_num in that order. It throws on the first one missing and otherwise builds the binding. Both
 * inflate methods end in bind.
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

public final class ItemColorCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so getRoot and llBatchSampleBg return the same object.
   */
  @NonNull
  public final LinearLayout llBatchSampleBg;

  @NonNull
  public final TextView tvBatchSampleNo;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances come only from bind, which has already checked both children for null.
   */
  private ItemColorCompareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBatchSampleBg, @NonNull TextView tvBatchSampleNo,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.llBatchSampleBg = llBatchSampleBg;
    this.tvBatchSampleNo = tvBatchSampleNo;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own top view, which bind treats as
    // llBatchSampleBg.
    View root = inflater.inflate(R.layout.item_color_compare, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorCompareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    LinearLayout llBatchSampleBg = (LinearLayout) rootView;

    // A root that is not a LinearLayout has already thrown ClassCastException before this block is
    // reached.
    int id;
    missingId: {
      id = R.id.tv_batch_sample_no;
      TextView tvBatchSampleNo = rootView.findViewById(id);
      if (tvBatchSampleNo == null) {
        break missingId;
      }

      // Reached only after tv_batch_sample_no was found, so a layout missing both views reports
      // tv_batch_sample_no.
      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemColorCompareBinding((LinearLayout) rootView, llBatchSampleBg, tvBatchSampleNo,
          tvNum);
    }
    // id holds the id assigned just before the break, naming the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
