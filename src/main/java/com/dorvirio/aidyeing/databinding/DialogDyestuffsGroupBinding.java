/*
 * Binds the dialog_dyestuffs_group layout's ten views: two TextView buttons, an EditText, a
 * divider View, an alert LinearLayout, a RadioGroup with two RadioButtons, and two fabric
 * TextViews. inflate creates the tree and calls bind. bind checks the ten IDs one after another
 * and breaks out at the first null, so a new binding exists only when every view was found. Field
 * types come from bind's local variables, so each ID in the layout must carry a compatible view
 * class.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class DialogDyestuffsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etName;

  /**
   * Typed as plain View, so any widget class under the line ID passes bind; code using this field
   * gets only View methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAlert;

  /**
   * radio1 and radio2 are looked up directly under the root, not through radioGroup, so bind does
   * not check that they are children of that group.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  /**
   * Only the group reference is stored; which button is checked is not read or set here.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvFabric;

  @NonNull
  public final TextView tvFabricName;

  private DialogDyestuffsGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText etName, @NonNull View line,
      @NonNull LinearLayout llAlert, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvFabric, @NonNull TextView tvFabricName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etName = etName;
    this.line = line;
    this.llAlert = llAlert;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.tvFabric = tvFabric;
    this.tvFabricName = tvFabricName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDyestuffsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDyestuffsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root; with true it would return
    // parent, and the ten lookups would run against the wrong view.
    View root = inflater.inflate(R.layout.dialog_dyestuffs_group, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDyestuffsGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ten lookups, stopping at the first null. For example, if btn_cancel through radio2 (seven
    // views) are found but radio_group is not, id is left at R.id.radio_group, tv_fabric and
    // tv_fabric_name are never checked, and the message names radio_group.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_name;
      // The view under et_name must be an EditText or a subclass, or this assignment throws
      // ClassCastException before any null check.
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_alert;
      LinearLayout llAlert = rootView.findViewById(id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_fabric;
      TextView tvFabric = rootView.findViewById(id);
      if (tvFabric == null) {
        break missingId;
      }

      id = R.id.tv_fabric_name;
      TextView tvFabricName = rootView.findViewById(id);
      if (tvFabricName == null) {
        break missingId;
      }

      // Every argument is non-null here; the cast further requires the top view to be a
      // LinearLayout.
      return new DialogDyestuffsGroupBinding((LinearLayout) rootView, btnCancel, btnOk, etName,
          line, llAlert, radio1, radio2, radioGroup, tvFabric, tvFabricName);
    }
    // Builds the exception text from the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
