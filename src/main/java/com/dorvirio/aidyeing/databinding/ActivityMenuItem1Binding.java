/*
 * Exposes the activity_menu_item1 layout as typed fields: a RelativeLayout root holding a tab
 * strip container, a MagicIndicator, a back ImageView and a ViewPager2. inflate creates the tree
 * from the layout resource and hands its root to bind. bind checks the four children in order and
 * either builds the binding or throws with the name of the first absent ID. The final fields are
 * set once in the private constructor, so each instance keeps pointing at the tree it was built
 * from.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvirio.aidyeing.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding for activity_menu_item1.xml. */
public final class ActivityMenuItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView onBack;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMenuItem1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTabs,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageView onBack,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llTabs = llTabs;
    this.magicIndicator = magicIndicator;
    this.onBack = onBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater can take layout params from it, but the view is attached
    // only through addView below. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_menu_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuItem1Binding bind(@NonNull View rootView) {
    int id;
    // The order here (ll_tabs, magic_indicator, on_back, view_pager) decides which ID is reported
    // when several are missing. Only the first null is named, because the break leaves the block
    // at once.
    missingId: {
      id = R.id.ll_tabs;
      LinearLayout llTabs = (LinearLayout) rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.on_back;
      ImageView onBack = (ImageView) rootView.findViewById(id);
      if (onBack == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityMenuItem1Binding((RelativeLayout) rootView, llTabs, magicIndicator,
          onBack, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
