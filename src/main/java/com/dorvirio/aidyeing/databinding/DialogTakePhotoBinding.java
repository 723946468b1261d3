/*
 * Wraps the view tree of layout dialog_take_photo, exposing its three TextViews tv_album_select,
 * tv_cancel and tv_take_photo as typed final fields. inflate creates the tree, and bind resolves
 * the ids in that order, returning a binding only when all three exist. Callers reach the root
 * through getRoot, which returns the LinearLayout cast at bind time.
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

public final class DialogTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlbumSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTakePhoto;

  private DialogTakePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlbumSelect, @NonNull TextView tvCancel,
      @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.tvAlbumSelect = tvAlbumSelect;
    this.tvCancel = tvCancel;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here, because addView below performs the
    // attachment. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_album_select;
      TextView tvAlbumSelect = rootView.findViewById(id);
      if (tvAlbumSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      return new DialogTakePhotoBinding((LinearLayout) rootView, tvAlbumSelect, tvCancel,
          tvTakePhoto);
    }
    // Reached only through a break, so id is the first lookup that returned null. For example, a
    // layout lacking tv_cancel yields a message naming tv_cancel even if tv_take_photo is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
