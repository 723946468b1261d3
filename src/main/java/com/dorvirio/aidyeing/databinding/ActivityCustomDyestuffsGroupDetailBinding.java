/*
 * Binds the views of the activity_custom_dyestuffs_group_detail layout to typed fields. These are
 * two concentration inputs, an add row, a list, a title view and six text views. Unlike the other
 * bindings here, its root is a RelativeLayout, so getRoot returns that type and bind casts to it.
 * inflate inflates the layout, attaches it only when asked, and delegates to bind. bind resolves
 * eleven ids in a fixed order and returns an instance only when every one is present; otherwise it
 * throws, naming the first id that is absent.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivityCustomDyestuffsGroupDetailBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so getRoot returns RelativeLayout and the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Text input found under R.id.et_max_concentration.
   */
  @NonNull
  public final EditText etMaxConcentration;

  /**
   * Text input found under R.id.et_min_concentration.
   */
  @NonNull
  public final EditText etMinConcentration;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvAddFastness;

  @NonNull
  public final TextView tvDatasource;

  @NonNull
  public final TextView tvFabric;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  /**
   * Private, so instances only come from bind with all eleven views already resolved; the
   * arguments follow the same order as the lookups.
   */
  private ActivityCustomDyestuffsGroupDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMaxConcentration, @NonNull EditText etMinConcentration,
      @NonNull LinearLayout llAdd, @NonNull RecyclerView recyclerView,
      @NonNull CustomTitleView titleView, @NonNull TextView tvAddFastness,
      @NonNull TextView tvDatasource, @NonNull TextView tvFabric, @NonNull TextView tvSave,
      @NonNull TextView tvUnit1, @NonNull TextView tvUnit2) {
    this.rootView = rootView;
    this.etMaxConcentration = etMaxConcentration;
    this.etMinConcentration = etMinConcentration;
    this.llAdd = llAdd;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvAddFastness = tvAddFastness;
    this.tvDatasource = tvDatasource;
    this.tvFabric = tvFabric;
    this.tvSave = tvSave;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDyestuffsGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDyestuffsGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent is used only to build layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_custom_dyestuffs_group_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDyestuffsGroupDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups start with the two concentration inputs and proceed through the remaining nine
      // ids. A failure stops the block at once, and later ids are not checked.
      id = R.id.et_max_concentration;
      EditText etMaxConcentration = rootView.findViewById(id);
      if (etMaxConcentration == null) {
        break missingId;
      }

      id = R.id.et_min_concentration;
      EditText etMinConcentration = rootView.findViewById(id);
      if (etMinConcentration == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_add_fastness;
      TextView tvAddFastness = rootView.findViewById(id);
      if (tvAddFastness == null) {
        break missingId;
      }

      id = R.id.tv_datasource;
      TextView tvDatasource = rootView.findViewById(id);
      if (tvDatasource == null) {
        break missingId;
      }

      id = R.id.tv_fabric;
      TextView tvFabric = rootView.findViewById(id);
      if (tvFabric == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = rootView.findViewById(id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityCustomDyestuffsGroupDetailBinding((RelativeLayout) rootView,
          etMaxConcentration, etMinConcentration, llAdd, recyclerView, titleView, tvAddFastness,
          tvDatasource, tvFabric, tvSave, tvUnit1, tvUnit2);
    }
    // For example, if tv_unit1 and tv_unit2 are both absent, only tv_unit1 is named, because the
    // block breaks on it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
