/*
 * Holds typed references to the views of the activity_batch_qc layout, so an activity can use them
 * without doing its own lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up seventeen child views by id in a fixed order and throws, naming the id, at
 * the first one that is absent. When all are found, bind passes them to the private constructor.
 * Every field is final, so a binding keeps the same view references for its whole life, and
 * getRoot returns the RelativeLayout that bind received.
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

public final class ActivityBatchQcBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which narrows the ViewBinding return type from View
   * to RelativeLayout.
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
   * Declared as plain View, so bind accepts whatever widget carries top_view without casting it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityBatchQcBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView flowRecycler1, @NonNull RecyclerView flowRecycler2,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout llArrow1, @NonNull LinearLayout llArrow2, @NonNull LinearLayout llFilter,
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

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityBatchQcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params for the
    // root. The returned view is then the layout root and not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_batch_qc, parent, false);
    if (attachToParent) {
      // Attaching here rather than through inflate keeps root pointing at the layout root;
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one that inflate produced. The root must
   * be a RelativeLayout, or the cast in the return below throws ClassCastException.
   */
  @NonNull
  public static ActivityBatchQcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a forward jump: every null check breaks out to the shared error
    // path below, and the return inside is reached only when all seventeen views were found.
    // Because lookups run in a fixed order, if both iv_arrow1 and tv_ok are absent, only
    // iv_arrow1, the earlier one, is reported, and later ids are never searched.
    missingId: {
      id = R.id.flowRecycler1;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the id belongs to a view of another type, which is a separate failure from the
      // missing-view path.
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

      // All seventeen lookups have succeeded at this point, so every @NonNull field of the new
      // binding is filled.
      return new ActivityBatchQcBinding((RelativeLayout) rootView, flowRecycler1, flowRecycler2,
          ivArrow1, ivArrow2, layoutFilter, llArrow1, llArrow2, llFilter, llNew, llSearch,
          recyclerView, refreshLayout, searchView, titleView, topView, tvCancel, tvOk);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    // getResourceName turns that number into the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, which keeps the @NonNull
    // contract on each view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
