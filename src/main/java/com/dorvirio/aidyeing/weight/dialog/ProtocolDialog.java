/*
 * Shows a bottom-anchored dialog with either the service agreement or the privacy policy text. The
 * constructor inflates the layout and builds the window once, and showDialog(int) fills the title,
 * content and privacy-link visibility for the chosen flag before showing it.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class ProtocolDialog {
    public static final int SERVICE_PROTOCOL_FLAG = 1;
    public static final int PRIVACY_POLICY_FLAG = 2;

    private Dialog mDialog;
    private Context mContext;
    private View mView;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_privacy_policy;

    public ProtocolDialog(Context mContext) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_protocol, null);
        tv_title = mView.findViewById(R.id.tv_title);
        tv_content = mView.findViewById(R.id.tv_content);
        tv_privacy_policy = mView.findViewById(R.id.tv_privacy_policy);
        this.mContext = mContext;
        // The listener reads mDialog only when the close view is clicked, and by then the
        // assignment below has run.
        mView.findViewById(R.id.ll_close).setOnClickListener(view -> {
            mDialog.dismiss();
        });

        mDialog = new Dialog(mContext, R.style.dialog_layout_bottom);
        mDialog.getWindow().setContentView(mView);
        // The width fills the parent, and the height is half the real screen height plus twelve
        // DP10 units.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ArgusUtils.getRealScreenHeight(mContext) / 2 + 12 * ArgusApp.DP10);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.setCancelable(true);

    }


    public void showDialog(int flag) {
        int content = 0;
        // Each flag sets the title, shows or hides the privacy-policy line, and picks the string
        // resource that is loaded into the content view below.
        switch (flag) {
            case SERVICE_PROTOCOL_FLAG:
                tv_title.setText(mContext.getString(R.string.service_use_agreement));
                tv_privacy_policy.setVisibility(View.GONE);
                content = R.string.string_protocol;
                break;
            case PRIVACY_POLICY_FLAG:
                tv_title.setText(mContext.getString(R.string.privacy_policy));
                tv_privacy_policy.setVisibility(View.VISIBLE);
                content = R.string.string_privacy_policy;

                break;
        }
        tv_content.setText(mContext.getResources().getString(content));
        mDialog.show();
    }

    /**
     * Shows the dialog without changing its text, so it displays whatever the last showDialog(int)
     * call set.
     */
    public void showDialog() {
        mDialog.show();
    }

    public void dismiss() {
        // Dismisses only while the dialog is showing, so calling this on a hidden dialog does
        // nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }
}
