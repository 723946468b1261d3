/*
 * Binds the dialog_device_intro layout: an OK TextView, an ImageView and a LinearLayout that share
 * the not_alert naming, and a title TextView. inflate produces the view tree and passes it to
 * bind. bind looks up the four IDs in order and builds the binding only when every one is present,
 * and otherwise throws NullPointerException naming the first absent ID.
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

public final class DialogDeviceIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivNotAlert;

  /**
   * A LinearLayout container, separate from the ImageView ivNotAlert; the two are independent
   * references and nothing here links their state.
   */
  @NonNull
  public final LinearLayout llNotAlert;

  @NonNull
  public final TextView tvTitle;

  private DialogDeviceIntroBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView ivNotAlert, @NonNull LinearLayout llNotAlert,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivNotAlert = ivNotAlert;
    this.llNotAlert = llNotAlert;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as this layout's root instead of parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_device_intro, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is btn_ok, iv_not_alert, ll_not_alert, tv_title. For example, a layout lacking
    // ll_not_alert produces a message naming ll_not_alert even if tv_title is also gone.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_not_alert;
      ImageView ivNotAlert = rootView.findViewById(id);
      if (ivNotAlert == null) {
        break missingId;
      }

      id = R.id.ll_not_alert;
      // The view under ll_not_alert must be a LinearLayout or a subclass, or this assignment
      // throws ClassCastException.
      LinearLayout llNotAlert = rootView.findViewById(id);
      if (llNotAlert == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout for the cast
      // to pass.
      return new DialogDeviceIntroBinding((LinearLayout) rootView, btnOk, ivNotAlert, llNotAlert,
          tvTitle);
    }
    // id still holds the ID whose lookup returned null, and this turns it into its resource entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
