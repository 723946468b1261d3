/*
 * Binds item_qtx_detail, a RelativeLayout root holding check and wave image views and lab and name
 * text views. inflate creates the tree and hands it to bind. bind resolves all four children by ID
 * and builds the holder only when every one is present. Otherwise it throws NullPointerException
 * with the first missing ID's resource name.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemQtxDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvName;

  /**
   * The wave field is found by the ID wave and typed as ImageView, so the layout's view with that
   * ID must be an ImageView.
   */
  @NonNull
  public final ImageView wave;

  private ItemQtxDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvLab, @NonNull TextView tvName, @NonNull ImageView wave) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvLab = tvLab;
    this.tvName = tvName;
    this.wave = wave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQtxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQtxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflated root is returned and added to parent
    // afterwards when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_qtx_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQtxDetailBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The lookups run iv_check, tv_lab, tv_name, then wave. For example, with tv_lab missing, the
    // error names tv_lab and wave is never searched for.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_lab;
      TextView tvLab = rootView.findViewById(id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wave;
      ImageView wave = rootView.findViewById(id);
      if (wave == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ItemQtxDetailBinding((RelativeLayout) rootView, ivCheck, tvLab, tvName, wave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
