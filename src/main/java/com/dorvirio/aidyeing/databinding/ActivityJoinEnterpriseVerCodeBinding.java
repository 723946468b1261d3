/*
 * Binds the activity_join_enterprise_ver_code layout's VerCode6View and its tv_next text view to
 * final fields. inflate builds the layout and calls bind, and bind fails with a named error unless
 * both views are found.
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
import com.dorvirio.aidyeing.weight.view.VerCode6View;

public final class ActivityJoinEnterpriseVerCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerCode6View codeView;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ActivityJoinEnterpriseVerCodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerCode6View codeView, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinEnterpriseVerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinEnterpriseVerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_join_enterprise_ver_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinEnterpriseVerCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // codeView is checked before tv_next, so when both are absent the error names codeView.
    missingId: {
      id = R.id.codeView;
      VerCode6View codeView = (VerCode6View) rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityJoinEnterpriseVerCodeBinding((LinearLayout) rootView, codeView, tvNext);
    }
    // The name comes from whichever id was last assigned above, which is the id of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
