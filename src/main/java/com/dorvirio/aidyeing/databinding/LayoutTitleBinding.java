/*
 * Wraps the layout_title layout: two images, two LinearLayout containers named llBack and llRight,
 * and two text views, under a LinearLayout root. Both inflate overloads inflate the layout and
 * defer to bind. bind looks up left_img, ll_back, ll_right, right_img, title and tv_right in that
 * order and throws a NullPointerException naming the first id not found.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRight;

  private LayoutTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImg,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llRight, @NonNull ImageView rightImg,
      @NonNull TextView title, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.llBack = llBack;
    this.llRight = llRight;
    this.rightImg = rightImg;
    this.title = title;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches the root; the branch below does it,
    // and that branch needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      // R.id.title is a plain id with no prefix and is looked up like the rest; any view with this
      // id in the root's tree satisfies it.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Construction happens only after all six lookups succeed. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutTitleBinding((LinearLayout) rootView, leftImg, llBack, llRight, rightImg,
          title, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
