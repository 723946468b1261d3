/*
 * Binds the activity_modify_phone_step3 layout to a VerCodeView, the title view and a TextView
 * held under a LinearLayout root. The inflate overloads create the tree and pass it to bind, which
 * confirms every child exists before the private constructor stores them in final fields.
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
import com.dorvirio.aidyeing.weight.view.VerCodeView;

public final class ActivityModifyPhoneStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerCodeView codeView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvNext;

  private ActivityModifyPhoneStep3Binding(@NonNull LinearLayout rootView,
      @NonNull VerCodeView codeView, @NonNull CustomTitleView titleView, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.titleView = titleView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call: the view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; attaching, when asked, is
    // a separate addView.
    View root = inflater.inflate(R.layout.activity_modify_phone_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneStep3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id naming that view; if codeView is missing, titleView and
    // tv_next are never searched.
    missingId: {
      id = R.id.codeView;
      VerCodeView codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityModifyPhoneStep3Binding((LinearLayout) rootView, codeView, titleView,
          tvNext);
    }
    // getResourceName gives the full name, such as com.dorvirio.aidyeing:id/tv_next, which is used
    // in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
