/*
 * Looks up the five child views of one layout (a CustomTitleView, two tab TextViews, an OK
 * TextView and a ViewPager2) and keeps them together in one holder. Both inflate overloads build
 * the view tree and hand its root to bind, and callers holding an existing tree can call bind
 * directly. bind checks each required id in a fixed order. It then either builds the holder in a
 * single constructor call or throws, so no caller ever sees a holder with some views left unset.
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
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

/**
 * Typed handles to activity_coloro_page. Fields are final, non-null, and fixed to the views found
 * at bind time.
 */
public final class ActivityColoroPageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which is the single entry point the ViewBinding
   * interface asks for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityColoroPageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleView titleView, @NonNull TextView tvOk, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvOk = tvOk;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColoroPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent view and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColoroPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. The parent still
    // supplies layout params, and bind receives this layout's own root rather than the parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_coloro_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColoroPageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path. Because id is set
    // before every lookup, it still holds the one that failed. For example, if titleView and tv_ok
    // are found but tv_tab1 is absent, id stays R.id.tv_tab1 and the message ends with its
    // resource name in package:type/entry form.
    missingId: {
      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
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

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new ActivityColoroPageBinding((LinearLayout) rootView, titleView, tvOk, tvTab1, tvTab2,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
