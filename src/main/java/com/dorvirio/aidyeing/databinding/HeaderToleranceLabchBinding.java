/*
 * Wraps the inflated header_tolerance_labch layout, whose root is a LinearLayout, and exposes only
 * that root, with no child view fields. Both inflate paths end in bind, which rejects a null root
 * with a NullPointerException naming rootView and then casts it.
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

public final class HeaderToleranceLabchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderToleranceLabchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderToleranceLabchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved into LayoutParams, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderToleranceLabchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams because attachToRoot is false, and adding the view is
    // done explicitly below. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.header_tolerance_labch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderToleranceLabchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout triggers ClassCastException here.
    return new HeaderToleranceLabchBinding((LinearLayout) rootView);
  }
}
