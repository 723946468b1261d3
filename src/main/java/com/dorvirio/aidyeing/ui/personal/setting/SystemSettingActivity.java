/*
 * Shows the system settings menu. Its rows open account security, the language dialog, about and
 * privacy pages, or run a timed clear-cache message. Exit resets the network layer and returns
 * result 807 to the caller. Either language choice writes the code to the "language"
 * SharedPreferences file, then starts MainActivity and ends the current process.
 */
package com.dorvirio.aidyeing.ui.personal.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivitySystemSettingBinding;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.MultLanguageDialog;

public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySystemSettingBinding binding;
    private MultLanguageDialog mChangeLanguageDialog;

    @Override
    protected void setLayoutView() {
        binding = ActivitySystemSettingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvExit.setOnClickListener(this);
        binding.llItem1.setOnClickListener(this);
        binding.llItem2.setOnClickListener(this);
        binding.llItem3.setOnClickListener(this);
        binding.llItem4.setOnClickListener(this);
        binding.llItem5.setOnClickListener(this);
        // The first listener stores "zh" and the second stores "en". Each one ends in the restart
        // inside putSharedPreferences.
        mChangeLanguageDialog = new MultLanguageDialog(SystemSettingActivity.this,
                view -> {
                    //保存语言到本地
                    putSharedPreferences("zh");
                },
                view -> {
                    //保存语言到本地
                    putSharedPreferences("en");
                });
    }

    /**
     * SharedPreferences方式：事务型提交
     *
     * @param language string标识语言 "zh" = 中文 "en" = 英文
     */
    private void putSharedPreferences(String language) {
        //以 language 为SP文件名创建 编辑器
        SharedPreferences preferences = getSharedPreferences("language", MODE_PRIVATE);
        // commit() rather than apply() writes the value before returning, which matters because
        // the process is killed moments later.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("language", language);
        //提交保存
        editor.commit();
        //重启应用
        try {
            // commit() has already written the language synchronously; a short 200 ms pause
            // precedes the restart.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // MainActivity is requested before the process is killed. Nothing after killProcess and
        // System.exit is meant to run.
        startActivity(new Intent(this, MainActivity.class));
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exit:
                //重置网络请求
                RetrofitManager.onRestartApp();
                // The network reset and URL update happen before setResult, so the caller receives
                // 807 only after both.
                CoreRetrofit.updateIndependentDataUrl("");
                setResult(807);
                finish();
                break;
            case R.id.ll_item1:
                //账号与安全
                ActivityUtils.startActivity(this, AccountSecurityActivity.class, false);
                break;
            case R.id.ll_item2:
                // Guards against opening a second copy on repeated taps.
                if (!mChangeLanguageDialog.isShowing())
                    mChangeLanguageDialog.showDialog();
                break;
            case R.id.ll_item3:
                ActivityUtils.startActivity(this, AboutActivity.class, false);
                break;
            case R.id.ll_item4:
                LoadingDialog.show(this);
                // The toast and close run on the main thread 1200 ms later, posted through the
                // row's own view.
                binding.llItem4.postDelayed(() -> {
                    ToastUtil.showShortToast("清除成功");
                    LoadingDialog.close();
                }, 1200);
                break;
            case R.id.ll_item5:
                ActivityUtils.startActivity(this, PrivacySettActivity.class, false);
                break;
        }
    }
}
