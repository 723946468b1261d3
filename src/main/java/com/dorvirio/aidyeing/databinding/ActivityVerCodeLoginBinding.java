/*
 * Wraps a LinearLayout with id back, a VerCodeView and two TextViews from one layout. The inflate
 * overloads create the view tree and pass its root to bind, which callers may also call on a tree
 * they already have. bind looks up the four ids in order and either builds the holder in one
 * constructor call or throws, naming the first id it could not find.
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
import com.dorvirio.aidyeing.weight.view.VerCodeView;

/**
 * Typed handles to activity_ver_code_login. Fields are final, non-null, and fixed to the views
 * found at bind time.
 */
public final class ActivityVerCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final VerCodeView codeView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  private ActivityVerCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull VerCodeView codeView, @NonNull TextView tvLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.codeView = codeView;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root detached and without layout params from a parent
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the view by hand when asked, so bind sees this
    // layout's root rather than the parent. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_ver_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends any failed lookup to the throw below. Since id is set first each
    // time, it names the failing view. With back found and codeView absent, the message ends in
    // the name for R.id.codeView.
    missingId: {
      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.codeView;
      VerCodeView codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivityVerCodeLoginBinding((LinearLayout) rootView, back, codeView, tvLogin,
          tvTitle);
    }
    // getResourceName converts the stored id into package:type/entry text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
