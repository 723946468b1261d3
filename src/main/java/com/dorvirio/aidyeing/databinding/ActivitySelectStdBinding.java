/*
 * Binds the activity_select_std layout in the same way. inflate delegates to bind, which requires
 * card1, card4, card5 and titleView and throws on the first one not found. Otherwise bind returns
 * an object holding them, with the root LinearLayout available from getRoot.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivitySelectStdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card4;

  @NonNull
  public final CardView card5;

  @NonNull
  public final CustomTitleView titleView;

  /**
   * Only these four children are held. Lookups use the app-wide R.id constants, the same card IDs
   * used by ActivitySelectStd2Binding, but findViewById searches only within the given root.
   */
  private ActivitySelectStdBinding(@NonNull LinearLayout rootView, @NonNull CardView card1,
      @NonNull CardView card4, @NonNull CardView card5, @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card4 = card4;
    this.card5 = card5;
    this.titleView = titleView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true it must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.activity_select_std, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the break leaves the missing view's ID for the message
    // built after the block.
    missingId: {
      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card4;
      CardView card4 = rootView.findViewById(id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card5;
      CardView card5 = rootView.findViewById(id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ActivitySelectStdBinding((LinearLayout) rootView, card1, card4, card5, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
