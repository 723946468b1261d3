/*
 * Holds typed references to the views of the activity_m_c_lab layout so callers don't repeat
 * lookups. Callers either inflate the layout with one of the inflate overloads, both of which end
 * in bind, or pass an already inflated root straight to bind. bind looks up each required child by
 * id in a fixed order and then either builds the instance or throws. An instance built that way
 * holds no null view.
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

public final class ActivityMCLabBinding implements ViewBinding {

  /**
   * Private root, exposed through getRoot. bind casts whatever view it receives to LinearLayout,
   * so a layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etA;

  @NonNull
  public final EditText etB;

  @NonNull
  public final EditText etL;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvLightSource;

  @NonNull
  public final TextView tvOk;

  private ActivityMCLabBinding(@NonNull LinearLayout rootView, @NonNull EditText etA,
      @NonNull EditText etB, @NonNull EditText etL, @NonNull CustomTitleView titleView,
      @NonNull TextView tvLightSource, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etA = etA;
    this.etB = etB;
    this.etL = etL;
    this.titleView = titleView;
    this.tvLightSource = tvLightSource;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMCLabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not attached anywhere and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMCLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. When a parent is given it only supplies layout params, and addView does the
    // attaching afterwards.
    View root = inflater.inflate(R.layout.activity_m_c_lab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMCLabBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_a;
      EditText etA = rootView.findViewById(id);
      if (etA == null) {
        break missingId;
      }

      id = R.id.et_b;
      EditText etB = rootView.findViewById(id);
      if (etB == null) {
        break missingId;
      }

      id = R.id.et_l;
      EditText etL = rootView.findViewById(id);
      if (etL == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_light_source;
      TextView tvLightSource = rootView.findViewById(id);
      if (tvLightSource == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityMCLabBinding((LinearLayout) rootView, etA, etB, etL, titleView,
          tvLightSource, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
