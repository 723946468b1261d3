/*
 * Holds the views of the colors layout: a VerticalTextView, a ColorSeekBar, a page TextView and a
 * ViewPager2. inflate creates the tree and passes it to bind, which looks up all four children by
 * ID. If one is absent, bind fails with a NullPointerException naming the first missing ID. Only
 * when all four are found is the holder created around the LinearLayout root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.ColorSeekBar;
import com.dorvirio.aidyeing.weight.view.VerticalTextView;

public final class LayoutColorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalTextView rotateTextView;

  @NonNull
  public final ColorSeekBar seekBar;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutColorsBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalTextView rotateTextView, @NonNull ColorSeekBar seekBar,
      @NonNull TextView tvPage, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rotateTextView = rotateTextView;
    this.seekBar = seekBar;
    this.tvPage = tvPage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorsBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut yields a detached root with no container layout params, which the caller can
    // add to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorsBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which ID is reported when several are missing:
    // rotateTextView is checked before seek_bar, tv_page and viewPager.
    missingId: {
      id = R.id.rotateTextView;
      VerticalTextView rotateTextView = rootView.findViewById(id);
      if (rotateTextView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ColorSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout,
      // even if all four children were found.
      return new LayoutColorsBinding((LinearLayout) rootView, rotateTextView, seekBar, tvPage,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
