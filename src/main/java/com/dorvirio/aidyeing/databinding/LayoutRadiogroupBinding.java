/*
 * Wraps the views of one inflated tab layout and holds typed references to its three tabs, each
 * with a container, a text label and an arrow image. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent themselves, and then hand the root to
 * bind. bind looks up all nine views by id in a fixed order and builds the binding only if every
 * one is found. Otherwise it throws a NullPointerException naming the first id that was missing.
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
 * A view binding for {@link LinearLayout} views in the {@code layout/layout_radiogroup.xml} layout
 * resource file.
 *
 * <p>To get an instance of this class, call {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater,
 * ViewGroup, boolean)} or {@link #bind(View)}.
 */
public final class LayoutRadiogroupBinding implements ViewBinding {
  /**
   * Root view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTab1Arrow;

  @NonNull
  public final ImageView ivTab2Arrow;

  @NonNull
  public final ImageView ivTab3Arrow;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  /**
   * Private, and only bind calls it, after every lookup has returned non-null, so every field of a
   * constructed binding is non-null.
   */
  private LayoutRadiogroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTab1Arrow,
      @NonNull ImageView ivTab2Arrow, @NonNull ImageView ivTab3Arrow,
      @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3) {
    this.rootView = rootView;
    this.ivTab1Arrow = ivTab1Arrow;
    this.ivTab2Arrow = ivTab2Arrow;
    this.ivTab3Arrow = ivTab3Arrow;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadiogroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflated root gets no layout params from a container;
    // the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadiogroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true the inflater would return the parent
    // instead of the layout root, and bind needs the root to find the child ids.
    View root = inflater.inflate(R.layout.layout_radiogroup, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadiogroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set to that lookup's resource, so
    // the code after the block knows which view was missing. For example, if ll_tab2 is absent,
    // the three arrows and ll_tab1 are found, id becomes R.id.ll_tab2, and the break leads to the
    // exception.
    missingId: {
      id = R.id.iv_tab1_arrow;
      ImageView ivTab1Arrow = rootView.findViewById(id);
      if (ivTab1Arrow == null) {
        break missingId;
      }

      id = R.id.iv_tab2_arrow;
      ImageView ivTab2Arrow = rootView.findViewById(id);
      if (ivTab2Arrow == null) {
        break missingId;
      }

      id = R.id.iv_tab3_arrow;
      ImageView ivTab3Arrow = rootView.findViewById(id);
      if (ivTab3Arrow == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = rootView.findViewById(id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = rootView.findViewById(id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab3;
      LinearLayout llTab3 = rootView.findViewById(id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = rootView.findViewById(id);
      if (tvTab3 == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new LayoutRadiogroupBinding((LinearLayout) rootView, ivTab1Arrow, ivTab2Arrow,
          ivTab3Arrow, llTab1, llTab2, llTab3, tvTab1, tvTab2, tvTab3);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
