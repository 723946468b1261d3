/*
 * Binds the activity_scheme_detail layout. inflate loads the layout and hands its root to bind,
 * which looks up a title view and nineteen TextViews by ID in a fixed order and throws on the
 * first one absent. Only after all twenty are found does it call the private constructor, so every
 * public field of a returned object is non-null. The fields and getRoot give callers direct
 * references. bind can also be called on a view inflated elsewhere, as long as it contains these
 * IDs and its root is a LinearLayout.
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
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivitySchemeDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is filled by casting the view given to bind, which must therefore
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvDaMax;

  @NonNull
  public final TextView tvDaMin;

  @NonNull
  public final TextView tvDbMax;

  @NonNull
  public final TextView tvDbMin;

  @NonNull
  public final TextView tvDcMax;

  @NonNull
  public final TextView tvDcMin;

  @NonNull
  public final TextView tvDeLabel;

  @NonNull
  public final TextView tvDeValue;

  @NonNull
  public final TextView tvDhMax;

  @NonNull
  public final TextView tvDhMin;

  @NonNull
  public final TextView tvDlMax;

  @NonNull
  public final TextView tvDlMin;

  @NonNull
  public final TextView tvMainlight;

  @NonNull
  public final TextView tvMainlightLabel;

  @NonNull
  public final TextView tvSecondLight;

  @NonNull
  public final TextView tvSecondLightLabel;

  @NonNull
  public final TextView tvThirdLight;

  @NonNull
  public final TextView tvThirdLightLabel;

  @NonNull
  public final TextView tvUnqualifiedValue;

  /**
   * All parameters after titleView are TextViews, so the call in bind must list them in this exact
   * order; two swapped arguments would still compile but wire the wrong views to the fields.
   */
  private ActivitySchemeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleView titleView, @NonNull TextView tvDaMax, @NonNull TextView tvDaMin,
      @NonNull TextView tvDbMax, @NonNull TextView tvDbMin, @NonNull TextView tvDcMax,
      @NonNull TextView tvDcMin, @NonNull TextView tvDeLabel, @NonNull TextView tvDeValue,
      @NonNull TextView tvDhMax, @NonNull TextView tvDhMin, @NonNull TextView tvDlMax,
      @NonNull TextView tvDlMin, @NonNull TextView tvMainlight,
      @NonNull TextView tvMainlightLabel, @NonNull TextView tvSecondLight,
      @NonNull TextView tvSecondLightLabel, @NonNull TextView tvThirdLight,
      @NonNull TextView tvThirdLightLabel, @NonNull TextView tvUnqualifiedValue) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvDaMax = tvDaMax;
    this.tvDaMin = tvDaMin;
    this.tvDbMax = tvDbMax;
    this.tvDbMin = tvDbMin;
    this.tvDcMax = tvDcMax;
    this.tvDcMin = tvDcMin;
    this.tvDeLabel = tvDeLabel;
    this.tvDeValue = tvDeValue;
    this.tvDhMax = tvDhMax;
    this.tvDhMin = tvDhMin;
    this.tvDlMax = tvDlMax;
    this.tvDlMin = tvDlMin;
    this.tvMainlight = tvMainlight;
    this.tvMainlightLabel = tvMainlightLabel;
    this.tvSecondLight = tvSecondLight;
    this.tvSecondLightLabel = tvSecondLightLabel;
    this.tvThirdLight = tvThirdLight;
    this.tvThirdLightLabel = tvThirdLightLabel;
    this.tvUnqualifiedValue = tvUnqualifiedValue;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, so layout parameters on the root element are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachToRoot false. When
    // attachToParent is true, addView attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.activity_scheme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchemeDetailBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so the code after the labeled block knows which
    // view was missing.
    int id;
    missingId: {
      // titleView is checked first, so a layout missing both the title and any TextView reports
      // the title.
      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_da_max;
      // findViewById searches rootView and its descendants, so a view with this ID anywhere in the
      // tree satisfies the check, not only a direct child.
      TextView tvDaMax = rootView.findViewById(id);
      if (tvDaMax == null) {
        break missingId;
      }

      id = R.id.tv_da_min;
      TextView tvDaMin = rootView.findViewById(id);
      if (tvDaMin == null) {
        break missingId;
      }

      id = R.id.tv_db_max;
      TextView tvDbMax = rootView.findViewById(id);
      if (tvDbMax == null) {
        break missingId;
      }

      id = R.id.tv_db_min;
      TextView tvDbMin = rootView.findViewById(id);
      if (tvDbMin == null) {
        break missingId;
      }

      id = R.id.tv_dc_max;
      TextView tvDcMax = rootView.findViewById(id);
      if (tvDcMax == null) {
        break missingId;
      }

      id = R.id.tv_dc_min;
      TextView tvDcMin = rootView.findViewById(id);
      if (tvDcMin == null) {
        break missingId;
      }

      id = R.id.tv_de_label;
      TextView tvDeLabel = rootView.findViewById(id);
      if (tvDeLabel == null) {
        break missingId;
      }

      id = R.id.tv_de_value;
      TextView tvDeValue = rootView.findViewById(id);
      if (tvDeValue == null) {
        break missingId;
      }

      id = R.id.tv_dh_max;
      TextView tvDhMax = rootView.findViewById(id);
      if (tvDhMax == null) {
        break missingId;
      }

      id = R.id.tv_dh_min;
      TextView tvDhMin = rootView.findViewById(id);
      if (tvDhMin == null) {
        break missingId;
      }

      id = R.id.tv_dl_max;
      TextView tvDlMax = rootView.findViewById(id);
      if (tvDlMax == null) {
        break missingId;
      }

      id = R.id.tv_dl_min;
      TextView tvDlMin = rootView.findViewById(id);
      if (tvDlMin == null) {
        break missingId;
      }

      id = R.id.tv_mainlight;
      TextView tvMainlight = rootView.findViewById(id);
      if (tvMainlight == null) {
        break missingId;
      }

      id = R.id.tv_mainlight_label;
      TextView tvMainlightLabel = rootView.findViewById(id);
      if (tvMainlightLabel == null) {
        break missingId;
      }

      id = R.id.tv_second_light;
      TextView tvSecondLight = rootView.findViewById(id);
      if (tvSecondLight == null) {
        break missingId;
      }

      id = R.id.tv_second_light_label;
      TextView tvSecondLightLabel = rootView.findViewById(id);
      if (tvSecondLightLabel == null) {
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

      // Last lookup; a break here means the other nineteen views were already found.
      id = R.id.tv_unqualified_value;
      TextView tvUnqualifiedValue = rootView.findViewById(id);
      if (tvUnqualifiedValue == null) {
        break missingId;
      }

      // Reached only when the block ran to its end without a break; the cast to LinearLayout
      // happens here, after every child lookup.
      return new ActivitySchemeDetailBinding((LinearLayout) rootView, titleView, tvDaMax, tvDaMin,
          tvDbMax, tvDbMin, tvDcMax, tvDcMin, tvDeLabel, tvDeValue, tvDhMax, tvDhMin, tvDlMax,
          tvDlMin, tvMainlight, tvMainlightLabel, tvSecondLight, tvSecondLightLabel, tvThirdLight,
          tvThirdLightLabel, tvUnqualifiedValue);
    }
    // getResourceName turns the int left in id into its package:type/entry name, for example one
    // ending in id/tv_de_value when that view is absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
