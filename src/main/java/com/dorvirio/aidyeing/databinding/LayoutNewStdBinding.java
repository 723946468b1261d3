/*
 * Holds the views of the layout_new_std layout: a CircleView, a ColorDiffGraphView and a
 * RecyclerView under a LinearLayout root. inflate produces the tree, and bind looks up the three
 * children in that order. The first absent child stops binding with a NullPointerException naming
 * its ID. Only when all three are found is the holder constructed, and its final fields keep
 * referring to that tree's views.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CircleView;
import com.dorvirio.aidyeing.weight.view.ColorDiffGraphView;

public final class LayoutNewStdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView circleView2;

  @NonNull
  public final ColorDiffGraphView colorDiffGraphStd;

  @NonNull
  public final RecyclerView recyclerView3;

  private LayoutNewStdBinding(@NonNull LinearLayout rootView, @NonNull CircleView circleView2,
      @NonNull ColorDiffGraphView colorDiffGraphStd, @NonNull RecyclerView recyclerView3) {
    this.rootView = rootView;
    this.circleView2 = circleView2;
    this.colorDiffGraphStd = colorDiffGraphStd;
    this.recyclerView3 = recyclerView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewStdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewStdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the root, so the parent only supplies layout
    // params. addView attaches the root when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_std, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewStdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it names the view that was not found.
    // For example, a missing recyclerView3 leaves id equal to R.id.recyclerView3 after the first
    // two lookups have succeeded.
    missingId: {
      id = R.id.circleView2;
      CircleView circleView2 = rootView.findViewById(id);
      if (circleView2 == null) {
        break missingId;
      }

      id = R.id.colorDiffGraphStd;
      ColorDiffGraphView colorDiffGraphStd = rootView.findViewById(id);
      if (colorDiffGraphStd == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      return new LayoutNewStdBinding((LinearLayout) rootView, circleView2, colorDiffGraphStd,
          recyclerView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
