/*
 * Holds the views of the dialog_confirm_cancel_content layout, which uses the same three IDs and
 * types as the plain confirm-cancel binding. The two classes differ only in which layout inflate
 * loads. Because bind checks only IDs and the root type, it accepts any tree whose root is a
 * LinearLayout and that contains tv_cancel, tv_content and tv_ok.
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

/**
 * Instances come only from bind, which has checked every field below for null before the
 * constructor runs.
 */
public final class DialogConfirmCancelContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  private DialogConfirmCancelContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCancelContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCancelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: the inflater then returns the layout's root, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.dialog_confirm_cancel_content, parent, false);
    if (attachToParent) {
      // This attaches by hand only after inflation; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCancelContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findViewById searches rootView and all its descendants, so nesting depth in the layout does
    // not matter. Only the first absent ID is reported.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogConfirmCancelContentBinding((LinearLayout) rootView, tvCancel, tvContent,
          tvOk);
    }
    // The message carries the resource entry name of the ID that failed, for example the
    // tv_content entry if tv_content was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
