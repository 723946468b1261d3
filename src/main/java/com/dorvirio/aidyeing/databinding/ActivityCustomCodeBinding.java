/*
 * View binding for activity_custom_code. inflate creates the layout and hands its root to bind,
 * which resolves eleven required views in field order and stores them with the LinearLayout root.
 * A failed lookup stops binding and reports the first missing id by resource name. An id that is
 * present but on the wrong view class fails with ClassCastException instead. The fields never
 * change after binding, so a re-inflated layout needs a new binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

/**
 * Typed handles to activity_custom_code. Fields are final, non-null, and fixed to the views found
 * at bind time.
 */
public final class ActivityCustomCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckedColor;

  @NonNull
  public final ImageView ivColoro;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvCheckedColorA;

  @NonNull
  public final TextView tvCheckedColorB;

  @NonNull
  public final TextView tvCheckedColorL;

  @NonNull
  public final TextView tvCheckedColorNo;

  @NonNull
  public final TextView tvColorA;

  @NonNull
  public final TextView tvColorB;

  @NonNull
  public final TextView tvColorL;

  /**
   * Private, so a binding exists only after all eleven lookups have succeeded.
   */
  private ActivityCustomCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckedColor, @NonNull ImageView ivColoro,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCallPhone,
      @NonNull TextView tvCheckedColorA, @NonNull TextView tvCheckedColorB,
      @NonNull TextView tvCheckedColorL, @NonNull TextView tvCheckedColorNo,
      @NonNull TextView tvColorA, @NonNull TextView tvColorB, @NonNull TextView tvColorL) {
    this.rootView = rootView;
    this.ivCheckedColor = ivCheckedColor;
    this.ivColoro = ivColoro;
    this.recyclerView = recyclerView;
    this.tvCallPhone = tvCallPhone;
    this.tvCheckedColorA = tvCheckedColorA;
    this.tvCheckedColorB = tvCheckedColorB;
    this.tvCheckedColorL = tvCheckedColorL;
    this.tvCheckedColorNo = tvCheckedColorNo;
    this.tvColorA = tvColorA;
    this.tvColorB = tvColorB;
    this.tvColorL = tvColorL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding always wraps the inflated root, whether or not it is then attached.
    View root = inflater.inflate(R.layout.activity_custom_code, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCodeBinding bind(@NonNull View rootView) {
    // Left at the id being looked up, so the error path can name the view that failed.
    int id;
    // The first failed lookup breaks out with id still set to that view's id.
    missingId: {
      id = R.id.iv_checked_color;
      ImageView ivCheckedColor = rootView.findViewById(id);
      if (ivCheckedColor == null) {
        break missingId;
      }

      id = R.id.iv_coloro;
      ImageView ivColoro = rootView.findViewById(id);
      if (ivColoro == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      TextView tvCallPhone = rootView.findViewById(id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_checked_color_a;
      TextView tvCheckedColorA = rootView.findViewById(id);
      if (tvCheckedColorA == null) {
        break missingId;
      }

      id = R.id.tv_checked_color_b;
      TextView tvCheckedColorB = rootView.findViewById(id);
      if (tvCheckedColorB == null) {
        break missingId;
      }

      // Resource ids are case-sensitive; tv_checked_color_L and tv_color_L keep an uppercase L,
      // unlike the a and b ids, and the layout must match that exactly.
      id = R.id.tv_checked_color_L;
      TextView tvCheckedColorL = rootView.findViewById(id);
      if (tvCheckedColorL == null) {
        break missingId;
      }

      id = R.id.tv_checked_color_no;
      TextView tvCheckedColorNo = rootView.findViewById(id);
      if (tvCheckedColorNo == null) {
        break missingId;
      }

      id = R.id.tv_color_a;
      TextView tvColorA = rootView.findViewById(id);
      if (tvColorA == null) {
        break missingId;
      }

      id = R.id.tv_color_b;
      TextView tvColorB = rootView.findViewById(id);
      if (tvColorB == null) {
        break missingId;
      }

      // Example: if only tv_color_L is absent, the ten earlier lookups succeed, the break leaves
      // id as R.id.tv_color_L, and the exception message names that id.
      id = R.id.tv_color_L;
      TextView tvColorL = rootView.findViewById(id);
      if (tvColorL == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCustomCodeBinding((LinearLayout) rootView, ivCheckedColor, ivColoro,
          recyclerView, tvCallPhone, tvCheckedColorA, tvCheckedColorB, tvCheckedColorL,
          tvCheckedColorNo, tvColorA, tvColorB, tvColorL);
    }
    // Resources.NotFoundException is thrown instead of the NullPointerException if the id is
    // absent from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the "package:type/entry" name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
