/*
 * Binds the item_param_sett_fastness layout, rooted at a SwipeMenuLayout, to final fields: an edit
 * icon and its container, an item container, text views and a delete button. The inflate overloads
 * build the tree and pass it to bind. bind looks up seven views by id in order and throws a
 * NullPointerException naming the first one that is absent. The root is cast rather than looked
 * up, and callers reach it only through getRoot.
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

public final class ItemParamSettFastnessBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Looked up with R.id.name, so that view must be a TextView or subclass.
   */
  @NonNull
  public final TextView name;

  /**
   * Typed Button, so the view with id tv_delete must be a Button or subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button tvDelete;

  @NonNull
  public final TextView tvFastnessTypeName;

  @NonNull
  public final TextView tvLabel;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null.
   */
  private ItemParamSettFastnessBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llItem, @NonNull TextView name,
      @NonNull Button tvDelete, @NonNull TextView tvFastnessTypeName, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llEdit = llEdit;
    this.llItem = llItem;
    this.name = name;
    this.tvDelete = tvDelete;
    this.tvFastnessTypeName = tvFastnessTypeName;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParamSettFastnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParamSettFastnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. The attach below runs only on request and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_param_sett_fastness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParamSettFastnessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if tv_fastness_type_name is absent, iv_edit through tv_delete are found, the break
    // leaves id as R.id.tv_fastness_type_name, and tv_label is never checked.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      Button tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_fastness_type_name;
      TextView tvFastnessTypeName = rootView.findViewById(id);
      if (tvFastnessTypeName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, and a root of another type throws
      // ClassCastException here.
      return new ItemParamSettFastnessBinding((SwipeMenuLayout) rootView, ivEdit, llEdit, llItem,
          name, tvDelete, tvFastnessTypeName, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
