/*
 * Binds the four text inputs and the confirm text view of the activity_complete_enterprise_info
 * layout to typed fields. inflate builds the view tree, attaches it only when asked, and passes it
 * to bind. bind fetches each id from the root in a fixed order and returns a fully populated
 * instance, or throws naming the first id it could not find.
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

public final class ActivityCompleteEnterpriseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCorporation;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every field
   * is set.
   */
  private ActivityCompleteEnterpriseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCompanyName, @NonNull EditText etCorporation, @NonNull EditText etEmail,
      @NonNull EditText etPhone, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etCompanyName = etCompanyName;
    this.etCorporation = etCorporation;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches it, for example by passing getRoot to an
    // activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent only provides layout params
    // when it is non-null.
    View root = inflater.inflate(R.layout.activity_complete_enterprise_info, parent, false);
    // parent must not be null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteEnterpriseInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order: company name, corporation, email, phone, ok. That order
      // decides which id is reported when several are missing.
      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_corporation;
      EditText etCorporation = rootView.findViewById(id);
      if (etCorporation == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all five
      // lookups have passed.
      return new ActivityCompleteEnterpriseInfoBinding((LinearLayout) rootView, etCompanyName,
          etCorporation, etEmail, etPhone, tvOk);
    }
    // For example, if et_email is absent, the loop stops with id set to R.id.et_email, and the
    // exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
