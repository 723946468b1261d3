/*
 * Wraps the inflated header_opt_name layout, whose LinearLayout root is the only view it exposes,
 * since it holds no child references. The inflate overloads produce the tree, and bind null-checks
 * and casts it.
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

public final class HeaderOptNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderOptNameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOptNameBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent and attach arguments are both omitted, so the returned root is detached and has
    // no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOptNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the parent for LayoutParams only. Attachment happens
    // just below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.header_opt_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOptNameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    return new HeaderOptNameBinding((LinearLayout) rootView);
  }
}
