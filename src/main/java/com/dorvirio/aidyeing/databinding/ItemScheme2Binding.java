/*
 * Binds item_scheme2, whose root must be a SwipeMenuLayout holding date and scheme-name text
 * views, an item row and a delete button. Both inflate overloads end in bind. bind looks up the
 * four children by ID in a fixed order and throws NullPointerException naming the first missing
 * one. Unlike the lookups, the root is only cast.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

public final class ItemScheme2Binding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView schemeName;

  /**
   * The tv_delete ID is read as a Button, so the view with that ID must be a Button despite the
   * text-style name.
   */
  @NonNull
  public final Button tvDelete;

  private ItemScheme2Binding(@NonNull SwipeMenuLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout llItem, @NonNull TextView schemeName, @NonNull Button tvDelete) {
    this.rootView = rootView;
    this.date = date;
    this.llItem = llItem;
    this.schemeName = schemeName;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheme2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent but not attached, so the returned view is the swipe root
    // that bind casts; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_scheme2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheme2Binding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The order is date, ll_item, scheme_name, then tv_delete. For example, if ll_item and
    // tv_delete are both missing, only ll_item is named.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.scheme_name;
      TextView schemeName = rootView.findViewById(id);
      if (schemeName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      Button tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a SwipeMenuLayout, after all
      // four children have been found.
      return new ItemScheme2Binding((SwipeMenuLayout) rootView, date, llItem, schemeName, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
