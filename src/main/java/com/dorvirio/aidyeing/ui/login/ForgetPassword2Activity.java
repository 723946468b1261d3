/*
 * Second step of password recovery. It takes the account and the user id from the intent and shows
 * a code-entry view. That view can request a new code through the same SMS-or-email branching as
 * step one. Next posts the account and the typed code to the server. On success it starts
 * ForgetPassword3Activity with the account, the code and the id, then finishes itself. On error it
 * clears the entered code.
 */
package com.dorvirio.aidyeing.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityForgetPassword2Binding;
import com.dorvirio.aidyeing.model.login.SendSMSRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class ForgetPassword2Activity extends BaseActivity {
    private ActivityForgetPassword2Binding binding;
    private String account;

    /**
     * The extra keys "account_extra" and "id_extra" must match the reads in initData and
     * validateCode. The id is not kept in a field; it is read back from the intent when validation
     * succeeds.
     */
    public static void startActivity(Activity activity, String account, String id) {
        Intent intent = new Intent(activity, ForgetPassword2Activity.class);
        intent.putExtra("account_extra", account);
        intent.putExtra("id_extra", id);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityForgetPassword2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(v -> finish());
        // The account field is read when the resend listener fires, not when it is registered, so
        // it reflects what initData stored.
        binding.codeView.setResendVerCodeListener((view -> postVerCode(account)));
        binding.codeView.setOnTextChangedListener((s) -> {
            // Next is enabled only for a code of exactly four characters: "123" keeps it disabled
            // and "1234" enables it.
            setViewState(binding.tvNext, !TextUtils.isEmpty(s) && binding.codeView.getVerCode().length() == 4);
        });
        binding.tvNext.setOnClickListener((view -> validateCode(binding.codeView.getVerCode())));
    }

    @Override
    protected void initData() {
        // If the extra is missing, account is null; the code view is then not given an account,
        // and later requests carry the null value.
        account = getIntent().getStringExtra("account_extra");
        if (!TextUtils.isEmpty(account)) {
            binding.codeView.setAccount(account);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.codeView.onDestroy();
    }

    public void validateCode(String verCode) {
        LoadingDialog.show(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Account", account);
        jsonObject.addProperty("Code", verCode);
        // Any success callback advances without looking at the Boolean data, so which callback
        // runs decides the flow.
        RetrofitManager.getRestApi().postCode(jsonObject).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String message, int count) {
                LoadingDialog.close();
                ForgetPassword3Activity.startActivity(ForgetPassword2Activity.this, account, verCode, getIntent().getStringExtra("id_extra"));
                // Finishing removes this screen, so leaving step three cannot land back on code
                // entry.
                finish();
            }

            @Override
            protected void onError(int errcode, String message) {
                ToastUtil.showShortToast(message);
                // Clearing the code also lets the text listener disable Next again until four
                // characters are typed.
                binding.codeView.clearVerCode();
            }
        });

    }


    /**
     * Same SMS or email choice as step one. Success here only closes the loading dialog; it
     * neither shows the dialog nor opens a new screen.
     */
    private void postVerCode(String account) {
        if (ArgusUtils.validatePhone(account)) {
            RetrofitManager.getRestApi().sendSMS(new SendSMSRequest(account, 3)).enqueue(new BaseCallBack<String>() {
                @Override
                protected void onSuccess(String data, String message, int count) {
                    LoadingDialog.close();
                }

                @Override
                protected void onError(int errcode, String message) {
                    ToastUtil.showShortToast(message);
                }
            });
        } else if (ArgusUtils.validateEmail(account)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ToAddress", account);
            jsonObject.addProperty("Title", getString(R.string.forgot_pwd_title));
            jsonObject.addProperty("Language", isChinese ? "" : "EN");
            RetrofitManager.getRestApi().sendEmail(jsonObject)
                    .enqueue(new BaseCallBack<String>() {

                        @Override
                        protected void onSuccess(String data, String message, int count) {
                            LoadingDialog.close();
                        }

                        @Override
                        protected void onError(int errcode, String message) {
                            ToastUtil.showShortToast(message);
                        }
                    });
        }
    }
}
