/*
 * Wraps the inflated header_color_compare_labch layout, whose root is a LinearLayout, and exposes
 * only that root, with no references to child views. Both inflate overloads build the view tree
 * and then hand it to bind, which does the null check and the cast.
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

public final class HeaderColorCompareLabchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderColorCompareLabchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderColorCompareLabchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent container to produce
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderColorCompareLabchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams, and attaching
    // is done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.header_color_compare_labch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderColorCompareLabchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not a LinearLayout fails here with ClassCastException.
    return new HeaderColorCompareLabchBinding((LinearLayout) rootView);
  }
}
