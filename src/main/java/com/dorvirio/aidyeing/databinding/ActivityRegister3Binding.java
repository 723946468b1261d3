/*
 * Binds the activity_register3 layout: a LinearLayout root with eight children, namely a
 * LinearLayout named back, two EditTexts, two further LinearLayouts, a ProtocolView and two
 * TextViews. Instances come only from bind, reached directly or through inflate. bind checks each
 * ID in field order and passes all eight views to the private constructor in one call. A missing
 * view raises a NullPointerException naming it, so every public field of a returned binding holds
 * a non-null view.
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

public final class ActivityRegister3Binding implements ViewBinding {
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

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as the fields and as bind's lookups; etPassword1 and
   * etPassword2 share a type, as do llError and llError2, so swapped arguments would compile but
   * cross-wire the views.
   */
  private ActivityRegister3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull EditText etPassword1, @NonNull EditText etPassword2, @NonNull LinearLayout llError,
      @NonNull LinearLayout llError2, @NonNull ProtocolView protocol, @NonNull TextView tvGetCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.llError = llError;
    this.llError2 = llError2;
    this.protocol = protocol;
    this.tvGetCode = tvGetCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegister3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegister3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching happens afterward only if
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegister3Binding bind(@NonNull View rootView) {
    int id;
    // Eight sequential lookups share one failure path through the labeled block; id is set first
    // each time so the failing ID survives the break.
    missingId: {
      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.ll_error;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      // et_password2 and ll_error2 are looked up separately from their counterparts, so each pair
      // must have distinct IDs in the layout for both fields to be set.
      id = R.id.ll_error2;
      LinearLayout llError2 = rootView.findViewById(id);
      if (llError2 == null) {
        break missingId;
      }

      id = R.id.protocol;
      ProtocolView protocol = rootView.findViewById(id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type in the layout throws ClassCastException
      // here instead of the NullPointerException below.
      return new ActivityRegister3Binding((LinearLayout) rootView, back, etPassword1, etPassword2,
          llError, llError2, protocol, tvGetCode, tvTitle);
    }
    // For example, if only protocol is absent, id equals R.id.protocol here and the message shows
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
