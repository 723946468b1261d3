/*
 * Binds the activity_reflectance31 layout, exposing a RecyclerView, a CustomTitleView and two
 * TextViews under a LinearLayout root. Both inflate overloads end in bind, which looks up each
 * child in declaration order and calls the private constructor only when all four are present. A
 * missing child ends binding with a NullPointerException that names its resource.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivityReflectance31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Assigns references without validation; bind has already guaranteed that none is null.
   */
  private ActivityReflectance31Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomTitleView titleView,
      @NonNull TextView tvAlert, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvAlert = tvAlert;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReflectance31Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReflectance31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the layout root whether or not
    // attachToParent is set; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_reflectance31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReflectance31Binding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, so the shared error path below knows which lookup
    // failed without extra bookkeeping.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type; a different root element
      // in the layout would throw ClassCastException here.
      return new ActivityReflectance31Binding((LinearLayout) rootView, recyclerView, titleView,
          tvAlert, tvConfirm);
    }
    // Reached only by break; for example, a layout lacking tv_alert leaves id as R.id.tv_alert and
    // the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
