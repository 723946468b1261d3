/*
 * Shows a one-button notice about the instrument connection; pressing OK notifies the
 * constructor's listener with 0 and closes it.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnItemClickListener;

/**
 * 仪器连接状态提示框Dialog
 *
 */

public class ConnStateAlertDialog {
    private Dialog mDialog;
    private OnItemClickListener mListener;

    public ConnStateAlertDialog(Context context, OnItemClickListener listener) {
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_conn_error, null);
        // The listener runs before the dialog closes; with a null listener OK still closes it.
        view.findViewById(R.id.btn_ok).setOnClickListener(view1 -> {
            if (mListener != null)
                mListener.onClickListener(0);
            mDialog.dismiss();
        });

        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        mDialog.getWindow().setContentView(view);
        // Cancelable is not changed, so the Dialog default applies and back press closes it
        // without notifying the listener.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : false;
    }
}
