/*
 * Connects the analysis-result layout to typed view references so screen code can use its views
 * without repeated lookups. Both `inflate` overloads build the view tree from the layout resource
 * and pass it to `bind`. `bind` finds each required child by id, wraps six included sub-layouts in
 * their own binding classes, and passes everything to the private constructor. `getRoot` then
 * returns the `LinearLayout` under which all fields were found. If any required id is absent,
 * binding stops with a `NullPointerException` that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CircleView;
import com.dorvirio.aidyeing.weight.view.ColorDiffGraphView;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;
import com.dorvirio.aidyeing.weight.view.QCParamView;

/**
 * Instances come only from `bind`, because the constructor is private. `bind` rejects a missing
 * view before it constructs anything, so every public field is non-null once an instance exists.
 */
public final class ActivityAnalysisResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView circleView1;

  @NonNull
  public final ColorDiffGraphView colorDiffGraph1;

  @NonNull
  public final LayoutAnalysisOptimizationResultColorDiffSchemeBinding colorDiffScheme;

  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTabRightArrow;

  @NonNull
  public final LayoutSeparatorBinding layoutSeparator1;

  @NonNull
  public final LayoutSeparatorBinding layoutSeparator2;

  @NonNull
  public final LayoutSeparatorBinding layoutSeparator3;

  @NonNull
  public final LayoutSeparatorBinding layoutSeparator4;

  @NonNull
  public final LinearLayout llAnalysisOptimization;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOptSchemeAlert1;

  @NonNull
  public final LinearLayout llOptSchemeAlert2;

  @NonNull
  public final LinearLayout llTabRightArrow;

  @NonNull
  public final LinearLayout llTopLayout1;

  @NonNull
  public final LayoutNewStdBinding newStd;

  @NonNull
  public final QCParamView param;

  @NonNull
  public final RecyclerView recyclerViewL;

  @NonNull
  public final RecyclerView recyclerViewR;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvAverageColorDiff;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvColorTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDyeingFactory;

  @NonNull
  public final TextView tvFabric;

  @NonNull
  public final TextView tvOptSchemeAlert;

  @NonNull
  public final TextView tvPassPercent;

  @NonNull
  public final TextView tvQcSchemeLabel;

  /**
   * The constructor only assigns fields and checks nothing. It relies on `bind` having already
   * confirmed that every view exists.
   */
  private ActivityAnalysisResultBinding(@NonNull LinearLayout rootView,
      @NonNull CircleView circleView1, @NonNull ColorDiffGraphView colorDiffGraph1,
      @NonNull LayoutAnalysisOptimizationResultColorDiffSchemeBinding colorDiffScheme,
      @NonNull RecyclerView dateRecyclerView, @NonNull ImageView ivImg,
      @NonNull ImageView ivTabRightArrow, @NonNull LayoutSeparatorBinding layoutSeparator1,
      @NonNull LayoutSeparatorBinding layoutSeparator2,
      @NonNull LayoutSeparatorBinding layoutSeparator3,
      @NonNull LayoutSeparatorBinding layoutSeparator4,
      @NonNull LinearLayout llAnalysisOptimization, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOptSchemeAlert1, @NonNull LinearLayout llOptSchemeAlert2,
      @NonNull LinearLayout llTabRightArrow, @NonNull LinearLayout llTopLayout1,
      @NonNull LayoutNewStdBinding newStd, @NonNull QCParamView param,
      @NonNull RecyclerView recyclerViewL, @NonNull RecyclerView recyclerViewR,
      @NonNull CustomTitleView titleView, @NonNull TextView tvAverageColorDiff,
      @NonNull TextView tvCancel, @NonNull TextView tvColorTitle, @NonNull TextView tvConfirm,
      @NonNull TextView tvDyeingFactory, @NonNull TextView tvFabric,
      @NonNull TextView tvOptSchemeAlert, @NonNull TextView tvPassPercent,
      @NonNull TextView tvQcSchemeLabel) {
    this.rootView = rootView;
    this.circleView1 = circleView1;
    this.colorDiffGraph1 = colorDiffGraph1;
    this.colorDiffScheme = colorDiffScheme;
    this.dateRecyclerView = dateRecyclerView;
    this.ivImg = ivImg;
    this.ivTabRightArrow = ivTabRightArrow;
    this.layoutSeparator1 = layoutSeparator1;
    this.layoutSeparator2 = layoutSeparator2;
    this.layoutSeparator3 = layoutSeparator3;
    this.layoutSeparator4 = layoutSeparator4;
    this.llAnalysisOptimization = llAnalysisOptimization;
    this.llBottom = llBottom;
    this.llOptSchemeAlert1 = llOptSchemeAlert1;
    this.llOptSchemeAlert2 = llOptSchemeAlert2;
    this.llTabRightArrow = llTabRightArrow;
    this.llTopLayout1 = llTopLayout1;
    this.newStd = newStd;
    this.param = param;
    this.recyclerViewL = recyclerViewL;
    this.recyclerViewR = recyclerViewR;
    this.titleView = titleView;
    this.tvAverageColorDiff = tvAverageColorDiff;
    this.tvCancel = tvCancel;
    this.tvColorTitle = tvColorTitle;
    this.tvConfirm = tvConfirm;
    this.tvDyeingFactory = tvDyeingFactory;
    this.tvFabric = tvFabric;
    this.tvOptSchemeAlert = tvOptSchemeAlert;
    this.tvPassPercent = tvPassPercent;
    this.tvQcSchemeLabel = tvQcSchemeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached anywhere and gets no layout params from a
    // parent. The caller must place `getRoot()` in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with `false` lets the inflater size the root using the parent's layout
    // params without adding it. Attaching happens separately below, so `bind` sees the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_analysis_result, parent, false);
    // If `attachToParent` is true, `parent` must be non-null, otherwise `addView` is called on
    // null and throws a `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown
    // after the root has already been added to `parent`.
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A `break` from this labeled block skips straight to the exception code below it; only the
    // path where every view is found returns from inside.
    missingId: {
      id = R.id.circleView1;
      // `findViewById` searches `rootView` and all its descendants and returns the first match, so
      // each id here must be unique within the inflated tree.
      CircleView circleView1 = rootView.findViewById(id);
      if (circleView1 == null) {
        break missingId;
      }

      id = R.id.colorDiffGraph1;
      ColorDiffGraphView colorDiffGraph1 = rootView.findViewById(id);
      if (colorDiffGraph1 == null) {
        break missingId;
      }

      id = R.id.color_diff_scheme;
      View colorDiffScheme = rootView.findViewById(id);
      if (colorDiffScheme == null) {
        break missingId;
      }
      // The nested `bind` runs at once, so a missing view inside the included layout throws from
      // there, naming its own id, before any later id in this method is checked.
      LayoutAnalysisOptimizationResultColorDiffSchemeBinding binding_colorDiffScheme = LayoutAnalysisOptimizationResultColorDiffSchemeBinding.bind(colorDiffScheme);

      id = R.id.dateRecyclerView;
      RecyclerView dateRecyclerView = rootView.findViewById(id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_tab_right_arrow;
      ImageView ivTabRightArrow = rootView.findViewById(id);
      if (ivTabRightArrow == null) {
        break missingId;
      }

      id = R.id.layout_separator1;
      View layoutSeparator1 = rootView.findViewById(id);
      if (layoutSeparator1 == null) {
        break missingId;
      }
      // The separator layouts are bound in turn, each as soon as it is found. A broken separator
      // therefore stops the lookup before `ll_analysis_optimization` and later ids are checked.
      LayoutSeparatorBinding binding_layoutSeparator1 = LayoutSeparatorBinding.bind(layoutSeparator1);

      id = R.id.layout_separator2;
      View layoutSeparator2 = rootView.findViewById(id);
      if (layoutSeparator2 == null) {
        break missingId;
      }
      LayoutSeparatorBinding binding_layoutSeparator2 = LayoutSeparatorBinding.bind(layoutSeparator2);

      id = R.id.layout_separator3;
      View layoutSeparator3 = rootView.findViewById(id);
      if (layoutSeparator3 == null) {
        break missingId;
      }
      LayoutSeparatorBinding binding_layoutSeparator3 = LayoutSeparatorBinding.bind(layoutSeparator3);

      id = R.id.layout_separator4;
      View layoutSeparator4 = rootView.findViewById(id);
      if (layoutSeparator4 == null) {
        break missingId;
      }
      LayoutSeparatorBinding binding_layoutSeparator4 = LayoutSeparatorBinding.bind(layoutSeparator4);

      id = R.id.ll_analysis_optimization;
      LinearLayout llAnalysisOptimization = rootView.findViewById(id);
      if (llAnalysisOptimization == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_opt_scheme_alert1;
      LinearLayout llOptSchemeAlert1 = rootView.findViewById(id);
      if (llOptSchemeAlert1 == null) {
        break missingId;
      }

      id = R.id.ll_opt_scheme_alert2;
      LinearLayout llOptSchemeAlert2 = rootView.findViewById(id);
      if (llOptSchemeAlert2 == null) {
        break missingId;
      }

      id = R.id.ll_tab_right_arrow;
      LinearLayout llTabRightArrow = rootView.findViewById(id);
      if (llTabRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_top_layout1;
      LinearLayout llTopLayout1 = rootView.findViewById(id);
      if (llTopLayout1 == null) {
        break missingId;
      }

      id = R.id.new_std;
      View newStd = rootView.findViewById(id);
      if (newStd == null) {
        break missingId;
      }
      // As with the other included layouts, `LayoutNewStdBinding.bind` checks the inner views of
      // `newStd` before `param` and the remaining views are looked up.
      LayoutNewStdBinding binding_newStd = LayoutNewStdBinding.bind(newStd);

      id = R.id.param;
      QCParamView param = rootView.findViewById(id);
      if (param == null) {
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

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_average_color_diff;
      TextView tvAverageColorDiff = rootView.findViewById(id);
      if (tvAverageColorDiff == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_color_title;
      TextView tvColorTitle = rootView.findViewById(id);
      if (tvColorTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dyeing_factory;
      TextView tvDyeingFactory = rootView.findViewById(id);
      if (tvDyeingFactory == null) {
        break missingId;
      }

      id = R.id.tv_fabric;
      TextView tvFabric = rootView.findViewById(id);
      if (tvFabric == null) {
        break missingId;
      }

      id = R.id.tv_opt_scheme_alert;
      TextView tvOptSchemeAlert = rootView.findViewById(id);
      if (tvOptSchemeAlert == null) {
        break missingId;
      }

      id = R.id.tv_pass_percent;
      TextView tvPassPercent = rootView.findViewById(id);
      if (tvPassPercent == null) {
        break missingId;
      }

      id = R.id.tv_qc_scheme_label;
      TextView tvQcSchemeLabel = rootView.findViewById(id);
      if (tvQcSchemeLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `LinearLayout`; any other root type throws
      // `ClassCastException` here, after every lookup has succeeded. The arguments must follow the
      // constructor's parameter order exactly. Many of them share a type such as `TextView`, so
      // swapping two would still compile but would bind the wrong views.
      return new ActivityAnalysisResultBinding((LinearLayout) rootView, circleView1, colorDiffGraph1,
          binding_colorDiffScheme, dateRecyclerView, ivImg, ivTabRightArrow,
          binding_layoutSeparator1, binding_layoutSeparator2, binding_layoutSeparator3,
          binding_layoutSeparator4, llAnalysisOptimization, llBottom, llOptSchemeAlert1,
          llOptSchemeAlert2, llTabRightArrow, llTopLayout1, binding_newStd, param, recyclerViewL,
          recyclerViewR, titleView, tvAverageColorDiff, tvCancel, tvColorTitle, tvConfirm,
          tvDyeingFactory, tvFabric, tvOptSchemeAlert, tvPassPercent, tvQcSchemeLabel);
    }
    // getResourceName gives the package:type/entry form, e.g. "Missing required view with ID:
    // com.dorvirio.aidyeing:id/tv_fabric".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, if both `tv_cancel` and
    // `tv_fabric` are absent, the message names `tv_cancel`, because it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
