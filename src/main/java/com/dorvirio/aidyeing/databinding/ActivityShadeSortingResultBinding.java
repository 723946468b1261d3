/*
 * Holds typed references to the views of the activity_shade_sorting_result layout, including one
 * nested binding for an included separator layout. inflate builds the view tree and calls bind, or
 * bind is called directly on an existing tree. bind looks up every required id under the root and
 * throws with the resource name of the first one that is missing. The separator view is passed on
 * to LayoutSeparatorBinding.bind, and that binding is stored in place of the view, so callers
 * reach the separator's children through layoutSeparator. The finished object holds only final
 * references into one view tree.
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
 * Construction happens only through bind, because the constructor is private. The object holds 17
 * public view fields plus one nested binding, all final.
 */
public final class ActivityShadeSortingResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout. The cast in bind means the layout's root must be a
   * LinearLayout.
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
   * Holds the binding built from the view with id layout_separator, not that view itself.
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

  private ActivityShadeSortingResultBinding(@NonNull LinearLayout rootView,
      @NonNull CircleView circleView, @NonNull ColorDiffGraphView colorDiffGraph,
      @NonNull ImageView ivImg, @NonNull ImageView ivRightArrow,
      @NonNull LayoutSeparatorBinding layoutSeparator, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTabRightArrow, @NonNull QCParamView param,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewL,
      @NonNull RecyclerView recyclerViewR, @NonNull NestedScrollView scrollView,
      @NonNull CustomTitleView titleView, @NonNull TextView tvCancel,
      @NonNull TextView tvColorTitle, @NonNull TextView tvConfirm,
      @NonNull TextView tvDyeingFactory, @NonNull TextView tvFabric) {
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
    return rootView;
  }

  @NonNull
  public static ActivityShadeSortingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShadeSortingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. The parent, when
    // passed, only supplies layout params. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_shade_sorting_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShadeSortingResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so whichever check breaks out leaves its own id behind
    // for the message below. Checks run in declaration order, so when several views are missing,
    // only the earliest in this order is reported.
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
      // Looked up as a plain View because it is the root of an included layout. The null check
      // must come before the nested bind, which takes a non-null view.
      View layoutSeparator = rootView.findViewById(id);
      if (layoutSeparator == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups. If a later id is
      // missing, this binding is discarded when the exception is thrown.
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

      // This id is recyclerView, separate from recycler_view in the sorting layout and from
      // recyclerViewL and recyclerViewR here, so each lookup finds a different list.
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

      // Reached only after all 18 lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityShadeSortingResultBinding((LinearLayout) rootView, circleView,
          colorDiffGraph, ivImg, ivRightArrow, binding_layoutSeparator, llBottom, llTabRightArrow,
          param, recyclerView, recyclerViewL, recyclerViewR, scrollView, titleView, tvCancel,
          tvColorTitle, tvConfirm, tvDyeingFactory, tvFabric);
    }
    // The last id written before the break is resolved to its full resource name. For example, a
    // missing tv_fabric gives a message ending in id/tv_fabric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
