/*
 * Wraps the item_color_feasi_report_fabirc layout, whose root is itself a TextView, so there is
 * nothing to look up by id. inflate builds the view and hands it to bind. bind casts the root and
 * stores it twice: as the private root returned by getRoot and as the public tvName.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemColorFeasiReportFabircBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so text set here shows on the root.
   */
  @NonNull
  public final TextView tvName;

  private ItemColorFeasiReportFabircBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorFeasiReportFabircBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorFeasiReportFabircBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; with attachToParent true, a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_color_feasi_report_fabirc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorFeasiReportFabircBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvName = (TextView) rootView;

    return new ItemColorFeasiReportFabircBinding((TextView) rootView, tvName);
  }
}
