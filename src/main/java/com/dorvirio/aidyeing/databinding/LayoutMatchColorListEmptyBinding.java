/*
 * Binds the match-color empty-list layout, whose root is a NestedScrollView holding a tv_reload
 * TextView. inflate builds that tree, and bind finds the child and wraps both views in a holder.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class LayoutMatchColorListEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvReload;

  private LayoutMatchColorListEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchColorListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchColorListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_match_color_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchColorListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_reload;
      TextView tvReload = rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      // Casting to NestedScrollView means a tree with a different root type fails with
      // ClassCastException even though tv_reload was found. Each binding searches only its own
      // root, so sharing the tv_reload ID with the list error layout causes no clash.
      return new LayoutMatchColorListEmptyBinding((NestedScrollView) rootView, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
