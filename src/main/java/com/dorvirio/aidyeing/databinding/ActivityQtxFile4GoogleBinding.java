/*
 * Binds the activity_qtx_file4_google layout, whose root is a RelativeLayout holding a
 * LinearLayout container, a CustomTitleView and two TextViews. inflate builds the tree and hands
 * it to bind. bind looks up each child by ID, stops at the first one missing with a
 * NullPointerException naming it, and otherwise builds the binding through the private
 * constructor.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivityQtxFile4GoogleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvFileChoose;

  @NonNull
  public final TextView tvName;

  private ActivityQtxFile4GoogleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull CustomTitleView titleView,
      @NonNull TextView tvFileChoose, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.tvFileChoose = tvFileChoose;
    this.tvName = tvName;
  }

  /**
   * The covariant RelativeLayout return type narrows ViewBinding's View return, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQtxFile4GoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQtxFile4GoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when asked, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_qtx_file4_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQtxFile4GoogleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path below; a successful pass
    // returns from inside the block and never reaches it.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_file_choose;
      TextView tvFileChoose = rootView.findViewById(id);
      if (tvFileChoose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this binding to the layout's root type; changing that root
      // in the XML makes this cast throw ClassCastException.
      return new ActivityQtxFile4GoogleBinding((RelativeLayout) rootView, container, titleView,
          tvFileChoose, tvName);
    }
    // id still holds the ID of the lookup that broke out, for example R.id.tv_name if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
