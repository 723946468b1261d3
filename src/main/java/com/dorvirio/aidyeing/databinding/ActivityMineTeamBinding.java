/*
 * Gives typed access to the activity_mine_team layout: a LinearLayout root with several
 * LinearLayout containers (back, admin, auth, menu, top), a RecyclerView inside a
 * SmartRefreshLayout, and TextViews for the title, code, count and a teammate label. The inflate
 * overloads create the view tree from the layout resource and pass its root to bind. bind looks up
 * eleven IDs in a fixed sequence and either returns a fully populated binding or throws with the
 * resource name of the first ID it could not find. The constructor is private and every field is
 * final, so an instance always reflects exactly one inflated tree and never holds a null view.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for activity_mine_team.xml. */
public final class ActivityMineTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout llAdmin;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTeammateLabel;

  private ActivityMineTeamBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull LinearLayout llAdmin, @NonNull LinearLayout llAuth, @NonNull LinearLayout menu,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView title, @NonNull LinearLayout top, @NonNull TextView tvCode,
      @NonNull TextView tvCount, @NonNull TextView tvTeammateLabel) {
    this.rootView = rootView;
    this.back = back;
    this.llAdmin = llAdmin;
    this.llAuth = llAuth;
    this.menu = menu;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.top = top;
    this.tvCode = tvCode;
    this.tvCount = tvCount;
    this.tvTeammateLabel = tvTeammateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, returning a detached tree that the caller
    // installs through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can derive layout params from it. Attachment
    // happens separately through addView, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its ID in id before calling findViewById, which searches the root and
      // its descendants. The first null result breaks out of the block, so later IDs are never
      // checked; for example, if ll_auth is absent, back and ll_admin have been found and menu
      // through tv_teammate_label are skipped.
      id = R.id.back;
      LinearLayout back = (LinearLayout) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_admin;
      LinearLayout llAdmin = (LinearLayout) rootView.findViewById(id);
      if (llAdmin == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      LinearLayout llAuth = (LinearLayout) rootView.findViewById(id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = (LinearLayout) rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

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

      // The title and top lookups follow the same pattern: a cast to the expected widget type and
      // a null check. A view with the right ID but the wrong class fails with a ClassCastException
      // rather than the missing-view message.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = (LinearLayout) rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_teammate_label;
      TextView tvTeammateLabel = (TextView) rootView.findViewById(id);
      if (tvTeammateLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast to LinearLayout, so a
      // layout whose top element is another type fails here even if every child is present.
      return new ActivityMineTeamBinding((LinearLayout) rootView, back, llAdmin, llAuth, menu,
          recyclerView, refreshLayout, title, top, tvCode, tvCount, tvTeammateLabel);
    }
    // getResourceName converts the numeric id into its resource name, so the thrown message
    // identifies which layout element must exist for bind to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
