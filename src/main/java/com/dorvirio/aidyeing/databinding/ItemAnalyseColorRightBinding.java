/*
 * Binds the item_analyse_color_right layout, whose root is itself a RecyclerView. Both the root
 * and the public recyclerView field refer to that same RecyclerView, so no child lookup is
 * performed. The inflate overloads inflate the layout and pass it to bind, which null-checks it
 * and casts it.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemAnalyseColorRightBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemAnalyseColorRightBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalyseColorRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the RecyclerView gets no container LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalyseColorRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent to LayoutParams only. The manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_analyse_color_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalyseColorRightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The recyclerView field is the root itself rather than a found child, so a root that is not a
    // RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // The same object is passed twice, once as the root and once as the recyclerView field.
    return new ItemAnalyseColorRightBinding((RecyclerView) rootView, recyclerView);
  }
}
