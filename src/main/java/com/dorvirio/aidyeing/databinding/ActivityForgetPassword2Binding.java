/*
 * Binds the activity_forget_password2 layout: a LinearLayout root and four required children, one
 * of them a VerCodeView. Both inflate overloads pass the inflated, unattached root to bind. bind's
 * ID checks either fill all four fields or throw with the name of the first ID not found.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.VerCodeView;

public final class ActivityForgetPassword2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final VerCodeView codeView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private ActivityForgetPassword2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout back, @NonNull VerCodeView codeView, @NonNull TextView tvNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.codeView = codeView;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so bind gets the inflated root rather than the parent;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword2Binding bind(@NonNull View rootView) {
    // Tracks the ID under lookup. For example, if codeView is missing, back has resolved, id
    // equals R.id.codeView at the break, and tv_next and tv_title are not checked.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.codeView;
      VerCodeView codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityForgetPassword2Binding((LinearLayout) rootView, back, codeView, tvNext,
          tvTitle);
    }
    // Only reached after a break; getResourceName turns the stored ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
