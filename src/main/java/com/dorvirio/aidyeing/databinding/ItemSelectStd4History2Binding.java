/*
 * Wraps the item_select_std4_history2 layout, exposing its check image and two text views as final
 * fields next to the root LinearLayout. inflate creates the tree and delegates to bind, which
 * looks up the three children in a fixed order and throws, naming the first one absent.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemSelectStd4History2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDate;

  private ItemSelectStd4History2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvCreator, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCreator = tvCreator;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectStd4History2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectStd4History2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, so the attached
    // and detached cases both end in the same bind call.
    View root = inflater.inflate(R.layout.item_select_std4_history2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectStd4History2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores its ID in id before searching, so after any break the variable names
    // exactly the missing view and no later one.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout still passes the three
      // child checks and only then throws ClassCastException.
      return new ItemSelectStd4History2Binding((LinearLayout) rootView, ivCheck, tvCreator, tvDate);
    }
    // getResourceName turns the integer ID into a package:type/name string, which makes the
    // failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
