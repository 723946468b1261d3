/*
 * Lets a user sign in with a four-character verification code sent to the account handed over by
 * startActivity. initData reads the account from the intent and gives it to the code view. When
 * the code view asks for a resend, postVerCode sends the code by SMS or by email, depending on
 * whether the account validates as a phone number or an email address. The login button is enabled
 * only once four characters are entered. postLogin then posts the account and code; on success it
 * stores the user and opens MainActivity.
 */
package com.dorvirio.aidyeing.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityVerCodeLoginBinding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.LoginRequest;
import com.dorvirio.aidyeing.model.login.SendSMSRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

public class VerCodeLoginActivity extends BaseActivity {

    private ActivityVerCodeLoginBinding binding;
    private String account;

    /**
     * Entry point for this screen. The account goes under "account_extra", the same key initData
     * reads, so the two must change together.
     */
    public static void startActivity(Activity activity, String account) {
        Intent intent = new Intent(activity, VerCodeLoginActivity.class);
        intent.putExtra("account_extra", account);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityVerCodeLoginBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(v -> finish());
        // The countdown value the code view reports is ignored; postVerCode chooses the delivery
        // channel from the account alone.
        binding.codeView.setResendVerCodeListener(countdownNum -> postVerCode());
        binding.codeView.setOnTextChangedListener(s -> {
            // Login stays disabled until the code is exactly 4 characters, e.g. "123" keeps it off
            // and "1234" turns it on.
            setViewState(binding.tvLogin, !TextUtils.isEmpty(s) && binding.codeView.getVerCode().length() == 4);
        });
        binding.tvLogin.setOnClickListener(v -> postLogin());
    }

    @Override
    protected void initData() {
        // Starts disabled so login can't be tapped before any code is typed.
        setViewState(binding.tvLogin, false);
        account = getIntent().getStringExtra("account_extra");
        // With a missing or empty extra the code view is never given an account.
        if (!TextUtils.isEmpty(account)) {
            binding.codeView.setAccount(account);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The code view gets its own onDestroy call so its lifecycle ends together with the
        // activity's.
        binding.codeView.onDestroy();
    }

    public void postLogin() {
        // The dialog shown here is closed at the start of onSuccess, before the result is
        // inspected.
        LoadingDialog.show(this);
        LoginRequest request = new LoginRequest();
        request.Account = account;
        request.Code = binding.codeView.getVerCode();
        RetrofitManager.getRestApi().postLogin(request).enqueue(new BaseCallBack<UserModel>() {
            @Override
            protected void onSuccess(UserModel data, String message, int count) {
                LoadingDialog.close();
                // A null user still closes the dialog but stays on this screen.
                if (data != null) {
                    // The user id is persisted, the user row inserted or replaced in the session
                    // and the token set, all before navigating, so MainActivity starts with the
                    // user already stored.
                    MMKV.defaultMMKV().encode("mmkv_user_login_success_id", data.Id);
                    ArgusApp.getInstance().getSession().insertOrReplace(data);
                    RetrofitManager.setToken(data);
                    ActivityUtils.startActivity(VerCodeLoginActivity.this, MainActivity.class, true);
                }
            }

            @Override
            protected void onError(int code, String error) {
                ToastUtil.showShortToast(error);
                // A rejected code is wiped so the user can type a fresh one.
                binding.codeView.clearVerCode();
            }
        });
    }

    private void postVerCode() {
        // The phone check runs first; an account that passes neither check sends nothing.
        if (ArgusUtils.validatePhone(account)) {
            RetrofitManager.getRestApi().sendSMS(new SendSMSRequest(account, 1)).enqueue(new BaseCallBack<String>() {
                @Override
                protected void onSuccess(String data, String message, int count) {
                    LoadingDialog.close();
                }

                @Override
                protected void onError(int code, String error) {
                    ToastUtil.showShortToast(error);
                }
            });
        } else if (ArgusUtils.validateEmail(account)) {
            JsonObject json = new JsonObject();
            json.addProperty("ToAddress", account);
            json.addProperty("Title", getString(R.string.login_ver_code));
            // Chinese mode sends an empty Language, any other mode sends "EN"; the title is the
            // login_ver_code string resource.
            json.addProperty("Language", isChinese ? "" : "EN");
            RetrofitManager.getRestApi().sendEmail(json).enqueue(new BaseCallBack<String>() {
                @Override
                protected void onSuccess(String data, String message, int count) {
                    LoadingDialog.close();
                }

                @Override
                protected void onError(int code, String error) {
                    ToastUtil.showShortToast(error);
                }
            });
        }
    }
}
