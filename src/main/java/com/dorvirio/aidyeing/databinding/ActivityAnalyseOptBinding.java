/*
 * Holds typed references to eighteen views of the activity_analyse_opt layout plus its root, so
 * callers avoid repeated lookups. inflate creates the layout and passes its root to bind; bind can
 * also be called directly on a root that is already inflated. bind looks up every required view by
 * ID and then either builds the binding or throws, naming the first ID it could not find. getRoot
 * returns that root as a RelativeLayout.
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
import com.dorvirio.aidyeing.weight.view.CustomSearchView;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAnalyseOptBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the view it is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView flowRecycler1;

  @NonNull
  public final RecyclerView flowRecycler2;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout llArrow1;

  @NonNull
  public final LinearLayout llArrow2;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAnalysed;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoAnalyse;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so instances come only from bind, after every view has been found to be non-null. The
   * fields are final and are never reassigned.
   */
  private ActivityAnalyseOptBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView flowRecycler1, @NonNull RecyclerView flowRecycler2,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout llArrow1, @NonNull LinearLayout llArrow2,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomSearchView searchView, @NonNull CustomTitleView titleView,
      @NonNull View topView, @NonNull TextView tvAnalysed, @NonNull TextView tvCancel,
      @NonNull TextView tvNoAnalyse, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.flowRecycler1 = flowRecycler1;
    this.flowRecycler2 = flowRecycler2;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.layoutFilter = layoutFilter;
    this.llArrow1 = llArrow1;
    this.llArrow2 = llArrow2;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.titleView = titleView;
    this.topView = topView;
    this.tvAnalysed = tvAnalysed;
    this.tvCancel = tvCancel;
    this.tvNoAnalyse = tvNoAnalyse;
    this.tvOk = tvOk;
  }

  /**
   * Returns the exact view passed to bind, narrowed to RelativeLayout through a covariant return
   * type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is attached
   * to nothing.
   */
  @NonNull
  public static ActivityAnalyseOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added through
   * parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityAnalyseOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true the inflater returns the parent rather than the
    // inflated root, and bind needs the root. The parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_analyse_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one for which findViewById
   * returns null. For example, if ll_filter is absent, the seven lookups before it succeed and the
   * exception names ll_filter, even if later views are missing too.
   */
  @NonNull
  public static ActivityAnalyseOptBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that failed.
    int id;
    // Labeled block: any break skips the return and falls through to the throw below, so the only
    // way out on success is the return at its end.
    missingId: {
      id = R.id.flowRecycler1;
      RecyclerView flowRecycler1 = rootView.findViewById(R.id.flowRecycler1);
      if (flowRecycler1 == null) {
        break missingId;
      }

      id = R.id.flowRecycler2;
      RecyclerView flowRecycler2 = rootView.findViewById(R.id.flowRecycler2);
      if (flowRecycler2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = rootView.findViewById(R.id.iv_arrow1);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = rootView.findViewById(R.id.iv_arrow2);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = rootView.findViewById(R.id.layout_filter);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.ll_arrow1;
      LinearLayout llArrow1 = rootView.findViewById(R.id.ll_arrow1);
      if (llArrow1 == null) {
        break missingId;
      }

      id = R.id.ll_arrow2;
      LinearLayout llArrow2 = rootView.findViewById(R.id.ll_arrow2);
      if (llArrow2 == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(R.id.ll_filter);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      CustomSearchView searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(R.id.titleView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(R.id.top_view);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_analysed;
      TextView tvAnalysed = rootView.findViewById(R.id.tv_analysed);
      if (tvAnalysed == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_no_analyse;
      TextView tvNoAnalyse = rootView.findViewById(R.id.tv_no_analyse);
      if (tvNoAnalyse == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other type throws ClassCastException here
      // instead of the missing-view error.
      return new ActivityAnalyseOptBinding((RelativeLayout) rootView, flowRecycler1, flowRecycler2,
          ivArrow1, ivArrow2, layoutFilter, llArrow1, llArrow2, llFilter, llSearch, recyclerView,
          refreshLayout, searchView, titleView, topView, tvAnalysed, tvCancel, tvNoAnalyse, tvOk);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message names the
    // exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
