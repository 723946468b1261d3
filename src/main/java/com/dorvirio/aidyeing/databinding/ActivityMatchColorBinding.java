/*
 * Binds the activity_match_color layout to fields: a Banner from the com.youth.banner library, two
 * CardViews, three LinearLayouts, a TextView and a CustomTitleView, all under a LinearLayout root.
 * Callers get an instance from inflate, which creates the view tree, or from bind when the tree
 * already exists. Both paths check that all eight children exist before returning.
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

public final class ActivityMatchColorBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Despite its name this field is typed LinearLayout, the same type bind looks it up as, and
   * deviceCardView is the same. Code that assigns it to a CardView variable will not compile.
   */
  @NonNull
  public final LinearLayout coloroCardView;

  @NonNull
  public final LinearLayout deviceCardView;

  @NonNull
  public final CardView labCardView;

  @NonNull
  public final TextView onParamSett;

  @NonNull
  public final CardView point31CardView;

  @NonNull
  public final LinearLayout qtxLayout;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityMatchColorBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout coloroCardView, @NonNull LinearLayout deviceCardView,
      @NonNull CardView labCardView, @NonNull TextView onParamSett,
      @NonNull CardView point31CardView, @NonNull LinearLayout qtxLayout,
      @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.banner = banner;
    this.coloroCardView = coloroCardView;
    this.deviceCardView = deviceCardView;
    this.labCardView = labCardView;
    this.onParamSett = onParamSett;
    this.point31CardView = point31CardView;
    this.qtxLayout = qtxLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's own root, which is what bind
    // needs. The given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_match_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchColorBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each findViewById searches rootView and its descendants, and its result is cast to the
    // declared local type. A view found under the right id but of a different class fails with
    // ClassCastException rather than the missing-id message.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.coloroCardView;
      LinearLayout coloroCardView = rootView.findViewById(id);
      if (coloroCardView == null) {
        break missingId;
      }

      id = R.id.deviceCardView;
      LinearLayout deviceCardView = rootView.findViewById(id);
      if (deviceCardView == null) {
        break missingId;
      }

      id = R.id.labCardView;
      CardView labCardView = rootView.findViewById(id);
      if (labCardView == null) {
        break missingId;
      }

      id = R.id.onParamSett;
      TextView onParamSett = rootView.findViewById(id);
      if (onParamSett == null) {
        break missingId;
      }

      id = R.id.point31CardView;
      CardView point31CardView = rootView.findViewById(id);
      if (point31CardView == null) {
        break missingId;
      }

      id = R.id.qtx_layout;
      LinearLayout qtxLayout = rootView.findViewById(id);
      if (qtxLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast assumes the root passed to bind is
      // a LinearLayout.
      return new ActivityMatchColorBinding((LinearLayout) rootView, banner, coloroCardView,
          deviceCardView, labCardView, onParamSett, point31CardView, qtxLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
