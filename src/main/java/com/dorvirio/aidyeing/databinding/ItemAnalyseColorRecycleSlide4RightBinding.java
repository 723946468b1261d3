/*
 * Binds the item_analyse_color_recycle_slide4_right layout. Its LinearLayout root must contain a
 * LinearLayout with id ll_background and seven TextViews with ids tv_cmcde, tv_da, tv_db, tv_dc,
 * tv_de, tv_dh and tv_dl, and all are exposed as public final fields. inflate builds the view tree
 * and passes it to bind. bind resolves the eight children in a fixed order and returns only if
 * every one exists; otherwise it throws a NullPointerException naming the first absent id.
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

public final class ItemAnalyseColorRecycleSlide4RightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container inside the row; it is looked up separately from the root.
   */
  @NonNull
  public final LinearLayout llBackground;

  /**
   * The seven TextViews tv_cmcde through tv_dl are each located by their matching id, in
   * declaration order.
   */
  @NonNull
  public final TextView tvCmcde;

  @NonNull
  public final TextView tvDa;

  @NonNull
  public final TextView tvDb;

  @NonNull
  public final TextView tvDc;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvDh;

  @NonNull
  public final TextView tvDl;

  private ItemAnalyseColorRecycleSlide4RightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackground, @NonNull TextView tvCmcde, @NonNull TextView tvDa,
      @NonNull TextView tvDb, @NonNull TextView tvDc, @NonNull TextView tvDe,
      @NonNull TextView tvDh, @NonNull TextView tvDl) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.tvCmcde = tvCmcde;
    this.tvDa = tvDa;
    this.tvDb = tvDb;
    this.tvDc = tvDc;
    this.tvDe = tvDe;
    this.tvDh = tvDh;
    this.tvDl = tvDl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalyseColorRecycleSlide4RightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row root gets no container LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalyseColorRecycleSlide4RightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflater returns the row root itself, which bind casts to
    // LinearLayout. Attaching is done by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_analyse_color_recycle_slide4_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalyseColorRecycleSlide4RightBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The eight lookups run in declaration order, and each overwrites id before its search. Only
    // the first missing view is reported: if tv_db and tv_dh were both absent, the block is left
    // at tv_db with id equal to R.id.tv_db, and tv_dh is never checked. Because all eight must
    // succeed to reach the return, a single missing id rejects the whole binding.
    missingId: {
      id = R.id.ll_background;
      LinearLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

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

      id = R.id.tv_db;
      TextView tvDb = rootView.findViewById(id);
      if (tvDb == null) {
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

      // A root that is not a LinearLayout would still throw ClassCastException here after all
      // children were found.
      return new ItemAnalyseColorRecycleSlide4RightBinding((LinearLayout) rootView, llBackground,
          tvCmcde, tvDa, tvDb, tvDc, tvDe, tvDh, tvDl);
    }
    // Runs only on a break, and maps the last id tried to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
