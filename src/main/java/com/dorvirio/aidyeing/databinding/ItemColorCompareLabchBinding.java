/*
 * Wraps the item_color_compare_labch layout: a LinearLayout root, also exposed as llBackground,
 * and ten TextView children. bind casts the root at the start. It then resolves the ten children
 * in a fixed order and throws on the first missing one, naming it by resource name. It constructs
 * the binding only when all ten are present. Both inflate methods feed the inflated root into
 * bind.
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

public final class ItemColorCompareLabchBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, assigned in bind by casting rather than by an id lookup.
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
  public final TextView tvDe;

  @NonNull
  public final TextView tvDh;

  @NonNull
  public final TextView tvDl;

  @NonNull
  public final TextView tvDlComment;

  /**
   * Reachable only from bind, which passes the root twice, once as rootView and once as
   * llBackground.
   */
  private ItemColorCompareLabchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackground, @NonNull TextView tvCmcde, @NonNull TextView tvDa,
      @NonNull TextView tvDaComment, @NonNull TextView tvDb, @NonNull TextView tvDbComment,
      @NonNull TextView tvDc, @NonNull TextView tvDe, @NonNull TextView tvDh,
      @NonNull TextView tvDl, @NonNull TextView tvDlComment) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorCompareLabchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorCompareLabchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds LayoutParams for parent without attaching;
    // attaching happens only on request below.
    View root = inflater.inflate(R.layout.item_color_compare_labch, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorCompareLabchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    LinearLayout llBackground = (LinearLayout) rootView;

    // If the root is not a LinearLayout, the earlier cast has already thrown ClassCastException
    // and no child is looked up.
    int id;
    missingId: {
      // Lookups run from tv_cmcde through tv_dl_comment; if tv_db is missing, for example,
      // tv_cmcde, tv_da and tv_da_comment were found and the remaining six are never checked.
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

      // All eleven view arguments are non-null at this point, which matches the NonNull
      // annotations on the fields.
      return new ItemColorCompareLabchBinding((LinearLayout) rootView, llBackground, tvCmcde, tvDa,
          tvDaComment, tvDb, tvDbComment, tvDc, tvDe, tvDh, tvDl, tvDlComment);
    }
    // id is the last value assigned before the break, so the thrown message identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
