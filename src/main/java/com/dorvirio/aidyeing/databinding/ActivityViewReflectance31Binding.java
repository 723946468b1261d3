/*
 * Wraps the activity_view_reflectance31 layout: an instance holds its root LinearLayout plus
 * recyclerView, titleView (a CustomTitleView), tv_alert and tv_confirm. The inflate overloads
 * inflate the layout and pass the root to bind, the only path to the private constructor. bind
 * resolves the four ids in that order and throws NullPointerException naming the first one not
 * found.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

/**
 * Typed handles to activity_view_reflectance31. Fields are final, non-null, and fixed to the views
 * found at bind time.
 */
public final class ActivityViewReflectance31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvConfirm;

  private ActivityViewReflectance31Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomTitleView titleView,
      @NonNull TextView tvAlert, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvAlert = tvAlert;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewReflectance31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewReflectance31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without adding
    // it. The addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_reflectance31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewReflectance31Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById searches rootView and its descendants and casts to the declared type, so a
      // view with this id but of another class throws ClassCastException here rather than breaking
      // out.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException when bind is handed a view that is not a
      // LinearLayout.
      return new ActivityViewReflectance31Binding((LinearLayout) rootView, recyclerView, titleView,
          tvAlert, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
