/*
 * Binds a layout holding a RecyclerView and a CustomTitleView into one holder with typed fields.
 * inflate creates the view tree and passes its root to bind. bind looks up recyclerView, then
 * titleView, and throws a NullPointerException carrying the resource name of the first id not
 * found.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

/**
 * Typed handles to activity_edit_fastness. Fields are final, non-null, and fixed to the views found
 * at bind time.
 */
public final class ActivityEditFastnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityEditFastnessBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFastnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root is returned alone without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFastnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached afterwards through addView when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_fastness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFastnessBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the break leaves it on the failing one. If
    // recyclerView is present but titleView is not, the message ends in the name for
    // R.id.titleView.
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

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityEditFastnessBinding((LinearLayout) rootView, recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
