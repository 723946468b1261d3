/*
 * Binds the activity_qtx_file layout: a RelativeLayout root holding a LinearLayout, a ProgressBar,
 * a RecyclerView, a CustomSearchView, a CustomTitleView and a TextView. Callers inflate through
 * either overload, or call bind on an already inflated tree. bind checks the six IDs in turn and
 * returns a fully populated instance. If any ID is missing it throws a NullPointerException naming
 * that ID, so no half-bound object ever escapes.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomSearchView;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivityQtxFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGrant;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvGoSett;

  /**
   * Private so that bind is the only route to an instance, which guarantees every field refers to
   * a view found in rootView's tree.
   */
  private ActivityQtxFileBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llGrant,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull CustomSearchView searchView, @NonNull CustomTitleView titleView,
      @NonNull TextView tvGoSett) {
    this.rootView = rootView;
    this.llGrant = llGrant;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleView = titleView;
    this.tvGoSett = tvGoSett;
  }

  /**
   * Returns the same root instance that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQtxFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQtxFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is required because LayoutInflater with attach true would return parent, not the
    // inflated root, and bind would then look up IDs under the wrong view.
    View root = inflater.inflate(R.layout.activity_qtx_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQtxFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_grant, progress_bar, recyclerView, searchView, titleView, tv_go_sett. If both
    // progress_bar and tv_go_sett are absent, the exception reports progress_bar, since the first
    // break ends the search.
    missingId: {
      id = R.id.ll_grant;
      LinearLayout llGrant = rootView.findViewById(id);
      if (llGrant == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv_go_sett;
      TextView tvGoSett = rootView.findViewById(id);
      if (tvGoSett == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; the cast throws ClassCastException if the
      // XML root type differs.
      return new ActivityQtxFileBinding((RelativeLayout) rootView, llGrant, progressBar,
          recyclerView, searchView, titleView, tvGoSett);
    }
    // Converts the failed integer ID into its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
