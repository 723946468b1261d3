/*
 * Binds the activity_product_combination_detail layout to typed fields under a LinearLayout root:
 * two EditText inputs, an add LinearLayout, a RecyclerView, a title view and four TextViews.
 * inflate creates the tree and forwards it to bind. bind checks nine ids in turn, then either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first absent id. The fields only reference views; reading or writing their content is up to
 * callers.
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

/**
 * Typed handles to activity_product_combination_detail. Fields are final, non-null, and fixed to
 * the views found at bind time.
 */
public final class ActivityProductCombinationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view under et_max_concentration must be an EditText or a subclass
   * for bind to succeed.
   */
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
  public final TextView tvFabric;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  /**
   * Private; bind is the only caller and passes only views it has confirmed are non-null.
   */
  private ActivityProductCombinationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMaxConcentration, @NonNull EditText etMinConcentration,
      @NonNull LinearLayout llAdd, @NonNull RecyclerView recyclerView,
      @NonNull CustomTitleView titleView, @NonNull TextView tvFabric, @NonNull TextView tvSave,
      @NonNull TextView tvUnit1, @NonNull TextView tvUnit2) {
    this.rootView = rootView;
    this.etMaxConcentration = etMaxConcentration;
    this.etMinConcentration = etMinConcentration;
    this.llAdd = llAdd;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvFabric = tvFabric;
    this.tvSave = tvSave;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, cast to LinearLayout; attaching it to a parent does
    // not change what this returns.
    return rootView;
  }

  @NonNull
  public static ActivityProductCombinationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCombinationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding always wraps the inflated root, whether or not it is then attached.
    View root = inflater.inflate(R.layout.activity_product_combination_detail, parent, false);
    // Setting attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The typed local assignments cast each found view, so a wrong class under a known id throws
   * ClassCastException before the missing-id path is reached.
   */
  @NonNull
  public static ActivityProductCombinationDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's id.
    missingId: {
      // With et_max_concentration present but et_min_concentration absent, id is left at
      // et_min_concentration when the block breaks, and that is the name reported.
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityProductCombinationDetailBinding((LinearLayout) rootView,
          etMaxConcentration, etMinConcentration, llAdd, recyclerView, titleView, tvFabric, tvSave,
          tvUnit1, tvUnit2);
    }
    // Resources.NotFoundException is thrown instead of the NullPointerException if the id is
    // absent from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a lookup fails; the message carries the full resource name, not the
    // numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
