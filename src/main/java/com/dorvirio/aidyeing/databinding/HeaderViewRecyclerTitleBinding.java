/*
 * Wraps the inflated header_view_recycler_title layout, whose root is a lone TextView that getRoot
 * returns directly. Both inflate overloads funnel into bind, which rejects a null root and casts
 * the view to TextView.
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

public final class HeaderViewRecyclerTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HeaderViewRecyclerTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams come from a container, and the caller must attach the
    // TextView itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes LayoutParams. The explicit addView
    // attaches the view and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.header_view_recycler_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewRecyclerTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView makes this cast throw ClassCastException.
    return new HeaderViewRecyclerTitleBinding((TextView) rootView);
  }
}
