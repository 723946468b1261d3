/*
 * Binds the item_opt_labch layout, rooted at a LinearLayout, to final fields: a background
 * container, a tv_cmcde view, and value TextViews, most of them with a matching comment TextView.
 * The inflate overloads create the tree and pass it to bind. bind takes llBackground from the root
 * itself, then looks up twelve TextViews by id in the order listed, stopping at the first one not
 * found and throwing a NullPointerException that names it. The fields are set once, so the binding
 * holds the views of the tree it was built from.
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

public final class ItemOptLabchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, not a child, so anything set through this field applies to the whole
   * item.
   */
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
  public final TextView tvDcComment;

  /**
   * Has no matching comment view, unlike the da, db, dc, dh and dl fields.
   */
  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvDh;

  @NonNull
  public final TextView tvDhComment;

  @NonNull
  public final TextView tvDl;

  @NonNull
  public final TextView tvDlComment;

  /**
   * The parameter order must match the values bind passes. Most parameters share the TextView
   * type, so a swap would still compile but would bind the wrong views.
   */
  private ItemOptLabchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBackground,
      @NonNull TextView tvCmcde, @NonNull TextView tvDa, @NonNull TextView tvDaComment,
      @NonNull TextView tvDb, @NonNull TextView tvDbComment, @NonNull TextView tvDc,
      @NonNull TextView tvDcComment, @NonNull TextView tvDe, @NonNull TextView tvDh,
      @NonNull TextView tvDhComment, @NonNull TextView tvDl, @NonNull TextView tvDlComment) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.tvCmcde = tvCmcde;
    this.tvDa = tvDa;
    this.tvDaComment = tvDaComment;
    this.tvDb = tvDb;
    this.tvDbComment = tvDbComment;
    this.tvDc = tvDc;
    this.tvDcComment = tvDcComment;
    this.tvDe = tvDe;
    this.tvDh = tvDh;
    this.tvDhComment = tvDhComment;
    this.tvDl = tvDl;
    this.tvDlComment = tvDlComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptLabchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptLabchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the item root is returned. The branch below adds the root
    // to parent when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_opt_labch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptLabchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken from the root by a cast, so it can never be reported missing; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.tv_cmcde;
      TextView tvCmcde = rootView.findViewById(id);
      if (tvCmcde == null) {
        break missingId;
      }

      id = R.id.tv_da;
      TextView tvDa = rootView.findViewById(id);
      if (tvDa == null) {
        break missingId;
      }

      id = R.id.tv_da_comment;
      TextView tvDaComment = rootView.findViewById(id);
      if (tvDaComment == null) {
        break missingId;
      }

      id = R.id.tv_db;
      TextView tvDb = rootView.findViewById(id);
      if (tvDb == null) {
        break missingId;
      }

      id = R.id.tv_db_comment;
      TextView tvDbComment = rootView.findViewById(id);
      if (tvDbComment == null) {
        break missingId;
      }

      id = R.id.tv_dc;
      TextView tvDc = rootView.findViewById(id);
      if (tvDc == null) {
        break missingId;
      }

      id = R.id.tv_dc_comment;
      TextView tvDcComment = rootView.findViewById(id);
      if (tvDcComment == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = rootView.findViewById(id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tv_dh;
      TextView tvDh = rootView.findViewById(id);
      if (tvDh == null) {
        break missingId;
      }

      id = R.id.tv_dh_comment;
      TextView tvDhComment = rootView.findViewById(id);
      if (tvDhComment == null) {
        break missingId;
      }

      id = R.id.tv_dl;
      TextView tvDl = rootView.findViewById(id);
      if (tvDl == null) {
        break missingId;
      }

      id = R.id.tv_dl_comment;
      TextView tvDlComment = rootView.findViewById(id);
      if (tvDlComment == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, and rootView and llBackground are passed as
      // the same object.
      return new ItemOptLabchBinding((LinearLayout) rootView, llBackground, tvCmcde, tvDa,
          tvDaComment, tvDb, tvDbComment, tvDc, tvDcComment, tvDe, tvDh, tvDhComment, tvDl,
          tvDlComment);
    }
    // For example, if tv_dc_comment is absent, the first six lookups pass, id is
    // R.id.tv_dc_comment at the break, and tv_de onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
