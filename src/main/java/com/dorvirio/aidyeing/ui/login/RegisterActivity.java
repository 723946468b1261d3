/*
 * First registration step: it takes a phone number or email, validates it locally, and asks the
 * server whether the account is already registered. The existence check inverts the login flow: a
 * success response means the account is taken, while a 404 error means it is free and leads to
 * postVerCode. postVerCode sends a code by SMS or email and opens Register2Activity with the
 * account.
 */
package com.dorvirio.aidyeing.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityRegisterBinding;
import com.dorvirio.aidyeing.model.login.SendSMSRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRegisterBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityRegisterBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(v -> finish());
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Get-code is active only while the trimmed account is non-empty.
                setViewState(binding.tvGetCode, !TextUtils.isEmpty(getAccount()));
            }
        });
        binding.tvGetCode.setOnClickListener(this);
        // Starts inactive because the watcher reacts only to later edits.
        setViewState(binding.tvGetCode, false);
    }

    @Override
    protected void initData() {

    }

    private String getAccount() {
        return binding.etAccount.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            // Validates in the same order as the login screen's code mode: empty, protocol, phone
            // format for input without "@", then phone-or-email.
            String account = getAccount();
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showShortToast(getString(R.string.login_input_phone_email));
                return;
            }

            if (binding.protocol.getTagValue() == 0) {
                ToastUtil.showShortToast(getString(R.string.login_agree_protocol));
                return;
            }

            // Input without "@" that fails the phone check stops here with the phone message.
            // Input with "@" goes on to the phone-or-email check.
            if (!account.contains("@") && !ArgusUtils.validatePhone(account)) {
                ToastUtil.showShortToast(getString(R.string.login_input_phone_error));
                return;
            }

            if (!ArgusUtils.validatePhone(account) && !ArgusUtils.validateEmail(account)) {
                ToastUtil.showShortToast(getString(R.string.login_input_email_error));
                return;
            }

            getUserByAccount(account);
        }

    }

    /**
     * The result decides the next step; no code is sent for an existing account.
     */
    public void getUserByAccount(final String account) {
        LoadingDialog.show(this);

        RetrofitManager.getRestApi().getUserByAccount(account).enqueue(new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String model, String msg, int count) {
                LoadingDialog.close();
                //账户已存在
                ToastUtil.showLongToast(getString(R.string.register_account_exists));
            }

            @Override
            protected void onError(int errCode, String error) {
                // Only 404 is read as "not registered"; any other error code shows the server
                // message and stops.
                if (errCode == 404) {
                    //账户不存在
                    postVerCode(account);
                } else {
                    ToastUtil.showShortToast(error);
                }
            }
        });
    }

    private void postVerCode(String account) {
        // The loading dialog is shown for the send and closed in its onSuccess before
        // Register2Activity opens.
        LoadingDialog.show(this);

        // A phone number gets SMS. An email gets the JSON body with the registration title and a
        // language of "" when the inherited isChinese flag is set, or "EN" otherwise. An account
        // that matches neither sends nothing.
        if (ArgusUtils.validatePhone(account)) {
            RetrofitManager.getRestApi().sendSMS(new SendSMSRequest(account, 2)).enqueue(new BaseCallBack<String>() {
                @Override
                protected void onSuccess(String model, String msg, int count) {
                    LoadingDialog.close();
                    Register2Activity.startActivity(RegisterActivity.this, account);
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
                    Register2Activity.startActivity(RegisterActivity.this, account);

                }

                @Override
                protected void onError(int errCode, String error) {
                    ToastUtil.showShortToast(error);
                }
            });
        }
    }

}
