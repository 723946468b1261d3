/*
 * Wraps the inflated activity_new_scheme layout so callers reach its child views through typed
 * public fields instead of repeated lookups. The inflate overloads build the view tree from the
 * layout resource and hand its root to bind. bind finds every required child by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. The root
 * must be a LinearLayout because bind casts it, and getRoot returns that same root for the caller
 * to display.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;
import com.dorvirio.aidyeing.weight.view.SwitchButton;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityNewSchemeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * SwitchButton is a project view type, so the layout element with this id must be of that class;
   * the generic findViewById assignment in bind otherwise fails with ClassCastException.
   */
  @NonNull
  public final SwitchButton ckStatus;

  /**
   * Each min and max input is a separate required id, so removing any one of them from the layout
   * makes bind throw instead of leaving a null field.
   */
  @NonNull
  public final EditText etDaMax;

  @NonNull
  public final EditText etDaMin;

  @NonNull
  public final EditText etDbMax;

  @NonNull
  public final EditText etDbMin;

  @NonNull
  public final EditText etDcMax;

  @NonNull
  public final EditText etDcMin;

  @NonNull
  public final EditText etDeMax;

  @NonNull
  public final EditText etDhMax;

  @NonNull
  public final EditText etDhMin;

  @NonNull
  public final EditText etDlMax;

  @NonNull
  public final EditText etDlMin;

  @NonNull
  public final EditText etUnqualifiedValue;

  /**
   * These image views, like every other field, are looked up only by id; their position in the
   * layout does not matter as long as they sit inside the root's tree.
   */
  @NonNull
  public final ImageView ivMainLight;

  @NonNull
  public final ImageView ivSecondLight;

  @NonNull
  public final ImageView ivTabRightArrow;

  @NonNull
  public final ImageView ivThirdLight;

  @NonNull
  public final LinearLayout llColorDiff;

  @NonNull
  public final LinearLayout llMainLight;

  @NonNull
  public final LinearLayout llNewScheme;

  @NonNull
  public final LinearLayout llSecondLight;

  @NonNull
  public final LinearLayout llThirdLight;

  /**
   * Looked up by the camelCase id titleView, unlike the snake_case ids of the other views, so the
   * layout must keep that exact spelling.
   */
  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondLight;

  @NonNull
  public final TextView tvThirdLight;

  @NonNull
  public final TextView tvThirdLightLabel;

  @NonNull
  public final TextView tvTolerance;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ActivityNewSchemeBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton ckStatus,
      @NonNull EditText etDaMax, @NonNull EditText etDaMin, @NonNull EditText etDbMax,
      @NonNull EditText etDbMin, @NonNull EditText etDcMax, @NonNull EditText etDcMin,
      @NonNull EditText etDeMax, @NonNull EditText etDhMax, @NonNull EditText etDhMin,
      @NonNull EditText etDlMax, @NonNull EditText etDlMin, @NonNull EditText etUnqualifiedValue,
      @NonNull ImageView ivMainLight, @NonNull ImageView ivSecondLight,
      @NonNull ImageView ivTabRightArrow, @NonNull ImageView ivThirdLight,
      @NonNull LinearLayout llColorDiff, @NonNull LinearLayout llMainLight,
      @NonNull LinearLayout llNewScheme, @NonNull LinearLayout llSecondLight,
      @NonNull LinearLayout llThirdLight, @NonNull CustomTitleView titleView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvPrimary,
      @NonNull TextView tvSecondLight, @NonNull TextView tvThirdLight,
      @NonNull TextView tvThirdLightLabel, @NonNull TextView tvTolerance) {
    this.rootView = rootView;
    this.ckStatus = ckStatus;
    this.etDaMax = etDaMax;
    this.etDaMin = etDaMin;
    this.etDbMax = etDbMax;
    this.etDbMin = etDbMin;
    this.etDcMax = etDcMax;
    this.etDcMin = etDcMin;
    this.etDeMax = etDeMax;
    this.etDhMax = etDhMax;
    this.etDhMin = etDhMin;
    this.etDlMax = etDlMax;
    this.etDlMin = etDlMin;
    this.etUnqualifiedValue = etUnqualifiedValue;
    this.ivMainLight = ivMainLight;
    this.ivSecondLight = ivSecondLight;
    this.ivTabRightArrow = ivTabRightArrow;
    this.ivThirdLight = ivThirdLight;
    this.llColorDiff = llColorDiff;
    this.llMainLight = llMainLight;
    this.llNewScheme = llNewScheme;
    this.llSecondLight = llSecondLight;
    this.llThirdLight = llThirdLight;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPrimary = tvPrimary;
    this.tvSecondLight = tvSecondLight;
    this.tvThirdLight = tvThirdLight;
    this.tvThirdLightLabel = tvThirdLightLabel;
    this.tvTolerance = tvTolerance;
  }

  /**
   * Returns the exact view passed to bind, typed as LinearLayout through the covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes have no container to resolve
   * against and the returned tree is left detached.
   */
  @NonNull
  public static ActivityNewSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityNewSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root itself rather than parent; passing
    // parent still lets the root's layout params be built from it. bind needs the root, because it
    // searches from it and casts it.
    View root = inflater.inflate(R.layout.activity_new_scheme, parent, false);
    if (attachToParent) {
      // Adding the view after inflation reaches the same end state as attaching during inflation
      // while keeping root as the returned view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere. findViewById searches rootView and its descendants, and
   * the lookups stop at the first failure, so a layout missing both et_da_max and tv_cancel
   * reports only et_da_max.
   */
  @NonNull
  public static ActivityNewSchemeBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below. The block only exits normally through its return statement.
    missingId: {
      // Each step sets id before its lookup, so id is current at the moment a null result breaks
      // out.
      id = R.id.ck_status;
      SwitchButton ckStatus = rootView.findViewById(id);
      if (ckStatus == null) {
        break missingId;
      }

      id = R.id.et_da_max;
      EditText etDaMax = rootView.findViewById(id);
      if (etDaMax == null) {
        break missingId;
      }

      id = R.id.et_da_min;
      EditText etDaMin = rootView.findViewById(id);
      if (etDaMin == null) {
        break missingId;
      }

      id = R.id.et_db_max;
      EditText etDbMax = rootView.findViewById(id);
      if (etDbMax == null) {
        break missingId;
      }

      id = R.id.et_db_min;
      EditText etDbMin = rootView.findViewById(id);
      if (etDbMin == null) {
        break missingId;
      }

      id = R.id.et_dc_max;
      EditText etDcMax = rootView.findViewById(id);
      if (etDcMax == null) {
        break missingId;
      }

      id = R.id.et_dc_min;
      EditText etDcMin = rootView.findViewById(id);
      if (etDcMin == null) {
        break missingId;
      }

      id = R.id.et_de_max;
      EditText etDeMax = rootView.findViewById(id);
      if (etDeMax == null) {
        break missingId;
      }

      id = R.id.et_dh_max;
      EditText etDhMax = rootView.findViewById(id);
      if (etDhMax == null) {
        break missingId;
      }

      id = R.id.et_dh_min;
      EditText etDhMin = rootView.findViewById(id);
      if (etDhMin == null) {
        break missingId;
      }

      id = R.id.et_dl_max;
      EditText etDlMax = rootView.findViewById(id);
      if (etDlMax == null) {
        break missingId;
      }

      id = R.id.et_dl_min;
      EditText etDlMin = rootView.findViewById(id);
      if (etDlMin == null) {
        break missingId;
      }

      id = R.id.et_unqualified_value;
      EditText etUnqualifiedValue = rootView.findViewById(id);
      if (etUnqualifiedValue == null) {
        break missingId;
      }

      id = R.id.iv_main_light;
      ImageView ivMainLight = rootView.findViewById(id);
      if (ivMainLight == null) {
        break missingId;
      }

      id = R.id.iv_second_light;
      ImageView ivSecondLight = rootView.findViewById(id);
      if (ivSecondLight == null) {
        break missingId;
      }

      id = R.id.iv_tab_right_arrow;
      ImageView ivTabRightArrow = rootView.findViewById(id);
      if (ivTabRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_third_light;
      ImageView ivThirdLight = rootView.findViewById(id);
      if (ivThirdLight == null) {
        break missingId;
      }

      id = R.id.ll_color_diff;
      LinearLayout llColorDiff = rootView.findViewById(id);
      if (llColorDiff == null) {
        break missingId;
      }

      id = R.id.ll_main_light;
      LinearLayout llMainLight = rootView.findViewById(id);
      if (llMainLight == null) {
        break missingId;
      }

      id = R.id.ll_new_scheme;
      LinearLayout llNewScheme = rootView.findViewById(id);
      if (llNewScheme == null) {
        break missingId;
      }

      id = R.id.ll_second_light;
      LinearLayout llSecondLight = rootView.findViewById(id);
      if (llSecondLight == null) {
        break missingId;
      }

      id = R.id.ll_third_light;
      LinearLayout llThirdLight = rootView.findViewById(id);
      if (llThirdLight == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      TextView tvPrimary = rootView.findViewById(id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_second_light;
      TextView tvSecondLight = rootView.findViewById(id);
      if (tvSecondLight == null) {
        break missingId;
      }

      id = R.id.tv_third_light;
      TextView tvThirdLight = rootView.findViewById(id);
      if (tvThirdLight == null) {
        break missingId;
      }

      id = R.id.tv_third_light_label;
      TextView tvThirdLightLabel = rootView.findViewById(id);
      if (tvThirdLightLabel == null) {
        break missingId;
      }

      id = R.id.tv_tolerance;
      TextView tvTolerance = rootView.findViewById(id);
      if (tvTolerance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout,
      // even when every child was found.
      return new ActivityNewSchemeBinding((LinearLayout) rootView, ckStatus, etDaMax, etDaMin,
          etDbMax, etDbMin, etDcMax, etDcMin, etDeMax, etDhMax, etDhMin, etDlMax, etDlMin,
          etUnqualifiedValue, ivMainLight, ivSecondLight, ivTabRightArrow, ivThirdLight,
          llColorDiff, llMainLight, llNewScheme, llSecondLight, llThirdLight, titleView, tvCancel,
          tvConfirm, tvPrimary, tvSecondLight, tvThirdLight, tvThirdLightLabel, tvTolerance);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // et_da_max yields a name ending in :id/et_da_max.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets every public field be declared
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
