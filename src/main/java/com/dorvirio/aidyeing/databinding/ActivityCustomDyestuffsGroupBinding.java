/*
 * Binds the views of the activity_custom_dyestuffs_group layout to typed fields. These include a
 * RecyclerView wrapped by a SmartRefreshLayout from the SmartRefresh library, a search view, a
 * title view, a bottom bar and two text views. Callers use inflate, which inflates the layout and
 * calls bind, or call bind directly on an existing tree. bind resolves seven ids one after another
 * and throws on the first id that is absent, using its resource name in the message. The fields
 * are final and never null once an instance exists.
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

public final class ActivityCustomDyestuffsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the SmartRefresh library, looked up by id like the plain views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvOk;

  /**
   * Each argument is one lookup result from bind; the constructor only stores them, so it adds no
   * checks of its own.
   */
  private ActivityCustomDyestuffsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomSearchView searchView,
      @NonNull CustomTitleView titleView, @NonNull TextView tvAlert, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.titleView = titleView;
    this.tvAlert = tvAlert;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDyestuffsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDyestuffsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater never attaches the view itself; the attachToParent branch
    // below does that instead.
    View root = inflater.inflate(R.layout.activity_custom_dyestuffs_group, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDyestuffsGroupBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The seven ids are checked in this order: ll_bottom, recyclerView, refreshLayout,
      // searchView, titleView, tv_alert, tv_ok. The first one missing is the one reported.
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

      id = R.id.tv_alert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Runs only after all seven views are found; the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityCustomDyestuffsGroupBinding((LinearLayout) rootView, llBottom, recyclerView,
          refreshLayout, searchView, titleView, tvAlert, tvOk);
    }
    // getResourceName turns the numeric id into a readable name. For instance, a missing tv_alert
    // yields a name of the form package:id/tv_alert in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
