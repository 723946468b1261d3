/*
 * Binds the activity_my_color layout, a LinearLayout root holding an add-menu container, a
 * search-view container, a RecyclerView inside a SmartRefreshLayout, a CustomSearchView and a
 * CustomTitleView. inflate creates the view tree and passes its root to bind. bind resolves the
 * six IDs in order and builds the binding only when all are found; otherwise it throws with the
 * name of the first absent ID. The fields are final and set in the private constructor, so each
 * instance stays bound to the tree it was created from.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomSearchView;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for activity_my_color.xml. */
public final class ActivityMyColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddMenu;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityMyColorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddMenu,
      @NonNull LinearLayout llSearchView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomSearchView searchView,
      @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.llAddMenu = llAddMenu;
    this.llSearchView = llSearchView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyColorBinding bind(@NonNull View rootView) {
    int id;
    // Storing each ID in id before the lookup lets the throw below report the exact view that is
    // absent. The break leaves the labeled block at the first null, so only that ID is named even
    // if several are missing.
    missingId: {
      id = R.id.ll_add_menu;
      LinearLayout llAddMenu = (LinearLayout) rootView.findViewById(id);
      if (llAddMenu == null) {
        break missingId;
      }

      id = R.id.ll_searchView;
      LinearLayout llSearchView = (LinearLayout) rootView.findViewById(id);
      if (llSearchView == null) {
        break missingId;
      }

      // The lookups for recyclerView, refreshLayout, searchView and titleView cast to their
      // expected types. A view found under one of these IDs but of another class fails with a
      // ClassCastException, not the missing-view message.
      id = R.id.recyclerView;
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

      // Runs only after all six lookups succeed. The root cast requires a LinearLayout at the top
      // of the layout.
      return new ActivityMyColorBinding((LinearLayout) rootView, llAddMenu, llSearchView,
          recyclerView, refreshLayout, searchView, titleView);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
