/*
 * Wraps the activity_view_pager_photo layout: an instance holds its root FrameLayout and the
 * close, tv_index, tv_sum and viewPager views. Both inflate overloads end in bind. bind looks the
 * ids up in that order, then either builds the instance through the private constructor or throws
 * for the first id not found.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvirio.aidyeing.R;

/**
 * Typed handles to activity_view_pager_photo. Fields are final, non-null, and fixed to the views
 * found at bind time.
 */
public final class ActivityViewPagerPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final ViewPager viewPager;

  private ActivityViewPagerPhotoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout close,
      @NonNull TextView tvIndex, @NonNull TextView tvSum, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.tvIndex = tvIndex;
    this.tvSum = tvSum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPagerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. The view
    // is added below instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_pager_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPagerPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding that id. For example, if tv_index is absent,
    // the message names tv_index and viewPager is never searched.
    missingId: {
      id = R.id.close;
      LinearLayout close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityViewPagerPhotoBinding((FrameLayout) rootView, close, tvIndex, tvSum,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
