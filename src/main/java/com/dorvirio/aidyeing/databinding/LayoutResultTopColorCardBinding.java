/*
 * Wraps the layout_result_top_color_card layout, whose RelativeLayout root holds a title text, a
 * description text and an image with id wave. Either inflate overload inflates the layout and
 * delegates to bind. bind finds the three children by id in the order tv_desc, tv_title, wave and
 * throws a NullPointerException naming the first one absent. A binding is returned only once all
 * three lookups succeed.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class LayoutResultTopColorCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView wave;

  private LayoutResultTopColorCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull ImageView wave) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.wave = wave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultTopColorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultTopColorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attachment happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_result_top_color_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultTopColorCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wave;
      ImageView wave = rootView.findViewById(id);
      if (wave == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this layout's root element must be a RelativeLayout
      // or the cast throws ClassCastException.
      return new LayoutResultTopColorCardBinding((RelativeLayout) rootView, tvDesc, tvTitle, wave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
