/*
 * Builds a non-cancelable two-button prompt with settable body text that echoes a caller-chosen
 * position to its button listeners. show(int) records the position before display and both buttons
 * pass it on, so one instance can serve many list rows. Cancel closes the dialog first, while OK
 * leaves it open unless the OK listener calls dismiss().
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnItemClickListener;

/**
 * 通用弹出框Dialog
 * 左：取消
 * 右： 确定
 *
 */

public class AlertDialog1 {
    private Dialog mDialog;
    private TextView tv_content;
    private OnItemClickListener mOKListener;
    private OnItemClickListener mCancelListener;
    /**
     * Position handed to the listeners; it stays 0, or the last stored value, until show(int)
     * replaces it.
     */
    private int mPosition;

    public AlertDialog1(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_cancel_content, null);
        tv_content = view.findViewById(R.id.tv_content);

        // Dismissal happens before the cancel callback, so the listener sees the dialog already
        // closing.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();

            if (mCancelListener != null)
                mCancelListener.onClickListener(mPosition);
        });

        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (mOKListener != null)
                mOKListener.onClickListener(mPosition);
        });

        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        mDialog.getWindow().setContentView(view);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Non-cancelable, so back press and outside touches cannot close it; only the buttons or
        // dismiss() can.
        mDialog.setCancelable(false);
    }

    public void setOkClickListener(OnItemClickListener listener) {
        mOKListener = listener;
    }
    public void setContent(String name) {
        tv_content.setText(name);
    }

    /**
     * Keeps whatever position the previous show(int) stored.
     */
    public void show() {
        mDialog.show();
    }

    public void show(int position) {
        mPosition = position;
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
