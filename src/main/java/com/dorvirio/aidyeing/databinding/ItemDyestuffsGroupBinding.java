/*
 * Binds the item_dyestuffs_group layout, whose root is a SwipeMenuLayout, to eight typed child
 * views: two images, two plain views, a RelativeLayout row, a Button and two text views. The
 * inflate overloads create the tree and pass its root to bind. bind looks up each child by ID in a
 * fixed order and either builds the binding or throws, naming the first ID it could not find.
 * Instances come only from bind through the private constructor and never change afterwards, so
 * every field stays non-null for the life of the binding.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

public final class ItemDyestuffsGroupBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivRadiobutton;

  @NonNull
  public final ImageView ivRadiobutton2;

  @NonNull
  public final View leftView;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final View rightView;

  /**
   * Declared as a Button despite its tv prefix, so the matching layout element must be a Button or
   * a subclass of it.
   */
  @NonNull
  public final Button tvDelete;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private ItemDyestuffsGroupBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivRadiobutton, @NonNull ImageView ivRadiobutton2, @NonNull View leftView,
      @NonNull RelativeLayout llItem, @NonNull View rightView, @NonNull Button tvDelete,
      @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRadiobutton = ivRadiobutton;
    this.ivRadiobutton2 = ivRadiobutton2;
    this.leftView = leftView;
    this.llItem = llItem;
    this.rightView = rightView;
    this.tvDelete = tvDelete;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDyestuffsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent; the caller is responsible for adding it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDyestuffsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is this layout's root; attaching, if
    // asked for, happens separately just below.
    View root = inflater.inflate(R.layout.item_dyestuffs_group, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDyestuffsGroupBinding bind(@NonNull View rootView) {
    // Resolve each required view; on the first missing one, report its ID.
    int id;
    // Each findViewById result is cast to the declared type of its local, so an element of the
    // wrong class throws ClassCastException instead of breaking out. A null result breaks with id
    // still set to that view's ID. For example, if iv_radiobutton is found but iv_radiobutton2 is
    // absent, the error names iv_radiobutton2.
    missingId: {
      id = R.id.iv_radiobutton;
      ImageView ivRadiobutton = rootView.findViewById(id);
      if (ivRadiobutton == null) {
        break missingId;
      }

      id = R.id.iv_radiobutton2;
      ImageView ivRadiobutton2 = rootView.findViewById(id);
      if (ivRadiobutton2 == null) {
        break missingId;
      }

      id = R.id.leftView;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ll_item;
      RelativeLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      Button tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must actually be a SwipeMenuLayout, otherwise this cast fails after all eight
      // lookups have succeeded.
      return new ItemDyestuffsGroupBinding((SwipeMenuLayout) rootView, ivRadiobutton, ivRadiobutton2,
          leftView, llItem, rightView, tvDelete, tvInfo, tvName);
    }
    // Reached only after a break. The numeric id is turned into a resource name so that the error
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
