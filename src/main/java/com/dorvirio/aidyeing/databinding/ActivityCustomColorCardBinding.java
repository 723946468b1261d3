/*
 * Wraps the one required child view of a layout, a TextView with id tv_start_qc, in a holder
 * object. The inflate overloads create the view tree and pass its root to bind. bind either finds
 * that child or throws an exception naming its id.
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

/**
 * Typed handles to activity_custom_color_card. Fields are final, non-null, and fixed to the views
 * found at bind time.
 */
public final class ActivityCustomColorCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartQc;

  private ActivityCustomColorCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStartQc) {
    this.rootView = rootView;
    this.tvStartQc = tvStartQc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomColorCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomColorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate only to supply layout params; attaching happens afterwards
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_color_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomColorCardBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only report tv_start_qc, and the name comes from
    // getResourceName in package:type/entry form.
    missingId: {
      id = R.id.tv_start_qc;
      TextView tvStartQc = rootView.findViewById(id);
      if (tvStartQc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityCustomColorCardBinding((LinearLayout) rootView, tvStartQc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
