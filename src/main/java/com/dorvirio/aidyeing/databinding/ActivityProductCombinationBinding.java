/*
 * Wraps the activity_product_combination layout. inflate builds the view tree and hands it to
 * bind, which finds six required child views by id and stores them in final fields: a bottom
 * LinearLayout, a RecyclerView, a SmartRefreshLayout, a search view, a title view and an OK
 * TextView. If any id is absent, bind stops at the first one in its lookup order and throws a
 * NullPointerException naming it. Otherwise the private constructor fixes the binding to that one
 * tree.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Typed handles to activity_product_combination. Fields are final, non-null, and fixed to the views
 * found at bind time.
 */
public final class ActivityProductCombinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvOk;

  /**
   * Reached only from bind after all six lookups succeed, so no field is ever null.
   */
  private ActivityProductCombinationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomSearchView searchView,
      @NonNull CustomTitleView titleView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.titleView = titleView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding always wraps the inflated root, whether or not it is then attached.
    View root = inflater.inflate(R.layout.activity_product_combination, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
    // add happens after inflation, so bind still receives the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as long as it holds these ids; each typed lookup also checks
   * the view class, throwing ClassCastException on a mismatch.
   */
  @NonNull
  public static ActivityProductCombinationBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's id.
    missingId: {
      // ll_bottom is looked up first, so if it and tv_ok are both missing, only ll_bottom is
      // reported.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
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

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityProductCombinationBinding((LinearLayout) rootView, llBottom, recyclerView,
          refreshLayout, searchView, titleView, tvOk);
    }
    // Resources.NotFoundException is thrown instead of the NullPointerException if the id is
    // absent from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name from getResourceName, for
    // example ending in id/tv_ok when tv_ok is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
