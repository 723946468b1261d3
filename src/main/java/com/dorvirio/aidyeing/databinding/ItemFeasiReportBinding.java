/*
 * Binds the item_feasi_report layout, whose root is a SwipeMenuLayout, to seven typed children: a
 * nested RecyclerView, an image, a LinearLayout row, three text views and a Button. The inflate
 * overloads create the view tree and pass its root to bind. bind looks each child up by ID in a
 * fixed order. It returns a fully populated, immutable holder, or throws a NullPointerException
 * naming the first missing ID. Because the constructor is private, bind is the only way to obtain
 * an instance, so every field of a binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

public final class ItemFeasiReportBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RecyclerView flowRecycler;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCreator;

  /**
   * Typed as Button despite the tv prefix, so the element with this ID must be a Button or
   * subclass.
   */
  @NonNull
  public final Button tvDelete;

  @NonNull
  public final TextView tvTitle;

  private ItemFeasiReportBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RecyclerView flowRecycler, @NonNull ImageView ivImg, @NonNull LinearLayout llItem,
      @NonNull TextView tvCreateDate, @NonNull TextView tvCreator, @NonNull Button tvDelete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flowRecycler = flowRecycler;
    this.ivImg = ivImg;
    this.llItem = llItem;
    this.tvCreateDate = tvCreateDate;
    this.tvCreator = tvCreator;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeasiReportBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless variant leaves attaching the row to a container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeasiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root rather than the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_feasi_report, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeasiReportBinding bind(@NonNull View rootView) {
    // Resolve each required view; on the first missing one, report its ID.
    int id;
    // Each result is cast to its local's type, so an element of the wrong class throws
    // ClassCastException, while a null result breaks with id on the missing view. For example, if
    // flowRecycler, iv_img and ll_item resolve but tv_create_date does not, the message names
    // tv_create_date.
    missingId: {
      id = R.id.flowRecycler;
      RecyclerView flowRecycler = rootView.findViewById(id);
      if (flowRecycler == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      Button tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a SwipeMenuLayout for this cast; getRoot returns this same object.
      return new ItemFeasiReportBinding((SwipeMenuLayout) rootView, flowRecycler, ivImg, llItem,
          tvCreateDate, tvCreator, tvDelete, tvTitle);
    }
    // Reached only by a break. The stored ID becomes a resource name so the exception points at
    // the absent element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
