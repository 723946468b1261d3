/*
 * Binds the ten views of the activity_login layout, three EditText fields, a ProtocolView and six
 * TextViews, to final fields. The inflate methods build the layout and hand its root to bind,
 * which looks up each id in field order. The binding is built only if every view is present;
 * otherwise a NullPointerException names the first id that failed. Fields are final and set once
 * by the private constructor, so the binding always refers to the one tree passed to bind.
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
import com.dorvirio.aidyeing.weight.view.ProtocolView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneEmail;

  @NonNull
  public final EditText etPhoneEmailRight;

  @NonNull
  public final ProtocolView protocol;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so callers get instances only through bind or inflate, with every view already found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull EditText etPhoneEmail, @NonNull EditText etPhoneEmailRight,
      @NonNull ProtocolView protocol, @NonNull TextView tvAccount,
      @NonNull TextView tvCodeLabel, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPhoneEmail = etPhoneEmail;
    this.etPhoneEmailRight = etPhoneEmailRight;
    this.protocol = protocol;
    this.tvAccount = tvAccount;
    this.tvCodeLabel = tvCodeLabel;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the addView below does the attaching; a
    // true flag needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ten ids are checked from et_password through tv_register, and the first null leaves the
    // block. If et_phone_email_right and tv_login are both missing, the message names
    // et_phone_email_right, and tv_login is reported only once that view exists.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_email;
      EditText etPhoneEmail = (EditText) rootView.findViewById(id);
      if (etPhoneEmail == null) {
        break missingId;
      }

      id = R.id.et_phone_email_right;
      EditText etPhoneEmailRight = (EditText) rootView.findViewById(id);
      if (etPhoneEmailRight == null) {
        break missingId;
      }

      id = R.id.protocol;
      // Throws ClassCastException unless the view with this id is a ProtocolView.
      ProtocolView protocol = (ProtocolView) rootView.findViewById(id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_code_label;
      TextView tvCodeLabel = (TextView) rootView.findViewById(id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = (TextView) rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = (TextView) rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and the argument order must match the constructor's
      // parameter order, because several neighbouring parameters share the TextView type and a
      // swap would still compile.
      return new ActivityLoginBinding((LinearLayout) rootView, etPassword, etPhoneEmail,
          etPhoneEmailRight, protocol, tvAccount, tvCodeLabel, tvForgetPassword, tvGetCode, tvLogin,
          tvRegister);
    }
    // getResourceName gives package:id/name, so a missing tv_register view gives a message ending
    // in id/tv_register.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
