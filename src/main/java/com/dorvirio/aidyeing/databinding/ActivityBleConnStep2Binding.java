/*
 * Holds typed references to the nineteen views of the activity_ble_conn_step2 layout under a
 * LinearLayout root. Unlike the other screens here it has no CustomTitleView; title, back and menu
 * are a plain TextView and LinearLayouts. inflate builds the layout and passes its root to bind.
 * bind checks each id in a fixed order, throws naming the first absent one, and otherwise passes
 * all views to the private constructor. The final fields set there are the binding's only state.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ActivityBleConnStep2Binding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id adjust is also used in the step3 layout; each binding searches only its own root, so
   * the two never clash.
   */
  @NonNull
  public final TextView adjust;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView connState;

  @NonNull
  public final ImageView connStateImg;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llFirstAdjust;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView powerSuffix;

  @NonNull
  public final TextView shidu;

  @NonNull
  public final TextView shiduSuffix;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvFirstAdjust;

  @NonNull
  public final TextView tvInstrumentColor;

  @NonNull
  public final TextView wendu;

  @NonNull
  public final TextView wenduSuffix1;

  @NonNull
  public final TextView wenduSuffix2;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityBleConnStep2Binding(@NonNull LinearLayout rootView, @NonNull TextView adjust,
      @NonNull LinearLayout back, @NonNull TextView connState, @NonNull ImageView connStateImg,
      @NonNull TextView deviceName, @NonNull LinearLayout llAdjust,
      @NonNull LinearLayout llFirstAdjust, @NonNull LinearLayout menu, @NonNull TextView power,
      @NonNull TextView powerSuffix, @NonNull TextView shidu, @NonNull TextView shiduSuffix,
      @NonNull TextView title, @NonNull LinearLayout topLayout, @NonNull TextView tvFirstAdjust,
      @NonNull TextView tvInstrumentColor, @NonNull TextView wendu,
      @NonNull TextView wenduSuffix1, @NonNull TextView wenduSuffix2) {
    this.rootView = rootView;
    this.adjust = adjust;
    this.back = back;
    this.connState = connState;
    this.connStateImg = connStateImg;
    this.deviceName = deviceName;
    this.llAdjust = llAdjust;
    this.llFirstAdjust = llFirstAdjust;
    this.menu = menu;
    this.power = power;
    this.powerSuffix = powerSuffix;
    this.shidu = shidu;
    this.shiduSuffix = shiduSuffix;
    this.title = title;
    this.topLayout = topLayout;
    this.tvFirstAdjust = tvFirstAdjust;
    this.tvInstrumentColor = tvInstrumentColor;
    this.wendu = wendu;
    this.wenduSuffix1 = wenduSuffix1;
    this.wenduSuffix2 = wenduSuffix2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleConnStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left unattached; the caller
    // must add getRoot to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleConnStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent size the root while keeping the
    // returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ble_conn_step2, parent, false);
    if (attachToParent) {
      // The manual attach keeps root pointing at the layout root for bind; attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; the final cast requires the root to be a
   * LinearLayout.
   */
  @NonNull
  public static ActivityBleConnStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nineteen checks run in a row, and the first null jumps to the error path, so the ones after
    // it are never searched. For example, with power_suffix missing, the message names
    // power_suffix and the lookups from shidu through wendu_suffix2 never run.
    missingId: {
      id = R.id.adjust;
      TextView adjust = (TextView) rootView.findViewById(id);
      if (adjust == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = (LinearLayout) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.conn_state;
      TextView connState = (TextView) rootView.findViewById(id);
      if (connState == null) {
        break missingId;
      }

      id = R.id.conn_state_img;
      ImageView connStateImg = (ImageView) rootView.findViewById(id);
      if (connStateImg == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = (TextView) rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.ll_adjust;
      LinearLayout llAdjust = (LinearLayout) rootView.findViewById(id);
      if (llAdjust == null) {
        break missingId;
      }

      id = R.id.ll_first_adjust;
      LinearLayout llFirstAdjust = (LinearLayout) rootView.findViewById(id);
      if (llFirstAdjust == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = (LinearLayout) rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.power;
      TextView power = (TextView) rootView.findViewById(id);
      if (power == null) {
        break missingId;
      }

      id = R.id.power_suffix;
      TextView powerSuffix = (TextView) rootView.findViewById(id);
      if (powerSuffix == null) {
        break missingId;
      }

      id = R.id.shidu;
      TextView shidu = (TextView) rootView.findViewById(id);
      if (shidu == null) {
        break missingId;
      }

      id = R.id.shidu_suffix;
      TextView shiduSuffix = (TextView) rootView.findViewById(id);
      if (shiduSuffix == null) {
        break missingId;
      }

      id = R.id.title;
      // findViewById only searches rootView and its descendants, so a view with id title elsewhere
      // in the window is not found here.
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_first_adjust;
      TextView tvFirstAdjust = (TextView) rootView.findViewById(id);
      if (tvFirstAdjust == null) {
        break missingId;
      }

      id = R.id.tv_instrument_color;
      TextView tvInstrumentColor = (TextView) rootView.findViewById(id);
      if (tvInstrumentColor == null) {
        break missingId;
      }

      id = R.id.wendu;
      TextView wendu = (TextView) rootView.findViewById(id);
      if (wendu == null) {
        break missingId;
      }

      id = R.id.wendu_suffix1;
      TextView wenduSuffix1 = (TextView) rootView.findViewById(id);
      if (wenduSuffix1 == null) {
        break missingId;
      }

      id = R.id.wendu_suffix2;
      TextView wenduSuffix2 = (TextView) rootView.findViewById(id);
      if (wenduSuffix2 == null) {
        break missingId;
      }

      // Reached only when all nineteen views exist. The cast is the last check, and it throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityBleConnStep2Binding((LinearLayout) rootView, adjust, back, connState,
          connStateImg, deviceName, llAdjust, llFirstAdjust, menu, power, powerSuffix, shidu,
          shiduSuffix, title, topLayout, tvFirstAdjust, tvInstrumentColor, wendu, wenduSuffix1,
          wenduSuffix2);
    }
    // id still holds the lookup that failed, because each step assigns it before searching;
    // getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
