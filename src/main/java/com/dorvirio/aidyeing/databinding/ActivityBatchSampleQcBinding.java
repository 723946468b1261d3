/*
 * Holds typed references to the views of the activity_batch_sample_qc layout, including a nested
 * binding for the section with id batch. inflate builds the layout and passes its root to bind.
 * bind looks up thirteen ids in order and throws, naming the id, at the first one absent;
 * otherwise it hands the views to the private constructor. The batch view itself is not stored:
 * bind wraps it with LayoutBatchSampleBinding.bind, so callers reach that section's children
 * through the batch field.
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
import com.dorvirio.aidyeing.weight.view.QCParamView;
import com.dorvirio.aidyeing.weight.view.SampleInfoView;

public final class ActivityBatchSampleQcBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout; bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addBatchSample;

  /**
   * A binding rather than a view, built from the view with id batch; its own fields lead to that
   * section's children.
   */
  @NonNull
  public final LayoutBatchSampleBinding batch;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivConnState;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llConnState;

  @NonNull
  public final QCParamView param;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout restart;

  @NonNull
  public final SampleInfoView std;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvCheckColorDiff;

  @NonNull
  public final TextView tvConnState;

  /**
   * Private, so the only way to obtain an instance is bind, after every lookup has succeeded.
   */
  private ActivityBatchSampleQcBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addBatchSample, @NonNull LayoutBatchSampleBinding batch,
      @NonNull ImageView ivArrow, @NonNull ImageView ivConnState, @NonNull LinearLayout llArrow,
      @NonNull LinearLayout llConnState, @NonNull QCParamView param,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout restart, @NonNull SampleInfoView std,
      @NonNull CustomTitleView titleView, @NonNull TextView tvCheckColorDiff,
      @NonNull TextView tvConnState) {
    this.rootView = rootView;
    this.addBatchSample = addBatchSample;
    this.batch = batch;
    this.ivArrow = ivArrow;
    this.ivConnState = ivConnState;
    this.llArrow = llArrow;
    this.llConnState = llConnState;
    this.param = param;
    this.recyclerView = recyclerView;
    this.restart = restart;
    this.std = std;
    this.titleView = titleView;
    this.tvCheckColorDiff = tvCheckColorDiff;
    this.tvConnState = tvConnState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchSampleQcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchSampleQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_batch_sample_qc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchSampleQcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null at any step jumps past the return to the shared error path, so lookups after the
    // first missing id are never made.
    missingId: {
      id = R.id.add_batch_sample;
      LinearLayout addBatchSample = (LinearLayout) rootView.findViewById(id);
      if (addBatchSample == null) {
        break missingId;
      }

      id = R.id.batch;
      // No cast here, because this view is only handed on to the nested binding.
      View batch = rootView.findViewById(id);
      if (batch == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws about the batch
      // section surfaces before a missing iv_arrow or any later id is checked.
      LayoutBatchSampleBinding binding_batch = LayoutBatchSampleBinding.bind(batch);

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_conn_state;
      ImageView ivConnState = (ImageView) rootView.findViewById(id);
      if (ivConnState == null) {
        break missingId;
      }

      id = R.id.ll_arrow;
      LinearLayout llArrow = (LinearLayout) rootView.findViewById(id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.ll_conn_state;
      LinearLayout llConnState = (LinearLayout) rootView.findViewById(id);
      if (llConnState == null) {
        break missingId;
      }

      id = R.id.param;
      QCParamView param = (QCParamView) rootView.findViewById(id);
      if (param == null) {
        break missingId;
      }

      // The id here is recyclerView in camel case, unlike recycler_view in the batch QC layout;
      // each layout's R.id constant must match its own XML.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restart;
      LinearLayout restart = (LinearLayout) rootView.findViewById(id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.std;
      SampleInfoView std = (SampleInfoView) rootView.findViewById(id);
      if (std == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = (CustomTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_check_color_diff;
      TextView tvCheckColorDiff = (TextView) rootView.findViewById(id);
      if (tvCheckColorDiff == null) {
        break missingId;
      }

      id = R.id.tv_conn_state;
      TextView tvConnState = (TextView) rootView.findViewById(id);
      if (tvConnState == null) {
        break missingId;
      }

      // binding_batch, not the raw batch view, is what gets stored.
      return new ActivityBatchSampleQcBinding((RelativeLayout) rootView, addBatchSample,
          binding_batch, ivArrow, ivConnState, llArrow, llConnState, param, recyclerView, restart,
          std, titleView, tvCheckColorDiff, tvConnState);
    }
    // id holds whichever lookup broke out of the block, and getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
