/*
 * Holds typed references to the eight child views of the item_color_libray layout, whose root is a
 * SwipeMenuLayout. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind looks up each child by id in a fixed order and constructs the binding only after all
 * are found, so every public field is set once a binding exists. The first child that cannot be
 * found ends bind with a NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

public final class ItemColorLibrayBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RecyclerView flowRecycler;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvDe;

  /**
   * bind assigns the view with id tv_delete to a Button variable, so that view in the layout must
   * be a Button or a subclass of it.
   */
  @NonNull
  public final Button tvDelete;

  @NonNull
  public final TextView tvDyeFactoryName;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvNo;

  private ItemColorLibrayBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RecyclerView flowRecycler, @NonNull ImageView ivImg,
      @NonNull RelativeLayout llItem, @NonNull TextView tvDe, @NonNull Button tvDelete,
      @NonNull TextView tvDyeFactoryName, @NonNull TextView tvLoc, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.flowRecycler = flowRecycler;
    this.ivImg = ivImg;
    this.llItem = llItem;
    this.tvDe = tvDe;
    this.tvDelete = tvDelete;
    this.tvDyeFactoryName = tvDyeFactoryName;
    this.tvLoc = tvLoc;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorLibrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorLibrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // Attaching by hand keeps the returned view as the layout root for bind.
    View root = inflater.inflate(R.layout.item_color_libray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorLibrayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If tv_loc is missing, the first six lookups pass, id is left at tv_loc, and tv_no is never
    // searched.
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
      RelativeLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = rootView.findViewById(id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      Button tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_dye_factory_name;
      TextView tvDyeFactoryName = rootView.findViewById(id);
      if (tvDyeFactoryName == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = rootView.findViewById(id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SwipeMenuLayout.
      return new ItemColorLibrayBinding((SwipeMenuLayout) rootView, flowRecycler, ivImg, llItem,
          tvDe, tvDelete, tvDyeFactoryName, tvLoc, tvNo);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
