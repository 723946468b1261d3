/*
 * Holds an EditText and two TextViews taken from one layout. inflate builds the tree and defers to
 * bind. bind checks et_comment, tv_confirm and tv_count in that order and throws with the resource
 * name of the first missing one, so a returned holder always has all three views.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

/**
 * Typed handles to activity_user_name. Fields are final, non-null, and fixed to the views found at
 * bind time.
 */
public final class ActivityUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  private ActivityUserNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned alone without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens afterwards by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNameBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break path names the failure. With et_comment
    // present but tv_confirm missing, the message carries the name for R.id.tv_confirm, and
    // tv_count is never checked.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityUserNameBinding((LinearLayout) rootView, etComment, tvConfirm, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
