/*
 * Binds the activity_match_colors layout: a LinearLayout root holding a search view, a title view,
 * a RelativeLayout, two LinearLayouts, five TextViews and one included layout exposed as a
 * LayoutColorsBinding. inflate creates the tree and delegates to bind. bind resolves the children
 * in a fixed order, binds the include as soon as it is found, and builds the object only when all
 * eleven are present.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomSearchView;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

public final class ActivityMatchColorsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  /**
   * Nested binding for the included layout. The included root view itself is not stored, only this
   * object built from it.
   */
  @NonNull
  public final LayoutColorsBinding colors;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvColorNo;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvOk;

  /**
   * The five TextView parameters sit next to each other. Their order here and in the call at the
   * end of bind must match field by field, because the compiler cannot catch a swap.
   */
  private ActivityMatchColorsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull LayoutColorsBinding colors,
      @NonNull LinearLayout llBackground, @NonNull CustomSearchView searchView,
      @NonNull CustomTitleView titleView, @NonNull LinearLayout top, @NonNull TextView tvA,
      @NonNull TextView tvB, @NonNull TextView tvColorNo, @NonNull TextView tvL,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.colors = colors;
    this.llBackground = llBackground;
    this.searchView = searchView;
    this.titleView = titleView;
    this.top = top;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvColorNo = tvColorNo;
    this.tvL = tvL;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, so the returned root is this layout's own LinearLayout, which
    // bind casts. A parent, if passed, only contributes layout params.
    View root = inflater.inflate(R.layout.activity_match_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchColorsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.colors;
      // Found as a generic View because only the include's presence matters here.
      // LayoutColorsBinding.bind then resolves what is inside it.
      View colors = rootView.findViewById(id);
      if (colors == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If ll_background is later missing, this nested binding
      // is discarded along with the failed attempt.
      LayoutColorsBinding binding_colors = LayoutColorsBinding.bind(colors);

      id = R.id.ll_background;
      LinearLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.searchView;
      CustomSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = rootView.findViewById(id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = rootView.findViewById(id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_color_no;
      TextView tvColorNo = rootView.findViewById(id);
      if (tvColorNo == null) {
        break missingId;
      }

      id = R.id.tv_l;
      TextView tvL = rootView.findViewById(id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityMatchColorsBinding((LinearLayout) rootView, bottom, binding_colors,
          llBackground, searchView, titleView, top, tvA, tvB, tvColorNo, tvL, tvOk);
    }
    // The name looked up belongs to the last id assigned before the break, for example the colors
    // include id when that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
