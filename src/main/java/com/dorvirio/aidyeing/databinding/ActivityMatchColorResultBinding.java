/*
 * Holds typed references for the activity_match_color_result layout, whose root is a
 * RelativeLayout. Besides plain views such as a ViewPager, a RecyclerView, a MagicIndicator and
 * several TextViews, it exposes two included sub-layouts as their own binding objects rather than
 * as raw views. bind walks the ids in a fixed order and binds each included layout as soon as it
 * is found. It constructs the object only after all sixteen children resolve; the first missing id
 * ends the walk and raises a NullPointerException naming that id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMatchColorResultBinding implements ViewBinding {

  /**
   * Private root. getRoot returns it typed as RelativeLayout, and bind casts whatever root it
   * receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView indicatorRecyclerView;

  /**
   * A nested binding, not a View: the included layout's views are reached through this object
   * rather than by new lookups from the outer root.
   */
  @NonNull
  public final LayoutMatchColorListEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutListErrorBinding layoutError;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvColoro;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the two nested bindings already built by bind, not their root views. Several parameters
   * share a type, so the argument order must match the field each one fills.
   */
  private ActivityMatchColorResultBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView indicatorRecyclerView,
      @NonNull LayoutMatchColorListEmptyBinding layoutEmpty,
      @NonNull LayoutListErrorBinding layoutError, @NonNull LinearLayout llBackground,
      @NonNull LinearLayout llBottom, @NonNull MagicIndicator magicIndicator,
      @NonNull CustomTitleView titleView, @NonNull LinearLayout top, @NonNull TextView tvCancel,
      @NonNull TextView tvColoro, @NonNull TextView tvLab, @NonNull TextView tvNo,
      @NonNull TextView tvRemark, @NonNull TextView tvSave, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.indicatorRecyclerView = indicatorRecyclerView;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.llBackground = llBackground;
    this.llBottom = llBottom;
    this.magicIndicator = magicIndicator;
    this.titleView = titleView;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvColoro = tvColoro;
    this.tvLab = tvLab;
    this.tvNo = tvNo;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchColorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchColorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's RelativeLayout root. The cast in
    // bind relies on this, because attaching at this point would return the parent instead.
    View root = inflater.inflate(R.layout.activity_match_color_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchColorResultBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.indicatorRecyclerView;
      RecyclerView indicatorRecyclerView = rootView.findViewById(id);
      if (indicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Looked up as a plain View because only its presence is checked here. Its children are
      // resolved by LayoutMatchColorListEmptyBinding.bind.
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Bound right after its root is found, so by the time the walk reaches layout_error this
      // nested binding already exists. It is later passed to the constructor in place of the raw
      // view.
      LayoutMatchColorListEmptyBinding binding_layoutEmpty = LayoutMatchColorListEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_error;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      // Same pattern for the error layout: the raw View stays local and only the
      // LayoutListErrorBinding is kept.
      LayoutListErrorBinding binding_layoutError = LayoutListErrorBinding.bind(layoutError);

      id = R.id.ll_background;
      LinearLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coloro;
      TextView tvColoro = rootView.findViewById(id);
      if (tvColoro == null) {
        break missingId;
      }

      id = R.id.tv_lab;
      TextView tvLab = rootView.findViewById(id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups pass. The argument order must mirror the
      // constructor's parameter list, because six arguments are TextViews and swapping two of them
      // would still compile.
      return new ActivityMatchColorResultBinding((RelativeLayout) rootView, coordinatorLayout,
          indicatorRecyclerView, binding_layoutEmpty, binding_layoutError, llBackground, llBottom,
          magicIndicator, titleView, top, tvCancel, tvColoro, tvLab, tvNo, tvRemark, tvSave,
          viewPager);
    }
    // For a missing include, the reported name is the include's own id, such as layout_error, not
    // an id inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
