/*
 * Wraps the view tree of layout dialog_measure_color so callers reach its five required child
 * views through typed final fields. Both inflate overloads end in bind, which also accepts a tree
 * inflated elsewhere. bind looks up the views in a fixed order and either returns an instance with
 * every field set or throws, so no field is ever null.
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

public final class DialogMeasureColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llSeparatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvQcCount;

  private DialogMeasureColorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llSeparatorLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAction, @NonNull TextView tvQcCount) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llSeparatorLayout = llSeparatorLayout;
    this.recyclerView = recyclerView;
    this.tvAction = tvAction;
    this.tvQcCount = tvQcCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params. Attaching
    // happens by hand below, so attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_measure_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureColorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id on the first missing view.
    // If ll_close is found but ll_separator_layout is not, the exception names
    // ll_separator_layout.
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_separator_layout;
      LinearLayout llSeparatorLayout = rootView.findViewById(id);
      if (llSeparatorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_qc_count;
      TextView tvQcCount = rootView.findViewById(id);
      if (tvQcCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after every
      // child lookup has succeeded.
      return new DialogMeasureColorBinding((LinearLayout) rootView, llClose, llSeparatorLayout,
          recyclerView, tvAction, tvQcCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
