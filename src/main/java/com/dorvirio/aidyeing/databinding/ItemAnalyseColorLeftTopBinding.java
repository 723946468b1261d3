/*
 * Wraps the inflated item_analyse_color_left_top layout, whose root is a LinearLayout, and exposes
 * only that root, with no child view fields. Both inflate overloads end in bind, which null-checks
 * and casts the view.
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

public final class ItemAnalyseColorLeftTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAnalyseColorLeftTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalyseColorLeftTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container LayoutParams, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalyseColorLeftTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams because attachToRoot is false. The explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_analyse_color_left_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalyseColorLeftTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new ItemAnalyseColorLeftTopBinding((LinearLayout) rootView);
  }
}
