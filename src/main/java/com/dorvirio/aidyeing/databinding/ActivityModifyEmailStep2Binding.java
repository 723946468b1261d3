/*
 * Binds the activity_modify_email_step2 layout: an EditText, the title view and two TextViews
 * under a LinearLayout root. Inflation always routes through bind, which checks each child in a
 * fixed order and throws on the first one missing, so a returned binding has all four fields set.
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

public final class ActivityModifyEmailStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLabel;

  private ActivityModifyEmailStep2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccount, @NonNull CustomTitleView titleView, @NonNull TextView tvConfirm,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etAccount = etAccount;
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
  public static ActivityModifyEmailStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated unattached and gets no container layout parameters;
    // the caller must add it to a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyEmailStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_email_step2, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyEmailStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If et_account and tv_label were both missing, only et_account would be reported, because it
    // is looked up first and breaks out of this block.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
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

      return new ActivityModifyEmailStep2Binding((LinearLayout) rootView, etAccount, titleView,
          tvConfirm, tvLabel);
    }
    // The resource lookup turns the stored int id into a readable name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
