/*
 * Collects the views of one layout, including an included sub-layout whose own views are wrapped
 * in a nested LayoutBatchSampleBinding. It also holds the ImageView, LinearLayout and TextView
 * with ids iv_conn_state, ll_conn_state and tv_conn_state. Both inflate overloads build the tree
 * and defer to bind. bind checks the four required ids in order and throws on the first one
 * missing, so the holder is either complete or never created.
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
 * Typed handles to activity_custom_color_card_std_sample. Fields are final, non-null, and fixed to
 * the views found at bind time.
 */
public final class ActivityCustomColorCardStdSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding rather than a View; the included layout's root is reached through
   * instrument.getRoot().
   */
  @NonNull
  public final LayoutBatchSampleBinding instrument;

  @NonNull
  public final ImageView ivConnState;

  @NonNull
  public final LinearLayout llConnState;

  @NonNull
  public final TextView tvConnState;

  private ActivityCustomColorCardStdSampleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBatchSampleBinding instrument, @NonNull ImageView ivConnState,
      @NonNull LinearLayout llConnState, @NonNull TextView tvConnState) {
    this.rootView = rootView;
    this.instrument = instrument;
    this.ivConnState = ivConnState;
    this.llConnState = llConnState;
    this.tvConnState = tvConnState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomColorCardStdSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomColorCardStdSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so bind always gets this layout's root; a true
    // attachToParent with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.activity_custom_color_card_std_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomColorCardStdSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides which id is reported. instrument is checked first, so if both it and
      // tv_conn_state are absent, the message names instrument.
      id = R.id.instrument;
      View instrument = rootView.findViewById(id);
      if (instrument == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws for a view
      // missing inside the included layout therefore surfaces before iv_conn_state and the others
      // are checked.
      LayoutBatchSampleBinding binding_instrument = LayoutBatchSampleBinding.bind(instrument);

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

      id = R.id.tv_conn_state;
      TextView tvConnState = rootView.findViewById(id);
      if (tvConnState == null) {
        break missingId;
      }

      // Built only when every lookup succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityCustomColorCardStdSampleBinding((LinearLayout) rootView,
          binding_instrument, ivConnState, llConnState, tvConnState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
