/*
 * Holds typed references to the views of the batch sample layout so callers can use them without
 * repeated lookups. Either inflate overload creates the view tree and passes it to bind. bind can
 * also be called directly on a tree inflated elsewhere. It finds each required child by ID and
 * builds a holder whose fields never change. The root must be a LinearLayout, and a missing child
 * ends binding with an exception naming that ID.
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

public final class LayoutBatchSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since the root LinearLayout is exposed a second time
   * under this name, so it has no child lookup of its own.
   */
  @NonNull
  public final LinearLayout batchLayout;

  @NonNull
  public final ImageView ivColoro;

  @NonNull
  public final TextView tvColorA;

  @NonNull
  public final TextView tvColorB;

  @NonNull
  public final TextView tvColorL;

  @NonNull
  public final TextView tvStartQc;

  @NonNull
  public final TextView tvTitle;

  private LayoutBatchSampleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout batchLayout, @NonNull ImageView ivColoro, @NonNull TextView tvColorA,
      @NonNull TextView tvColorB, @NonNull TextView tvColorL, @NonNull TextView tvStartQc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.batchLayout = batchLayout;
    this.ivColoro = ivColoro;
    this.tvColorA = tvColorA;
    this.tvColorB = tvColorB;
    this.tvColorL = tvColorL;
    this.tvStartQc = tvStartQc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatchSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatchSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps inflating and attaching as separate
    // steps, while the parent still supplies layout params for the root. attachToParent may be
    // true only when parent is non-null.
    View root = inflater.inflate(R.layout.layout_batch_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatchSampleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id set
    // to the first view, in the order below, that was not found.
    missingId: {
      LinearLayout batchLayout = (LinearLayout) rootView;

      id = R.id.iv_coloro;
      ImageView ivColoro = rootView.findViewById(id);
      if (ivColoro == null) {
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

      id = R.id.tv_start_qc;
      TextView tvStartQc = rootView.findViewById(id);
      if (tvStartQc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBatchSampleBinding((LinearLayout) rootView, batchLayout, ivColoro, tvColorA,
          tvColorB, tvColorL, tvStartQc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
