/*
 * Launch screen. Privacy consent is asked once and remembered in MMKV. After consent, rows read
 * from colors.xls are inserted into the colour DAO, but only until an import has produced rows. A
 * message on the same handler then routes the user: to the welcome page if mmkv_first_open is
 * unset, otherwise to MainActivity when the stored user has a token, or else to LoginActivity.
 */
package com.dorvirio.aidyeing.ui.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.databinding.ActivityLauncherBinding;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.weight.dialog.TipsDialog;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class LauncherActivity extends BaseActivity {
    private ActivityLauncherBinding binding;
    private List<ColorsBean> mList;
    private TipsDialog mDialog;

    /**
     * Bound to the looper of the thread that creates the activity, so both the posted import and
     * message 1 run there, one after the other. Message 1 is the only one handled.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MMKV mmkv = MMKV.defaultMMKV();
            if (msg.what == 1) {
                // Marks the import as done only when rows were read, which lets setData skip the
                // import on later launches.
                if (mList != null && mList.size() > 0) {
                    mmkv.putBoolean("mmkv_is_first", true);
                }
                binding.progressBar.setVisibility(View.GONE);

                if (!mmkv.decodeBool("mmkv_first_open", false)) {
                    ActivityUtils.startActivity(LauncherActivity.this, WelcomePageActivity.class, true);
                } else {
                    // short pause once the colour table has been imported
                    if (mmkv.decodeBool("mmkv_is_first", false)) {
                        // mmkv_is_first stays true after an import, so every later launch that
                        // reaches here waits 1200 ms on the handler's thread.
                        try {
                            Thread.sleep(1200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    UserModel model = BaseActivity.getUserModel();
                    // A stored user with a non-empty token goes straight to the main screen;
                    // anything else goes to login.
                    if (model != null && !TextUtils.isEmpty(model.Token)) {
                        ActivityUtils.startActivity(LauncherActivity.this, MainActivity.class, true);
                    } else {
                        ActivityUtils.startActivity(LauncherActivity.this, LoginActivity.class, true);
                    }
                }
            }
        }
    };

    @Override
    protected void setLayoutView() {
        binding = ActivityLauncherBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        mDialog = new TipsDialog(this);
        // Declining stores nothing, so the privacy dialog is shown again on the next launch.
        mDialog.setCancelClickListener((view) -> {
            mDialog.dismiss();
            finish();
        });
        mDialog.setOkClickListener((view) -> {
            mDialog.dismiss();
            // Acceptance is stored before setData runs, so later launches skip the dialog.
            MMKV.defaultMMKV().encode("mmkv_accept_privacy", true);
            setData();
        });
        if (!MMKV.defaultMMKV().decodeBool("mmkv_accept_privacy", false)) {
            mDialog.show();
        } else {
            setData();
        }
    }

    private void setData() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The import is posted rather than run inline. Message 1 is queued after it, so routing
        // runs only once the import has finished.
        mHandler.post(() -> {
            // If the import yields no rows, the flag stays false and the next launch tries the
            // import again.
            if (!MMKV.defaultMMKV().decodeBool("mmkv_is_first", false)) {
                mList = ArgusUtils.getExcelData(LauncherActivity.this, "colors.xls", 0);
                if (mList != null && mList.size() > 0) {
                    ArgusApp.getInstance().getSession().getColorsBeanDao().insertOrReplaceInTx(mList);
                }
            }
            mHandler.sendEmptyMessage(1);
        });
    }

    private void initGeTuiSdk() {
    }

    @Override
    protected void initData() {
    }
}
