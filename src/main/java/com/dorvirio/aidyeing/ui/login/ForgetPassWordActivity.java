/*
 * First step of password recovery. The user types a phone number or email address, which is
 * checked locally; the server is then asked for the user matching that account, and a verification
 * code is sent by SMS or by email. After the code is sent, ForgetPassword2Activity opens with the
 * account and the id the server returned. The loading dialog opened before the lookup stays up
 * across both requests and is closed in the send call's success callback.
 */
package com.dorvirio.aidyeing.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityForgetPassWordBinding;
import com.dorvirio.aidyeing.model.login.SendSMSRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class ForgetPassWordActivity extends BaseActivity implements View.OnClickListener {
    private ActivityForgetPassWordBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityForgetPassWordBinding.inflate(LayoutInflater.from(this));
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
                // Re-evaluated on every edit from the trimmed text, so an input of only spaces
                // (for example "   ") leaves the get-code button disabled.
                setViewState(binding.tvGetCode, !TextUtils.isEmpty(getAccount()));
            }
        });
        binding.tvGetCode.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The button starts disabled; only the account watcher turns it back on once text is
        // present.
        setViewState(binding.tvGetCode, false);
    }

    private String getAccount() {
        return binding.etAccount.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            String account = getAccount();
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showShortToast(getString(R.string.login_input_phone_email));
                return;
            }
            // A tag value of 0 from the protocol view stops the request with the agree-protocol
            // toast before any format check.
            if (binding.protocol.getTagValue() == 0) {
                ToastUtil.showShortToast(getString(R.string.login_agree_protocol));
                return;
            }
            // Input without "@" is taken to be a phone number and must pass phone validation, so
            // "12345" gets the phone-error toast rather than the email one.
            if (!account.contains("@") && !ArgusUtils.validatePhone(account)) {
                ToastUtil.showShortToast(getString(R.string.login_input_phone_error));
                return;
            }
            // Input containing "@" reaches here and must be a valid email, unless it also
            // validates as a phone number; bad addresses get the email-error toast.
            if (!ArgusUtils.validatePhone(account) && !ArgusUtils.validateEmail(account)) {
                ToastUtil.showShortToast(getString(R.string.login_input_email_error));
                return;
            }
            getUserByAccount(account);
        }
    }

    /**
     * Two chained requests: the lookup's string data is used as the user id and handed to
     * postVerCode. A lookup error only shows the server message.
     */
    public void getUserByAccount(String account) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getUserByAccount(account).enqueue(new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String data, String message, int count) {
                // The returned data travels on as the id extra, through step two to step three,
                // where the password request needs it.
                postVerCode(account, data);
            }

            @Override
            protected void onError(int errcode, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    /**
     * 发送验证码
     */
    private void postVerCode(String account, String id) {
        // The phone check comes first. onClick only calls this after the account has passed one of
        // the two validators, so one branch always runs from there.
        if (ArgusUtils.validatePhone(account)) {
            RetrofitManager.getRestApi().sendSMS(new SendSMSRequest(account, 3)).enqueue(new BaseCallBack<String>() {
                @Override
                protected void onSuccess(String data, String message, int count) {
                    LoadingDialog.close();
                    ForgetPassword2Activity.startActivity(ForgetPassWordActivity.this, account, id);
                }

                @Override
                protected void onError(int errcode, String message) {
                    ToastUtil.showShortToast(message);
                }
            });
        } else if (ArgusUtils.validateEmail(account)) {
            // The email request body has three keys: ToAddress, Title and Language. Language is an
            // empty string when isChinese is set and "EN" otherwise.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ToAddress", account);
            jsonObject.addProperty("Title", getString(R.string.forgot_pwd_title));
            jsonObject.addProperty("Language", isChinese ? "" : "EN");
            RetrofitManager.getRestApi().sendEmail(jsonObject)
                    .enqueue(new BaseCallBack<String>() {

                        @Override
                        protected void onSuccess(String data, String message, int count) {
                            LoadingDialog.close();
                            ForgetPassword2Activity.startActivity(ForgetPassWordActivity.this, account, id);
                        }

                        @Override
                        protected void onError(int errcode, String message) {
                            ToastUtil.showShortToast(message);
                        }
                    });
        }
    }
}
