/*
 * Binds the item_match_color_labch layout: a LinearLayout root and eleven TextViews found by ID,
 * kept in final fields. inflate creates the tree and delegates to bind; bind checks each ID in
 * turn and either returns a fully populated holder or throws naming the first missing ID.
 * llBackground is the root itself, not a separate child.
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

/**
 * Every field is final and set once in the private constructor, so a binding never changes which
 * views it points to; a new tree needs a new bind call.
 */
public final class ItemMatchColorLabchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvCmcde;

  @NonNull
  public final TextView tvDa;

  @NonNull
  public final TextView tvDaComment;

  @NonNull
  public final TextView tvDb;

  @NonNull
  public final TextView tvDbComment;

  @NonNull
  public final TextView tvDc;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvDh;

  @NonNull
  public final TextView tvDl;

  @NonNull
  public final TextView tvDlComment;

  @NonNull
  public final TextView tvMi;

  private ItemMatchColorLabchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackground, @NonNull TextView tvCmcde, @NonNull TextView tvDa,
      @NonNull TextView tvDaComment, @NonNull TextView tvDb, @NonNull TextView tvDbComment,
      @NonNull TextView tvDc, @NonNull TextView tvDe, @NonNull TextView tvDh,
      @NonNull TextView tvDl, @NonNull TextView tvDlComment, @NonNull TextView tvMi) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.tvCmcde = tvCmcde;
    this.tvDa = tvDa;
    this.tvDaComment = tvDaComment;
    this.tvDb = tvDb;
    this.tvDbComment = tvDbComment;
    this.tvDc = tvDc;
    this.tvDe = tvDe;
    this.tvDh = tvDh;
    this.tvDl = tvDl;
    this.tvDlComment = tvDlComment;
    this.tvMi = tvMi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchColorLabchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchColorLabchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root joins the parent below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_match_color_labch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchColorLabchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the throw after it, carrying the failed ID
    // in id; the return inside the block is the only way to skip the throw.
    missingId: {
      // Taken from the root by cast, not by findViewById, so it cannot be missing; a root of
      // another type throws ClassCastException instead.
      LinearLayout llBackground = (LinearLayout) rootView;

      // Lookups run in this fixed order and stop at the first null, so if several IDs are absent
      // the message names only the earliest, for example tv_cmcde before tv_da.
      id = R.id.tv_cmcde;
      TextView tvCmcde = (TextView) rootView.findViewById(id);
      if (tvCmcde == null) {
        break missingId;
      }

      id = R.id.tv_da;
      TextView tvDa = (TextView) rootView.findViewById(id);
      if (tvDa == null) {
        break missingId;
      }

      id = R.id.tv_da_comment;
      TextView tvDaComment = (TextView) rootView.findViewById(id);
      if (tvDaComment == null) {
        break missingId;
      }

      id = R.id.tv_db;
      TextView tvDb = (TextView) rootView.findViewById(id);
      if (tvDb == null) {
        break missingId;
      }

      id = R.id.tv_db_comment;
      TextView tvDbComment = (TextView) rootView.findViewById(id);
      if (tvDbComment == null) {
        break missingId;
      }

      id = R.id.tv_dc;
      TextView tvDc = (TextView) rootView.findViewById(id);
      if (tvDc == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = (TextView) rootView.findViewById(id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tv_dh;
      TextView tvDh = (TextView) rootView.findViewById(id);
      if (tvDh == null) {
        break missingId;
      }

      id = R.id.tv_dl;
      TextView tvDl = (TextView) rootView.findViewById(id);
      if (tvDl == null) {
        break missingId;
      }

      id = R.id.tv_dl_comment;
      TextView tvDlComment = (TextView) rootView.findViewById(id);
      if (tvDlComment == null) {
        break missingId;
      }

      id = R.id.tv_mi;
      TextView tvMi = (TextView) rootView.findViewById(id);
      if (tvMi == null) {
        break missingId;
      }

      return new ItemMatchColorLabchBinding((LinearLayout) rootView, llBackground, tvCmcde, tvDa,
          tvDaComment, tvDb, tvDbComment, tvDc, tvDe, tvDh, tvDl, tvDlComment, tvMi);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
