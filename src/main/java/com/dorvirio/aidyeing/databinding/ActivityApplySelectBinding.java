/*
 * Connects the apply-selection layout to two `CardView`s and a status `TextView`, using the same
 * path as the other bindings: `inflate` builds the tree, and `bind` checks each id in order before
 * constructing. A missing view throws a `NullPointerException` naming its id.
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

public final class ActivityApplySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final TextView tvStatus;

  private ActivityApplySelectBinding(@NonNull LinearLayout rootView, @NonNull CardView card1,
      @NonNull CardView card2, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is not attached to any parent; the caller must add `getRoot()` to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens afterwards, and it needs a
    // non-null `parent` whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_apply_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires a `LinearLayout` root; reaching it means `card1`, `card2` and
      // `tv_status` were all found.
      return new ActivityApplySelectBinding((LinearLayout) rootView, card1, card2, tvStatus);
    }
    // Names only the first missing id, e.g. "com.dorvirio.aidyeing:id/card2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
