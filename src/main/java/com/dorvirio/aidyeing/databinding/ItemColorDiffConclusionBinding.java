/*
 * Holds typed references to the views of the item_color_diff_conclusion layout so callers can
 * reach them without repeated lookups. A caller either inflates the layout, which ends in bind, or
 * passes an already inflated tree straight to bind. bind looks up every required child by id and
 * only then calls the private constructor, so an instance exists only when all eleven children
 * were found. The root is kept as a LinearLayout and handed out by getRoot. Every field is final
 * and set once, so a binding stays tied to the one view tree it was built from.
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

public final class ItemColorDiffConclusionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLightSource1;

  @NonNull
  public final ImageView ivLightSource2;

  @NonNull
  public final ImageView ivLightSource3;

  @NonNull
  public final LinearLayout llLightSource1;

  @NonNull
  public final LinearLayout llLightSource2;

  @NonNull
  public final LinearLayout llLightSource3;

  @NonNull
  public final TextView tvConclusion;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private ItemColorDiffConclusionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLightSource1, @NonNull ImageView ivLightSource2,
      @NonNull ImageView ivLightSource3, @NonNull LinearLayout llLightSource1,
      @NonNull LinearLayout llLightSource2, @NonNull LinearLayout llLightSource3,
      @NonNull TextView tvConclusion, @NonNull TextView tvGrade, @NonNull TextView tvTitle,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.ivLightSource1 = ivLightSource1;
    this.ivLightSource2 = ivLightSource2;
    this.ivLightSource3 = ivLightSource3;
    this.llLightSource1 = llLightSource1;
    this.llLightSource2 = llLightSource2;
    this.llLightSource3 = llLightSource3;
    this.tvConclusion = tvConclusion;
    this.tvGrade = tvGrade;
    this.tvTitle = tvTitle;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorDiffConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorDiffConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // it. Attaching is then done by hand below, so bind always receives the layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.item_color_diff_conclusion, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorDiffConclusionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // For example, if tv_grade is absent, the six light-source lookups and tv_conclusion succeed,
    // then the break leaves id at tv_grade and the remaining lookups are skipped. findViewById
    // searches the whole subtree below rootView, not just its direct children.
    missingId: {
      id = R.id.iv_light_source1;
      ImageView ivLightSource1 = rootView.findViewById(id);
      if (ivLightSource1 == null) {
        break missingId;
      }

      id = R.id.iv_light_source2;
      ImageView ivLightSource2 = rootView.findViewById(id);
      if (ivLightSource2 == null) {
        break missingId;
      }

      id = R.id.iv_light_source3;
      ImageView ivLightSource3 = rootView.findViewById(id);
      if (ivLightSource3 == null) {
        break missingId;
      }

      id = R.id.ll_light_source1;
      LinearLayout llLightSource1 = rootView.findViewById(id);
      if (llLightSource1 == null) {
        break missingId;
      }

      id = R.id.ll_light_source2;
      LinearLayout llLightSource2 = rootView.findViewById(id);
      if (llLightSource2 == null) {
        break missingId;
      }

      id = R.id.ll_light_source3;
      LinearLayout llLightSource3 = rootView.findViewById(id);
      if (llLightSource3 == null) {
        break missingId;
      }

      id = R.id.tv_conclusion;
      TextView tvConclusion = rootView.findViewById(id);
      if (tvConclusion == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemColorDiffConclusionBinding((LinearLayout) rootView, ivLightSource1,
          ivLightSource2, ivLightSource3, llLightSource1, llLightSource2, llLightSource3,
          tvConclusion, tvGrade, tvTitle, viewLine2, viewLine3);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
