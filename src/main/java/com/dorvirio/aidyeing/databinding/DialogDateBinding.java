/*
 * Binds the dialog_date layout's eight views: arrow controls, a close image, a RecyclerView and
 * two TextViews. inflate builds the tree and calls bind, which checks the IDs in a fixed order,
 * stops at the first missing one, and otherwise passes all eight views to the private constructor.
 * The field types are fixed by bind's assignments, so the layout must declare each ID with a
 * matching view class.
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

public final class DialogDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowLeft1;

  /**
   * Declared as LinearLayout, not ImageView, so the view with ID iv_arrow_left2 must be a
   * LinearLayout or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivArrowLeft2;

  /**
   * Also a LinearLayout, while its partner ivArrowRight2 is an ImageView; code that handles clicks
   * or images on these fields must use the declared types.
   */
  @NonNull
  public final LinearLayout ivArrowRight1;

  @NonNull
  public final ImageView ivArrowRight2;

  @NonNull
  public final ImageView ivClose;

  /**
   * The androidx RecyclerView found under R.id.recyclerView; its adapter and layout manager are
   * not set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCurDate;

  @NonNull
  public final TextView tvOk;

  private DialogDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowLeft1,
      @NonNull LinearLayout ivArrowLeft2, @NonNull LinearLayout ivArrowRight1,
      @NonNull ImageView ivArrowRight2, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCurDate, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivArrowLeft1 = ivArrowLeft1;
    this.ivArrowLeft2 = ivArrowLeft2;
    this.ivArrowRight1 = ivArrowRight1;
    this.ivArrowRight2 = ivArrowRight2;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvCurDate = tvCurDate;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the dialog's own root; the optional attach
    // happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_date, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups in declaration order. For example, if the first four are found but iv_close is
    // missing, id is left at R.id.iv_close and the exception names it; recycler_view and the later
    // IDs are not looked up.
    missingId: {
      id = R.id.iv_arrow_left1;
      ImageView ivArrowLeft1 = rootView.findViewById(id);
      if (ivArrowLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left2;
      // findViewById infers its type from this variable, so a view of another class under this ID
      // fails here with ClassCastException, not with the missing-view exception.
      LinearLayout ivArrowLeft2 = rootView.findViewById(id);
      if (ivArrowLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right1;
      LinearLayout ivArrowRight1 = rootView.findViewById(id);
      if (ivArrowRight1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right2;
      ImageView ivArrowRight2 = rootView.findViewById(id);
      if (ivArrowRight2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cur_date;
      TextView tvCurDate = rootView.findViewById(id);
      if (tvCurDate == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // All eight references are non-null at this point, and the root must be a LinearLayout for
      // the cast to succeed.
      return new DialogDateBinding((LinearLayout) rootView, ivArrowLeft1, ivArrowLeft2,
          ivArrowRight1, ivArrowRight2, ivClose, recyclerView, tvCurDate, tvOk);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
