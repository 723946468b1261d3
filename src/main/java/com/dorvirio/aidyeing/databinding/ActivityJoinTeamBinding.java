/*
 * Holds typed references to the views of the activity_join_team layout: a LinearLayout root, a
 * VerCode6View, an EditText and a TextView. Both inflate overloads end in bind. bind looks up each
 * child by ID and then either builds the object or throws, naming the first ID it could not find.
 * The constructor is private, so the static methods are the only way to get an instance, and the
 * final fields tie each binding to one inflated view tree.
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
import com.dorvirio.aidyeing.weight.view.VerCode6View;

/** Binding for activity_join_team.xml. */
public final class ActivityJoinTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerCode6View codeView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvCommit;

  private ActivityJoinTeamBinding(@NonNull LinearLayout rootView,
      @NonNull VerCode6View codeView, @NonNull EditText etComment, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.etComment = etComment;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as a literal false, so attaching happens only through addView below.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinTeamBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block and skips the constructor call. id still
    // holds the ID last tried, so if et_comment is absent the message names et_comment, after
    // codeView has already been found.
    missingId: {
      id = R.id.codeView;
      VerCode6View codeView = (VerCode6View) rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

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

      return new ActivityJoinTeamBinding((LinearLayout) rootView, codeView, etComment, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
