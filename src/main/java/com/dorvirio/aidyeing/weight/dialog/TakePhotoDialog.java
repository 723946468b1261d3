/*
 * Shows a bottom sheet with take-photo, album-select and cancel rows. All three clicks go to this
 * object's onClick, which tells them apart by view id. A photo or album click dismisses the sheet
 * and then calls its own listener with -1. If that listener is null, the click does nothing and
 * the sheet stays open. Cancel only dismisses, and the back key also closes the sheet because it
 * is cancelable.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnItemClickListener;

public class TakePhotoDialog implements View.OnClickListener {
    private Dialog mDialog;
    /**
     * Each action has its own listener, so the index argument carries no choice.
     */
    private OnItemClickListener mTakePhotoListener;
    private OnItemClickListener mAlbumSelectListener;

    public TakePhotoDialog(Context context, OnItemClickListener takePhotoListener, OnItemClickListener albumSelectListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_take_photo, null);
        view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_album_select).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        this.mTakePhotoListener = takePhotoListener;
        this.mAlbumSelectListener = albumSelectListener;

        mDialog = new Dialog(context, R.style.dialog_layout_bottom);
        mDialog.getWindow().setContentView(view);
        // Full width, with the height fitted to the content, pinned to the bottom below.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            case R.id.tv_take_photo:
                if (mTakePhotoListener != null) {
                    // Dismissed before the callback, so the listener runs with the sheet already
                    // closing.
                    mDialog.dismiss();
                    mTakePhotoListener.onClickListener(-1);
                }
                break;
            case R.id.tv_album_select:
                if (mAlbumSelectListener != null) {
                    mDialog.dismiss();
                    mAlbumSelectListener.onClickListener(-1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the same Dialog again, so one instance can be reused.
     */
    public void showDialog() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    public boolean isShowing() {
        if (mDialog != null)
            return mDialog.isShowing();
        return false;
    }
}
