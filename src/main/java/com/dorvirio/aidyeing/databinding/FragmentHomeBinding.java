/*
 * Gives typed access to the home layout. inflate loads R.layout.fragment_home. bind finds the six
 * CardView entries tab1 through tab6 plus the title view under the root, then builds the binding
 * with the root cast to LinearLayout. The fields are final and set only in the private
 * constructor, so an instance holds the views present when bind ran. Any absent id stops bind with
 * a NullPointerException naming it.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView tab1;

  @NonNull
  public final CardView tab2;

  @NonNull
  public final CardView tab3;

  @NonNull
  public final CardView tab4;

  @NonNull
  public final CardView tab5;

  @NonNull
  public final CardView tab6;

  @NonNull
  public final CustomTitleView titleView;

  /**
   * Private, so instances come only from bind, which passes only non-null views. The six CardView
   * parameters are adjacent and share a type, so swapping two of them in the call would still
   * compile.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CardView tab1,
      @NonNull CardView tab2, @NonNull CardView tab3, @NonNull CardView tab4, @NonNull CardView tab5,
      @NonNull CardView tab6, @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tab6 = tab6;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies LayoutParams. When attachToParent is true the root is added by
    // addView, and the returned binding still wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order tab1 through tab6, then titleView. id is updated before each
    // check, so a break reports the first absent view. For example, R.id.tab4 is reported if tabs
    // 1 to 3 exist and tab4 does not.
    missingId: {
      id = R.id.tab1;
      CardView tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      CardView tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      CardView tab3 = rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      CardView tab4 = rootView.findViewById(id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      CardView tab5 = rootView.findViewById(id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tab6;
      CardView tab6 = rootView.findViewById(id);
      if (tab6 == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, tab1, tab2, tab3, tab4, tab5, tab6,
          titleView);
    }
    // Turns the numeric id into a readable name for the message, such as
    // com.dorvirio.aidyeing:id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
