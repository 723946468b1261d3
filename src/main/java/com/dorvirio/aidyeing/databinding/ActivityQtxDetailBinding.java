/*
 * Binds the activity_qtx_detail layout: two ImageViews, a RecyclerView, a RelativeLayout, a
 * CustomTitleView and six TextViews under a LinearLayout root. bind resolves all eleven IDs in
 * field order and passes them to the private constructor in one call, so a binding is never partly
 * filled. inflate produces the tree and delegates to bind. getRoot returns the same root instance
 * on every call.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivityQtxDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSingleLayout;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvLch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRgb;

  @NonNull
  public final ImageView wave;

  /**
   * Stores the references as given, with no checks, because bind has already rejected every null
   * before reaching this constructor.
   */
  private ActivityQtxDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSingleLayout,
      @NonNull CustomTitleView titleView, @NonNull TextView tvConfirm, @NonNull TextView tvDesc,
      @NonNull TextView tvLab, @NonNull TextView tvLch, @NonNull TextView tvName,
      @NonNull TextView tvRgb, @NonNull ImageView wave) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.recyclerView = recyclerView;
    this.rlSingleLayout = rlSingleLayout;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvLab = tvLab;
    this.tvLch = tvLch;
    this.tvName = tvName;
    this.tvRgb = tvRgb;
    this.wave = wave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQtxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the root receives no parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQtxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the next step, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qtx_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQtxDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById searches the root and its descendants. The eleven lookups run one after
    // another, so a missing wave is detected only after the ten before it succeed.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_single_layout;
      RelativeLayout rlSingleLayout = rootView.findViewById(id);
      if (rlSingleLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_lab;
      TextView tvLab = rootView.findViewById(id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_lch;
      TextView tvLch = rootView.findViewById(id);
      if (tvLch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rgb;
      TextView tvRgb = rootView.findViewById(id);
      if (tvRgb == null) {
        break missingId;
      }

      // wave is the last lookup; if it alone is absent, id still equals R.id.wave when control
      // leaves the block.
      id = R.id.wave;
      ImageView wave = rootView.findViewById(id);
      if (wave == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbours share the
      // TextView type, so a swap would still compile but bind the wrong views.
      return new ActivityQtxDetailBinding((LinearLayout) rootView, ivCheck, recyclerView,
          rlSingleLayout, titleView, tvConfirm, tvDesc, tvLab, tvLch, tvName, tvRgb, wave);
    }
    // Reached only through a break, with id holding the failed lookup's ID, which is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
