/*
 * Wraps the item_base1 layout, a LinearLayout root with two children, ivDel and tvName. Both
 * inflate methods and bind produce the same binding. bind looks up each child, throws with the
 * resource name of the first one missing, and casts the root last.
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

public final class ItemBase1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id iv_del in the layout must be a LinearLayout or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivDel;

  @NonNull
  public final TextView tvName;

  private ItemBase1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivDel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBase1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams for parent without adding
    // it; adding happens below only on request.
    View root = inflater.inflate(R.layout.item_base1, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBase1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // If iv_del is missing, tv_name is never looked up, so the error names iv_del.
    missingId: {
      id = R.id.iv_del;
      LinearLayout ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast after both children were found.
      return new ItemBase1Binding((LinearLayout) rootView, ivDel, tvName);
    }
    // id is the value set just before the break, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
