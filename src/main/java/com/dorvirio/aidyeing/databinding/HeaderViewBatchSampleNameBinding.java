/*
 * Wraps the inflated header_view_batch_sample_name layout, whose root is itself a single TextView,
 * so getRoot is the only way to reach it. The inflate overloads inflate the layout and delegate to
 * bind, which null-checks the view and casts it to TextView.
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

public final class HeaderViewBatchSampleNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HeaderViewBatchSampleNameBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBatchSampleNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the TextView's layout_ attributes get no LayoutParams from a container,
    // and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBatchSampleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the parent contribute only LayoutParams. The manual addView below
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_view_batch_sample_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBatchSampleNameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new HeaderViewBatchSampleNameBinding((TextView) rootView);
  }
}
