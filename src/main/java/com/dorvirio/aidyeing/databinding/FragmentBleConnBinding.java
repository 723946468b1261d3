/*
 * Wraps the view tree of layout fragment_ble_conn, exposing eighteen required child views as typed
 * final fields: twelve TextViews, five LinearLayouts and one ImageView. Both inflate overloads end
 * in bind, which looks the views up in alphabetical id order and returns a binding only when every
 * one is present. The first absent id aborts with a NullPointerException naming it. The fields are
 * final and set once in the constructor, so a binding refers to the same view objects for its
 * whole life. Callers reach the top LinearLayout through getRoot.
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

public final class FragmentBleConnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adjust;

  @NonNull
  public final TextView connState;

  /**
   * This is the only ImageView among the fields; the view under conn_state_img must be an
   * ImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView connStateImg;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout help;

  /**
   * llConnected and llNotConnected are separate required containers, and bind demands both, so a
   * layout that drops either one cannot be bound at all.
   */
  @NonNull
  public final LinearLayout llConnected;

  @NonNull
  public final LinearLayout llNotConnected;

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
  public final TextView startConn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView wendu;

  @NonNull
  public final TextView wenduSuffix1;

  @NonNull
  public final TextView wenduSuffix2;

  /**
   * Parameter order matches the field order and the argument list in bind. Swapping two arguments
   * of the same type, such as power and powerSuffix, would compile but wire the wrong views.
   */
  private FragmentBleConnBinding(@NonNull LinearLayout rootView, @NonNull TextView adjust,
      @NonNull TextView connState, @NonNull ImageView connStateImg, @NonNull TextView deviceName,
      @NonNull LinearLayout help, @NonNull LinearLayout llConnected,
      @NonNull LinearLayout llNotConnected, @NonNull LinearLayout menu, @NonNull TextView power,
      @NonNull TextView powerSuffix, @NonNull TextView shidu, @NonNull TextView shiduSuffix,
      @NonNull TextView startConn, @NonNull TextView title, @NonNull LinearLayout topLayout,
      @NonNull TextView wendu, @NonNull TextView wenduSuffix1, @NonNull TextView wenduSuffix2) {
    this.rootView = rootView;
    this.adjust = adjust;
    this.connState = connState;
    this.connStateImg = connStateImg;
    this.deviceName = deviceName;
    this.help = help;
    this.llConnected = llConnected;
    this.llNotConnected = llNotConnected;
    this.menu = menu;
    this.power = power;
    this.powerSuffix = powerSuffix;
    this.shidu = shidu;
    this.shiduSuffix = shiduSuffix;
    this.startConn = startConn;
    this.title = title;
    this.topLayout = topLayout;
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
  public static FragmentBleConnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root, and attachment happens on the next
    // lines. attachToParent true with a null parent therefore throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_ble_conn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleConnBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById, so breaking out leaves id on the failing lookup. If
    // adjust through help exist but ll_connected is missing, the message names ll_connected and
    // the later views are never searched.
    missingId: {
      id = R.id.adjust;
      TextView adjust = rootView.findViewById(id);
      if (adjust == null) {
        break missingId;
      }

      id = R.id.conn_state;
      TextView connState = rootView.findViewById(id);
      if (connState == null) {
        break missingId;
      }

      id = R.id.conn_state_img;
      ImageView connStateImg = rootView.findViewById(id);
      if (connStateImg == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.ll_connected;
      LinearLayout llConnected = rootView.findViewById(id);
      if (llConnected == null) {
        break missingId;
      }

      id = R.id.ll_not_connected;
      LinearLayout llNotConnected = rootView.findViewById(id);
      if (llNotConnected == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.power;
      TextView power = rootView.findViewById(id);
      if (power == null) {
        break missingId;
      }

      id = R.id.power_suffix;
      TextView powerSuffix = rootView.findViewById(id);
      if (powerSuffix == null) {
        break missingId;
      }

      id = R.id.shidu;
      TextView shidu = rootView.findViewById(id);
      if (shidu == null) {
        break missingId;
      }

      id = R.id.shidu_suffix;
      TextView shiduSuffix = rootView.findViewById(id);
      if (shiduSuffix == null) {
        break missingId;
      }

      id = R.id.start_conn;
      TextView startConn = rootView.findViewById(id);
      if (startConn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wendu;
      TextView wendu = rootView.findViewById(id);
      if (wendu == null) {
        break missingId;
      }

      id = R.id.wendu_suffix1;
      TextView wenduSuffix1 = rootView.findViewById(id);
      if (wenduSuffix1 == null) {
        break missingId;
      }

      id = R.id.wendu_suffix2;
      TextView wenduSuffix2 = rootView.findViewById(id);
      if (wenduSuffix2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException after all eighteen lookups have succeeded.
      return new FragmentBleConnBinding((LinearLayout) rootView, adjust, connState, connStateImg,
          deviceName, help, llConnected, llNotConnected, menu, power, powerSuffix, shidu,
          shiduSuffix, startConn, title, topLayout, wendu, wenduSuffix1, wenduSuffix2);
    }
    // getResourceName turns the int left in id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
