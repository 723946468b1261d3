/*
 * Gives typed access to the views of the dialog_confirm layout: inflate turns the layout into a
 * view tree, bind finds the two buttons, the image and the two text views by ID inside that tree,
 * and the private constructor keeps them in final fields. The constructor is private, so callers
 * always start from inflate or bind and then read the public fields, or getRoot for the top
 * LinearLayout.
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

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final TextView tvAdjustDesc;

  @NonNull
  public final TextView tvAdjustTitle;

  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ImageView ivAdjust, @NonNull TextView tvAdjustDesc,
      @NonNull TextView tvAdjustTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivAdjust = ivAdjust;
    this.tvAdjustDesc = tvAdjustDesc;
    this.tvAdjustTitle = tvAdjustTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because with true the
    // inflater would return parent instead of the layout's root and bind would search the wrong
    // view; parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's ID. For example, if btn_cancel is found but btn_ok is not, the exception names btn_ok
    // and iv_adjust and the later IDs are never checked.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_adjust;
      ImageView ivAdjust = rootView.findViewById(id);
      if (ivAdjust == null) {
        break missingId;
      }

      id = R.id.tv_adjust_desc;
      TextView tvAdjustDesc = rootView.findViewById(id);
      if (tvAdjustDesc == null) {
        break missingId;
      }

      id = R.id.tv_adjust_title;
      TextView tvAdjustTitle = rootView.findViewById(id);
      if (tvAdjustTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogConfirmBinding((LinearLayout) rootView, btnCancel, btnOk, ivAdjust,
          tvAdjustDesc, tvAdjustTitle);
    }
    // getResourceName turns the failing int ID into its package:type/entry name, so the message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
