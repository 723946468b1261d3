/*
 * First step of changing the email: it sends a verification code to the current address and checks
 * the code the user enters. initData takes the address from "account_extra", gives it to the code
 * view and sends the first code, and the code view's resend callback sends another. The next
 * button is enabled only while four characters are entered. It posts the address and the code to
 * the server, and success opens ModifyEmailStep2Activity.
 */
package com.dorvirio.aidyeing.ui.personal.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityModifyEmailStep1Binding;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

/**
 * 描述:修改邮箱,验证验证码
 */
public class ModifyEmailStep1Activity extends BaseActivity {

    private ActivityModifyEmailStep1Binding binding;
    /**
     * Current email address from the launch intent; when it is null or empty, no code is sent on
     * start.
     */
    private String account;


    public static void startActivity(Activity activity, String account) {
        Intent intent = new Intent(activity, ModifyEmailStep1Activity.class);
        intent.putExtra("account_extra", account);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityModifyEmailStep1Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // Reads the code view at click time, so the code sent is the one on screen when the button
        // is tapped.
        binding.tvNext.setOnClickListener(v -> validateCode(account, binding.codeView.getVerCode()));

        binding.codeView.setOnTextChangedListener(result -> {
            // Four characters is the required length here, unlike the six that enterprise codes
            // use.
            setViewState(binding.tvNext, !TextUtils.isEmpty(result) && binding.codeView.getVerCode().length() == 4);
        });
        binding.codeView.setResendVerCodeListener(v -> {
            postVerCode();
        });
    }

    @Override
    protected void initData() {
        setViewState(binding.tvNext, false);
        account = getIntent().getStringExtra("account_extra");
        if (!TextUtils.isEmpty(account)) {
            binding.codeView.setAccount(account);
            postVerCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gives the code view its own teardown call once the activity is destroyed.
        binding.codeView.onDestroy();
    }

    /**
     * An address that fails validateEmail stops here with a toast and no request. The body carries
     * ToAddress, a localized Title string and Language, which is empty when isChinese is set and
     * "EN" otherwise.
     */
    private void postVerCode() {
        if (!ArgusUtils.validateEmail(account)) {
            ToastUtil.showShortToast(getString(R.string.my_ver_code_fail));
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("ToAddress", account);
        object.addProperty("Title", getString(R.string.my_replace_email_account_ver_code_title));
        object.addProperty("Language", isChinese ? "" : "EN");
        RetrofitManager.getRestApi().sendEmail(object).enqueue(new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String result, String msg, int count) {
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    public void validateCode(String account, String code) {
        LoadingDialog.show(this);
        JsonObject body = new JsonObject();
        body.addProperty("Account", account);
        body.addProperty("Code", code);
        RetrofitManager.getRestApi().postCode(body).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result, String msg, int count) {
                LoadingDialog.close();
                // Step 2 is opened without extras, so its flag reads false and it shows the
                // replace-email wording.
                ActivityUtils.startActivity(ModifyEmailStep1Activity.this, ModifyEmailStep2Activity.class, false);
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
                // A rejected code clears the view so the user enters all four characters again.
                binding.codeView.clearVerCode();
            }
        });
    }


}
