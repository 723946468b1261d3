/*
 * Binds the views of the activity_forget_password3 layout to one object with a typed, final field
 * per view. The inflate methods build the layout and pass its root to bind, or bind can be called
 * on a tree that is already inflated. bind looks up seven views by id in a fixed order, and the
 * private constructor runs only after every lookup has succeeded.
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

public final class ActivityForgetPassword3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llError2;

  @NonNull
  public final ProtocolView protocol;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Private, so every instance comes from bind with all seven views already found.
   */
  private ActivityForgetPassword3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull EditText etPassword1, @NonNull EditText etPassword2, @NonNull LinearLayout llError,
      @NonNull LinearLayout llError2, @NonNull ProtocolView protocol,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.back = back;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.llError = llError;
    this.llError2 = llError2;
    this.protocol = protocol;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so parent only supplies layout params and the
    // addView below does the attaching. A true flag with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_forget_password3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that lookup's id, so the first missing view
    // in this order is reported: if both et_password1 and ll_error are absent, the message names
    // et_password1.
    missingId: {
      id = R.id.back;
      LinearLayout back = (LinearLayout) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_password1;
      EditText etPassword1 = (EditText) rootView.findViewById(id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = (EditText) rootView.findViewById(id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_error2;
      LinearLayout llError2 = (LinearLayout) rootView.findViewById(id);
      if (llError2 == null) {
        break missingId;
      }

      id = R.id.protocol;
      ProtocolView protocol = (ProtocolView) rootView.findViewById(id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout, and each cast above
      // fails the same way if a view with that id has another type.
      return new ActivityForgetPassword3Binding((LinearLayout) rootView, back, etPassword1,
          etPassword2, llError, llError2, protocol, tvGetCode);
    }
    // getResourceName returns the package:type/entry form, so a missing back view gives a message
    // ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
