/*
 * Binds the activity_new_dye layout: three EditTexts, the title view and a TextView under a
 * LinearLayout root. Both inflate methods inflate the layout and pass its root to bind, which
 * finds each child by id in a fixed order and throws on the first one missing. A returned binding
 * therefore has all five fields set.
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

public final class ActivityNewDyeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCreator;

  @NonNull
  public final EditText etDyeFactoryName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so instances come only from bind, where every argument has been checked for null.
   */
  private ActivityNewDyeBinding(@NonNull LinearLayout rootView, @NonNull EditText etCreator,
      @NonNull EditText etDyeFactoryName, @NonNull EditText etPhone,
      @NonNull CustomTitleView titleView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etCreator = etCreator;
    this.etDyeFactoryName = etDyeFactoryName;
    this.etPhone = etPhone;
    this.titleView = titleView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the result is the layout root; the parent
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_new_dye, parent, false);
    // Asking to attach with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDyeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is et_creator, et_dye_factory_name, et_phone, titleView, tv_ok. If et_phone is
    // missing, the block exits there and tv_ok is never searched.
    missingId: {
      id = R.id.et_creator;
      EditText etCreator = rootView.findViewById(id);
      if (etCreator == null) {
        break missingId;
      }

      id = R.id.et_dye_factory_name;
      EditText etDyeFactoryName = rootView.findViewById(id);
      if (etDyeFactoryName == null) {
        break missingId;
      }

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

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityNewDyeBinding((LinearLayout) rootView, etCreator, etDyeFactoryName, etPhone,
          titleView, tvOk);
    }
    // Only reachable by a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
