/*
 * Binds item_qc_param, a LinearLayout root holding a divider view and min-value, title and value
 * text views. inflate produces the tree and passes it to bind. bind finds each child by ID, in
 * field order, and throws NullPointerException naming the first ID it cannot find.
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

public final class ItemQcParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is declared as a plain View, so any view type carrying the ID h_line satisfies the
   * lookup.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemQcParamBinding(@NonNull LinearLayout rootView, @NonNull View hLine,
      @NonNull TextView tvMinValue, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.tvMinValue = tvMinValue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQcParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQcParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here; the view is added separately so the inflated
    // item root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_qc_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQcParamBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The checks run h_line, tv_min_value, tv_title, then tv_value, and id is updated before each
    // one, so the error always names the earliest missing view in that order.
    missingId: {
      id = R.id.h_line;
      View hLine = rootView.findViewById(id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = rootView.findViewById(id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // after all four lookups succeed.
      return new ItemQcParamBinding((LinearLayout) rootView, hLine, tvMinValue, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
