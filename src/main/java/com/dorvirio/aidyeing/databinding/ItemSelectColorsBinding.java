/*
 * Wraps the item_select_colors layout so callers reach its two ImageViews, five TextViews and root
 * LinearLayout through final fields instead of repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind, which resolves each child by ID and stops at the first one
 * it cannot find. bind can also wrap a tree inflated elsewhere. The fields are set once in the
 * private constructor and never change.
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

public final class ItemSelectColorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColoro;

  @NonNull
  public final ImageView ivDel;

  /**
   * Holds the very same object as rootView, because bind casts the root instead of searching for a
   * child with this ID.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvColorA;

  @NonNull
  public final TextView tvColorB;

  @NonNull
  public final TextView tvColorL;

  @NonNull
  public final TextView tvColorNo;

  @NonNull
  public final TextView tvSource;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes.
   */
  private ItemSelectColorsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColoro,
      @NonNull ImageView ivDel, @NonNull LinearLayout llRoot, @NonNull TextView tvColorA,
      @NonNull TextView tvColorB, @NonNull TextView tvColorL, @NonNull TextView tvColorNo,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ivColoro = ivColoro;
    this.ivDel = ivDel;
    this.llRoot = llRoot;
    this.tvColorA = tvColorA;
    this.tvColorB = tvColorB;
    this.tvColorL = tvColorL;
    this.tvColorNo = tvColorNo;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the view
    // detached until the addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectColorsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_coloro;
      ImageView ivColoro = rootView.findViewById(id);
      if (ivColoro == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, before the
      // four text lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_color_a;
      TextView tvColorA = rootView.findViewById(id);
      if (tvColorA == null) {
        break missingId;
      }

      id = R.id.tv_color_b;
      TextView tvColorB = rootView.findViewById(id);
      if (tvColorB == null) {
        break missingId;
      }

      id = R.id.tv_color_L;
      TextView tvColorL = rootView.findViewById(id);
      if (tvColorL == null) {
        break missingId;
      }

      id = R.id.tv_color_no;
      TextView tvColorNo = rootView.findViewById(id);
      if (tvColorNo == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      return new ItemSelectColorsBinding((LinearLayout) rootView, ivColoro, ivDel, llRoot, tvColorA,
          tvColorB, tvColorL, tvColorNo, tvSource);
    }
    // Reached only through a break, with id still holding the ID set just before the failed
    // lookup. For example, if iv_coloro is found but iv_del is not, the message ends in id/iv_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
