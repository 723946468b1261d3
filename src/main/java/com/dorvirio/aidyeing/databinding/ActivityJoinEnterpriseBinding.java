/*
 * Binds the three views of the activity_join_enterprise layout to final fields. The inflate
 * methods inflate the layout and hand the root to bind, and bind requires all three ids to resolve
 * before the private constructor runs. Nothing is mutable after construction.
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

public final class ActivityJoinEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEnterprise;

  /**
   * Reached only from bind, so none of the fields is ever null.
   */
  private ActivityJoinEnterpriseBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull TextView tvCommit, @NonNull TextView tvEnterprise) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.tvCommit = tvCommit;
    this.tvEnterprise = tvEnterprise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_join_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinEnterpriseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order et_comment, tv_commit, tv_enterprise, and the first one that
    // returns null ends the block with its id kept for the message.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = (EditText) rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_enterprise;
      TextView tvEnterprise = (TextView) rootView.findViewById(id);
      if (tvEnterprise == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityJoinEnterpriseBinding((LinearLayout) rootView, etComment, tvCommit,
          tvEnterprise);
    }
    // Turns the failed id into its package:id/name form, for example one ending in id/tv_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
