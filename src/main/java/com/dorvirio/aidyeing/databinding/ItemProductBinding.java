/*
 * Binds the item_product layout, a LinearLayout root that holds concentration and name text views.
 * inflate creates the view tree and defers to bind. bind checks both IDs in turn, builds a holder
 * only when both are present, and otherwise throws NullPointerException naming the first one
 * absent.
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

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConcentration;

  @NonNull
  public final TextView tvName;

  private ItemProductBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConcentration,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvConcentration = tvConcentration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching, so the returned root has no parent and no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is done afterwards so that
    // bind gets the item root, not the parent.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The order sets the message: tv_concentration is checked first, so it is the one reported
    // even when tv_name is also missing.
    missingId: {
      id = R.id.tv_concentration;
      TextView tvConcentration = rootView.findViewById(id);
      if (tvConcentration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemProductBinding((LinearLayout) rootView, tvConcentration, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
