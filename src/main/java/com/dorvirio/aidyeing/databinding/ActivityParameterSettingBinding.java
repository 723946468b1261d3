/*
 * Binds the activity_parameter_setting layout, exposing its back and right containers, an image, a
 * MagicIndicator and a ViewPager as typed fields. inflate builds the tree and passes the root to
 * bind, which looks up each child by id in order and throws with the resource name of the first
 * one absent. The root must be a LinearLayout because bind casts it. The indicator and pager are
 * held side by side, but nothing in this class links them.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvirio.aidyeing.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityParameterSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRight;

  /**
   * The layout element with id magic_indicator must be this library class, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityParameterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftImg, @NonNull LinearLayout llBack, @NonNull LinearLayout llRight,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.llBack = llBack;
    this.llRight = llRight;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParameterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParameterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back for bind to search and cast.
    View root = inflater.inflate(R.layout.activity_parameter_setting, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParameterSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityParameterSettingBinding((LinearLayout) rootView, leftImg, llBack, llRight,
          magicIndicator, viewPager);
    }
    // With id still set to the failed lookup, for example view_pager, the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
