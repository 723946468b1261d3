/*
 * Wraps the item_bluetooth layout, whose LinearLayout root also serves as llItem, plus one
 * TextView child named name. bind casts the root first, then looks up name and throws with its
 * resource name if it is absent. The inflate methods inflate the layout and pass the root to bind.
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

public final class ItemBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, so changes made through llItem and through getRoot affect one
   * view.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView name;

  private ItemBluetoothBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true; parent also supplies the LayoutParams
   * type for the inflated root.
   */
  @NonNull
  public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothBinding bind(@NonNull View rootView) {
    // The root layout doubles as llItem; a missing child view is reported by its resource name.
    LinearLayout llItem = (LinearLayout) rootView;

    // Because the root cast happens first, a root that is not a LinearLayout fails with
    // ClassCastException before the child lookup runs.
    int id;
    missingId: {
      // findViewById also checks the root itself, so the id name must belong to the root or a
      // descendant.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemBluetoothBinding((LinearLayout) rootView, llItem, name);
    }
    // id is still the id of name, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
