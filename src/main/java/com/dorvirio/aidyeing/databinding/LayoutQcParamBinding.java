/*
 * Wraps the layout_qc_param layout, exposing its root LinearLayout and the RecyclerView with id
 * paramRecyclerView. Both inflate overloads inflate that layout and call bind. bind casts the root
 * and looks up the RecyclerView, throwing a NullPointerException with the id's resource name if it
 * is absent.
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

public final class LayoutQcParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView paramRecyclerView;

  private LayoutQcParamBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView paramRecyclerView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.paramRecyclerView = paramRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQcParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQcParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_qc_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQcParamBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the missing-id check runs.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.paramRecyclerView;
      RecyclerView paramRecyclerView = rootView.findViewById(id);
      if (paramRecyclerView == null) {
        break missingId;
      }

      return new LayoutQcParamBinding((LinearLayout) rootView, llRoot, paramRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
