/*
 * Binds the item_fabric layout, whose single element is a TextView acting as both root and value
 * field, so no child lookup is needed.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemFabricBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private ItemFabricBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFabricBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent container, leaving attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFabricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the TextView itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.item_fabric, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFabricBinding bind(@NonNull View rootView) {
    // With no findViewById call here, a null root would otherwise only fail at the cast, so it is
    // rejected up front with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvValue and rootView end up referring to the same TextView object; changing one changes what
    // getRoot shows.
    TextView tvValue = (TextView) rootView;

    return new ItemFabricBinding((TextView) rootView, tvValue);
  }
}
