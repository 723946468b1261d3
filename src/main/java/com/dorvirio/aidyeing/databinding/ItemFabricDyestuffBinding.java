/*
 * Binds the item_fabric_dyestuff layout: a LinearLayout root holding an add control, a nested
 * RecyclerView and a fabric name label. The inflate overloads produce the root view and delegate
 * to bind. bind resolves the three children in order and builds an immutable holder only if every
 * one is present; otherwise it throws, naming the first ID it could not find.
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

public final class ItemFabricDyestuffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddFabric;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFabricName;

  private ItemFabricDyestuffBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddFabric, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFabricName) {
    this.rootView = rootView;
    this.llAddFabric = llAddFabric;
    this.recyclerView = recyclerView;
    this.tvFabricName = tvFabricName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFabricDyestuffBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent variant leaves attaching, and choosing a container, to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFabricDyestuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Because attachToRoot is false, the layout root is
    // returned and can be passed straight to bind.
    View root = inflater.inflate(R.layout.item_fabric_dyestuff, parent, false);
    // If attachToParent is true, parent must not be null, since addView dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFabricDyestuffBinding bind(@NonNull View rootView) {
    // Resolve each required view; on the first missing one, report its ID.
    int id;
    // id tracks the view being looked up, so a break leaves the failing ID in it. For example, if
    // ll_add_fabric is found but recyclerView is missing, the message names recyclerView and
    // tv_fabric_name is never checked.
    missingId: {
      id = R.id.ll_add_fabric;
      LinearLayout llAddFabric = rootView.findViewById(id);
      if (llAddFabric == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_fabric_name;
      TextView tvFabricName = rootView.findViewById(id);
      if (tvFabricName == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed; the same object is returned by
      // getRoot.
      return new ItemFabricDyestuffBinding((LinearLayout) rootView, llAddFabric, recyclerView,
          tvFabricName);
    }
    // The only route here is a break, so id is the first missing view's ID, resolved to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
