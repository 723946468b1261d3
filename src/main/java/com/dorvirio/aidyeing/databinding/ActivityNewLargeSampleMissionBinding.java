/*
 * Gives typed, non-null access to the views of the activity_new_large_sample_mission layout, so
 * screen code reads fields instead of searching by id. Instances come only from the two inflate
 * methods or from bind: inflate builds the view tree and passes its root to bind, which finds each
 * of the twenty required views below that root and either builds the object or throws. Because the
 * constructor is private and every field is final, a binding never holds a null view and keeps the
 * same view instances for its whole life.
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

public final class ActivityNewLargeSampleMissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to LinearLayout, so a layout whose top
   * element is another type fails with a ClassCastException even when every id is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dyeFactoryLine;

  @NonNull
  public final EditText etColor;

  @NonNull
  public final EditText etFibreName;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDyeFactory;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llAddDeyFactory;

  @NonNull
  public final LinearLayout llAddScheme;

  @NonNull
  public final LinearLayout llChooseScheme;

  @NonNull
  public final LinearLayout llDyeFactory;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llSelectDeyFactory;

  @NonNull
  public final LinearLayout llSelectScheme;

  @NonNull
  public final View schemeLine;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvDyeFactoryName;

  @NonNull
  public final TextView tvQcScheme;

  /**
   * Called only from bind after every lookup has succeeded, which is what lets the non-null
   * annotations on these final fields hold.
   */
  private ActivityNewLargeSampleMissionBinding(@NonNull LinearLayout rootView,
      @NonNull View dyeFactoryLine, @NonNull EditText etColor, @NonNull EditText etFibreName,
      @NonNull ImageView ivDel, @NonNull ImageView ivDyeFactory, @NonNull View line4,
      @NonNull LinearLayout llAddDeyFactory, @NonNull LinearLayout llAddScheme,
      @NonNull LinearLayout llChooseScheme, @NonNull LinearLayout llDyeFactory,
      @NonNull LinearLayout llItem4, @NonNull LinearLayout llSelectDeyFactory,
      @NonNull LinearLayout llSelectScheme, @NonNull View schemeLine,
      @NonNull CustomTitleView titleView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContactName, @NonNull TextView tvDyeFactoryName,
      @NonNull TextView tvQcScheme) {
    this.rootView = rootView;
    this.dyeFactoryLine = dyeFactoryLine;
    this.etColor = etColor;
    this.etFibreName = etFibreName;
    this.ivDel = ivDel;
    this.ivDyeFactory = ivDyeFactory;
    this.line4 = line4;
    this.llAddDeyFactory = llAddDeyFactory;
    this.llAddScheme = llAddScheme;
    this.llChooseScheme = llChooseScheme;
    this.llDyeFactory = llDyeFactory;
    this.llItem4 = llItem4;
    this.llSelectDeyFactory = llSelectDeyFactory;
    this.llSelectScheme = llSelectScheme;
    this.schemeLine = schemeLine;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContactName = tvContactName;
    this.tvDyeFactoryName = tvDyeFactoryName;
    this.tvQcScheme = tvQcScheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the same LinearLayout on each call; every field points into its subtree, so this is
    // the view to show or add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityNewLargeSampleMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout_width and layout_height attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLargeSampleMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; passing
    // parent still lets it build the root's layout params from the parent's type. If
    // attachToParent is true while parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_large_sample_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as a view bound directly, so a layout edit that
    // drops an id fails here at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityNewLargeSampleMissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // Setting id before each search is what makes the break report the right view; the fixed order
    // only matters when several are absent, e.g. with both et_color and tv_cancel gone the message
    // names et_color. findViewById also checks the root itself, and a view with the right id but
    // the wrong class makes its cast fail with ClassCastException instead.
    missingId: {
      id = R.id.dye_factory_line;
      View dyeFactoryLine = rootView.findViewById(id);
      if (dyeFactoryLine == null) {
        break missingId;
      }

      id = R.id.et_color;
      EditText etColor = (EditText) rootView.findViewById(id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.et_fibre_name;
      EditText etFibreName = (EditText) rootView.findViewById(id);
      if (etFibreName == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_dye_factory;
      ImageView ivDyeFactory = (ImageView) rootView.findViewById(id);
      if (ivDyeFactory == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_add_dey_factory;
      LinearLayout llAddDeyFactory = (LinearLayout) rootView.findViewById(id);
      if (llAddDeyFactory == null) {
        break missingId;
      }

      id = R.id.ll_add_scheme;
      LinearLayout llAddScheme = (LinearLayout) rootView.findViewById(id);
      if (llAddScheme == null) {
        break missingId;
      }

      id = R.id.ll_choose_scheme;
      LinearLayout llChooseScheme = (LinearLayout) rootView.findViewById(id);
      if (llChooseScheme == null) {
        break missingId;
      }

      id = R.id.ll_dye_factory;
      LinearLayout llDyeFactory = (LinearLayout) rootView.findViewById(id);
      if (llDyeFactory == null) {
        break missingId;
      }

      id = R.id.ll_item4;
      LinearLayout llItem4 = (LinearLayout) rootView.findViewById(id);
      if (llItem4 == null) {
        break missingId;
      }

      id = R.id.ll_select_dey_factory;
      LinearLayout llSelectDeyFactory = (LinearLayout) rootView.findViewById(id);
      if (llSelectDeyFactory == null) {
        break missingId;
      }

      id = R.id.ll_select_scheme;
      LinearLayout llSelectScheme = (LinearLayout) rootView.findViewById(id);
      if (llSelectScheme == null) {
        break missingId;
      }

      id = R.id.scheme_line;
      View schemeLine = rootView.findViewById(id);
      if (schemeLine == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = (CustomTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = (TextView) rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_dye_factory_name;
      TextView tvDyeFactoryName = (TextView) rootView.findViewById(id);
      if (tvDyeFactoryName == null) {
        break missingId;
      }

      id = R.id.tv_qc_scheme;
      TextView tvQcScheme = (TextView) rootView.findViewById(id);
      if (tvQcScheme == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the root cast comes last, so a
      // missing id is reported before a wrong root type.
      return new ActivityNewLargeSampleMissionBinding((LinearLayout) rootView, dyeFactoryLine,
          etColor, etFibreName, ivDel, ivDyeFactory, line4, llAddDeyFactory, llAddScheme,
          llChooseScheme, llDyeFactory, llItem4, llSelectDeyFactory, llSelectScheme, schemeLine,
          titleView, tvCancel, tvConfirm, tvContactName, tvDyeFactoryName, tvQcScheme);
    }
    // getResourceName turns the numeric id into its full name, giving a message such as "Missing
    // required view with ID: com.dorvirio.aidyeing:id/et_color"; if the id is unknown to the
    // resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
