/*
 * Wraps the activity_color_feasibility_analysis layout, exposing its LinearLayout root and six
 * child views as typed final fields, among them a Banner and a CardView. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds the six ids in order and builds the
 * binding only when each one is present. Otherwise it throws a NullPointerException that names the
 * first absent id.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;
import com.youth.banner.Banner;

/**
 * 颜色可行性分析
 */
public final class ActivityColorFeasibilityAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Typed as LinearLayout, so the view with id cardView1 must be a LinearLayout or a subclass of
   * it, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cardView1;

  @NonNull
  public final TextView onColors;

  @NonNull
  public final TextView onDevice;

  /**
   * Typed as CardView, so the view with id onParamSett must be a CardView or a subclass of it for
   * bind to succeed.
   */
  @NonNull
  public final CardView onParamSett;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityColorFeasibilityAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull LinearLayout cardView1, @NonNull TextView onColors,
      @NonNull TextView onDevice, @NonNull CardView onParamSett,
      @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView1 = cardView1;
    this.onColors = onColors;
    this.onDevice = onDevice;
    this.onParamSett = onParamSett;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorFeasibilityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorFeasibilityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_color_feasibility_analysis, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorFeasibilityAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If onDevice is missing, id equals R.id.onDevice at the break. onParamSett and titleView are
    // then never searched, and the message names onDevice.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardView1;
      LinearLayout cardView1 = rootView.findViewById(id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.onColors;
      TextView onColors = rootView.findViewById(id);
      if (onColors == null) {
        break missingId;
      }

      id = R.id.onDevice;
      TextView onDevice = rootView.findViewById(id);
      if (onDevice == null) {
        break missingId;
      }

      id = R.id.onParamSett;
      CardView onParamSett = rootView.findViewById(id);
      if (onParamSett == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityColorFeasibilityAnalysisBinding((LinearLayout) rootView, banner,
          cardView1, onColors, onDevice, onParamSett, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
