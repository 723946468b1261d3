/*
 * Binds the activity_add_dyestuff layout and exposes its RecyclerView, SmartRefreshLayout,
 * CustomSearchView and one TextView alongside the LinearLayout root. The inflate overloads inflate
 * the layout and pass its root to bind. bind checks the four children in turn and builds the
 * binding only if all of them are present; otherwise it throws a NullPointerException that carries
 * the missing view's resource name.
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

public final class ActivityAddDyestuffBinding implements ViewBinding {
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

  private ActivityAddDyestuffBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAddDyestuffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDyestuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params, while the
    // value returned is still the root itself.
    View root = inflater.inflate(R.layout.activity_add_dyestuff, parent, false);
    if (attachToParent) {
      // Attaching happens only when it is asked for, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDyestuffBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Checks run recyclerView, refreshLayout, searchView, tv_ok; if refreshLayout and tv_ok are
    // both absent, only refreshLayout is reported.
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

      // The root is cast here, so a view that is not a LinearLayout fails only after all four
      // lookups have succeeded.
      return new ActivityAddDyestuffBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          searchView, tvOk);
    }
    // id still holds the lookup that failed, because each step assigns it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
