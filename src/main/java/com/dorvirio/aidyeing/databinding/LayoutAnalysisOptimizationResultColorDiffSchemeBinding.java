/*
 * Binds the layout_analysis_optimization_result_color_diff_scheme layout. It exposes a CircleView,
 * a ColorDiffGraphView, a RecyclerView and a label TextView, plus the root LinearLayout under two
 * names. inflate creates the tree, and bind resolves each child by ID in order, throwing at the
 * first gap. Each lookup is assigned to a specific type, so a view with the right ID but the wrong
 * class throws ClassCastException at that assignment.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CircleView;
import com.dorvirio.aidyeing.weight.view.ColorDiffGraphView;

public final class LayoutAnalysisOptimizationResultColorDiffSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView circle3;

  @NonNull
  public final ColorDiffGraphView colorDiffGraph2;

  @NonNull
  public final RecyclerView recyclerView4;

  /**
   * Refers to the same object as rootView and getRoot, because bind fills it by casting the root,
   * not by an ID search.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvColorDiffLabel;

  private LayoutAnalysisOptimizationResultColorDiffSchemeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleView circle3, @NonNull ColorDiffGraphView colorDiffGraph2,
      @NonNull RecyclerView recyclerView4, @NonNull LinearLayout root,
      @NonNull TextView tvColorDiffLabel) {
    this.rootView = rootView;
    this.circle3 = circle3;
    this.colorDiffGraph2 = colorDiffGraph2;
    this.recyclerView4 = recyclerView4;
    this.root = root;
    this.tvColorDiffLabel = tvColorDiffLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalysisOptimizationResultColorDiffSchemeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalysisOptimizationResultColorDiffSchemeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root is the freshly inflated view; the static method cannot see the field of
    // the same name.
    View root = inflater.inflate(R.layout.layout_analysis_optimization_result_color_diff_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalysisOptimizationResultColorDiffSchemeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookup order is circle3, colorDiffGraph2, recyclerView4, then tv_color_diff_label, and only
    // the first missing one is reported.
    missingId: {
      id = R.id.circle3;
      CircleView circle3 = rootView.findViewById(id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.colorDiffGraph2;
      ColorDiffGraphView colorDiffGraph2 = rootView.findViewById(id);
      if (colorDiffGraph2 == null) {
        break missingId;
      }

      id = R.id.recyclerView4;
      RecyclerView recyclerView4 = rootView.findViewById(id);
      if (recyclerView4 == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-LinearLayout root surfaces only after the first
      // three children are found and before the label is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_color_diff_label;
      TextView tvColorDiffLabel = rootView.findViewById(id);
      if (tvColorDiffLabel == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, so it and root are the same object.
      return new LayoutAnalysisOptimizationResultColorDiffSchemeBinding((LinearLayout) rootView,
          circle3, colorDiffGraph2, recyclerView4, root, tvColorDiffLabel);
    }
    // For example, if only tv_color_diff_label is absent, id still holds its ID here, and the
    // message ends in id/tv_color_diff_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
