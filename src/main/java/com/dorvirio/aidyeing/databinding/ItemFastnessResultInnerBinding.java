/*
 * Binds the item_fastness_result_inner layout to five typed children of its LinearLayout root: a
 * line view, a container layout and three text views. inflate creates the tree and passes its root
 * to bind. bind resolves the children in a fixed order and builds an immutable holder only when
 * all five are found. Otherwise it throws at the first missing one, reporting that view's resource
 * name.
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

public final class ItemFastnessResultInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Declared as a TextView even though it is named like a line, so the layout element must be a
   * TextView.
   */
  @NonNull
  public final TextView tvVLine;

  private ItemFastnessResultInnerBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llContainer, @NonNull TextView tvLevel, @NonNull TextView tvTypeName,
      @NonNull TextView tvVLine) {
    this.rootView = rootView;
    this.line = line;
    this.llContainer = llContainer;
    this.tvLevel = tvLevel;
    this.tvTypeName = tvTypeName;
    this.tvVLine = tvVLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastnessResultInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastnessResultInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root rather than the parent, keeping
    // bind's input correct in both paths.
    View root = inflater.inflate(R.layout.item_fastness_result_inner, parent, false);
    // addView is called without a null check, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastnessResultInnerBinding bind(@NonNull View rootView) {
    // Resolve each required view; on the first missing one, report its ID.
    int id;
    // id is updated before each lookup, so a break reports the right view. For example, if line
    // and ll_container are found but tv_level is not, the message names tv_level and the last two
    // lookups are skipped.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_v_line;
      TextView tvVLine = rootView.findViewById(id);
      if (tvVLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; getRoot returns this same object.
      return new ItemFastnessResultInnerBinding((LinearLayout) rootView, line, llContainer, tvLevel,
          tvTypeName, tvVLine);
    }
    // Only a break leads here. The missing view's ID is resolved to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
