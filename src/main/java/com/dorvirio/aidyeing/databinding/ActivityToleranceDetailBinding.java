/*
 * Binds the activity_tolerance_detail layout: a RelativeLayout holding custom view classes, four
 * RecyclerViews, title and light-source TextViews, and two included sub-layouts. The inflate
 * overloads inflate this layout and forward to bind, which looks up twenty-seven ids in a fixed
 * order and stops with a NullPointerException at the first that is absent. The two included views
 * are not stored as Views. Each is passed to the bind method of its own binding class, and the
 * callers reach their inner views through the layoutLStd and layoutStd fields. Only when every
 * step succeeds does the private constructor receive the results.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CircleView;
import com.dorvirio.aidyeing.weight.view.ColorDiffGraphView;
import com.dorvirio.aidyeing.weight.view.QCParamView;
import com.dorvirio.aidyeing.weight.view.SampleInfoView;

/**
 * Like the other bindings it implements ViewBinding, but two of its fields are bindings rather
 * than views.
 */
public final class ActivityToleranceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final ColorDiffGraphView colorDiffGraph;

  @NonNull
  public final RecyclerView flowRecycler;

  /**
   * Holds the binding built from the view found under layout_lStd, not that view itself; the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final LayoutQCResultTopLargePublicInfoBinding layoutLStd;

  @NonNull
  public final LayoutQCResultTopPublicInfoBinding layoutStd;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout llAnalysisOptimization;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final QCParamView param;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerViewL;

  @NonNull
  public final RecyclerView recyclerViewR;

  @NonNull
  public final SampleInfoView std;

  @NonNull
  public final TextView title;

  /**
   * Under the id name titleView this layout holds a plain RelativeLayout, whereas
   * activity_std_select1 binds the same id name as a CustomTitleView, so the declared type here
   * has to match this layout.
   */
  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvAverageColorDiff;

  @NonNull
  public final TextView tvConclusion;

  @NonNull
  public final TextView tvLightSource1;

  @NonNull
  public final TextView tvLightSource2;

  /**
   * Declared as a plain View because bind reads tv_light_source2_line as a View, so only View
   * methods are available on it.
   */
  @NonNull
  public final View tvLightSource2Line;

  @NonNull
  public final TextView tvLightSource3;

  @NonNull
  public final View tvLightSource3Line;

  @NonNull
  public final TextView tvOpt;

  @NonNull
  public final TextView tvPassPercent;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the two included sub-layouts as bindings already built by their own bind methods, so
   * the constructor does no lookups itself.
   */
  private ActivityToleranceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleView circleView, @NonNull ColorDiffGraphView colorDiffGraph,
      @NonNull RecyclerView flowRecycler, @NonNull LayoutQCResultTopLargePublicInfoBinding layoutLStd,
      @NonNull LayoutQCResultTopPublicInfoBinding layoutStd, @NonNull ImageView leftImg,
      @NonNull LinearLayout llAnalysisOptimization, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llRight, @NonNull QCParamView param, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerViewL, @NonNull RecyclerView recyclerViewR,
      @NonNull SampleInfoView std, @NonNull TextView title, @NonNull RelativeLayout titleView,
      @NonNull TextView tvAverageColorDiff, @NonNull TextView tvConclusion,
      @NonNull TextView tvLightSource1, @NonNull TextView tvLightSource2,
      @NonNull View tvLightSource2Line, @NonNull TextView tvLightSource3,
      @NonNull View tvLightSource3Line, @NonNull TextView tvOpt, @NonNull TextView tvPassPercent,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.colorDiffGraph = colorDiffGraph;
    this.flowRecycler = flowRecycler;
    this.layoutLStd = layoutLStd;
    this.layoutStd = layoutStd;
    this.leftImg = leftImg;
    this.llAnalysisOptimization = llAnalysisOptimization;
    this.llBack = llBack;
    this.llRight = llRight;
    this.param = param;
    this.recyclerView1 = recyclerView1;
    this.recyclerViewL = recyclerViewL;
    this.recyclerViewR = recyclerViewR;
    this.std = std;
    this.title = title;
    this.titleView = titleView;
    this.tvAverageColorDiff = tvAverageColorDiff;
    this.tvConclusion = tvConclusion;
    this.tvLightSource1 = tvLightSource1;
    this.tvLightSource2 = tvLightSource2;
    this.tvLightSource2Line = tvLightSource2Line;
    this.tvLightSource3 = tvLightSource3;
    this.tvLightSource3Line = tvLightSource3Line;
    this.tvOpt = tvOpt;
    this.tvPassPercent = tvPassPercent;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToleranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToleranceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind, and parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.activity_tolerance_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToleranceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups follow the constructor's parameter order, and the first failing one decides
      // the reported id: with both param and tv_title missing, param is reported.
      id = R.id.circleView;
      CircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.color_diff_graph;
      ColorDiffGraphView colorDiffGraph = rootView.findViewById(id);
      if (colorDiffGraph == null) {
        break missingId;
      }

      id = R.id.flowRecycler;
      RecyclerView flowRecycler = rootView.findViewById(id);
      if (flowRecycler == null) {
        break missingId;
      }

      id = R.id.layout_lStd;
      // Fetched as a plain View, since only its presence is checked here; its contents are handled
      // by the nested bind below.
      View layoutLStd = rootView.findViewById(id);
      if (layoutLStd == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // from here first, ahead of a later missing id such as left_img; nothing in this method
      // catches it.
      LayoutQCResultTopLargePublicInfoBinding binding_layoutLStd = LayoutQCResultTopLargePublicInfoBinding.bind(layoutLStd);

      id = R.id.layout_std;
      // Same two steps for layout_std: a null check here, then the bind of its own binding class,
      // which is given the found view.
      View layoutStd = rootView.findViewById(id);
      if (layoutStd == null) {
        break missingId;
      }
      LayoutQCResultTopPublicInfoBinding binding_layoutStd = LayoutQCResultTopPublicInfoBinding.bind(layoutStd);

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.ll_analysis_optimization;
      LinearLayout llAnalysisOptimization = rootView.findViewById(id);
      if (llAnalysisOptimization == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.param;
      QCParamView param = rootView.findViewById(id);
      if (param == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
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

      id = R.id.std;
      SampleInfoView std = rootView.findViewById(id);
      if (std == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_average_color_diff;
      TextView tvAverageColorDiff = rootView.findViewById(id);
      if (tvAverageColorDiff == null) {
        break missingId;
      }

      id = R.id.tv_conclusion;
      TextView tvConclusion = rootView.findViewById(id);
      if (tvConclusion == null) {
        break missingId;
      }

      id = R.id.tv_light_source1;
      TextView tvLightSource1 = rootView.findViewById(id);
      if (tvLightSource1 == null) {
        break missingId;
      }

      id = R.id.tv_light_source2;
      TextView tvLightSource2 = rootView.findViewById(id);
      if (tvLightSource2 == null) {
        break missingId;
      }

      id = R.id.tv_light_source2_line;
      // The separator lines for light sources two and three are required like every other view
      // here, so a layout that drops either one fails the whole bind.
      View tvLightSource2Line = rootView.findViewById(id);
      if (tvLightSource2Line == null) {
        break missingId;
      }

      id = R.id.tv_light_source3;
      TextView tvLightSource3 = rootView.findViewById(id);
      if (tvLightSource3 == null) {
        break missingId;
      }

      id = R.id.tv_light_source3_line;
      View tvLightSource3Line = rootView.findViewById(id);
      if (tvLightSource3Line == null) {
        break missingId;
      }

      id = R.id.tv_opt;
      TextView tvOpt = rootView.findViewById(id);
      if (tvOpt == null) {
        break missingId;
      }

      id = R.id.tv_pass_percent;
      TextView tvPassPercent = rootView.findViewById(id);
      if (tvPassPercent == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes after all twenty-seven lookups and both nested
      // binds, so those failures are reported before a root of the wrong class.
      return new ActivityToleranceDetailBinding((RelativeLayout) rootView, circleView,
          colorDiffGraph, flowRecycler, binding_layoutLStd, binding_layoutStd, leftImg,
          llAnalysisOptimization, llBack, llRight, param, recyclerView1, recyclerViewL,
          recyclerViewR, std, title, titleView, tvAverageColorDiff, tvConclusion, tvLightSource1,
          tvLightSource2, tvLightSource2Line, tvLightSource3, tvLightSource3Line, tvOpt,
          tvPassPercent, tvRight, tvTitle);
    }
    // Because id is reassigned before each lookup, it names the failing one; any exception from
    // the two nested binds leaves the method directly and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the same NullPointerException type for every missing id here, so only the
    // message tells them which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
