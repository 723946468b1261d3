/*
 * Wraps the activity_modify_email_step3 layout, whose ConstraintLayout root is the only view
 * exposed, so bind does no child lookups.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

/** Binding for activity_modify_email_step3.xml. */
public final class ActivityModifyEmailStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityModifyEmailStep3Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyEmailStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyEmailStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because the root is attached only through
    // addView.
    View root = inflater.inflate(R.layout.activity_modify_email_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyEmailStep3Binding bind(@NonNull View rootView) {
    // With no children to resolve, the only check is that a root was supplied. A null root raises
    // NullPointerException("rootView") here instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
    return new ActivityModifyEmailStep3Binding((ConstraintLayout) rootView);
  }
}
