/*
 * Shows one shared loading dialog at a time through the static show overloads and removes it with
 * close. Each show call first dismisses any dialog already showing. It then builds a new one only
 * for a non-null Activity context that is not finishing. The overloads differ only in the message
 * and in whether the dialog can be cancelled.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;

/**
 * 加载动画
 *
 */
public class LoadingDialog extends Dialog implements DialogInterface.OnCancelListener {
    /**
     * The single instance that show replaces and that close dismisses and sets to null.
     */
    private static volatile LoadingDialog sDialog;

    public LoadingDialog(Context context) {
        this(context, context.getString(R.string.comm_loading));
    }

    private LoadingDialog(Context context, CharSequence message) {
        super(context, R.style.CustomLoadingDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.loading, null);
        TextView tv_message = view.findViewById(R.id.tv_message);
        // With an empty message the layout's own text stays.
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnCancelListener(this);
    }

    /**
     * Nothing happens when isShow is false, not even dismissing an earlier dialog.
     */
    public static void show(Context context, boolean isShow, boolean isCancelable) {
        if (isShow) {
            show(context, context.getString(R.string.comm_loading), isCancelable);
        }

    }


    public static void show(Context context, boolean isShow) {
        if (isShow) {
            show(context, context.getString(R.string.comm_loading), true);
        }

    }

    /**
     * Here the boolean is the cancelable flag, not a show switch.
     */
    public static void show(boolean flags, Context context) {
        show(context, context.getString(R.string.comm_loading), flags);
    }

    public static void show(Context context) {
        show(context, context.getString(R.string.comm_loading), true);
    }


    public static void show(Context context, CharSequence message) {
        show(context, message, true);
    }

    public static void show(Context context, CharSequence message, boolean isCancel) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }

        if (context == null) {
            return;
        }

        // The previous dialog has already been dismissed, so a non-Activity context leaves nothing
        // showing.
        if (!(context instanceof Activity)) {
            return;
        }

        sDialog = new LoadingDialog(context, message);
        sDialog.setCancelable(isCancel);

        if (sDialog != null && !sDialog.isShowing() && !((Activity) context).isFinishing()) {
            sDialog.show();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    public static void close() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
