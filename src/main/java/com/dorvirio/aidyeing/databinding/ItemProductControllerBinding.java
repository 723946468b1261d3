/*
 * Binds item_product_controller, whose LinearLayout root holds a delete container and creator,
 * date and info-count text views. Both inflate overloads end in bind, which resolves the children
 * by ID in a fixed order. If a child is missing, bind throws NullPointerException naming the first
 * one absent. The public root field is not a child: it is the root LinearLayout itself, the same
 * object getRoot returns.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemProductControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * bind fills this from the root view, not by an ID lookup, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfoCount;

  private ItemProductControllerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout root, @NonNull TextView tvCreator,
      @NonNull TextView tvDate, @NonNull TextView tvInfoCount) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.root = root;
    this.tvCreator = tvCreator;
    this.tvDate = tvDate;
    this.tvInfoCount = tvInfoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the item root; it is
    // added to parent afterwards only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductControllerBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout throws
      // ClassCastException here, after ll_delete has already been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_creator;
      TextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info_count;
      TextView tvInfoCount = rootView.findViewById(id);
      if (tvInfoCount == null) {
        break missingId;
      }

      return new ItemProductControllerBinding((LinearLayout) rootView, llDelete, root, tvCreator,
          tvDate, tvInfoCount);
    }
    // The numeric ID is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
