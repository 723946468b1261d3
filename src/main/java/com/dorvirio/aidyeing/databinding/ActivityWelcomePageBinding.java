/*
 * Wraps the activity_welcome_page layout: an instance holds its root RelativeLayout, the
 * MagicIndicator, the skip and start_ac texts and the view_pager ViewPager. The inflate overloads
 * reach bind, which checks magic_indicator, skip, start_ac and view_pager in that order. The first
 * id with no view ends the lookup with a NullPointerException; only when all four exist is the
 * private constructor called.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvirio.aidyeing.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed handles to activity_welcome_page. Fields are final, non-null, and fixed to the views found
 * at bind time.
 */
public final class ActivityWelcomePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView startAc;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWelcomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView skip, @NonNull TextView startAc,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.skip = skip;
    this.startAc = startAc;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome_page, parent, false);
    // The inflater was told not to attach, so this addView is the only attaching step. With
    // attachToParent true, a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomePageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the absent view. For
    // example, no skip view leaves id = R.id.skip, and the start_ac and view_pager lookups are
    // skipped.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.start_ac;
      TextView startAc = rootView.findViewById(id);
      if (startAc == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityWelcomePageBinding((RelativeLayout) rootView, magicIndicator, skip,
          startAc, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
