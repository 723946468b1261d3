/*
 * Wraps the layout_feasibility_colors layout: an instance holds its root LinearLayout, the
 * seek_bar BubbleSeekBar and the viewPager ViewPager2. bind resolves seek_bar, then viewPager, and
 * builds the instance only when both are found. The inflate overloads just inflate the layout and
 * hand its root to bind.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvirio.aidyeing.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Typed handles to layout_feasibility_colors. Fields are final, non-null, and fixed to the views
 * found at bind time.
 */
public final class LayoutFeasibilityColorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutFeasibilityColorsBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleSeekBar seekBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeasibilityColorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent, for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeasibilityColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching, if asked, happens in the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feasibility_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeasibilityColorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seek_bar;
      // The generic findViewById casts to BubbleSeekBar, so a different view class under seek_bar
      // throws ClassCastException instead of reaching the null check.
      BubbleSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other class fails this cast with ClassCastException.
      return new LayoutFeasibilityColorsBinding((LinearLayout) rootView, seekBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
