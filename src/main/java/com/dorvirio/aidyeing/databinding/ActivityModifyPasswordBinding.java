/*
 * Binds the activity_modify_password layout: three EditTexts, the title view and a TextView under
 * a LinearLayout root. The two inflate methods inflate the layout and delegate to bind. Only bind
 * calls the private constructor, and only after all five children are found, so no public field is
 * null on a built binding.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etPassword1 to etPassword3 come from the ids et_password1 to et_password3 in that order, so
   * each field follows its id, not its position in the layout.
   */
  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etPassword3;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword1, @NonNull EditText etPassword2, @NonNull EditText etPassword3,
      @NonNull CustomTitleView titleView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etPassword3 = etPassword3;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps the returned view the layout root; any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, with et_password2 missing, et_password3 and the
    // rest are never searched and the message names et_password2.
    missingId: {
      id = R.id.et_password1;
      EditText etPassword1 = rootView.findViewById(id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = rootView.findViewById(id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.et_password3;
      EditText etPassword3 = rootView.findViewById(id);
      if (etPassword3 == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, etPassword1, etPassword2,
          etPassword3, titleView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
