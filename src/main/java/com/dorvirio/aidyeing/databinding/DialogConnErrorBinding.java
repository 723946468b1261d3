/*
 * Maps the dialog_conn_error layout onto four typed fields: a TextView button, an ImageView, and
 * two TextViews. inflate loads the layout without letting the inflater attach it, optionally adds
 * it to a parent, then hands the root to bind. bind either finds all four views under that root or
 * throws NullPointerException with the name of the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class DialogConnErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private DialogConnErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView image, @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.image = image;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, which is what
    // bind expects. parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.dialog_conn_error, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run as btn_ok, image, tv_remark, tv_title. If image and tv_title are both missing,
    // only image is reported, because the first break ends the search.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives only non-null views, and the cast requires the root to be a
      // LinearLayout.
      return new DialogConnErrorBinding((LinearLayout) rootView, btnOk, image, tvRemark, tvTitle);
    }
    // Converts the int ID held in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
