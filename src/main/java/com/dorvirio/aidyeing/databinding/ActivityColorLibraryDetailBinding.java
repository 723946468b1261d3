/*
 * Binds the activity_color_library_detail layout and exposes its root LinearLayout, twenty-one
 * child views and one nested binding for an included card section. The inflate overloads create
 * the tree and hand its root to bind. bind walks the twenty-two ids in a fixed order, and for the
 * card section it finds the container view and delegates to LayoutResultTopColorCardBinding.bind.
 * The private constructor runs only after every lookup has produced a non-null result; otherwise
 * the first missing id is thrown as a NullPointerException.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.CustomTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityColorLibraryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrow1;

  @NonNull
  public final LinearLayout arrow2;

  @NonNull
  public final EditText etColorNo;

  @NonNull
  public final EditText etFabric;

  @NonNull
  public final EditText etLoc;

  @NonNull
  public final EditText etOrderId;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  /**
   * Unlike the other fields, this is a binding object and not a View; the card's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutResultTopColorCardBinding layoutStdCard;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView primaryRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The four RecyclerView fields (primaryRecycler, recyclerView, secondaryRecycler,
   * tertiaryRecycler) are separate views under separate ids. The binding configures none of them.
   */
  @NonNull
  public final RecyclerView secondaryRecycler;

  @NonNull
  public final RecyclerView tertiaryRecycler;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvAuxiliary;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSave2;

  @NonNull
  public final TextView tvThirdLight;

  /**
   * Private constructor; the only caller is bind, after every lookup and the nested bind have
   * succeeded.
   */
  private ActivityColorLibraryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrow1, @NonNull LinearLayout arrow2, @NonNull EditText etColorNo,
      @NonNull EditText etFabric, @NonNull EditText etLoc, @NonNull EditText etOrderId,
      @NonNull EditText etRemark, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull LayoutResultTopColorCardBinding layoutStdCard,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView primaryRecycler,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView secondaryRecycler, @NonNull RecyclerView tertiaryRecycler,
      @NonNull CustomTitleView titleView, @NonNull TextView tvAuxiliary, @NonNull TextView tvCancel,
      @NonNull TextView tvSave, @NonNull TextView tvSave2, @NonNull TextView tvThirdLight) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.etColorNo = etColorNo;
    this.etFabric = etFabric;
    this.etLoc = etLoc;
    this.etOrderId = etOrderId;
    this.etRemark = etRemark;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.layoutStdCard = layoutStdCard;
    this.magicIndicator = magicIndicator;
    this.primaryRecycler = primaryRecycler;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.secondaryRecycler = secondaryRecycler;
    this.tertiaryRecycler = tertiaryRecycler;
    this.titleView = titleView;
    this.tvAuxiliary = tvAuxiliary;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvSave2 = tvSave2;
    this.tvThirdLight = tvThirdLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorLibraryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent layout params and
    // is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorLibraryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always starts from this layout's root; when
    // attachToParent is true, the root is added to parent on the next line.
    View root = inflater.inflate(R.layout.activity_color_library_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorLibraryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw below with id still holding that lookup's id. Later
    // lookups are skipped, so only the first missing view is reported; for example, a missing
    // et_loc means et_order_id onward is never checked.
    missingId: {
      id = R.id.arrow1;
      LinearLayout arrow1 = (LinearLayout) rootView.findViewById(id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      LinearLayout arrow2 = (LinearLayout) rootView.findViewById(id);
      if (arrow2 == null) {
        break missingId;
      }

      // findViewById searches the whole subtree and returns the first match it meets. If the
      // included card reused one of these ids, whichever view the traversal met first would be
      // returned.
      id = R.id.et_color_no;
      EditText etColorNo = (EditText) rootView.findViewById(id);
      if (etColorNo == null) {
        break missingId;
      }

      id = R.id.et_fabric;
      EditText etFabric = (EditText) rootView.findViewById(id);
      if (etFabric == null) {
        break missingId;
      }

      id = R.id.et_loc;
      EditText etLoc = (EditText) rootView.findViewById(id);
      if (etLoc == null) {
        break missingId;
      }

      id = R.id.et_order_id;
      EditText etOrderId = (EditText) rootView.findViewById(id);
      if (etOrderId == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = (EditText) rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = (ImageView) rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = (ImageView) rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      // This one is read as a plain View, because only its presence is checked here; its typed
      // children are resolved by the nested binding on the next steps.
      id = R.id.layout_std_card;
      View layoutStdCard = rootView.findViewById(id);
      if (layoutStdCard == null) {
        break missingId;
      }
      // Runs only after the null check above, so a missing container is reported with this file's
      // id. Whatever the nested bind does when the card's own children are missing propagates out
      // of this bind unchanged.
      LayoutResultTopColorCardBinding binding_layoutStdCard = LayoutResultTopColorCardBinding.bind(layoutStdCard);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.primaryRecycler;
      RecyclerView primaryRecycler = (RecyclerView) rootView.findViewById(id);
      if (primaryRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondaryRecycler;
      RecyclerView secondaryRecycler = (RecyclerView) rootView.findViewById(id);
      if (secondaryRecycler == null) {
        break missingId;
      }

      id = R.id.tertiaryRecycler;
      RecyclerView tertiaryRecycler = (RecyclerView) rootView.findViewById(id);
      if (tertiaryRecycler == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = (CustomTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_auxiliary;
      TextView tvAuxiliary = (TextView) rootView.findViewById(id);
      if (tvAuxiliary == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save2;
      TextView tvSave2 = (TextView) rootView.findViewById(id);
      if (tvSave2 == null) {
        break missingId;
      }

      id = R.id.tv_third_light;
      TextView tvThirdLight = (TextView) rootView.findViewById(id);
      if (tvThirdLight == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded if control reaches here; the root cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityColorLibraryDetailBinding((LinearLayout) rootView, arrow1, arrow2,
          etColorNo, etFabric, etLoc, etOrderId, etRemark, ivArrow1, ivArrow2,
          binding_layoutStdCard, magicIndicator, primaryRecycler, recyclerView, scrollView,
          secondaryRecycler, tertiaryRecycler, titleView, tvAuxiliary, tvCancel, tvSave, tvSave2,
          tvThirdLight);
    }
    // Converts the last attempted id into its package:id/entry name so the error says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
