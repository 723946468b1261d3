/*
 * Shows a bottom dialog that cannot be cancelled, with OK and Cancel buttons. Its height is half
 * the real screen height plus eight times ArgusApp.DP10. Cancel always dismisses and then calls
 * the optional cancel listener. OK only calls the OK listener, so that listener decides whether to
 * close the dialog. Both lambdas read the listener fields at click time, so the setters work after
 * construction.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class TipsDialog {
    private Dialog mDialog;
    private OnClickListener mOKListener, mCancelListener;


    public TipsDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Runs before the null check, so Cancel closes the dialog even with no listener set.
            dismiss();
            if (null != mCancelListener)
                mCancelListener.onClick(v);
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (null != mOKListener)
                mOKListener.onClick(v);
        });


        mDialog = new Dialog(context, R.style.dialog_layout_bottom);
        mDialog.getWindow().setContentView(view);
        int realHeight = ArgusUtils.getRealScreenHeight(context);
        // Example: DP10 = 30 and a real height of 2001 give 30 * 8 + 2001 / 2 = 240 + 1000 = 1240,
        // with integer division.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ArgusApp.DP10 * 8 + realHeight / 2);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        // The back key does not close it, so only Cancel or a dismiss call closes it.
        mDialog.setCancelable(false);
    }

    public void setOkClickListener(OnClickListener okClickListener){
        this.mOKListener = okClickListener;
    }

    public void setCancelClickListener(OnClickListener cancelClickListener){
        this.mCancelListener = cancelClickListener;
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
