/*
 * Binds the colors layout, whose root is itself a ColorsView, so no child views are looked up by
 * id. inflate loads R.layout.fragment_colors and passes the root to bind. bind casts the root and
 * stores that same object as both rootView and colorsView.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.ColorsView;

public final class FragmentColorsBinding implements ViewBinding {
  @NonNull
  private final ColorsView rootView;

  @NonNull
  public final ColorsView colorsView;

  private FragmentColorsBinding(@NonNull ColorsView rootView, @NonNull ColorsView colorsView) {
    this.rootView = rootView;
    this.colorsView = colorsView;
  }

  @Override
  @NonNull
  public ColorsView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorsBinding bind(@NonNull View rootView) {
    // Casting null does not fail. Without this check, a null root would pass both casts and
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ColorsView.
    ColorsView colorsView = (ColorsView) rootView;

    return new FragmentColorsBinding((ColorsView) rootView, colorsView);
  }
}
