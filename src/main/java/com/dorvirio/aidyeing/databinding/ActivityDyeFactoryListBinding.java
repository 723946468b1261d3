/*
 * Wraps the activity_dye_factory_list layout by keeping its LinearLayout root and typed references
 * to four required child views. Both inflate overloads end in bind. bind resolves every child by
 * ID in a fixed order and either builds the instance or throws, so no field of a built instance is
 * null. All fields are final and set only through the private constructor, which only bind calls.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDyeFactoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final TextView tvOk;

  private ActivityDyeFactoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomSearchView searchView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDyeFactoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDyeFactoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater would otherwise return the parent, and
    // bind needs the layout's own root. Passing parent still lets the root's layout params be
    // built against it. With attachToParent true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.activity_dye_factory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDyeFactoryListBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the first missing view. For
    // example, if recyclerView resolves but refreshLayout is null, the exception names
    // R.id.refreshLayout.
    int id;
    missingId: {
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

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new ActivityDyeFactoryListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          searchView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
