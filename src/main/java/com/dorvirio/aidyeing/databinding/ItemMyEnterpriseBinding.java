/*
 * Binds the views of the item_my_enterprise layout, rooted at a SwipeMenuLayout, into final
 * fields. Both inflate overloads end in bind, which looks up four child views by id in order and
 * throws a NullPointerException naming the first one not found. swipeMenu is not looked up: it is
 * the root view itself, so it and getRoot refer to the same object.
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

public final class ItemMyEnterpriseBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Typed TextView, so the view with id ll_remark must be a TextView or subclass.
   */
  @NonNull
  public final TextView llRemark;

  /**
   * Same object as rootView, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final Button tvDelete;

  @NonNull
  public final TextView tvName;

  private ItemMyEnterpriseBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llItem, @NonNull TextView llRemark,
      @NonNull SwipeMenuLayout swipeMenu, @NonNull Button tvDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.llRemark = llRemark;
    this.swipeMenu = swipeMenu;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root, which stays detached, so bind receives the
    // item root and not the parent.
    View root = inflater.inflate(R.layout.item_my_enterprise, parent, false);
    // parent must be non-null on this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyEnterpriseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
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

      id = R.id.ll_remark;
      TextView llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      // The root serves as this field, so this step needs no id check and can never lead to the
      // missing-id path. The cast throws ClassCastException if the root is of another type.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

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

      return new ItemMyEnterpriseBinding((SwipeMenuLayout) rootView, ivIcon, llItem, llRemark,
          swipeMenu, tvDelete, tvName);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
