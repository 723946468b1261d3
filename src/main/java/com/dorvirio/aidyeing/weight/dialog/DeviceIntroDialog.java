/*
 * Shows an instrument feature introduction with a "don't remind again" toggle whose state is
 * persisted in MMKV under mmkv_device_intro_not_alert. show() reads the stored value, draws the
 * matching icon and writes the same value into the image tag. Each tap on the toggle row flips the
 * tag between "1" and "2", swaps the icon and saves the new value at once. The OK button only
 * closes the dialog.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvirio.aidyeing.R;
import com.tencent.mmkv.MMKV;

/**
 * 仪器功能介绍
 *
 */

public class DeviceIntroDialog {

    private Dialog mDialog;
    private int mFlag;
    private ImageView iv_not_alert;

    public DeviceIntroDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_intro, null);
        LinearLayout ll_not_alert = view.findViewById(R.id.ll_not_alert);
        iv_not_alert = view.findViewById(R.id.iv_not_alert);

        ll_not_alert.setOnClickListener(v -> {
            // The tag holds the in-memory state; show() sets it before the dialog appears, so it
            // is present whenever the row can be tapped.
            String oldVal = iv_not_alert.getTag().toString();
            String newVal = "1";
            // "1" turns into "2" with the right14 icon; any other value turns into "1" with the
            // other icon.
            if (oldVal.equals("1")) {
                iv_not_alert.setBackgroundResource(R.mipmap.right14);
                newVal = "2";
            } else {
                iv_not_alert.setBackgroundResource(R.mipmap.soft_introduce_checked_n);
            }
            iv_not_alert.setTag(newVal);
            // Saved on every tap rather than on OK, so closing the dialog by back press keeps the
            // choice.
            MMKV.defaultMMKV().encode("mmkv_device_intro_not_alert", newVal);
        });

        view.findViewById(R.id.btn_ok).setOnClickListener(view1 -> dismiss());

        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        mDialog.getWindow().setContentView(view);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setFlag(int flag) {
        mFlag = flag;
    }



    public void show() {
        // A missing key yields the empty default, which is treated like "1".
        String bIntroNotAlert = MMKV.defaultMMKV().decodeString("mmkv_device_intro_not_alert", "");
        if (bIntroNotAlert.equals("2")) {
            iv_not_alert.setBackgroundResource(R.mipmap.right14);
        }else
        {
            iv_not_alert.setBackgroundResource(R.mipmap.soft_introduce_checked_n);
        }
        // The click reads the tag, so it follows the stored value too.
        iv_not_alert.setTag(bIntroNotAlert.equals("2") ? "2" : "1");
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
