/*
 * Binds the views of the activity_colors layout to typed fields: a recycler list, a search view,
 * two text views and a nested LayoutColorsBinding for the included view under R.id.colors. inflate
 * inflates the layout without attaching it, adds it to the parent only on request, and then calls
 * bind. bind checks five ids in order and fails on the first absent one, naming it. A successful
 * bind always yields fields that are all non-null.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomSearchView;

public final class ActivityColorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the view found under R.id.colors, so its own children are reached
   * through this field.
   */
  @NonNull
  public final LayoutColorsBinding colors;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final TextView tvCustomColorCard;

  @NonNull
  public final TextView tvStartColorCompare;

  private ActivityColorsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutColorsBinding colors, @NonNull RecyclerView recyclerView,
      @NonNull CustomSearchView searchView, @NonNull TextView tvCustomColorCard,
      @NonNull TextView tvStartColorCompare) {
    this.rootView = rootView;
    this.colors = colors;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.tvCustomColorCard = tvCustomColorCard;
    this.tvStartColorCompare = tvStartColorCompare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the inflater is never asked to attach.
    View root = inflater.inflate(R.layout.activity_colors, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.colors;
      View colors = rootView.findViewById(id);
      if (colors == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is looked up, so the order of lookups is colors
      // first.
      LayoutColorsBinding binding_colors = LayoutColorsBinding.bind(colors);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      CustomSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_custom_color_card;
      TextView tvCustomColorCard = rootView.findViewById(id);
      if (tvCustomColorCard == null) {
        break missingId;
      }

      id = R.id.tv_start_color_compare;
      TextView tvStartColorCompare = rootView.findViewById(id);
      if (tvStartColorCompare == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityColorsBinding((LinearLayout) rootView, binding_colors, recyclerView,
          searchView, tvCustomColorCard, tvStartColorCompare);
    }
    // Only the first absent id is reported. If both searchView and tv_custom_color_card are
    // missing, the message names searchView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
