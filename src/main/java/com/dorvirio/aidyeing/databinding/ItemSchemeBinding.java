/*
 * Binds item_scheme, a RelativeLayout root with date and scheme-name text views, three image views
 * and two plain views for the left and right sides. inflate builds the tree and defers to bind.
 * bind searches for seven children by ID in field order. It stops at the first one missing and
 * throws NullPointerException with that resource name; otherwise it builds the holder through the
 * private constructor.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemSchemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivRadiobutton;

  @NonNull
  public final ImageView ivRadiobutton2;

  /**
   * This is typed as plain View, so any view with the ID leftView matches; rightView is the same.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView schemeName;

  private ItemSchemeBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull ImageView imageView, @NonNull ImageView ivRadiobutton,
      @NonNull ImageView ivRadiobutton2, @NonNull View leftView, @NonNull View rightView,
      @NonNull TextView schemeName) {
    this.rootView = rootView;
    this.date = date;
    this.imageView = imageView;
    this.ivRadiobutton = ivRadiobutton;
    this.ivRadiobutton2 = ivRadiobutton2;
    this.leftView = leftView;
    this.rightView = rightView;
    this.schemeName = schemeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; false makes the inflater return the item root, which
    // is added to parent by hand when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchemeBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Seven lookups run in a fixed order: date, imageView, iv_radiobutton, iv_radiobutton2,
    // leftView, rightView, scheme_name. For example, if iv_radiobutton2 is missing, the first
    // three succeed, id stays on iv_radiobutton2, and the last three are never searched.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_radiobutton;
      ImageView ivRadiobutton = rootView.findViewById(id);
      if (ivRadiobutton == null) {
        break missingId;
      }

      id = R.id.iv_radiobutton2;
      ImageView ivRadiobutton2 = rootView.findViewById(id);
      if (ivRadiobutton2 == null) {
        break missingId;
      }

      id = R.id.leftView;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.scheme_name;
      TextView schemeName = rootView.findViewById(id);
      if (schemeName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // only after all seven children were found.
      return new ItemSchemeBinding((RelativeLayout) rootView, date, imageView, ivRadiobutton,
          ivRadiobutton2, leftView, rightView, schemeName);
    }
    // The numeric ID is turned into its package:type/entry resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
