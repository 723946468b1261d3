/*
 * Wraps the activity_ble_conn_step4 layout in an object that holds its root LinearLayout, two
 * TextViews and a CustomTitleView, each looked up once by id. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so every instance has all three child
 * views present. The lookups run in a fixed order, and the first id that is not found stops
 * binding with a NullPointerException that names it.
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

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivityBleConnStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adjust;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityBleConnStep4Binding(@NonNull LinearLayout rootView, @NonNull TextView adjust,
      @NonNull TextView cancel, @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.adjust = adjust;
    this.cancel = cancel;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleConnStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleConnStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so bind receives the layout's own
    // root and not the parent. When attaching is asked for, it is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_ble_conn_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleConnStep4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, while id
    // still holds the lookup that failed. For example, if adjust is found but cancel is not, the
    // message names the cancel id.
    missingId: {
      id = R.id.adjust;
      TextView adjust = (TextView) rootView.findViewById(id);
      if (adjust == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = (CustomTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // This cast requires the bound tree's root to be a LinearLayout; any other root type fails
      // here with ClassCastException and not with the missing-view message.
      return new ActivityBleConnStep4Binding((LinearLayout) rootView, adjust, cancel, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
