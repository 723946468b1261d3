/*
 * Binds the layout_q_c_result_top_public_info layout to typed fields: a customer row, the root
 * itself, and four text views. Either inflate overload inflates the layout and passes the result
 * to bind, and bind can also wrap a tree already inflated from it. Lookups run in a fixed order,
 * and the first absent id ends the search with a NullPointerException naming it, so a returned
 * binding has no null fields.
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

public final class LayoutQCResultTopPublicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomer;

  /**
   * This is the same object as the private rootView behind getRoot, because bind fills both from
   * the one root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvColorName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDyeingFactoryName;

  @NonNull
  public final TextView tvFabricName;

  private LayoutQCResultTopPublicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout root,
      @NonNull TextView tvColorName, @NonNull TextView tvContact,
      @NonNull TextView tvDyeingFactoryName, @NonNull TextView tvFabricName) {
    this.rootView = rootView;
    this.llCustomer = llCustomer;
    this.root = root;
    this.tvColorName = tvColorName;
    this.tvContact = tvContact;
    this.tvDyeingFactoryName = tvDyeingFactoryName;
    this.tvFabricName = tvFabricName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQCResultTopPublicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root receives no parent layout params
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQCResultTopPublicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_q_c_result_top_public_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQCResultTopPublicInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.ll_customer;
      LinearLayout llCustomer = rootView.findViewById(id);
      if (llCustomer == null) {
        break missingId;
      }

      // The root field needs no lookup; it is the passed view cast to LinearLayout, which throws
      // ClassCastException if the layout's root is of another type.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_color_name;
      TextView tvColorName = rootView.findViewById(id);
      if (tvColorName == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_dyeing_factory_name;
      TextView tvDyeingFactoryName = rootView.findViewById(id);
      if (tvDyeingFactoryName == null) {
        break missingId;
      }

      id = R.id.tv_fabric_name;
      TextView tvFabricName = rootView.findViewById(id);
      if (tvFabricName == null) {
        break missingId;
      }

      return new LayoutQCResultTopPublicInfoBinding((LinearLayout) rootView, llCustomer, root,
          tvColorName, tvContact, tvDyeingFactoryName, tvFabricName);
    }
    // Only the first id found missing, in the order checked above, is reported. A message naming
    // tv_contact implies that ll_customer and tv_color_name were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
