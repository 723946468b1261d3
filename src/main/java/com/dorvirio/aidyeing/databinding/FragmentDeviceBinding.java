/*
 * Turns the fragment_device layout into a typed object: inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up
 * eighteen child views by id in a fixed order and passes them, with the root, to the private
 * constructor. Because bind is the only path to that constructor, a caller either gets every view
 * or an exception naming the first id that could not be found.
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

/**
 * Typed handles to fragment_device. Fields are final, non-null, and fixed to the views found at
 * bind time.
 */
public final class FragmentDeviceBinding implements ViewBinding {
  /**
   * The very view passed to bind, cast to LinearLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adjust;

  @NonNull
  public final TextView conn;

  @NonNull
  public final TextView connState;

  @NonNull
  public final ImageView connStateImg;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout help;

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
   * Private, so bind is the only caller, and it calls this only after all eighteen lookups
   * returned non-null views.
   */
  private FragmentDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView adjust,
      @NonNull TextView conn, @NonNull TextView connState, @NonNull ImageView connStateImg,
      @NonNull TextView deviceName, @NonNull LinearLayout help, @NonNull LinearLayout llConnected,
      @NonNull LinearLayout llNotConnected, @NonNull LinearLayout menu, @NonNull TextView power,
      @NonNull TextView powerSuffix, @NonNull TextView shidu, @NonNull TextView shiduSuffix,
      @NonNull TextView title, @NonNull LinearLayout topLayout, @NonNull TextView wendu,
      @NonNull TextView wenduSuffix1, @NonNull TextView wenduSuffix2) {
    this.rootView = rootView;
    this.adjust = adjust;
    this.conn = conn;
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
    this.title = title;
    this.topLayout = topLayout;
    this.wendu = wendu;
    this.wenduSuffix1 = wenduSuffix1;
    this.wenduSuffix2 = wenduSuffix2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; it is never replaced after construction.
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachment off leaves the root detached, so any layout params it declares
    // for a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding always wraps the inflated root, whether or not it is then attached.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    // The parent is passed to the inflater above even though attachment is handled here, so the
    // root gets layout params from that parent before it is added. attachToParent set to true
    // requires a non-null parent, because otherwise parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views inflated here go through the same lookup checks as a view tree bound directly.
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Always overwritten before each lookup, so after a break it holds exactly the id that failed.
    int id;
    // The first failed lookup breaks out with id still set to that view's id.
    missingId: {
      id = R.id.adjust;
      // findViewById checks rootView itself and then its descendants, returning the first match,
      // so if an id appears twice in the layout, whichever copy is found first is bound.
      TextView adjust = rootView.findViewById(id);
      if (adjust == null) {
        // Lookups stop at the first miss: if both adjust and conn were absent, only adjust would
        // be reported, because the break happens before id is set to conn.
        break missingId;
      }

      id = R.id.conn;
      TextView conn = rootView.findViewById(id);
      if (conn == null) {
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
      // Both connection-state containers are required, so a layout that drops either one fails
      // here even if the other is present.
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentDeviceBinding((LinearLayout) rootView, adjust, conn, connState,
          connStateImg, deviceName, help, llConnected, llNotConnected, menu, power, powerSuffix,
          shidu, shiduSuffix, title, topLayout, wendu, wenduSuffix1, wenduSuffix2);
    }
    // Resources.NotFoundException is thrown instead of the NullPointerException if the id is
    // absent from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns a name of the form package:id/entry, so a missing conn_state view
    // yields a message ending in id/conn_state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
