/*
 * Binds the item_mission3 layout: a LinearLayout root with one ImageView and six TextViews, each
 * found by ID. inflate builds the tree and passes it to bind, which checks the IDs in a fixed
 * order and either returns a holder with all seven views or throws naming the first ID it could
 * not find. Callers read the public final fields to fill in an item.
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

/**
 * Fields are final and assigned once in the private constructor, so instances come only from
 * inflate or bind.
 */
public final class ItemMission3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDyeingFactoryName;

  @NonNull
  public final TextView tvFabricName;

  @NonNull
  public final TextView tvInfoCount;

  @NonNull
  public final TextView tvQc;

  @NonNull
  public final TextView tvTitle;

  private ItemMission3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvDate, @NonNull TextView tvDyeingFactoryName,
      @NonNull TextView tvFabricName, @NonNull TextView tvInfoCount, @NonNull TextView tvQc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDate = tvDate;
    this.tvDyeingFactoryName = tvDyeingFactoryName;
    this.tvFabricName = tvFabricName;
    this.tvInfoCount = tvInfoCount;
    this.tvQc = tvQc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMission3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMission3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mission3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMission3Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the throw after it; id still holds the
    // failed ID, so the message names that view.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dyeing_factory_name;
      TextView tvDyeingFactoryName = (TextView) rootView.findViewById(id);
      if (tvDyeingFactoryName == null) {
        break missingId;
      }

      id = R.id.tv_fabric_name;
      TextView tvFabricName = (TextView) rootView.findViewById(id);
      if (tvFabricName == null) {
        break missingId;
      }

      id = R.id.tv_info_count;
      TextView tvInfoCount = (TextView) rootView.findViewById(id);
      if (tvInfoCount == null) {
        break missingId;
      }

      // Checks stop at the first null, so if tv_qc and tv_title were both absent only tv_qc would
      // be reported.
      id = R.id.tv_qc;
      TextView tvQc = (TextView) rootView.findViewById(id);
      if (tvQc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only once every lookup has succeeded; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemMission3Binding((LinearLayout) rootView, ivImg, tvDate, tvDyeingFactoryName,
          tvFabricName, tvInfoCount, tvQc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
