/*
 * Binds the activity_scheme layout to typed references. inflate loads the layout and passes its
 * root to bind, which finds each of ten required children by ID and throws on the first one
 * absent. Only then does bind call the private constructor. The resulting object holds those
 * children as public final fields, plus the root LinearLayout returned by getRoot, so callers
 * reach views without repeating lookups. Because instances come only from bind, every field is
 * non-null once an object exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivitySchemeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a layout whose top-level
   * element is another type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llClear1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance; references
   * are stored as passed.
   */
  private ActivitySchemeBinding(@NonNull LinearLayout rootView, @NonNull EditText editText1,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llClear1, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout secondLayout, @NonNull CustomTitleView titleView,
      @NonNull TextView tvDate, @NonNull TextView tvOk, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.llBottom = llBottom;
    this.llClear = llClear;
    this.llClear1 = llClear1;
    this.recyclerView = recyclerView;
    this.secondLayout = secondLayout;
    this.titleView = titleView;
    this.tvDate = tvDate;
    this.tvOk = tvOk;
    this.tvSearch = tvSearch;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is left detached and its own layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchemeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so a break leaves the ID of the view that was not found.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block; if tv_ok and
    // tv_search were both missing, only tv_ok would be reported.
    missingId: {
      id = R.id.editText1;
      EditText editText1 = rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_clear1;
      LinearLayout llClear1 = rootView.findViewById(id);
      if (llClear1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivitySchemeBinding((LinearLayout) rootView, editText1, llBottom, llClear,
          llClear1, recyclerView, secondLayout, titleView, tvDate, tvOk, tvSearch);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact ID, for
    // example one ending in id/ll_clear when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
