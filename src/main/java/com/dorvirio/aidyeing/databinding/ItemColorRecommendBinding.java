/*
 * Binds the item_color_recommend layout: a LinearLayout root and five TextViews found by id. bind
 * first keeps the root as the public field root, then looks up the text views in order. It builds
 * the binding only if all five are found; otherwise it throws a NullPointerException naming the
 * first missing id. root and the private rootView refer to the same object, so getRoot and root
 * are interchangeable.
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

public final class ItemColorRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvNo;

  private ItemColorRecommendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvA, @NonNull TextView tvB, @NonNull TextView tvDe, @NonNull TextView tvL,
      @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.root = root;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvDe = tvDe;
    this.tvL = tvL;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens by hand so bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.item_color_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorRecommendBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a layout whose root is not a LinearLayout fails with
    // ClassCastException even if every child exists.
    LinearLayout root = (LinearLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If tv_de is missing, tv_a and tv_b are found first, and the error names tv_de.
    missingId: {
      id = R.id.tv_a;
      TextView tvA = rootView.findViewById(id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = rootView.findViewById(id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = rootView.findViewById(id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tv_l;
      TextView tvL = rootView.findViewById(id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      return new ItemColorRecommendBinding((LinearLayout) rootView, root, tvA, tvB, tvDe, tvL,
          tvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
