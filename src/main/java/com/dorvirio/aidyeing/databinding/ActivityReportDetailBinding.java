/*
 * Binds the activity_report_detail layout, whose root is a RelativeLayout, to final fields for a
 * scroll view, a title view, several recycler views, linear containers and text views. Creation
 * always goes through bind, which checks each required id in a fixed sequence. Only when every id
 * is found does bind pass the views positionally to the private constructor. The first missing id
 * aborts the sequence with a NullPointerException carrying that id's resource name, so nothing is
 * partly built or returned.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivityReportDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot returns it with that narrowed type, so
   * callers need no cast to use RelativeLayout methods.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fastnessRecycler;

  @NonNull
  public final LinearLayout layoutFastness;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llDyeLimit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewL;

  @NonNull
  public final RecyclerView recyclerViewR;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvColoro;

  @NonNull
  public final TextView tvDyeLimit;

  @NonNull
  public final TextView tvDyeLimitValue;

  @NonNull
  public final TextView tvFastnessStd;

  @NonNull
  public final TextView tvFormula;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private so that instances come only from bind, which ensures every argument is non-null. The
   * parameters are positional and many share a type, such as the run of TextViews at the end, so
   * reordering arguments at the call in bind would still compile but attach fields to the wrong
   * views.
   */
  private ActivityReportDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fastnessRecycler, @NonNull LinearLayout layoutFastness,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llDyeLimit,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewL,
      @NonNull RecyclerView recyclerViewR, @NonNull NestedScrollView scrollView,
      @NonNull CustomTitleView titleView, @NonNull LinearLayout top, @NonNull TextView tvColoro,
      @NonNull TextView tvDyeLimit, @NonNull TextView tvDyeLimitValue,
      @NonNull TextView tvFastnessStd, @NonNull TextView tvFormula, @NonNull TextView tvLab,
      @NonNull TextView tvNo, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.fastnessRecycler = fastnessRecycler;
    this.layoutFastness = layoutFastness;
    this.llBackground = llBackground;
    this.llDyeLimit = llDyeLimit;
    this.recyclerView = recyclerView;
    this.recyclerViewL = recyclerViewL;
    this.recyclerViewR = recyclerViewR;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.top = top;
    this.tvColoro = tvColoro;
    this.tvDyeLimit = tvDyeLimit;
    this.tvDyeLimitValue = tvDyeLimitValue;
    this.tvFastnessStd = tvFastnessStd;
    this.tvFormula = tvFormula;
    this.tvLab = tvLab;
    this.tvNo = tvNo;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout parameters from any container and has no
    // parent; callers must attach getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    // Attaching is a step separate from inflating with attach false, so bind receives the layout's
    // root even when that root is added to parent; a null parent with attachToParent true fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the block so the error path after it can still read it. Every lookup
    // overwrites it first, so when a break fires it holds exactly the id whose lookup returned
    // null.
    missingId: {
      id = R.id.fastnessRecycler;
      RecyclerView fastnessRecycler = rootView.findViewById(id);
      if (fastnessRecycler == null) {
        break missingId;
      }

      id = R.id.layout_fastness;
      LinearLayout layoutFastness = rootView.findViewById(id);
      if (layoutFastness == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_dye_limit;
      LinearLayout llDyeLimit = rootView.findViewById(id);
      if (llDyeLimit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewL;
      RecyclerView recyclerViewL = rootView.findViewById(id);
      if (recyclerViewL == null) {
        break missingId;
      }

      id = R.id.recyclerViewR;
      RecyclerView recyclerViewR = rootView.findViewById(id);
      if (recyclerViewR == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      id = R.id.tv_coloro;
      TextView tvColoro = rootView.findViewById(id);
      if (tvColoro == null) {
        break missingId;
      }

      id = R.id.tv_dye_limit;
      TextView tvDyeLimit = rootView.findViewById(id);
      if (tvDyeLimit == null) {
        break missingId;
      }

      id = R.id.tv_dye_limit_value;
      TextView tvDyeLimitValue = rootView.findViewById(id);
      if (tvDyeLimitValue == null) {
        break missingId;
      }

      id = R.id.tv_fastness_std;
      TextView tvFastnessStd = rootView.findViewById(id);
      if (tvFastnessStd == null) {
        break missingId;
      }

      id = R.id.tv_formula;
      TextView tvFormula = rootView.findViewById(id);
      if (tvFormula == null) {
        break missingId;
      }

      id = R.id.tv_lab;
      TextView tvLab = rootView.findViewById(id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // All lookups have succeeded by this point; the only failure left is a ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityReportDetailBinding((RelativeLayout) rootView, fastnessRecycler,
          layoutFastness, llBackground, llDyeLimit, recyclerView, recyclerViewL, recyclerViewR,
          scrollView, titleView, top, tvColoro, tvDyeLimit, tvDyeLimitValue, tvFastnessStd,
          tvFormula, tvLab, tvNo, tvRemark);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a layout lacking
    // tv_remark, for instance, gives a message ending in id/tv_remark. The exception is a
    // NullPointerException even though nothing was dereferenced, so callers that handle this
    // failure must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
