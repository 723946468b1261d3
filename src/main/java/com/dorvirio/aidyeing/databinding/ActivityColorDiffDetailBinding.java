/*
 * Wraps the activity_color_diff_detail layout so callers get its RelativeLayout root and
 * twenty-six typed references through final fields. Two of those references are nested bindings
 * for included layouts. Inflation goes through either inflate overload into bind, and bind can
 * also wrap a view inflated elsewhere. bind looks up each id in turn, wraps the two included
 * layouts in their own binding types, and calls the private constructor only once every lookup has
 * succeeded. A missing id ends the lookups and raises a NullPointerException naming that id, so a
 * built instance never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CircleView;
import com.dorvirio.aidyeing.weight.view.ColorDiffGraphView;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;
import com.dorvirio.aidyeing.weight.view.QCParamView;
import com.dorvirio.aidyeing.weight.view.SampleInfoView;

/**
 * Instances come only from bind, so holding one means every view listed below was present in the
 * bound layout.
 */
public final class ActivityColorDiffDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final ColorDiffGraphView colorDiffGraph;

  /**
   * Nested binding over the view with id layout_lStd. Its binding class differs from layoutStd's,
   * so the two included blocks are not interchangeable.
   */
  @NonNull
  public final LayoutQCResultTopLargePublicInfoBinding layoutLStd;

  @NonNull
  public final LayoutQCResultTopPublicInfoBinding layoutStd;

  @NonNull
  public final LinearLayout llAnalysisOptimization;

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
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvAverageColorDiff;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final TextView tvConclusion;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLightSource1;

  @NonNull
  public final TextView tvLightSource2;

  /**
   * Declared as plain View, so the layout may use any view class for this id without the lookup in
   * bind failing a cast.
   */
  @NonNull
  public final View tvLightSource2Line;

  @NonNull
  public final TextView tvLightSource3;

  /**
   * Like tvLightSource2Line, this field accepts any view class for its id.
   */
  @NonNull
  public final View tvLightSource3Line;

  @NonNull
  public final TextView tvOpt;

  @NonNull
  public final TextView tvPassPercent;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches the call at the end of bind, and each argument is assigned once to
   * its final field.
   */
  private ActivityColorDiffDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleView circleView, @NonNull ColorDiffGraphView colorDiffGraph,
      @NonNull LayoutQCResultTopLargePublicInfoBinding layoutLStd,
      @NonNull LayoutQCResultTopPublicInfoBinding layoutStd,
      @NonNull LinearLayout llAnalysisOptimization, @NonNull QCParamView param,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerViewL,
      @NonNull RecyclerView recyclerViewR, @NonNull SampleInfoView std,
      @NonNull CustomTitleView titleView, @NonNull TextView tvAverageColorDiff,
      @NonNull TextView tvCommentLabel, @NonNull TextView tvConclusion, @NonNull TextView tvGrade,
      @NonNull TextView tvLightSource1, @NonNull TextView tvLightSource2,
      @NonNull View tvLightSource2Line, @NonNull TextView tvLightSource3,
      @NonNull View tvLightSource3Line, @NonNull TextView tvOpt, @NonNull TextView tvPassPercent,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.colorDiffGraph = colorDiffGraph;
    this.layoutLStd = layoutLStd;
    this.layoutStd = layoutStd;
    this.llAnalysisOptimization = llAnalysisOptimization;
    this.param = param;
    this.recyclerView1 = recyclerView1;
    this.recyclerViewL = recyclerViewL;
    this.recyclerViewR = recyclerViewR;
    this.std = std;
    this.titleView = titleView;
    this.tvAverageColorDiff = tvAverageColorDiff;
    this.tvCommentLabel = tvCommentLabel;
    this.tvConclusion = tvConclusion;
    this.tvGrade = tvGrade;
    this.tvLightSource1 = tvLightSource1;
    this.tvLightSource2 = tvLightSource2;
    this.tvLightSource2Line = tvLightSource2Line;
    this.tvLightSource3 = tvLightSource3;
    this.tvLightSource3Line = tvLightSource3Line;
    this.tvOpt = tvOpt;
    this.tvPassPercent = tvPassPercent;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received and cast, so callers need no further cast.
    return rootView;
  }

  @NonNull
  public static ActivityColorDiffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorDiffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root instead of the
    // parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_color_diff_detail, parent, false);
    // When this flag is true, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorDiffDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and stop at the first null. id always holds the id being
    // searched, so the failure path after the block can name it.
    missingId: {
      id = R.id.circleView;
      CircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      // The layout id here is color_diff_graph, not the field's name, so the layout must keep that
      // id for this lookup to succeed.
      id = R.id.color_diff_graph;
      ColorDiffGraphView colorDiffGraph = rootView.findViewById(id);
      if (colorDiffGraph == null) {
        break missingId;
      }

      // For an included layout, only its root view is found here; it is then handed to the
      // matching binding class's bind.
      id = R.id.layout_lStd;
      View layoutLStd = rootView.findViewById(id);
      if (layoutLStd == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is built even if a later
      // view turns out to be missing and the whole bind fails.
      LayoutQCResultTopLargePublicInfoBinding binding_layoutLStd = LayoutQCResultTopLargePublicInfoBinding.bind(layoutLStd);

      id = R.id.layout_std;
      View layoutStd = rootView.findViewById(id);
      if (layoutStd == null) {
        break missingId;
      }
      // layout_std gets a different binding class from layout_lStd above, so each include must
      // keep the layout that its binding class expects.
      LayoutQCResultTopPublicInfoBinding binding_layoutStd = LayoutQCResultTopPublicInfoBinding.bind(layoutStd);

      id = R.id.ll_analysis_optimization;
      LinearLayout llAnalysisOptimization = rootView.findViewById(id);
      if (llAnalysisOptimization == null) {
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

      id = R.id.tv_comment_label;
      TextView tvCommentLabel = rootView.findViewById(id);
      if (tvCommentLabel == null) {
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

      id = R.id.tv_tab1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = rootView.findViewById(id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown, even though every child was found.
      return new ActivityColorDiffDetailBinding((RelativeLayout) rootView, circleView, colorDiffGraph,
          binding_layoutLStd, binding_layoutStd, llAnalysisOptimization, param, recyclerView1,
          recyclerViewL, recyclerViewR, std, titleView, tvAverageColorDiff, tvCommentLabel, tvConclusion,
          tvGrade, tvLightSource1, tvLightSource2, tvLightSource2Line, tvLightSource3,
          tvLightSource3Line, tvOpt, tvPassPercent, tvTab1, tvTab2, tvTab3, tvTitle);
    }
    // Converts the saved id into a readable resource name, such as
    // "com.dorvirio.aidyeing:id/tv_title", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_grade is absent, the lookups for tv_light_source1 through tv_title never
    // run, and the message names tv_grade.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
