/*
 * Binds the views of the item_mission layout, whose root is a SwipeMenuLayout, into one object
 * with a final field per view. Callers either use an inflate overload, which builds the view tree
 * and hands it to bind, or call bind directly on a tree built elsewhere. bind looks up fifteen
 * views by id in a fixed order and builds the object only when every one is found. Otherwise it
 * throws a NullPointerException naming the first absent id. Every field is final and set once in
 * the private constructor, so a binding keeps referring to the views of the tree it was made from.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

public final class ItemMissionBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llCheckReport;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llQc;

  /**
   * Only the reference is held here, so the code using this binding must give this nested list its
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed Button, so the view with id tv_delete must be a Button or subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button tvDelete;

  @NonNull
  public final TextView tvDyeingFactoryName;

  @NonNull
  public final TextView tvFabricName;

  @NonNull
  public final TextView tvInfoCount;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvQc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ItemMissionBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivImg, @NonNull LinearLayout llCheckReport, @NonNull LinearLayout llChild,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llQc, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDate, @NonNull Button tvDelete, @NonNull TextView tvDyeingFactoryName,
      @NonNull TextView tvFabricName, @NonNull TextView tvInfoCount, @NonNull TextView tvNew,
      @NonNull TextView tvQc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivImg = ivImg;
    this.llCheckReport = llCheckReport;
    this.llChild = llChild;
    this.llMore = llMore;
    this.llQc = llQc;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvDyeingFactoryName = tvDyeingFactoryName;
    this.tvFabricName = tvFabricName;
    this.tvInfoCount = tvInfoCount;
    this.tvNew = tvNew;
    this.tvQc = tvQc;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same SwipeMenuLayout instance on each call, namely the view that was passed to
   * bind.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls addView on
   * it.
   */
  @NonNull
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, while attach is
    // forced false so this returns the item root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_mission, parent, false);
    // With attachToParent true, the item is added as the last child of parent after inflation, and
    // bind still receives the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a SwipeMenuLayout and that contains all fifteen ids,
   * whether it was inflated here or elsewhere.
   */
  @NonNull
  public static ItemMissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so a break carries exactly the id that failed.
    // For example, if only tv_date is absent, the seven earlier lookups succeed, id is
    // R.id.tv_date at the break, and the later ids are never checked.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_check_report;
      LinearLayout llCheckReport = rootView.findViewById(id);
      if (llCheckReport == null) {
        break missingId;
      }

      id = R.id.ll_child;
      LinearLayout llChild = rootView.findViewById(id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_qc;
      LinearLayout llQc = rootView.findViewById(id);
      if (llQc == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      Button tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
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

      id = R.id.tv_info_count;
      TextView tvInfoCount = rootView.findViewById(id);
      if (tvInfoCount == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_qc;
      TextView tvQc = rootView.findViewById(id);
      if (tvQc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast still throws ClassCastException if
      // the root is not a SwipeMenuLayout.
      return new ItemMissionBinding((SwipeMenuLayout) rootView, ivArrow, ivImg, llCheckReport,
          llChild, llMore, llQc, recyclerView, tvDate, tvDelete, tvDyeingFactoryName, tvFabricName,
          tvInfoCount, tvNew, tvQc, tvTitle);
    }
    // Turns the failing integer id into its full resource name, of the form package:id/entry, so
    // the message shows which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
