/*
 * Binds the popup menu layout, whose root is itself a RecyclerView, so there are no child lookups.
 * inflate inflates R.layout.menu_popup_window and attaches it only on request, then calls bind.
 * bind checks the view for null and casts it to RecyclerView.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class MenuPopupWindowBinding implements ViewBinding {

  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView.
   */
  public final RecyclerView recyclerView;

  private MenuPopupWindowBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static MenuPopupWindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuPopupWindowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuPopupWindowBinding bind(View rootView) {
    // With no findViewById calls, this explicit check is what rejects a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new MenuPopupWindowBinding((RecyclerView) rootView, recyclerView);
  }
}
