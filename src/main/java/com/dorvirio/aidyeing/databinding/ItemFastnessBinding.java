/*
 * Binds the item_fastness layout to five typed children of its RelativeLayout root: two plain
 * views, two text views and an ImageView. inflate builds the tree and hands its root to bind,
 * which looks the children up by ID one after another. bind returns a filled, immutable holder
 * only when all five are found. Otherwise it throws a NullPointerException naming the first
 * missing ID, so a layout edit that drops or renames a view fails at bind time rather than at
 * first use.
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

public final class ItemFastnessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View leftView;

  @NonNull
  public final TextView name;

  /**
   * Typed as ImageView, so the layout element with this ID must be an ImageView or a subclass, or
   * the lookup's cast fails.
   */
  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView tvFastnessTypeName;

  private ItemFastnessBinding(@NonNull RelativeLayout rootView, @NonNull View leftView,
      @NonNull TextView name, @NonNull ImageView radioButton, @NonNull View rightView,
      @NonNull TextView tvFastnessTypeName) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.name = name;
    this.radioButton = radioButton;
    this.rightView = rightView;
    this.tvFastnessTypeName = tvFastnessTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root instead of the parent; the
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_fastness, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastnessBinding bind(@NonNull View rootView) {
    // Resolve each required view; on the first missing one, report its ID.
    int id;
    // Lookups stop at the first null, with id still naming it. For example, if leftView and name
    // are found but radioButton is not, the error names radioButton, even if rightView and
    // tv_fastness_type_name are also absent.
    missingId: {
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

      id = R.id.tv_fastness_type_name;
      TextView tvFastnessTypeName = rootView.findViewById(id);
      if (tvFastnessTypeName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; getRoot hands back this same
      // object.
      return new ItemFastnessBinding((RelativeLayout) rootView, leftView, name, radioButton,
          rightView, tvFastnessTypeName);
    }
    // Reached only via break. The resource name makes the exception identify which layout element
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
