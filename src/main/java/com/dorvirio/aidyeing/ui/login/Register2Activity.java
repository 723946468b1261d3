/*
 * Second registration step: it takes the account passed by RegisterActivity through the
 * "account_extra" extra, lets the user enter the 4-digit code sent to it, and verifies that code
 * with the server. The resend listener on the code view calls postVerCode, which repeats the SMS
 * or email send without moving on. A successful check opens Register3Activity with the same
 * account, and a failed one clears the entered code.
 */
package com.dorvirio.aidyeing.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityRegister2Binding;
import com.dorvirio.aidyeing.model.login.SendSMSRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class Register2Activity extends BaseActivity {

    private ActivityRegister2Binding binding;

    private String account;

    /**
     * Sets the extra that initData reads; starting the activity without it leaves account null.
     */
    public static void startActivity(Activity context, String account) {
        Intent intent = new Intent(context, Register2Activity.class);
        intent.putExtra("account_extra", account);
        context.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityRegister2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(v -> finish());
        binding.codeView.setResendVerCodeListener(id -> {
            postVerCode();
        });
        binding.codeView.setOnTextChangedListener(charSequence -> {
            // Next is active only when exactly 4 code characters are entered.
            setViewState(binding.tvNext, !TextUtils.isEmpty(charSequence) && binding.codeView.getVerCode().length() == 4);
        });

        binding.tvNext.setOnClickListener(v -> {
            validateCode(account, binding.codeView.getVerCode());
        });
    }

    @Override
    protected void initData() {
        // The listeners read this field when they are triggered, not when they are registered.
        account = getIntent().getStringExtra("account_extra");
        // An empty or missing account is not passed to the code view.
        if (!TextUtils.isEmpty(account)) {
            binding.codeView.setAccount(account);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.codeView.onDestroy();
    }

    private void postVerCode() {
        // A resend uses the same channel as the first send: SMS for a phone number, an email with
        // the registration title for an email address, and nothing for other input.
        if (ArgusUtils.validatePhone(account)) {
            RetrofitManager.getRestApi().sendSMS(new SendSMSRequest(account, 2)).enqueue(new BaseCallBack<String>() {
                @Override
                protected void onSuccess(String model, String msg, int count) {
                    LoadingDialog.close();
                }

                @Override
                protected void onError(int errCode, String error) {
                    ToastUtil.showShortToast(error);
                }
            });
        } else if (ArgusUtils.validateEmail(account)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ToAddress", account);
            jsonObject.addProperty("Title", getString(R.string.register_ver_code));
            jsonObject.addProperty("Language", isChinese ? "" : "EN");

            RetrofitManager.getRestApi().sendEmail(jsonObject).enqueue(new BaseCallBack<String>() {
                @Override
                protected void onSuccess(String model, String msg, int count) {
                    LoadingDialog.close();
                }

                @Override
                protected void onError(int errCode, String error) {
                    ToastUtil.showShortToast(error);
                }
            });
        }
    }


    /**
     * Posts the account and code as JSON. Reaching onSuccess is enough to advance; the Boolean
     * body is not read.
     */
    public void validateCode(final String account, String verCode) {
        LoadingDialog.show(this);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Account", account);
        jsonObject.addProperty("Code", verCode);
        RetrofitManager.getRestApi().postCode(jsonObject).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean model, String msg, int count) {
                LoadingDialog.close();

                Register3Activity.startActivity(Register2Activity.this, account);
            }

            @Override
            protected void onError(int errCode, String error) {
                ToastUtil.showShortToast(error);
                // Clears the entered code so the user can type a fresh one.
                binding.codeView.clearVerCode();
            }
        });
    }
}
