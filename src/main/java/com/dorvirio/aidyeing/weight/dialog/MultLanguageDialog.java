/*
 * Offers a bottom sheet with Chinese, English and cancel options. Picking a language dismisses the
 * sheet and then calls that language's listener with -1; cancel only dismisses.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnItemClickListener;

public class MultLanguageDialog implements View.OnClickListener {
    private Dialog mDialog;
    private OnItemClickListener mZHListener,mENListener;

    public MultLanguageDialog(Context context,OnItemClickListener mZHListener,OnItemClickListener mENListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_language, null);
        view.findViewById(R.id.tv_zh).setOnClickListener(this);
        view.findViewById(R.id.tv_en).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        this.mZHListener = mZHListener;
        this.mENListener = mENListener;
        mDialog = new Dialog(context,R.style.dialog_layout_bottom);
        mDialog.getWindow().setContentView(view);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        mDialog.getWindow().setLayout(-1, -2);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        // The back key dismisses the sheet without calling either listener.
        mDialog.setCancelable(true);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zh:
                // With no listener for a language, the tap does nothing and the sheet stays open.
                if (mZHListener != null){
                    mDialog.dismiss();
                    mZHListener.onClickListener(-1);
                }
                break;

            case R.id.tv_en:
                if (mENListener != null){
                    mDialog.dismiss();
                    mENListener.onClickListener(-1);
                }
                break;

            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
        }
    }
    public void showDialog(){
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        } else {
            return false;
        }
    }
}
