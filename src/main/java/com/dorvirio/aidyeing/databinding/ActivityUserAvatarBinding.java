/*
 * Binds a layout with two LinearLayouts (back and menu), a PhotoView and a TextView into one
 * holder. Both inflate overloads end in bind, and bind can also be called on an existing tree.
 * bind finds the four ids in a fixed order. It either returns a full holder or throws a
 * NullPointerException that names the first id it could not find.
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
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Typed handles to activity_user_avatar. Fields are final, non-null, and fixed to the views found
 * at bind time.
 */
public final class ActivityUserAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout menu;

  /**
   * PhotoView comes from the chrisbanes photoview library; this holder keeps only the reference.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvConfirm;

  private ActivityUserAvatarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull LinearLayout menu, @NonNull PhotoView photoView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.back = back;
    this.menu = menu;
    this.photoView = photoView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added afterwards if asked, so bind always gets this
    // layout's root. A null parent with attachToParent true fails inside addView.
    View root = inflater.inflate(R.layout.activity_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is back, menu, photoView, tv_confirm. If back and menu are found but photoView
    // is absent, id is left at R.id.photoView and the message ends in its resource name.
    missingId: {
      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Only reached once all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityUserAvatarBinding((LinearLayout) rootView, back, menu, photoView,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
