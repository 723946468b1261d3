/*
 * Binds the item_fastness_result_top layout, which exposes no child views, so the binding holds
 * only its LinearLayout root.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemFastnessResultTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFastnessResultTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastnessResultTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, leaving attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastnessResultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflater returns this layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.item_fastness_result_top, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastnessResultTopBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
    return new ItemFastnessResultTopBinding((LinearLayout) rootView);
  }
}
