/*
 * Gives typed access to the instrument color layout: an ImageView, three TextViews with IDs
 * tv_color_L, tv_color_a and tv_color_b, and a tv_measure TextView. Both inflate overloads end in
 * bind, which finds each child by ID inside the root. If all five exist, bind wraps them with the
 * LinearLayout root in a holder whose fields never change.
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

public final class LayoutInstrumentColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColoro;

  @NonNull
  public final TextView tvColorA;

  @NonNull
  public final TextView tvColorB;

  @NonNull
  public final TextView tvColorL;

  @NonNull
  public final TextView tvMeasure;

  private LayoutInstrumentColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColoro,
      @NonNull TextView tvColorA, @NonNull TextView tvColorB, @NonNull TextView tvColorL,
      @NonNull TextView tvMeasure) {
    this.rootView = rootView;
    this.ivColoro = ivColoro;
    this.tvColorA = tvColorA;
    this.tvColorB = tvColorB;
    this.tvColorL = tvColorL;
    this.tvMeasure = tvMeasure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstrumentColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstrumentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false here, the root's layout params come from the parent while
    // the tree stays detached. addView below attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_instrument_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstrumentColorBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw below,
    // with id still holding the ID for which findViewById returned null. For example, if only
    // tv_color_b is absent, the message names tv_color_b.
    missingId: {
      id = R.id.iv_coloro;
      ImageView ivColoro = rootView.findViewById(id);
      if (ivColoro == null) {
        break missingId;
      }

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

      id = R.id.tv_measure;
      TextView tvMeasure = rootView.findViewById(id);
      if (tvMeasure == null) {
        break missingId;
      }

      return new LayoutInstrumentColorBinding((LinearLayout) rootView, ivColoro, tvColorA, tvColorB,
          tvColorL, tvMeasure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
