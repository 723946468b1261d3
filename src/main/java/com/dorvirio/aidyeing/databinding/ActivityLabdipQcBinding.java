/*
 * Binds the seventeen views of the activity_labdip_qc layout, under a RelativeLayout root, to
 * final fields. inflate builds the layout and hands its root to bind. bind finds each view by id
 * in field order, breaks out at the first absent one, and the private constructor runs only if all
 * seventeen are found. Along with the root these include three RecyclerViews, a
 * SmartRefreshLayout, a CustomSearchView and a CustomTitleView. Every field is final, so a binding
 * stays tied to the one tree it was built from.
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

public final class ActivityLabdipQcBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout, unlike the LinearLayout roots of the
   * other bindings.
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
  public final LinearLayout llNew;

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

  /**
   * Typed as a plain View, so any view type under the top_view id is accepted.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Private: instances come only from bind, which passes all seventeen views already checked
   * non-null.
   */
  private ActivityLabdipQcBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView flowRecycler1, @NonNull RecyclerView flowRecycler2,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout llArrow1,
      @NonNull LinearLayout llArrow2, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llNew, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomSearchView searchView, @NonNull CustomTitleView titleView,
      @NonNull View topView, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.flowRecycler1 = flowRecycler1;
    this.flowRecycler2 = flowRecycler2;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.layoutFilter = layoutFilter;
    this.llArrow1 = llArrow1;
    this.llArrow2 = llArrow2;
    this.llFilter = llFilter;
    this.llNew = llNew;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.titleView = titleView;
    this.topView = topView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabdipQcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabdipQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the addView below attaches instead, and a
    // true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_labdip_qc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabdipQcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in a fixed order from flowRecycler1 to tv_ok, and the first null stops them.
    // If recycler_view and tv_cancel are both absent, only recycler_view is named, and tv_cancel
    // is reported only once recycler_view is present.
    missingId: {
      id = R.id.flowRecycler1;
      // Throws ClassCastException if the view with this id is not a RecyclerView; each typed
      // lookup below fails the same way on a mismatched type.
      RecyclerView flowRecycler1 = (RecyclerView) rootView.findViewById(id);
      if (flowRecycler1 == null) {
        break missingId;
      }

      id = R.id.flowRecycler2;
      RecyclerView flowRecycler2 = (RecyclerView) rootView.findViewById(id);
      if (flowRecycler2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = (ImageView) rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = (ImageView) rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = (LinearLayout) rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.ll_arrow1;
      LinearLayout llArrow1 = (LinearLayout) rootView.findViewById(id);
      if (llArrow1 == null) {
        break missingId;
      }

      id = R.id.ll_arrow2;
      LinearLayout llArrow2 = (LinearLayout) rootView.findViewById(id);
      if (llArrow2 == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = (LinearLayout) rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = (LinearLayout) rootView.findViewById(id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Must be the SmartRefreshLayout class itself or a subclass of it, or this cast throws.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      CustomSearchView searchView = (CustomSearchView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = (CustomTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_view;
      // No cast here, so only a missing view can fail this step, never a wrong type.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root of the bound tree is a RelativeLayout.
      return new ActivityLabdipQcBinding((RelativeLayout) rootView, flowRecycler1, flowRecycler2,
          ivArrow1, ivArrow2, layoutFilter, llArrow1, llArrow2, llFilter, llNew, llSearch,
          recyclerView, refreshLayout, searchView, titleView, topView, tvCancel, tvOk);
    }
    // The id of the failed lookup is turned into package:id/name, for example one ending in
    // id/top_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
