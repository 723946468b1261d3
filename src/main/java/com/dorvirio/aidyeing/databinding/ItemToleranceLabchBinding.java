/*
 * Binds the item_tolerance_labch layout, a root LinearLayout with fourteen TextViews, to final
 * fields. Most value views have a matching _comment view; tv_cmcde, tv_de, tv_mi and tv_wgt have
 * none. inflate creates the tree and passes it to bind, which takes the root first, then looks up
 * each text view in order and throws at the first one missing. Callers write into the public
 * fields directly; the class holds no other state.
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

public final class ItemToleranceLabchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind casts the root into this field rather than searching for a
   * child.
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

  @NonNull
  public final TextView tvMi;

  @NonNull
  public final TextView tvWgt;

  /**
   * Sixteen parameters, fifteen of them sharing a type with a neighbour. Positional order must
   * line up with the call in bind, because the compiler cannot catch a swapped pair.
   */
  private ItemToleranceLabchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackground, @NonNull TextView tvCmcde, @NonNull TextView tvDa,
      @NonNull TextView tvDaComment, @NonNull TextView tvDb, @NonNull TextView tvDbComment,
      @NonNull TextView tvDc, @NonNull TextView tvDcComment, @NonNull TextView tvDe,
      @NonNull TextView tvDh, @NonNull TextView tvDhComment, @NonNull TextView tvDl,
      @NonNull TextView tvDlComment, @NonNull TextView tvMi, @NonNull TextView tvWgt) {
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
    this.tvMi = tvMi;
    this.tvWgt = tvWgt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToleranceLabchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToleranceLabchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params. The
    // explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_tolerance_labch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToleranceLabchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing ID could be reported.
    missingId: {
      LinearLayout llBackground = (LinearLayout) rootView;

      // tv_cmcde is checked first. If it alone is absent, the exception names it even though all
      // thirteen later views exist.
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

      // Each comment view is looked up right after its value view, so a layout missing both tv_da
      // and tv_da_comment reports tv_da.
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

      // tv_de sits between the dc pair and the dh pair and has no comment view to check after it.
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

      // tv_mi and tv_wgt close the chain; a failure at tv_wgt means all thirteen views before it
      // were found.
      id = R.id.tv_mi;
      TextView tvMi = rootView.findViewById(id);
      if (tvMi == null) {
        break missingId;
      }

      id = R.id.tv_wgt;
      TextView tvWgt = rootView.findViewById(id);
      if (tvWgt == null) {
        break missingId;
      }

      // The first two arguments are the same object: the root cast again, and llBackground from
      // the cast at the top.
      return new ItemToleranceLabchBinding((LinearLayout) rootView, llBackground, tvCmcde, tvDa,
          tvDaComment, tvDb, tvDbComment, tvDc, tvDcComment, tvDe, tvDh, tvDhComment, tvDl,
          tvDlComment, tvMi, tvWgt);
    }
    // id is left at the last assigned value, for example R.id.tv_dh_comment if every lookup up to
    // tv_dh succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
