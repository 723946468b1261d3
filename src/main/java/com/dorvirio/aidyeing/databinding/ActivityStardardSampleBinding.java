/*
 * Binds the views of the activity_stardard_sample layout to typed fields, with the included
 * instrument layout wrapped in its own LayoutInstrumentColorBinding. inflate inflates the layout
 * and passes the root to bind. bind checks each required id in a fixed order, stops at the first
 * missing one and throws with that id's resource name. On success, the private constructor stores
 * final references, so the binding stays tied to the one view tree it was built from.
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
import com.dorvirio.aidyeing.weight.view.CustomTitleView;
import com.dorvirio.aidyeing.weight.view.QCParamView;

public final class ActivityStardardSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view with id instrument, so that layout's child views
   * are reached through this object.
   */
  @NonNull
  public final LayoutInstrumentColorBinding instrument;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivConnState;

  @NonNull
  public final LinearLayout llConnState;

  @NonNull
  public final LinearLayout llParameter;

  @NonNull
  public final QCParamView param;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvConnState;

  private ActivityStardardSampleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutInstrumentColorBinding instrument, @NonNull ImageView ivArrow,
      @NonNull ImageView ivConnState, @NonNull LinearLayout llConnState,
      @NonNull LinearLayout llParameter, @NonNull QCParamView param,
      @NonNull CustomTitleView titleView, @NonNull TextView tvConnState) {
    this.rootView = rootView;
    this.instrument = instrument;
    this.ivArrow = ivArrow;
    this.ivConnState = ivConnState;
    this.llConnState = llConnState;
    this.llParameter = llParameter;
    this.param = param;
    this.titleView = titleView;
    this.tvConnState = tvConnState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStardardSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStardardSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. The parent only supplies layout
    // params, and a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_stardard_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStardardSampleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.instrument;
      // Found as a plain View because it is the root of an included layout. It is checked for null
      // before being passed on to the nested bind.
      View instrument = rootView.findViewById(id);
      if (instrument == null) {
        break missingId;
      }
      // Built before the other lookups. If a later id is missing, the exception is thrown after
      // this binding already exists, and the binding is dropped.
      LayoutInstrumentColorBinding binding_instrument = LayoutInstrumentColorBinding.bind(instrument);

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_conn_state;
      ImageView ivConnState = rootView.findViewById(id);
      if (ivConnState == null) {
        break missingId;
      }

      id = R.id.ll_conn_state;
      LinearLayout llConnState = rootView.findViewById(id);
      if (llConnState == null) {
        break missingId;
      }

      id = R.id.ll_parameter;
      LinearLayout llParameter = rootView.findViewById(id);
      if (llParameter == null) {
        break missingId;
      }

      id = R.id.param;
      QCParamView param = rootView.findViewById(id);
      if (param == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_conn_state;
      TextView tvConnState = rootView.findViewById(id);
      if (tvConnState == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast needs the root to be a LinearLayout.
      return new ActivityStardardSampleBinding((LinearLayout) rootView, binding_instrument, ivArrow,
          ivConnState, llConnState, llParameter, param, titleView, tvConnState);
    }
    // For example, if iv_conn_state is absent, instrument and iv_arrow were found first, id holds
    // R.id.iv_conn_state, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
