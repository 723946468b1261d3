/*
 * Binds the item_standard_card layout, exposing two images and six text views from a root
 * LinearLayout as final fields. Either inflate overload creates the tree from the layout resource
 * and passes it to bind, which may also wrap a tree inflated elsewhere. bind checks each child in
 * turn and throws at the first missing one, so a constructed instance has every field non-null. No
 * public field refers to the root.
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

public final class ItemStandardCardBinding implements ViewBinding {
  /**
   * The only handle on the root; it is reached through getRoot.
   */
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

  @NonNull
  public final TextView tvColorNo;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Six parameters share the TextView type, so the argument order in bind must match this list
   * exactly. A swap would still compile but would bind the wrong views.
   */
  private ItemStandardCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColoro,
      @NonNull ImageView ivDel, @NonNull TextView tvColorA, @NonNull TextView tvColorB,
      @NonNull TextView tvColorL, @NonNull TextView tvColorNo, @NonNull TextView tvMatch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivColoro = ivColoro;
    this.ivDel = ivDel;
    this.tvColorA = tvColorA;
    this.tvColorB = tvColorB;
    this.tvColorL = tvColorL;
    this.tvColorNo = tvColorNo;
    this.tvMatch = tvMatch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflated root stays detached, and the caller adds it later,
    // such as an adapter that returns it as an item view.
    View root = inflater.inflate(R.layout.item_standard_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The eight lookups run in field order, from iv_coloro to tv_title. If both tv_match and
    // tv_title are absent, the message names only tv_match.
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

      id = R.id.tv_match;
      TextView tvMatch = rootView.findViewById(id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what lets the constructor's
      // parameters be annotated @NonNull.
      return new ItemStandardCardBinding((LinearLayout) rootView, ivColoro, ivDel, tvColorA,
          tvColorB, tvColorL, tvColorNo, tvMatch, tvTitle);
    }
    // id holds whichever ID was assigned just before the break, for example R.id.tv_color_L if the
    // three lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
