/*
 * Binds the verification-code layout to typed fields. Both inflate overloads inflate
 * R.layout.layout_ver_code, add it to the parent only when asked, and then call bind. bind looks
 * up nine required child views by id and wraps them with the root, which must be a LinearLayout
 * because bind casts it. The caller either gets a binding with every field set, or a
 * NullPointerException naming the first id that was not found.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

/**
 * 验证码
 */
public final class LayoutVerCodeBinding implements ViewBinding {

  /**
   * Layout root returned by getRoot; it is the same view that was passed to bind.
   */
  private final LinearLayout rootView;

  public final EditText etCode;

  public final LinearLayout llCode;

  public final TextView tvAccount;

  public final TextView tvCode1;

  public final TextView tvCode2;

  public final TextView tvCode3;

  public final TextView tvCode4;

  public final TextView tvResend;

  public final TextView tvSecond;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private LayoutVerCodeBinding(LinearLayout rootView, EditText etCode, LinearLayout llCode,
      TextView tvAccount, TextView tvCode1, TextView tvCode2, TextView tvCode3, TextView tvCode4,
      TextView tvResend, TextView tvSecond) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.llCode = llCode;
    this.tvAccount = tvAccount;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvResend = tvResend;
    this.tvSecond = tvSecond;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutVerCodeBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no parent to resolve against, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  public static LayoutVerCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind receives the
    // layout root and not the parent. Inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.layout_ver_code, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVerCodeBinding bind(View rootView) {
    // On the first missing view, the loop breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView tvCode2 = rootView.findViewById(id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      TextView tvCode3 = rootView.findViewById(id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      TextView tvCode4 = rootView.findViewById(id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new LayoutVerCodeBinding((LinearLayout) rootView, etCode, llCode, tvAccount, tvCode1,
          tvCode2, tvCode3, tvCode4, tvResend, tvSecond);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/name, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
