/*
 * Binds the activity_save_color_diff layout, rooted in a RelativeLayout, to final fields for its
 * custom views, recycler views, containers and text views, plus two plain View fields and two
 * nested bindings for included layouts. inflate builds the tree and calls bind, which walks the
 * required ids in a fixed order. For each of the two included layouts, bind finds the include's
 * root and hands it to the matching nested binding's bind, storing that binding object instead of
 * the view. Any missing id stops the walk with a NullPointerException naming it, and only a full
 * set of results reaches the private constructor.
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

public final class ActivitySaveColorDiffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final ColorDiffGraphView colorDiffGraph;

  @NonNull
  public final RecyclerView flowRecycler;

  /**
   * Holds the binding object for the included layout, not a View, so the included views are
   * reached through its fields. It was produced by calling that binding's bind on the include's
   * root, before this instance was constructed.
   */
  @NonNull
  public final LayoutQCResultTopLargePublicInfoBinding layoutLStd;

  /**
   * Same pattern as layoutLStd, but for the layout_std include and a different nested binding
   * class.
   */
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

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvAverageColorDiff;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLightSource1;

  @NonNull
  public final TextView tvLightSource2;

  /**
   * Declared as plain View, so bind accepts any view class under this id; without a cast, only
   * View methods such as setVisibility are available.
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
   * Private: only bind calls it, after every lookup has succeeded, so every argument is non-null.
   * The thirty parameters are positional and many are TextViews or RecyclerViews, so reordering
   * them at the call in bind would still compile but assign views to the wrong fields.
   */
  private ActivitySaveColorDiffBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleView circleView, @NonNull ColorDiffGraphView colorDiffGraph,
      @NonNull RecyclerView flowRecycler,
      @NonNull LayoutQCResultTopLargePublicInfoBinding layoutLStd,
      @NonNull LayoutQCResultTopPublicInfoBinding layoutStd, @NonNull ImageView leftImg,
      @NonNull LinearLayout llAnalysisOptimization, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llRight, @NonNull QCParamView param,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerViewL,
      @NonNull RecyclerView recyclerViewR, @NonNull SampleInfoView std, @NonNull TextView title,
      @NonNull RelativeLayout titleView, @NonNull TextView tvAverageColorDiff,
      @NonNull TextView tvCancel, @NonNull TextView tvCommentLabel, @NonNull TextView tvConfirm,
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
    this.tvCancel = tvCancel;
    this.tvCommentLabel = tvCommentLabel;
    this.tvConfirm = tvConfirm;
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
  public static ActivitySaveColorDiffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a tree with no parent and must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveColorDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root is returned and passed to bind. A given
    // parent only contributes layout parameters until addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_save_color_diff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveColorDiffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips all later lookups, the
    // nested binds that follow them and the constructor. Exactly one id is then reported, the
    // first missing one in this order.
    missingId: {
      id = R.id.circleView;
      CircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.colorDiffGraph;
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
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding built on the next line.
      View layoutLStd = rootView.findViewById(id);
      if (layoutLStd == null) {
        break missingId;
      }
      // Runs before the remaining outer lookups, and nothing here catches what it throws, so any
      // exception from this call leaves bind directly without reaching the outer error path. If
      // layout_lStd itself is missing, the break happens first and the nested bind is never
      // called.
      LayoutQCResultTopLargePublicInfoBinding binding_layoutLStd = LayoutQCResultTopLargePublicInfoBinding.bind(layoutLStd);

      id = R.id.layout_std;
      View layoutStd = rootView.findViewById(id);
      if (layoutStd == null) {
        break missingId;
      }
      LayoutQCResultTopPublicInfoBinding binding_layoutStd = LayoutQCResultTopPublicInfoBinding.bind(layoutStd);

      id = R.id.left_img;
      // The assignment casts the found view to ImageView; a view with this id of an unrelated
      // class raises ClassCastException rather than taking the missing-view path.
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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_comment_label;
      TextView tvCommentLabel = rootView.findViewById(id);
      if (tvCommentLabel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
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

      // Only a root that is a RelativeLayout passes this cast. The binding objects, not the
      // include views, go into layoutLStd and layoutStd.
      return new ActivitySaveColorDiffBinding((RelativeLayout) rootView, circleView, colorDiffGraph,
          flowRecycler, binding_layoutLStd, binding_layoutStd, leftImg, llAnalysisOptimization,
          llBack, llRight, param, recyclerView1, recyclerViewL, recyclerViewR, std, title, titleView,
          tvAverageColorDiff, tvCancel, tvCommentLabel, tvConfirm, tvLightSource1, tvLightSource2,
          tvLightSource2Line, tvLightSource3, tvLightSource3Line, tvOpt, tvPassPercent, tvRight,
          tvTitle);
    }
    // Reached only through a break, so id holds the id that failed; for example, if only
    // tv_light_source3_line is absent, getResourceName expands that id to a package:type/entry
    // name, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
