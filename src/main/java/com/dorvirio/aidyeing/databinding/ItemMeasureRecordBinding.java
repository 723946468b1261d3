/*
 * Binds the item_measure_record layout: a LinearLayout root with two ImageViews and three
 * TextViews. inflate builds the tree and passes it to bind, which finds each child by ID and, if
 * any is missing, throws with that ID's resource name; otherwise it returns a holder whose final
 * fields keep those views.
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

public final class ItemMeasureRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColoro;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvColorA;

  @NonNull
  public final TextView tvColorB;

  @NonNull
  public final TextView tvColorL;

  private ItemMeasureRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColoro,
      @NonNull ImageView ivDel, @NonNull TextView tvColorA, @NonNull TextView tvColorB,
      @NonNull TextView tvColorL) {
    this.rootView = rootView;
    this.ivColoro = ivColoro;
    this.ivDel = ivDel;
    this.tvColorA = tvColorA;
    this.tvColorB = tvColorB;
    this.tvColorL = tvColorL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the root is added below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_measure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureRecordBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the throw after it, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.iv_coloro;
      ImageView ivColoro = (ImageView) rootView.findViewById(id);
      if (ivColoro == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_color_a;
      TextView tvColorA = (TextView) rootView.findViewById(id);
      if (tvColorA == null) {
        break missingId;
      }

      id = R.id.tv_color_b;
      TextView tvColorB = (TextView) rootView.findViewById(id);
      if (tvColorB == null) {
        break missingId;
      }

      // This ID uses an upper-case L, unlike tv_color_a and tv_color_b, so the layout must use the
      // same casing or the lookup returns null and bind throws.
      id = R.id.tv_color_L;
      TextView tvColorL = (TextView) rootView.findViewById(id);
      if (tvColorL == null) {
        break missingId;
      }

      // The root is only cast here, after all lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new ItemMeasureRecordBinding((LinearLayout) rootView, ivColoro, ivDel, tvColorA,
          tvColorB, tvColorL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
