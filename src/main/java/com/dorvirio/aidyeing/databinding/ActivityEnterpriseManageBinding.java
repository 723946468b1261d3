/*
 * Binds the activity_enterprise_manage layout, a LinearLayout root with twenty-three required
 * child views: eight LinearLayouts, ten TextViews, two ImageViews, two RecyclerViews and one
 * SmartRefreshLayout. Inflation and binding share one path, since both inflate overloads hand the
 * inflated root to bind. bind looks up every child by ID and builds the instance only if none is
 * missing, so a built instance points at the views found when bind ran.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEnterpriseManageBinding implements ViewBinding {
  /**
   * Held privately and returned from getRoot, which narrows ViewBinding's View result to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so callers can read views from
   * the binding but cannot swap them.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView ivIndicator1;

  @NonNull
  public final ImageView ivIndicator2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout llCompleteInfo;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  /**
   * bind fills these twenty-three parameters by position, and many share a type. A swapped pair of
   * LinearLayout or TextView arguments would still compile but bind each field to the wrong view,
   * so bind's call and this list must stay in matching order.
   */
  private ActivityEnterpriseManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout back, @NonNull ImageView ivIndicator1, @NonNull ImageView ivIndicator2,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout llCompleteInfo, @NonNull LinearLayout llTab1,
      @NonNull LinearLayout llTab2, @NonNull LinearLayout menu, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView title, @NonNull LinearLayout top, @NonNull TextView tvCode,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompleteInfo, @NonNull TextView tvCount,
      @NonNull TextView tvCreator, @NonNull TextView tvEmail, @NonNull TextView tvPhone,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.back = back;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.llCompleteInfo = llCompleteInfo;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.menu = menu;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.top = top;
    this.tvCode = tvCode;
    this.tvCompanyName = tvCompanyName;
    this.tvCompleteInfo = tvCompleteInfo;
    this.tvCount = tvCount;
    this.tvCreator = tvCreator;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and its layout params are
    // left unset until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of LayoutInflater, which would return the parent on attach, so bind
    // always receives the inflated root. Passing parent still resolves the root's layout params.
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_enterprise_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseManageBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. When a lookup returns null, the block is left at once with id
    // unchanged, so the exception reports the first missing view in lookup order.
    int id;
    missingId: {
      // The twenty-three lookups run in the constructor's parameter order. For example, a layout
      // lacking both tv_email and tv_tab2 fails at tv_email, after the nineteen views before it
      // have resolved, and tv_tab2 is never checked.
      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_indicator1;
      ImageView ivIndicator1 = rootView.findViewById(id);
      if (ivIndicator1 == null) {
        break missingId;
      }

      id = R.id.iv_indicator2;
      ImageView ivIndicator2 = rootView.findViewById(id);
      if (ivIndicator2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ll_complete_info;
      LinearLayout llCompleteInfo = rootView.findViewById(id);
      if (llCompleteInfo == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = rootView.findViewById(id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = rootView.findViewById(id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // recyclerView2 is a separate required ID; finding recyclerView does not satisfy it, and the
      // two are bound to distinct fields.
      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_complete_info;
      TextView tvCompleteInfo = rootView.findViewById(id);
      if (tvCompleteInfo == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; binding any other view type throws
      // ClassCastException even when all IDs resolve.
      return new ActivityEnterpriseManageBinding((LinearLayout) rootView, back, ivIndicator1,
          ivIndicator2, layout1, layout2, llCompleteInfo, llTab1, llTab2, menu, recyclerView,
          recyclerView2, refreshLayout, title, top, tvCode, tvCompanyName, tvCompleteInfo, tvCount,
          tvCreator, tvEmail, tvPhone, tvTab1, tvTab2);
    }
    // getResourceName gives the ID's package:type/entry name, so the message identifies the
    // missing view by its layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
