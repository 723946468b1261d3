/*
 * Wraps the activity_analyse_color_result layout so callers reach its LinearLayout root and
 * eighteen typed public fields instead of repeating findViewById calls. Either inflate overload
 * inflates the layout and hands the root to bind. bind can also wrap a view inflated elsewhere. It
 * looks up every required id in a fixed order and passes the results to the private constructor.
 * No instance exists unless every lookup succeeded, so a layout edit that drops or renames an id
 * fails inside bind rather than later, when a field is used.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CircleView;
import com.dorvirio.aidyeing.weight.view.ColorDiffGraphView;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;
import com.dorvirio.aidyeing.weight.view.QCParamView;

/**
 * 分析结果
 */
public final class ActivityAnalyseColorResultBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout while
   * still meeting the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final ColorDiffGraphView colorDiffGraph;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Holds a nested binding for the included separator layout rather than the raw view, so its
   * children are reached through this field's own members.
   */
  @NonNull
  public final LayoutSeparatorBinding layoutSeparator;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTabRightArrow;

  @NonNull
  public final QCParamView param;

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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvColorTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDyeingFactory;

  @NonNull
  public final TextView tvFabric;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each final
   * field is set once and none is null.
   */
  private ActivityAnalyseColorResultBinding(@NonNull LinearLayout rootView,
      @NonNull CircleView circleView, @NonNull ColorDiffGraphView colorDiffGraph,
      @NonNull ImageView ivImg, @NonNull ImageView ivRightArrow,
      @NonNull LayoutSeparatorBinding layoutSeparator, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTabRightArrow, @NonNull QCParamView param,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewL,
      @NonNull RecyclerView recyclerViewR, @NonNull NestedScrollView scrollView,
      @NonNull CustomTitleView titleView, @NonNull TextView tvCancel,
      @NonNull TextView tvColorTitle, @NonNull TextView tvConfirm, @NonNull TextView tvDyeingFactory,
      @NonNull TextView tvFabric) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.colorDiffGraph = colorDiffGraph;
    this.ivImg = ivImg;
    this.ivRightArrow = ivRightArrow;
    this.layoutSeparator = layoutSeparator;
    this.llBottom = llBottom;
    this.llTabRightArrow = llTabRightArrow;
    this.param = param;
    this.recyclerView = recyclerView;
    this.recyclerViewL = recyclerViewL;
    this.recyclerViewR = recyclerViewR;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvColorTitle = tvColorTitle;
    this.tvConfirm = tvConfirm;
    this.tvDyeingFactory = tvDyeingFactory;
    this.tvFabric = tvFabric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers can use LinearLayout
    // methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static ActivityAnalyseColorResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent layout params at inflation and stays
    // detached; the caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyseColorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root rather than the
    // parent, which is what bind expects. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_analyse_color_result, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyseColorResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the missing
    // id. Views later in the order are never searched.
    missingId: {
      id = R.id.circleView;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view with this id but of another class therefore throws ClassCastException here
      // instead of breaking out.
      CircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.colorDiffGraph;
      ColorDiffGraphView colorDiffGraph = rootView.findViewById(id);
      if (colorDiffGraph == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.layout_separator;
      View layoutSeparator = rootView.findViewById(id);
      if (layoutSeparator == null) {
        break missingId;
      }
      // The separator view found above is wrapped in its own binding type at this point, before
      // the remaining lookups run.
      LayoutSeparatorBinding binding_layoutSeparator = LayoutSeparatorBinding.bind(layoutSeparator);

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_tab_right_arrow;
      LinearLayout llTabRightArrow = rootView.findViewById(id);
      if (llTabRightArrow == null) {
        break missingId;
      }

      id = R.id.param;
      QCParamView param = rootView.findViewById(id);
      if (param == null) {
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

      // The cast assumes the layout's root is a LinearLayout; binding a view with another root
      // class throws ClassCastException here, after all lookups have passed.
      return new ActivityAnalyseColorResultBinding((LinearLayout) rootView, circleView,
          colorDiffGraph, ivImg, ivRightArrow, binding_layoutSeparator, llBottom, llTabRightArrow,
          param, recyclerView, recyclerViewL, recyclerViewR, scrollView, titleView, tvCancel,
          tvColorTitle, tvConfirm, tvDyeingFactory, tvFabric);
    }
    // Turns the numeric id into a name for the message, in the form
    // "com.dorvirio.aidyeing:id/tv_fabric".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both tv_confirm and tv_fabric are absent, only tv_confirm is reported,
    // because it comes first in the lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
