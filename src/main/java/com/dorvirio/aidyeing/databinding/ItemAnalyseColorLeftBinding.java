/*
 * Binds the item_analyse_color_left layout. Its LinearLayout root must contain a RecyclerView with
 * id recyclerView and a TextView with id tv_no, and both are exposed as public final fields
 * alongside the root. inflate produces the tree and bind resolves the two children, throwing if
 * either is absent.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemAnalyseColorLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNo;

  private ItemAnalyseColorLeftBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalyseColorLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes get no container LayoutParams, and the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalyseColorLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the item root, which bind relies on when
    // it casts it. Manual attachment follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_analyse_color_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalyseColorLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Lookups run in a fixed order: recyclerView, then tv_no. If both are missing, only
    // recyclerView is reported, because the first break leaves id at that value. Reaching the
    // return inside the block means both were found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // Besides a missing child, a root that is not a LinearLayout would throw ClassCastException
      // at this cast.
      return new ItemAnalyseColorLeftBinding((LinearLayout) rootView, recyclerView, tvNo);
    }
    // Runs only after a break, and converts id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
