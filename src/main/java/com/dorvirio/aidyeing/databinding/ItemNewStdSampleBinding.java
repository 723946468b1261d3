/*
 * Binds the item_new_std_sample layout, rooted at a LinearLayout, to final fields for its name
 * row, labels and text values. inflate builds the tree and passes it to bind. bind takes
 * llBackground straight from the root, then looks up seven more views by id and throws a
 * NullPointerException naming the first absent one. Because llBackground is the root, getRoot and
 * llBackground return the same LinearLayout.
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

public final class ItemNewStdSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind assigns the root itself here, so any change made through this field
   * applies to the whole item root.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llTvName;

  @NonNull
  public final TextView tvDa;

  @NonNull
  public final TextView tvDb;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvDl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPercentOfPass;

  private ItemNewStdSampleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llTvName, @NonNull TextView tvDa,
      @NonNull TextView tvDb, @NonNull TextView tvDe, @NonNull TextView tvDl,
      @NonNull TextView tvName, @NonNull TextView tvNameLabel, @NonNull TextView tvPercentOfPass) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.llTvName = llTvName;
    this.tvDa = tvDa;
    this.tvDb = tvDb;
    this.tvDe = tvDe;
    this.tvDl = tvDl;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvPercentOfPass = tvPercentOfPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewStdSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewStdSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the returned view is the item root. The optional
    // attach happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_std_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewStdSampleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than as a missing id.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.ll_tv_name;
      LinearLayout llTvName = rootView.findViewById(id);
      if (llTvName == null) {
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

      id = R.id.tv_de;
      TextView tvDe = rootView.findViewById(id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tv_dl;
      TextView tvDl = rootView.findViewById(id);
      if (tvDl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_percent_of_pass;
      TextView tvPercentOfPass = rootView.findViewById(id);
      if (tvPercentOfPass == null) {
        break missingId;
      }

      // rootView is cast again here, which yields the same object already stored in llBackground.
      return new ItemNewStdSampleBinding((LinearLayout) rootView, llBackground, llTvName, tvDa, tvDb,
          tvDe, tvDl, tvName, tvNameLabel, tvPercentOfPass);
    }
    // For example, if tv_de is absent, the lookups for ll_tv_name, tv_da and tv_db succeed, the
    // break leaves id as R.id.tv_de, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
