/*
 * Binds item_recyclerview_title, a layout whose root is itself a TextView, so there are no
 * children to look up. tvName and getRoot both return that same view.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemRecyclerviewTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemRecyclerviewTitleBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the TextView parent's layout params while
    // still returning the TextView itself; attaching by hand then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recyclerview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewTitleBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource ID to report, so a null root is rejected
    // explicitly using the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is not a TextView; the same object is then stored
    // both as the root and as tvName.
    TextView tvName = (TextView) rootView;
    return new ItemRecyclerviewTitleBinding((TextView) rootView, tvName);
  }
}
