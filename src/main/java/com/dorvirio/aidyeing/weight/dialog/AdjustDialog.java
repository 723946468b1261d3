/*
 * Shows a full-width calibration prompt with cancel and OK buttons: OK reports to the supplied
 * listener and closes it, while cancel only closes it. The dialog is built once in the
 * constructor, so show() and dismiss() can be called repeatedly on the same instance.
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
 * 校正弹出框
 *
 */

public class AdjustDialog implements View.OnClickListener {

    private Dialog mDialog;
    private OnItemClickListener mListener;

    public AdjustDialog(Context context, OnItemClickListener listener) {
        mListener = listener;

        // Inflated with no parent because the dialog window becomes its parent through
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_adjust, null);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);

        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        mDialog.getWindow().setContentView(view);
        // Width fills the screen and height wraps the content; this runs after setContentView so
        // it applies to the configured window.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        if (mDialog != null)
            mDialog.show();
    }

    public void dismiss() {
        // Checking isShowing first makes repeated dismiss calls harmless.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_ok:
                // OK always passes position 0, and the listener runs before the dialog closes; a
                // null listener only skips the callback.
                if (mListener != null)
                    mListener.onClickListener(0);
                mDialog.dismiss();
                break;
        }
    }
}
