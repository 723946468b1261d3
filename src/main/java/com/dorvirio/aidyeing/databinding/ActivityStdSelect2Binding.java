/*
 * Binds the four required views of the activity_std_select2 layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and then call bind, which fetches recyclerView,
 * refreshLayout, titleView and tv_confirm in that order. If one is absent, bind throws and names
 * the first absent id; otherwise it builds an instance whose public fields are all non-null.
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
import com.dorvirio.aidyeing.weight.view.CustomTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStdSelect2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  private ActivityStdSelect2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomTitleView titleView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStdSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is created
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStdSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflated root, not parent, is returned and can be
    // passed to bind; attaching follows only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_std_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStdSelect2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This layout's list is looked up under recyclerView, a different id name from the
      // recycler_view used for activity_std_select1.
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

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four views were found; a root of any other
      // class makes it throw ClassCastException.
      return new ActivityStdSelect2Binding((LinearLayout) rootView, recyclerView, refreshLayout,
          titleView, tvConfirm);
    }
    // Resolves the failed id to its resource name so the exception text identifies the view, for
    // example a message ending in id/tv_confirm when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
