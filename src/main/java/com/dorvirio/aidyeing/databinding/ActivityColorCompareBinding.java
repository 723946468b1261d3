/*
 * Binds the activity_color_compare layout: a root LinearLayout holding a CustomTitleView, two
 * LinearLayouts, two RecyclerViews and seven TextViews. The inflate overloads create the view tree
 * and pass its root to bind. bind resolves the twelve ids in declaration order, then builds the
 * instance through the private constructor, or throws on the first id it cannot find.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

/**
 * Only holds view references; it sets no adapter, layout manager or text on any of them, so that
 * setup belongs to whoever uses the binding.
 */
public final class ActivityColorCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleView customTitleView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llStandardSample;

  /**
   * This field and recyclerViewR are two separate RecyclerViews found under separate ids, so each
   * needs its own adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewL;

  @NonNull
  public final RecyclerView recyclerViewR;

  @NonNull
  public final TextView tvColorCardA;

  @NonNull
  public final TextView tvColorCardB;

  @NonNull
  public final TextView tvColorCardC;

  @NonNull
  public final TextView tvColorCardH;

  @NonNull
  public final TextView tvColorCardL;

  @NonNull
  public final TextView tvStandardSampleLab;

  @NonNull
  public final TextView tvStandardSampleNo;

  /**
   * Reached only from bind after every lookup has returned non-null, which is what makes the
   * NonNull markings on the fields hold.
   */
  private ActivityColorCompareBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleView customTitleView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llStandardSample, @NonNull RecyclerView recyclerViewL,
      @NonNull RecyclerView recyclerViewR, @NonNull TextView tvColorCardA,
      @NonNull TextView tvColorCardB, @NonNull TextView tvColorCardC, @NonNull TextView tvColorCardH,
      @NonNull TextView tvColorCardL, @NonNull TextView tvStandardSampleLab,
      @NonNull TextView tvStandardSampleNo) {
    this.rootView = rootView;
    this.customTitleView = customTitleView;
    this.llContainer = llContainer;
    this.llStandardSample = llStandardSample;
    this.recyclerViewL = recyclerViewL;
    this.recyclerViewR = recyclerViewR;
    this.tvColorCardA = tvColorCardA;
    this.tvColorCardB = tvColorCardB;
    this.tvColorCardC = tvColorCardC;
    this.tvColorCardH = tvColorCardH;
    this.tvColorCardL = tvColorCardL;
    this.tvStandardSampleLab = tvStandardSampleLab;
    this.tvStandardSampleNo = tvStandardSampleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false means the root is built without parent layout
    // params, and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the View handed to bind is always this layout's root;
    // when attachToParent is true, that root is added to parent on the next line.
    View root = inflater.inflate(R.layout.activity_color_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorCompareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for every failed lookup: each break lands on the
    // throw below, with id left at the view that was missing. For example, if recyclerViewR is
    // absent, the lookups from tv_color_card_a onward are skipped and the message names
    // recyclerViewR.
    missingId: {
      id = R.id.customTitleView;
      CustomTitleView customTitleView = (CustomTitleView) rootView.findViewById(id);
      if (customTitleView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_standard_sample;
      LinearLayout llStandardSample = (LinearLayout) rootView.findViewById(id);
      if (llStandardSample == null) {
        break missingId;
      }

      id = R.id.recyclerViewL;
      RecyclerView recyclerViewL = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewL == null) {
        break missingId;
      }

      id = R.id.recyclerViewR;
      RecyclerView recyclerViewR = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewR == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these text views may sit at any
      // depth in the layout.
      id = R.id.tv_color_card_a;
      TextView tvColorCardA = (TextView) rootView.findViewById(id);
      if (tvColorCardA == null) {
        break missingId;
      }

      id = R.id.tv_color_card_b;
      TextView tvColorCardB = (TextView) rootView.findViewById(id);
      if (tvColorCardB == null) {
        break missingId;
      }

      id = R.id.tv_color_card_c;
      TextView tvColorCardC = (TextView) rootView.findViewById(id);
      if (tvColorCardC == null) {
        break missingId;
      }

      id = R.id.tv_color_card_h;
      TextView tvColorCardH = (TextView) rootView.findViewById(id);
      if (tvColorCardH == null) {
        break missingId;
      }

      id = R.id.tv_color_card_l;
      TextView tvColorCardL = (TextView) rootView.findViewById(id);
      if (tvColorCardL == null) {
        break missingId;
      }

      id = R.id.tv_standard_sample_lab;
      TextView tvStandardSampleLab = (TextView) rootView.findViewById(id);
      if (tvStandardSampleLab == null) {
        break missingId;
      }

      id = R.id.tv_standard_sample_no;
      TextView tvStandardSampleNo = (TextView) rootView.findViewById(id);
      if (tvStandardSampleNo == null) {
        break missingId;
      }

      // Every lookup succeeded if control gets here. Casting the root means a layout whose top
      // element is not a LinearLayout fails with ClassCastException.
      return new ActivityColorCompareBinding((LinearLayout) rootView, customTitleView, llContainer,
          llStandardSample, recyclerViewL, recyclerViewR, tvColorCardA, tvColorCardB, tvColorCardC,
          tvColorCardH, tvColorCardL, tvStandardSampleLab, tvStandardSampleNo);
    }
    // The numeric id is turned into its resource name so the exception message names the view as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
