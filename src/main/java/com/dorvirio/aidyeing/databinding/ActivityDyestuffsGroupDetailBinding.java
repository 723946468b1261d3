/*
 * Binds the activity_dyestuffs_group_detail layout, whose root is a RelativeLayout, to eleven
 * required child views: two EditTexts, a LinearLayout, a list, a title view and six TextViews.
 * Callers either inflate through one of the overloads or call bind on an existing root. Both paths
 * end in the same ID checks, so a returned instance has every field set. The fields are final, so
 * a binding never changes which views it points to.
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

public final class ActivityDyestuffsGroupDetailBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, so callers can use RelativeLayout methods without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMaxConcentration;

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

  private ActivityDyestuffsGroupDetailBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityDyestuffsGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDyestuffsGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false because LayoutInflater returns the parent when it
    // attaches, and bind must get the inflated root itself. The parent, if given, still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_dyestuffs_group_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDyestuffsGroupDetailBinding bind(@NonNull View rootView) {
    // Each ID is checked in constructor-parameter order, and the first null breaks out with id
    // still set to it. For example, if et_min_concentration is missing, only et_max_concentration
    // has resolved and the message names et_min_concentration.
    int id;
    missingId: {
      id = R.id.et_max_concentration;
      // findViewById also checks rootView itself and returns the first match in its subtree, so an
      // ID used twice in the layout binds only one of the views.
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

      // Reached only when all eleven lookups succeeded; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityDyestuffsGroupDetailBinding((RelativeLayout) rootView, etMaxConcentration,
          etMinConcentration, llAdd, recyclerView, titleView, tvAddFastness, tvDatasource, tvFabric,
          tvSave, tvUnit1, tvUnit2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
