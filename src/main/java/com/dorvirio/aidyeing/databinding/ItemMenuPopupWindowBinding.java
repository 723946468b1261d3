/*
 * Binds the item_menu_popup_window layout: a LinearLayout root with an ImageView and a TextView
 * found by ID. inflate creates the tree and delegates to bind, which returns a holder with both
 * views or throws naming the first missing ID.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemMenuPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResId;

  @NonNull
  public final TextView name;

  private ItemMenuPopupWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResId,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.ivResId = ivResId;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the return, so control reaches the
    // throw with id holding the ID that failed.
    missingId: {
      id = R.id.iv_resId;
      ImageView ivResId = (ImageView) rootView.findViewById(id);
      if (ivResId == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ItemMenuPopupWindowBinding((LinearLayout) rootView, ivResId, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
