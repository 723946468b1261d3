/*
 * Binds the six views of the activity_lab layout, three EditText fields, a CustomTitleView and two
 * TextViews, to final fields. Callers use inflate, which inflates the layout and passes its root
 * to bind, or call bind on an existing tree. bind checks each id in turn and builds the binding
 * only when all six are present, so code using the fields never has to test them for null.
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

public final class ActivityLabBinding implements ViewBinding {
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

  /**
   * Private, so only bind creates instances, after every lookup has returned a view.
   */
  private ActivityLabBinding(@NonNull LinearLayout rootView, @NonNull EditText etA,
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
  public static ActivityLabBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_lab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order et_a, et_b, et_l, titleView, tv_light_source, tv_ok decides which id is reported:
    // with et_b and tv_ok both missing, et_b is named.
    missingId: {
      id = R.id.et_a;
      EditText etA = (EditText) rootView.findViewById(id);
      if (etA == null) {
        break missingId;
      }

      id = R.id.et_b;
      EditText etB = (EditText) rootView.findViewById(id);
      if (etB == null) {
        break missingId;
      }

      id = R.id.et_l;
      EditText etL = (EditText) rootView.findViewById(id);
      if (etL == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Throws ClassCastException if the view with this id is not a CustomTitleView.
      CustomTitleView titleView = (CustomTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_light_source;
      TextView tvLightSource = (TextView) rootView.findViewById(id);
      if (tvLightSource == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws.
      return new ActivityLabBinding((LinearLayout) rootView, etA, etB, etL, titleView,
          tvLightSource, tvOk);
    }
    // Gives the package:id/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
