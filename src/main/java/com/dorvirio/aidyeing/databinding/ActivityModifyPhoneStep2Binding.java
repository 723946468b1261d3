/*
 * Binds the activity_modify_phone_step2 layout: an EditText, the title view and two TextViews
 * under a LinearLayout root. bind checks each child by id in a fixed order and only builds the
 * binding when all four exist, so the public fields need no null checks. Both inflate methods lead
 * to bind.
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

public final class ActivityModifyPhoneStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLabel;

  /**
   * Only bind calls this, after every argument has been found in the tree.
   */
  private ActivityModifyPhoneStep2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull CustomTitleView titleView, @NonNull TextView tvConfirm,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The inflater is told not to attach, so the
    // returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_modify_phone_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With et_phone present but tv_confirm missing, the block exits at tv_confirm and tv_label is
    // never looked up.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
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

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout.
      return new ActivityModifyPhoneStep2Binding((LinearLayout) rootView, etPhone, titleView,
          tvConfirm, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
