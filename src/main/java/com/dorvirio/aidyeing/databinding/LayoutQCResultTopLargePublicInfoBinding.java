/*
 * Holds direct references to the customer row and four text views of the
 * layout_q_c_result_top_large_public_info layout. Either inflate overload inflates that layout and
 * hands its root to bind, and bind can also be called on a tree already inflated from it. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find, so every field of a returned binding is non-null.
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

public final class LayoutQCResultTopLargePublicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final TextView tvColorName;

  @NonNull
  public final TextView tvDyeFactory;

  @NonNull
  public final TextView tvDyeFactoryContact;

  @NonNull
  public final TextView tvFabric;

  private LayoutQCResultTopLargePublicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomer, @NonNull TextView tvColorName,
      @NonNull TextView tvDyeFactory, @NonNull TextView tvDyeFactoryContact,
      @NonNull TextView tvFabric) {
    this.rootView = rootView;
    this.llCustomer = llCustomer;
    this.tvColorName = tvColorName;
    this.tvDyeFactory = tvDyeFactory;
    this.tvDyeFactoryContact = tvDyeFactoryContact;
    this.tvFabric = tvFabric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQCResultTopLargePublicInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQCResultTopLargePublicInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root while attachToRoot stays false.
    // Attaching is done by hand below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_q_c_result_top_large_public_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQCResultTopLargePublicInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.ll_customer;
      LinearLayout llCustomer = rootView.findViewById(id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.tv_color_name;
      TextView tvColorName = rootView.findViewById(id);
      if (tvColorName == null) {
        break missingId;
      }

      id = R.id.tv_dye_factory;
      TextView tvDyeFactory = rootView.findViewById(id);
      if (tvDyeFactory == null) {
        break missingId;
      }

      id = R.id.tv_dye_factory_contact;
      TextView tvDyeFactoryContact = rootView.findViewById(id);
      if (tvDyeFactoryContact == null) {
        break missingId;
      }

      id = R.id.tv_fabric;
      TextView tvFabric = rootView.findViewById(id);
      if (tvFabric == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with a
      // ClassCastException after all lookups have passed.
      return new LayoutQCResultTopLargePublicInfoBinding((LinearLayout) rootView, llCustomer,
          tvColorName, tvDyeFactory, tvDyeFactoryContact, tvFabric);
    }
    // When several views are absent, only the first in this block's order is named. For example, a
    // tree missing both tv_color_name and tv_fabric yields a message about tv_color_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
