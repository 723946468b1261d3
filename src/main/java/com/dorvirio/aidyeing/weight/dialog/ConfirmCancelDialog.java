/*
 * A reusable non-cancelable prompt with a title, message and cancel/OK buttons, each reporting the
 * position supplied to show(int). Setters configure text and listeners before showing, and the
 * position survives between shows and can be read back with getPosition(). Cancel closes the
 * dialog before calling its listener, whereas OK leaves it open for the OK listener to dismiss.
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

public class ConfirmCancelDialog {

    private Dialog mDialog;
    private TextView tv_title;
    private TextView tv_content;
    private OnItemClickListener mOKListener;
    private OnItemClickListener mCancelListener;
    /**
     * Starts at 0 and changes only through show(int), so show() with no argument reuses the last
     * value.
     */
    private int mPosition;

    public ConfirmCancelDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_cancel, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);

        // Closing first means a cancel listener that reopens the dialog with show(int) is not
        // undone by this handler.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();

            if (mCancelListener != null)
                mCancelListener.onClickListener(mPosition);
        });

        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // No dismiss here; with no OK listener set, the button does nothing.
            if (mOKListener != null)
                mOKListener.onClickListener(mPosition);
        });

        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        mDialog.getWindow().setContentView(view);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back press and outside touches are ignored, so one of the buttons or dismiss() must
        // close it.
        mDialog.setCancelable(false);
    }

    public void setOkClickListener(OnItemClickListener listener) {
        mOKListener = listener;
    }

    public void setCancelClickListener(OnItemClickListener listener) {
        mCancelListener = listener;
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void hideTitle() {
        // GONE removes the title from the layout, so the message moves up rather than leaving a
        // gap.
        tv_title.setVisibility(View.GONE);
    }

    public void setContent(String name) {
        tv_content.setText(name);
    }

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

    /**
     * Returns the position from the most recent show(int), e.g. 3 after show(3) followed by
     * show().
     */
    public int getPosition() {
        return mPosition;
    }

}
