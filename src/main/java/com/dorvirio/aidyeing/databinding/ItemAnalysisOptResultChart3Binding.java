/*
 * Wraps the item_analysis_opt_result_chart3 layout so callers reach its root FrameLayout and four
 * child views through final fields instead of repeated lookups. Callers either inflate through one
 * of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which finds every child by id and throws if any is absent. Only then does it build the instance
 * through the private constructor.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemAnalysisOptResultChart3Binding implements ViewBinding {
  /**
   * Private and returned through getRoot, so the ViewBinding contract hands out the top-level view
   * with its concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOptChecked;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvColorDiffValue;

  @NonNull
  public final TextView tvPercentOfPass;

  /**
   * Private, so an instance exists only after bind has found all four views, which is what lets
   * every public field be final and non-null.
   */
  private ItemAnalysisOptResultChart3Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivOptChecked, @NonNull LinearLayout llItem,
      @NonNull TextView tvColorDiffValue, @NonNull TextView tvPercentOfPass) {
    this.rootView = rootView;
    this.ivOptChecked = ivOptChecked;
    this.llItem = llItem;
    this.tvColorDiffValue = tvColorDiffValue;
    this.tvPercentOfPass = tvPercentOfPass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalysisOptResultChart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalysisOptResultChart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to that
    // parent; attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_analysis_opt_result_chart3, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalysisOptResultChart3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_opt_checked;
      ImageView ivOptChecked = rootView.findViewById(id);
      if (ivOptChecked == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_color_diff_value;
      TextView tvColorDiffValue = rootView.findViewById(id);
      if (tvColorDiffValue == null) {
        break missingId;
      }

      id = R.id.tv_percent_of_pass;
      TextView tvPercentOfPass = rootView.findViewById(id);
      if (tvPercentOfPass == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemAnalysisOptResultChart3Binding((FrameLayout) rootView, ivOptChecked, llItem,
          tvColorDiffValue, tvPercentOfPass);
    }
    // id still holds the last value assigned before the break, so the message names the view that
    // was not found; if iv_opt_checked and ll_item resolve but tv_color_diff_value does not,
    // tv_color_diff_value is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
