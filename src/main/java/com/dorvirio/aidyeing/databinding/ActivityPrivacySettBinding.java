/*
 * Binds the activity_privacy_sett layout, exposing a SwitchButton, a privacy policy text and four
 * numbered setting texts under a LinearLayout root. inflate builds the tree and passes the root to
 * bind. bind looks up the six children in order and throws naming the first id absent, so no field
 * of a returned binding is null.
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
import com.dorvirio.aidyeing.weight.view.SwitchButton;

public final class ActivityPrivacySettBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the id ck_status, the same id the new-scheme binding looks up. Each binding searches only
   * its own tree, so each one finds its own switch.
   */
  @NonNull
  public final SwitchButton ckStatus;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSett1;

  @NonNull
  public final TextView tvSett2;

  @NonNull
  public final TextView tvSett3;

  @NonNull
  public final TextView tvSett4;

  private ActivityPrivacySettBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton ckStatus, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvSett1, @NonNull TextView tvSett2, @NonNull TextView tvSett3,
      @NonNull TextView tvSett4) {
    this.rootView = rootView;
    this.ckStatus = ckStatus;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSett1 = tvSett1;
    this.tvSett2 = tvSett2;
    this.tvSett3 = tvSett3;
    this.tvSett4 = tvSett4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the root rather than parent; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_privacy_sett, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order below sets which id is reported when several are missing: ck_status
      // first, tv_sett4 last.
      id = R.id.ck_status;
      SwitchButton ckStatus = rootView.findViewById(id);
      if (ckStatus == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_sett1;
      TextView tvSett1 = rootView.findViewById(id);
      if (tvSett1 == null) {
        break missingId;
      }

      id = R.id.tv_sett2;
      TextView tvSett2 = rootView.findViewById(id);
      if (tvSett2 == null) {
        break missingId;
      }

      id = R.id.tv_sett3;
      TextView tvSett3 = rootView.findViewById(id);
      if (tvSett3 == null) {
        break missingId;
      }

      id = R.id.tv_sett4;
      TextView tvSett4 = rootView.findViewById(id);
      if (tvSett4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityPrivacySettBinding((LinearLayout) rootView, ckStatus, tvPrivacyPolicy,
          tvSett1, tvSett2, tvSett3, tvSett4);
    }
    // For example, if tv_sett3 is absent, ck_status through tv_sett2 are found, id stays at
    // tv_sett3, and the message ends with :id/tv_sett3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
