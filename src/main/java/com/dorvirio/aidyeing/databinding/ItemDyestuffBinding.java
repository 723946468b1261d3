/*
 * Gives typed access to the four child views of the item_dyestuff layout: two EditText fields, a
 * divider view and a LinearLayout. inflate builds the layout and always hands its root to bind,
 * which checks each child in turn and fails on the first one it cannot find. Fields are set only
 * in the private constructor, which only bind reaches.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class ItemDyestuffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConc;

  @NonNull
  public final EditText etDyestuffName;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDel;

  private ItemDyestuffBinding(@NonNull LinearLayout rootView, @NonNull EditText etConc,
      @NonNull EditText etDyestuffName, @NonNull View line, @NonNull LinearLayout llDel) {
    this.rootView = rootView;
    this.etConc = etConc;
    this.etDyestuffName = etDyestuffName;
    this.line = line;
    this.llDel = llDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDyestuffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDyestuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so the returned view is the
    // layout root, not the parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_dyestuff, parent, false);
    // A true flag with a null parent fails at addView, so callers that pass true must also pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDyestuffBinding bind(@NonNull View rootView) {
    // Resolve each required view; on the first missing one, report its ID.
    int id;
    // id is overwritten before each lookup, so a break leaves it on the missing view. For example,
    // if et_conc resolves but et_dyestuff_name does not, the message names et_dyestuff_name and
    // line and ll_del are never looked up.
    missingId: {
      id = R.id.et_conc;
      EditText etConc = rootView.findViewById(id);
      if (etConc == null) {
        break missingId;
      }

      id = R.id.et_dyestuff_name;
      EditText etDyestuffName = rootView.findViewById(id);
      if (etDyestuffName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = rootView.findViewById(id);
      if (llDel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one; getRoot
      // returns this same object.
      return new ItemDyestuffBinding((LinearLayout) rootView, etConc, etDyestuffName, line, llDel);
    }
    // Only a break reaches this point, and the thrown message carries the full resource name of
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
