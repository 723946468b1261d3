/*
 * Callback for a dialog's result; the boolean says whether confirm was chosen.
 */
package com.dorvirio.aidyeing.listener;

/**
 * Dialog操作回调监听
 */
public interface OnDialogClickListener {
    void onClickListener(boolean isConfirm);
}
