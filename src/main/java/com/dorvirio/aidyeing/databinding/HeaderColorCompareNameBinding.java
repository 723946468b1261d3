/*
 * Wraps the inflated header_color_compare_name layout, whose root is a LinearLayout, and exposes
 * only that root, with no child view fields. Either inflate overload inflates the layout and
 * passes the result to bind, which null-checks and casts it.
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

public final class HeaderColorCompareNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderColorCompareNameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderColorCompareNameBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attach request, so the caller must add the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderColorCompareNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent lend LayoutParams without adding the view.
    // Attaching is done afterwards only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.header_color_compare_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderColorCompareNameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new HeaderColorCompareNameBinding((LinearLayout) rootView);
  }
}
