/*
 * Binds the loading layout, which holds a progress bar and a message text. inflate inflates
 * R.layout.loading, attaches it to the parent only on request, and hands it to bind. bind requires
 * both children and a LinearLayout root. If a child is missing, it throws a NullPointerException
 * that names the missing id.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

/**
 * 消息框带进度条
 */
public final class LoadingBinding implements ViewBinding {

  /**
   * Layout root returned by getRoot, cast from the view given to bind.
   */
  private final LinearLayout rootView;

  /**
   * 进度条
   */
  public final ProgressBar progress;

  /**
   * 提示信息
   */
  public final TextView tvMessage;

  /**
   * Private, so instances are created only by bind once both views are found.
   */
  private LoadingBinding(LinearLayout rootView, ProgressBar progress, TextView tvMessage) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvMessage = tvMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so that bind gets the layout root. Attaching is done separately below,
    // and only when requested.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingBinding bind(View rootView) {
    // On the first missing view, the block is left with its id for the error message.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new LoadingBinding((LinearLayout) rootView, progress, tvMessage);
    }
    // The numeric id is converted to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
