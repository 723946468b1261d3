/*
 * Holds typed references into the activity_sample_q_c layout, whose root is a RelativeLayout with
 * seventeen required child views. These are three RecyclerViews, two arrow ImageViews, six
 * LinearLayouts, a refresh layout, search and title views, a plain View and two TextViews. inflate
 * builds the tree and calls bind, which looks up every id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. bind calls the private constructor only
 * when all seventeen lookups succeed, so a binding never holds a null view.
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

/**
 * Typed handles to activity_sample_q_c. Fields are final, non-null, and fixed to the views found at
 * bind time.
 */
public final class ActivitySampleQCBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers can use RelativeLayout methods without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * flowRecycler1 and flowRecycler2 are RecyclerViews separate from recyclerView, each bound to
   * its own id.
   */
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

  /**
   * Found under the recycler_view id, while the two flow lists use flowRecycler1 and
   * flowRecycler2.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final CustomTitleView titleView;

  /**
   * Typed as plain View, so any view class under top_view satisfies bind; callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Takes the root and all seventeen views in field order; bind passes them in that same order, so
   * adding a view means changing both.
   */
  private ActivitySampleQCBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView flowRecycler1, @NonNull RecyclerView flowRecycler2,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout llArrow1, @NonNull LinearLayout llArrow2,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llNew, @NonNull LinearLayout llSearch,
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

  /**
   * Returns the root passed to bind, even after it has been attached to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleQCBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleQCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding always wraps the inflated root, whether or not it is then attached.
    View root = inflater.inflate(R.layout.activity_sample_q_c, parent, false);
    // Attachment happens only after inflating with attachToParent false, so bind gets the root
    // itself rather than the parent; parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed assignment casts the found view, so a view of the wrong class under a required id
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivitySampleQCBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's id.
    missingId: {
      // Lookups run in field order; if flowRecycler2 and tv_ok are both absent, id still holds
      // flowRecycler2 at the break, and only that name appears in the message.
      id = R.id.flowRecycler1;
      RecyclerView flowRecycler1 = rootView.findViewById(id);
      if (flowRecycler1 == null) {
        break missingId;
      }

      id = R.id.flowRecycler2;
      RecyclerView flowRecycler2 = rootView.findViewById(id);
      if (flowRecycler2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.ll_arrow1;
      LinearLayout llArrow1 = rootView.findViewById(id);
      if (llArrow1 == null) {
        break missingId;
      }

      id = R.id.ll_arrow2;
      LinearLayout llArrow2 = rootView.findViewById(id);
      if (llArrow2 == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = rootView.findViewById(id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      CustomSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivitySampleQCBinding((RelativeLayout) rootView, flowRecycler1, flowRecycler2,
          ivArrow1, ivArrow2, layoutFilter, llArrow1, llArrow2, llFilter, llNew, llSearch,
          recyclerView, refreshLayout, searchView, titleView, topView, tvCancel, tvOk);
    }
    // Resources.NotFoundException is thrown instead of the NullPointerException if the id is
    // absent from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name from getResourceName, for example one
    // ending in id/tv_cancel when tv_cancel is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
