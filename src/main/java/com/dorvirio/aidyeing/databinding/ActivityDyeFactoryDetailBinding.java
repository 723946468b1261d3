/*
 * Binds the title view and three text views of the activity_dye_factory_detail layout to typed
 * fields. An instance is made by inflate, which inflates the layout and then calls bind, or by
 * bind on an existing tree. bind looks up four ids in order and throws on the first one that is
 * absent. Any instance it returns therefore has every field set.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivityDyeFactoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDyeFactoryName;

  @NonNull
  public final TextView tvPhone;

  private ActivityDyeFactoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleView titleView, @NonNull TextView tvCreator,
      @NonNull TextView tvDyeFactoryName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvCreator = tvCreator;
    this.tvDyeFactoryName = tvDyeFactoryName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDyeFactoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDyeFactoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, the branch below adds
    // the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_dye_factory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDyeFactoryDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The order is titleView, tv_creator, tv_dye_factory_name, tv_phone; the first failing
      // lookup ends the block.
      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_dye_factory_name;
      TextView tvDyeFactoryName = rootView.findViewById(id);
      if (tvDyeFactoryName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Runs only when all four views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDyeFactoryDetailBinding((LinearLayout) rootView, titleView, tvCreator,
          tvDyeFactoryName, tvPhone);
    }
    // For example, a missing tv_phone leaves id as R.id.tv_phone, and the exception text ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
