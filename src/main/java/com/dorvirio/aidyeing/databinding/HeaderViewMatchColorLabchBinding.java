/*
 * Wraps the inflated header_view_match_color_labch layout, whose root is a LinearLayout, and
 * exposes only that root, holding no child views. Inflation happens in the inflate overloads, and
 * bind performs the null check and the LinearLayout cast for every path.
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

public final class HeaderViewMatchColorLabchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderViewMatchColorLabchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewMatchColorLabchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewMatchColorLabchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for LayoutParams here. Attachment is done separately just below
    // and, when requested, requires a non-null parent.
    View root = inflater.inflate(R.layout.header_view_match_color_labch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewMatchColorLabchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new HeaderViewMatchColorLabchBinding((LinearLayout) rootView);
  }
}
