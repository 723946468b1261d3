/*
 * Presents the result of a black calibration step with a success or failure icon, title and hint,
 * and hands that result to the listener when OK is pressed. setFlag() both stores the result and
 * rewrites the three views, so it should run before show() for the text to match the value
 * reported. Cancel only closes the dialog; OK keeps it open and leaves closing to the listener.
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
import com.dorvirio.aidyeing.listener.OnDialogClickListener;

/**
 * 校黑弹出框
 *
 */

public class BlackAdjustDialog {
    private Dialog mDialog;
    /**
     * Calibration result passed to the OK listener; false until setFlag() is called.
     */
    private boolean mFlag;
    private ImageView iv_adjust;
    private TextView title;
    private TextView desc;
    private View mView;
    private Context mContext;

    public BlackAdjustDialog(Context context, OnDialogClickListener listener) {

        mView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        // Kept so setFlag() can resolve localized strings after construction.
        mContext = context;
        iv_adjust = mView.findViewById(R.id.iv_adjust);
        title = mView.findViewById(R.id.tv_adjust_title);
        desc = mView.findViewById(R.id.tv_adjust_desc);

        mView.findViewById(R.id.btn_cancel).setOnClickListener(view -> dismiss());

        mView.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            // Sends the flag as it stands at click time, so a later setFlag() changes what a
            // reused dialog reports.
            if (listener != null)
                listener.onClickListener(mFlag);
        });

        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        mDialog.getWindow().setContentView(mView);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setFlag(boolean flag) {
        mFlag = flag;
        // true selects the completed text plus the prompt for whiteboard calibration next; false
        // selects the failed text plus the recalibrate question.
        if (flag) {
            iv_adjust.setBackgroundResource(R.mipmap.right55);
            title.setText(mContext.getString(R.string.xiao_meng_black_calibration_completed));
            desc.setText(mContext.getString(R.string.xiao_meng_next_you_need_whiteboard_calibration));
        } else {
            iv_adjust.setBackgroundResource(R.mipmap.error55);
            title.setText(mContext.getString(R.string.xiao_meng_black_calibration_failed));
            desc.setText(mContext.getString(R.string.xiao_meng_whether_to_recalibrate));
        }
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
