/*
 * Shows a single-button, non-cancelable notice whose title and two lines are filled in at show
 * time from a completed-or-replaced flag and a binding method, either phone number or email.
 * show(boolean, int) is the only method that fills the text and opens the window, so it must be
 * used to display it. The OK button notifies the listener with 0 and then closes the dialog.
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
 * 提示去登录/修改密码成功提示
 */
public class CommonNoImgSingleConfirmDialog {
    private Context context;
    private Dialog mDialog;
    private TextView tv_title;
    private TextView tv_label2;
    private TextView tv_label;

    private OnItemClickListener onClickListener;

    public CommonNoImgSingleConfirmDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_modify_succ, null);

        this.context = context;
        tv_title = view.findViewById(R.id.tv_title);
        tv_label = view.findViewById(R.id.tv_label);
        tv_label2 = view.findViewById(R.id.tv_label2);

        // The listener fires before dismiss(); dismiss() does not trigger the cancel listener, so
        // one click reports only once.
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickListener(0);
            }
            dismiss();

        });

        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        mDialog.getWindow().setContentView(view);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With cancelable false, back press and outside touches do not cancel, so the cancel
        // listener below runs only when cancel() is invoked in code.
        mDialog.setCancelable(false);
        mDialog.setOnCancelListener(dialogInterface -> {
            if (onClickListener != null)
                onClickListener.onClickListener(0);
        });
    }

    public void show(boolean flag, int tag) {
        String mode;//绑定方式
        // Only tag 1 means phone number; any other value, such as 0 or 2, falls back to email.
        if (tag == 1)
            mode = context.getString(R.string.xiao_meng_phone_number);
        else
            mode = context.getString(R.string.my_email);

        String title = flag ? context.getString(R.string.xiao_meng_binding_completed) : context.getString(R.string.xiao_meng_binding_replace);
        tv_title.setText(title);
        // The chosen method name is substituted into the format string, e.g. tag 2 inserts the
        // email label into this line and the next.
        tv_label.setText(String.format(context.getString(R.string.xiao_meng_binding_completed_login), mode));

        String label2 = String.format(context.getString(R.string.xiao_meng_account_expired), mode);
        tv_label2.setText(label2);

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
     * Replaces any earlier listener; the OK button and the cancel listener both read this field at
     * event time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        onClickListener = onItemClickListener;
    }
}
