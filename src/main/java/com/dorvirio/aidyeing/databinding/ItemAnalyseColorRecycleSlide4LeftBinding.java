/*
 * Binds the item_analyse_color_recycle_slide4_left layout. Its LinearLayout root must hold a
 * nested LinearLayout with id ll_background and a TextView with id tv_name, and both are exposed
 * as public final fields. inflate builds the tree and delegates to bind, which finds each child
 * once and throws a NullPointerException naming the first one that is missing.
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

public final class ItemAnalyseColorRecycleSlide4LeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvName;

  private ItemAnalyseColorRecycleSlide4LeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackground, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalyseColorRecycleSlide4LeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container to derive LayoutParams from, and the caller must
    // add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalyseColorRecycleSlide4LeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root rather than the parent, which is
    // what bind expects. Attachment is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_analyse_color_recycle_slide4_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalyseColorRecycleSlide4LeftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Children are checked in the order ll_background, then tv_name. For example, a layout lacking
    // only tv_name passes the first check, and id then holds R.id.tv_name when the block is left.
    // A full success returns from inside, skipping the throw.
    missingId: {
      id = R.id.ll_background;
      // findViewById searches the whole subtree, so ll_background can sit at any depth, not just
      // as a direct child.
      LinearLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast to LinearLayout can throw ClassCastException even after both children were
      // found.
      return new ItemAnalyseColorRecycleSlide4LeftBinding((LinearLayout) rootView, llBackground,
          tvName);
    }
    // Reached only by a break, and turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
