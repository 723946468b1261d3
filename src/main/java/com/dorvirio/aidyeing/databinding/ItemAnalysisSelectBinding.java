/*
 * Wraps the item_analysis_select layout, a LinearLayout root holding one ImageView and three
 * TextViews, and exposes them as final fields. The inflate methods inflate the layout and hand the
 * root to bind. bind resolves the four views in a fixed order and stops at the first one absent,
 * throwing with that view's resource name. It creates the instance only when all four are found.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemAnalysisSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfoCount;

  /**
   * Reachable only from bind, which guarantees every argument is non-null before calling.
   */
  private ItemAnalysisSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvCreator, @NonNull TextView tvDate, @NonNull TextView tvInfoCount) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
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
  public static ItemAnalysisSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalysisSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own top view rather than
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.item_analysis_select, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalysisSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in the order iv_check, tv_creator, tv_date, tv_info_count; only the first
    // missing one is reported.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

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

      // The root is cast only after all lookups pass, so a missing child is reported before a
      // wrong root type would be.
      return new ItemAnalysisSelectBinding((LinearLayout) rootView, ivCheck, tvCreator, tvDate,
          tvInfoCount);
    }
    // id holds whichever id was assigned just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
