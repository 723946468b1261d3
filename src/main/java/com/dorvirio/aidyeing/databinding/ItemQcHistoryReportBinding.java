/*
 * Binds item_qc_history_report, a LinearLayout root holding a delete container plus creator, date
 * and info-count text views. inflate creates the tree and hands it to bind. bind looks the
 * children up by ID in a fixed order and throws NullPointerException on the first one missing. The
 * root field refers to the root LinearLayout itself rather than to a looked-up child.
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

public final class ItemQcHistoryReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * This is the same object as rootView; bind assigns it by casting the root, so it has no ID of
   * its own to check.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfoCount;

  private ItemQcHistoryReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout root, @NonNull TextView tvCreator, @NonNull TextView tvDate,
      @NonNull TextView tvInfoCount) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.root = root;
    this.tvCreator = tvCreator;
    this.tvDate = tvDate;
    this.tvInfoCount = tvInfoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQcHistoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQcHistoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params suited to parent while still returning the
    // item root; a true attachToParent then adds it by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_qc_history_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQcHistoryReportBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The lookups run ll_delete, tv_creator, tv_date, then tv_info_count. For example, if tv_date
    // and tv_info_count are both absent, id is left on tv_date and that is the name reported.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      // Casting instead of searching means a root of another type fails with ClassCastException,
      // not with the missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_creator;
      TextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info_count;
      TextView tvInfoCount = rootView.findViewById(id);
      if (tvInfoCount == null) {
        break missingId;
      }

      return new ItemQcHistoryReportBinding((LinearLayout) rootView, llDelete, root, tvCreator,
          tvDate, tvInfoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
