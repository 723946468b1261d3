/*
 * Connects the analysis-selection layout to typed references: an image, a list inside a
 * refreshable container, a title bar and several text views. Each `inflate` overload builds the
 * tree and hands it to `bind`, which looks up each view by id in a fixed order and then constructs
 * the binding. A missing id stops binding with a `NullPointerException` that names it, and
 * `getRoot` returns the `LinearLayout` the views were found under.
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
import com.dorvirio.aidyeing.weight.view.CustomTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from `bind` through the private constructor, so every public field refers to
 * a view that was present when binding ran.
 */
public final class ActivityAnalysisSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is typed as the SmartRefresh library's layout. The view found under `refreshLayout`
   * must be that class, since assigning the `findViewById` result here is an unchecked generic
   * cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvColorTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDyeingFactory;

  @NonNull
  public final TextView tvFabric;

  @NonNull
  public final TextView tvInfoCount;

  private ActivityAnalysisSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomTitleView titleView, @NonNull TextView tvColorTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvDate, @NonNull TextView tvDyeingFactory,
      @NonNull TextView tvFabric, @NonNull TextView tvInfoCount) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvColorTitle = tvColorTitle;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvDyeingFactory = tvDyeingFactory;
    this.tvFabric = tvFabric;
    this.tvInfoCount = tvInfoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params; attaching is done below. When
    // `attachToParent` is true, `parent` must be non-null, or `addView` throws.
    View root = inflater.inflate(R.layout.activity_analysis_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any `break` jumps past the `return` to the exception code after this block.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tv_info_count;
      TextView tvInfoCount = rootView.findViewById(id);
      if (tvInfoCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a `LinearLayout`; any other root throws
      // `ClassCastException`. Arguments must match the constructor order exactly, and the six
      // `TextView`s could be swapped without any compile error.
      return new ActivityAnalysisSelectBinding((LinearLayout) rootView, ivImg, recyclerView,
          refreshLayout, titleView, tvColorTitle, tvConfirm, tvDate, tvDyeingFactory, tvFabric,
          tvInfoCount);
    }
    // Produces a message such as "Missing required view with ID:
    // com.dorvirio.aidyeing:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, only the first one in lookup order is named. For example, with
    // `tv_date` and `tv_fabric` both absent, the message names `tv_date`.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
