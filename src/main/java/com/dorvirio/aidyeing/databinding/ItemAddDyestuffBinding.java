/*
 * Binds the item_add_dyestuff layout. Its LinearLayout root must contain an ImageView with id
 * radioButton and a TextView with id tv_name, and both are exposed as public final fields. inflate
 * builds the tree and passes it to bind, which resolves those children once, so callers need no
 * further findViewById.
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

public final class ItemAddDyestuffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final TextView tvName;

  private ItemAddDyestuffBinding(@NonNull LinearLayout rootView, @NonNull ImageView radioButton,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDyestuffBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDyestuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind always sees the item root itself; attachment
    // is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_dyestuff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDyestuffBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried. For
    // example, if radioButton is found but tv_name is not, id is R.id.tv_name and the message
    // names it. Success returns from inside the block, so the code after it runs only when a view
    // is missing.
    missingId: {
      id = R.id.radioButton;
      ImageView radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAddDyestuffBinding((LinearLayout) rootView, radioButton, tvName);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
