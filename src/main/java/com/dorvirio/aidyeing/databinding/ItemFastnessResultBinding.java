/*
 * Binds the item_fastness_result layout: a LinearLayout root containing a RecyclerView and a
 * fastness type label. Both inflate overloads build the layout and pass its root to bind. bind
 * finds the two children by ID and constructs the holder, or throws naming the first one it could
 * not find.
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

public final class ItemFastnessResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFastnessType;

  private ItemFastnessResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFastnessType) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvFastnessType = tvFastnessType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastnessResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so no container is involved until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastnessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; the optional
    // parent only informs layout params.
    View root = inflater.inflate(R.layout.item_fastness_result, parent, false);
    // A true attachToParent with a null parent fails here, so callers asking for attachment must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastnessResultBinding bind(@NonNull View rootView) {
    // Resolve each required view; on the first missing one, report its ID.
    int id;
    // Only two lookups. If recyclerView is missing, id still holds R.id.recyclerView and
    // tv_fastness_type is not checked.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_fastness_type;
      TextView tvFastnessType = rootView.findViewById(id);
      if (tvFastnessType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root element fails here after both
      // children were found.
      return new ItemFastnessResultBinding((LinearLayout) rootView, recyclerView, tvFastnessType);
    }
    // Reached only through a break; the ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
