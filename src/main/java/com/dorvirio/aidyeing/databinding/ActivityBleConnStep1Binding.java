/*
 * Holds the two views of the activity_ble_conn_step1 layout, conn and titleView, under a
 * LinearLayout root. inflate builds the layout and passes its root to bind, which finds both views
 * by id, throws naming the first one absent, and otherwise builds the binding.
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

public final class ActivityBleConnStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conn;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityBleConnStep1Binding(@NonNull LinearLayout rootView, @NonNull TextView conn,
      @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.conn = conn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleConnStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleConnStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_ble_conn_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleConnStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // conn is looked up first, so if both views are missing the message names conn.
    missingId: {
      id = R.id.conn;
      TextView conn = (TextView) rootView.findViewById(id);
      if (conn == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = (CustomTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBleConnStep1Binding((LinearLayout) rootView, conn, titleView);
    }
    // id still holds the id of the lookup that returned null, which becomes the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
