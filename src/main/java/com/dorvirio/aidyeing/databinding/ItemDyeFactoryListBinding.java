/*
 * Wraps the item_dye_factory_list layout so callers get its six child views as typed fields
 * instead of looking them up by hand. Both inflate overloads build the view tree and pass its root
 * to bind, which finds each child by ID and stores it, together with the RelativeLayout root, in a
 * new instance. Because bind is the only path to the private constructor, a binding exists only
 * when every listed child was found. All fields are final and set once, so a binding always
 * describes the tree it was built from.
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

public final class ItemDyeFactoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final View leftView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final View rightView;

  private ItemDyeFactoryListBinding(@NonNull RelativeLayout rootView, @NonNull TextView contact,
      @NonNull View leftView, @NonNull TextView name, @NonNull TextView phone,
      @NonNull ImageView radioButton, @NonNull View rightView) {
    this.rootView = rootView;
    this.contact = contact;
    this.leftView = leftView;
    this.name = name;
    this.phone = phone;
    this.radioButton = radioButton;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDyeFactoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created without a container, and the caller must attach it
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDyeFactoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root for that container. attachToRoot
    // stays false, so inflate returns the layout root rather than the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.item_dye_factory_list, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDyeFactoryListBinding bind(@NonNull View rootView) {
    // Resolve each required view; on the first missing one, report its ID.
    int id;
    // After a break, id still holds the last ID tried, so it names the missing view. Lookups run
    // in a fixed order and only the first gap is reported: if contact and leftView are found but
    // name is not, the exception names name even when phone is also absent.
    missingId: {
      id = R.id.contact;
      TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.leftView;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.radioButton;
      ImageView radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemDyeFactoryListBinding((RelativeLayout) rootView, contact, leftView, name,
          phone, radioButton, rightView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
