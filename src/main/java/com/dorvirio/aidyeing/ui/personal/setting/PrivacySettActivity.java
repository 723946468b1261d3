/*
 * Shows the privacy settings page. The switch reflects the "mmkv_accept_privacy" flag in MMKV, and
 * four rows open the system app-details settings while another row opens the privacy policy.
 * Turning the switch off asks for confirmation first. Confirming stores false, resets the network
 * layer and exits the app; cancelling turns the switch back on.
 */
package com.dorvirio.aidyeing.ui.personal.setting;

import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityPrivacySettBinding;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.personal.PrivacyPolicyActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.weight.dialog.ConfirmCancelDialog;
import com.tencent.mmkv.MMKV;

public class PrivacySettActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPrivacySettBinding binding;
    private ConfirmCancelDialog mDialog;//隐私设置二次弹窗

    @Override
    protected void setLayoutView() {
        binding = ActivityPrivacySettBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {

        binding.tvSett1.setOnClickListener(this);
        binding.tvSett2.setOnClickListener(this);
        binding.tvSett3.setOnClickListener(this);
        binding.tvSett4.setOnClickListener(this);
        binding.tvPrivacyPolicy.setOnClickListener(this);

        // Only unchecking prompts; turning the switch on does nothing here. The dialog is assigned
        // just below, before any user change can fire this.
        binding.ckStatus.setOnCheckedChangeListener(isChecked -> {
            if (!isChecked) {
                mDialog.show();
            }
        });

        mDialog = new ConfirmCancelDialog(this);
        mDialog.setContent(getString(R.string.dialog_privacy_close));
        // Re-checking calls the listener with true, so it does not reopen the dialog.
        mDialog.setCancelClickListener(view -> binding.ckStatus.setChecked(true));
        mDialog.setOkClickListener(view -> {
            //保存状态
            MMKV mmkv = MMKV.defaultMMKV();
            // Storing false makes initData show the switch off the next time the page is opened.
            mmkv.encode("mmkv_accept_privacy", false);
            mDialog.dismiss();
            //重启app
            RetrofitManager.onRestartApp();
            finish();
            ActivityUtils.exitApp(PrivacySettActivity.this, 0);
        });
    }

    @Override
    protected void initData() {
        MMKV mmkv = MMKV.defaultMMKV();
        // A missing key reads as false, so the switch starts off until acceptance has been stored.
        boolean isPrivacy = mmkv.decodeBool("mmkv_accept_privacy", false);
        binding.ckStatus.setChecked(isPrivacy);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sett1:
            case R.id.tv_sett2:
            case R.id.tv_sett3:
            case R.id.tv_sett4:
                // All four rows open the same app-details screen.
                ActivityUtils.getAppDetailSetting(this);
                break;
            case R.id.tv_privacy_policy:
                ActivityUtils.startActivity(this, PrivacyPolicyActivity.class, false);
                break;
        }
    }
}
