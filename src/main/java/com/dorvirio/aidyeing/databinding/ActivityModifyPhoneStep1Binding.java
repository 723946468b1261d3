/*
 * Binds the activity_modify_phone_step1 layout, whose LinearLayout root must hold a VerCodeView,
 * the title view and a TextView. The inflate methods produce the view tree, and bind resolves the
 * three children before the private constructor stores them, so callers reach each view through a
 * non-null final field.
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
import com.dorvirio.aidyeing.weight.view.CustomTitleView;
import com.dorvirio.aidyeing.weight.view.VerCodeView;

public final class ActivityModifyPhoneStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerCodeView codeView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvNext;

  private ActivityModifyPhoneStep1Binding(@NonNull LinearLayout rootView,
      @NonNull VerCodeView codeView, @NonNull CustomTitleView titleView, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.titleView = titleView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout parameters; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_phone_step1, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // codeView is tried first, then titleView, then tv_next. The first missing one sets id for
      // the message and skips the remaining lookups.
      id = R.id.codeView;
      VerCodeView codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityModifyPhoneStep1Binding((LinearLayout) rootView, codeView, titleView,
          tvNext);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
