/*
 * Shows a one-button alert whose icon is fixed at construction: the success image when flag is
 * true, the error image otherwise. Pressing OK calls the listener with 0 and leaves the dialog
 * open, so the caller closes it with dismiss.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnItemClickListener;

public class SingleAlertDialog {
    private Dialog mDialog;

    private TextView tv_title;

    /**
     * No method changes the icon later, so showing the other outcome needs a new instance.
     */
    public SingleAlertDialog(Context context, boolean flag, OnItemClickListener mListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_single_confirm, null);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        tv_title = view.findViewById(R.id.tv_title);
        if (flag)
            iv_img.setBackgroundResource(R.mipmap.right55);
        else
            iv_img.setBackgroundResource(R.mipmap.error55);
        view.findViewById(R.id.btn_ok).setOnClickListener(view1 -> {
            // With a null listener, OK does nothing and the dialog stays open.
            if (null != mListener)
                mListener.onClickListener(0);
        });
        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        mDialog.getWindow().setContentView(view);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setLayout(width, height);
    }

    /**
     * Unlike the other dialogs, there is no empty check here, so a null or empty title replaces
     * the current text.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (null != mDialog && mDialog.isShowing())
            mDialog.dismiss();
    }

    public boolean isShowing() {
        if (null != mDialog) return mDialog.isShowing();
        return false;
    }

}
