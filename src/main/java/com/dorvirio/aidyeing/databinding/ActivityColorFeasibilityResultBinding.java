/*
 * View binding for activity_color_feasibility_result. inflate creates the layout and passes its
 * root to bind, which looks up seventeen required views by id in a fixed order and stores them
 * with the LinearLayout root in one immutable holder. Callers read the public fields instead of
 * calling findViewById again. If any view is missing, binding stops with the resource name of the
 * first id that was not found. The layout must therefore keep every listed id, with the view
 * classes the fields declare.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

/**
 * Typed handles to activity_color_feasibility_result. Fields are final, non-null, and fixed to the
 * views found at bind time.
 */
public final class ActivityColorFeasibilityResultBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies it.
   */
  @NonNull
  public final View diffSpectrumLine;

  @NonNull
  public final RecyclerView fastnessRecycler;

  @NonNull
  public final RecyclerView hRecyclerView;

  @NonNull
  public final LinearLayout layoutFastness;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewR;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvColoro;

  @NonNull
  public final TextView tvDiffSpectrum;

  @NonNull
  public final TextView tvFastnessStd;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityColorFeasibilityResultBinding(@NonNull LinearLayout rootView,
      @NonNull View diffSpectrumLine, @NonNull RecyclerView fastnessRecycler,
      @NonNull RecyclerView hRecyclerView, @NonNull LinearLayout layoutFastness,
      @NonNull LinearLayout llBackground, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewR, @NonNull NestedScrollView scrollView,
      @NonNull CustomTitleView titleView, @NonNull TextView tvCancel, @NonNull TextView tvColoro,
      @NonNull TextView tvDiffSpectrum, @NonNull TextView tvFastnessStd, @NonNull TextView tvLab,
      @NonNull TextView tvNo, @NonNull TextView tvRemark, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.diffSpectrumLine = diffSpectrumLine;
    this.fastnessRecycler = fastnessRecycler;
    this.hRecyclerView = hRecyclerView;
    this.layoutFastness = layoutFastness;
    this.llBackground = llBackground;
    this.recyclerView = recyclerView;
    this.recyclerViewR = recyclerViewR;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvColoro = tvColoro;
    this.tvDiffSpectrum = tvDiffSpectrum;
    this.tvFastnessStd = tvFastnessStd;
    this.tvLab = tvLab;
    this.tvNo = tvNo;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorFeasibilityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams, so the root's layout_ attributes
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorFeasibilityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding always wraps the inflated root, whether or not it is then attached.
    View root = inflater.inflate(R.layout.activity_color_feasibility_result, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorFeasibilityResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the error path below reads.
    int id;
    // The first failed lookup breaks out with id still set to that view's id.
    missingId: {
      id = R.id.diff_spectrum_line;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicate id binds to whichever copy is found first.
      View diffSpectrumLine = rootView.findViewById(id);
      if (diffSpectrumLine == null) {
        break missingId;
      }

      id = R.id.fastnessRecycler;
      // findViewById is generic, so a view with this id but a class other than RecyclerView throws
      // ClassCastException here instead of being reported as missing.
      RecyclerView fastnessRecycler = rootView.findViewById(id);
      if (fastnessRecycler == null) {
        break missingId;
      }

      id = R.id.hRecyclerView;
      RecyclerView hRecyclerView = rootView.findViewById(id);
      if (hRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_fastness;
      LinearLayout layoutFastness = rootView.findViewById(id);
      if (layoutFastness == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewR;
      RecyclerView recyclerViewR = rootView.findViewById(id);
      if (recyclerViewR == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coloro;
      TextView tvColoro = rootView.findViewById(id);
      if (tvColoro == null) {
        break missingId;
      }

      id = R.id.tv_diff_spectrum;
      TextView tvDiffSpectrum = rootView.findViewById(id);
      if (tvDiffSpectrum == null) {
        break missingId;
      }

      id = R.id.tv_fastness_std;
      TextView tvFastnessStd = rootView.findViewById(id);
      if (tvFastnessStd == null) {
        break missingId;
      }

      // Example: if tv_lab is absent, the thirteen lookups before it succeed, id stays
      // R.id.tv_lab, and the message ends in the package name followed by ":id/tv_lab".
      id = R.id.tv_lab;
      TextView tvLab = rootView.findViewById(id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityColorFeasibilityResultBinding((LinearLayout) rootView, diffSpectrumLine,
          fastnessRecycler, hRecyclerView, layoutFastness, llBackground, recyclerView,
          recyclerViewR, scrollView, titleView, tvCancel, tvColoro, tvDiffSpectrum, tvFastnessStd,
          tvLab, tvNo, tvRemark, tvSave);
    }
    // Resources.NotFoundException is thrown instead of the NullPointerException if the id is
    // absent from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full "package:type/entry" form, which is what follows the prefix
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
