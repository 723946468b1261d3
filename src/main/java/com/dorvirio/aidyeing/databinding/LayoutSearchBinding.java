/*
 * Wraps the layout_search layout: a text field, an image, a clear container, and the root
 * LinearLayout, which is exposed again as llSearch. Both inflate overloads inflate the layout and
 * call bind. bind looks up et_search, iv_search and ll_clear in that order and throws a
 * NullPointerException naming the first id it fails to find.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llClear;

  /**
   * This field is not looked up by id. bind sets it to the root view, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llSearch;

  private LayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llClear = llClear;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a parent passed in only shapes the root's layout params
    // until the manual addView below.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      // This line is reached only after all three children are found. The cast to LinearLayout
      // throws ClassCastException if the root has another type.
      LinearLayout llSearch = (LinearLayout) rootView;

      return new LayoutSearchBinding((LinearLayout) rootView, etSearch, ivSearch, llClear,
          llSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
