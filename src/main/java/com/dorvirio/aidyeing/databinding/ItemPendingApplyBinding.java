/*
 * Wraps one inflated item_pending_apply layout and exposes its icon, item row, status, name, pass
 * and remark text views and its delete button as final fields. Both inflate overloads inflate the
 * layout and pass the result to bind. bind looks up each child by ID and builds the holder through
 * the private constructor. bind can also wrap a view tree inflated elsewhere, but its root must be
 * a SwipeMenuLayout. The swipeMenu field holds that same root object.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

public final class ItemPendingApplyBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItem;

  /**
   * This is not a separate child: bind fills it with the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvApplyStatus;

  @NonNull
  public final Button tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvRemark;

  private ItemPendingApplyBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llItem, @NonNull SwipeMenuLayout swipeMenu,
      @NonNull TextView tvApplyStatus, @NonNull Button tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvPass, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.swipeMenu = swipeMenu;
    this.tvApplyStatus = tvApplyStatus;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPass = tvPass;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false makes it return
    // the inflated root rather than parent, which is what bind needs. Attaching is then done by
    // hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pending_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingApplyBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view in this
    // order. For example, if both tv_apply_status and tv_name are absent, the error names only
    // tv_apply_status.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a SwipeMenuLayout throws
      // ClassCastException here, before the remaining children are checked.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.tv_apply_status;
      TextView tvApplyStatus = rootView.findViewById(id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      Button tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ItemPendingApplyBinding((SwipeMenuLayout) rootView, ivIcon, llItem, swipeMenu,
          tvApplyStatus, tvDelete, tvName, tvPass, tvRemark);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
