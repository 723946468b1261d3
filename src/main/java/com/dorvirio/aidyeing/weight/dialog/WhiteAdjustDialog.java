/*
 * Shows the result of a white calibration. setFlag stores the outcome and chooses the icon, title
 * and description for success or failure. OK passes the stored flag to the listener without
 * dismissing, so the listener can act on either outcome. Cancel dismisses. setFlag should be
 * called before show: until then the layout's default content is shown and OK reports false.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnDialogClickListener;

public class WhiteAdjustDialog {
    private Dialog mDialog;

    private ImageView iv_adjust;

    private TextView title,desc;

    private View mView;

    /**
     * False until setFlag is called, and read by the OK button at click time.
     */
    private boolean mFlag;

    /**
     * Kept for the string lookups in setFlag.
     */
    private Context context;

    public WhiteAdjustDialog(Context context, OnDialogClickListener listener) {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        this.context = context;

        iv_adjust = mView.findViewById(R.id.iv_adjust);
        title = mView.findViewById(R.id.tv_adjust_title);
        desc = mView.findViewById(R.id.tv_adjust_desc);

        mView.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            dismiss();
        });
        mView.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            // Reports mFlag as it is when clicked, so the latest setFlag value is used.
            if (null != listener)
                listener.onClickListener(mFlag);
        });

        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        mDialog.getWindow().setContentView(mView);
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setLayout(width, height);
    }

    public void setFlag(boolean flag) {
        this.mFlag = flag;
        // True selects the big_right image with the completed and start-measuring strings. False
        // selects error55 with the failed and recalibrate strings.
        if (mFlag) {
            iv_adjust.setBackgroundResource(R.mipmap.big_right);
            title.setText(context.getString(R.string.xiao_meng_white_calibration_completed));
            desc.setText(context.getString(R.string.xiao_meng_start_measuring));
        } else {
            iv_adjust.setBackgroundResource(R.mipmap.error55);
            title.setText(context.getString(R.string.xiao_meng_white_calibration_failed));
            desc.setText(context.getString(R.string.xiao_meng_whether_to_recalibrate));
        }
    }


    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        // Safe to call when already hidden, because it only dismisses a showing dialog.
        if (null != mDialog && mDialog.isShowing())
            mDialog.dismiss();
    }

    public boolean isShowing() {
        if (null != mDialog) return mDialog.isShowing();
        return false;
    }
}
