/*
 * Runs the sign-in screen, which has two modes on one layout: account plus password, and account
 * plus a code sent by SMS or email. Tapping the two tab labels swaps which views are shown, and
 * text watchers keep the login and get-code buttons in step with the fields. Password sign-in
 * validates locally, then postLogin sends the request; on a user model it stores the model's Id in
 * MMKV, saves the model in the app session, sets the token and opens MainActivity. Code sign-in
 * first checks with the server that the account exists, then postVerCode sends the code and opens
 * VerCodeLoginActivity.
 */
package com.dorvirio.aidyeing.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityLoginBinding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.LoginRequest;
import com.dorvirio.aidyeing.model.login.SendSMSRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.SoftKeyboardUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in setLayoutView; the watchers, getters and click handlers all read views through it, so
     * they assume the layout has already been inflated.
     */
    private ActivityLoginBinding binding;

    /**
     * Shared by the account and password fields of the password mode. After each edit it
     * recomputes both button states from trimmed text, so a field holding only spaces counts as
     * empty.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Login becomes active only when both trimmed fields are non-empty; an account of "a"
            // with an empty password stays inactive.
            setViewState(binding.tvLogin, !TextUtils.isEmpty(getAccount()) && !TextUtils.isEmpty(getPassword()));
            setViewState(binding.tvGetCode, !TextUtils.isEmpty(getAccountR()));
        }
    };


    @Override
    protected void setLayoutView() {
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        initTextWatcher();
        binding.tvAccount.setOnClickListener(this);
        binding.tvCodeLabel.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(v -> ActivityUtils.startActivity(LoginActivity.this, ForgetPassWordActivity.class, false));
        binding.tvRegister.setOnClickListener(v -> ActivityUtils.startActivity(LoginActivity.this, RegisterActivity.class, false));
        binding.tvGetCode.setOnClickListener(this);
        // Both buttons start inactive because the fields are empty at launch and the watchers only
        // react to later edits.
        setViewState(binding.tvLogin, false);
        setViewState(binding.tvGetCode, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The two tab labels switch modes by changing visibility; the other two ids start the
        // request flows.
        switch (v.getId()) {
            case R.id.tv_account:
                // Password mode hides the code-mode field and button, reveals the password widgets
                // and highlights this tab at 18sp in white, while the other tab drops to 15sp in
                // colorCCC.
                binding.etPhoneEmailRight.setVisibility(View.GONE);
                binding.tvGetCode.setVisibility(View.GONE);
                binding.etPhoneEmail.setVisibility(View.VISIBLE);
                binding.etPassword.setVisibility(View.VISIBLE);
                binding.tvLogin.setVisibility(View.VISIBLE);
                binding.tvForgetPassword.setVisibility(View.VISIBLE);
                binding.tvRegister.setVisibility(View.VISIBLE);
                binding.tvCodeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                binding.tvCodeLabel.setTextColor(getResources().getColor(R.color.colorCCC));
                binding.tvAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                binding.tvAccount.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_code_label:
                // Code mode makes the password, forgot-password and register views INVISIBLE
                // rather than GONE, so they keep their space in the layout while hidden, whereas
                // the account field and login button are removed from it.
                binding.etPhoneEmail.setVisibility(View.GONE);
                binding.etPassword.setVisibility(View.INVISIBLE);
                binding.tvLogin.setVisibility(View.GONE);
                binding.tvForgetPassword.setVisibility(View.INVISIBLE);
                binding.tvRegister.setVisibility(View.INVISIBLE);
                binding.etPhoneEmailRight.setVisibility(View.VISIBLE);
                binding.tvGetCode.setVisibility(View.VISIBLE);
                binding.tvAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                binding.tvAccount.setTextColor(getResources().getColor(R.color.colorCCC));
                binding.tvCodeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                binding.tvCodeLabel.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_get_code:
                validateVerCodeLogin();
                break;
            case R.id.tv_login:
                // Checks run in this order and stop at the first failure, each with its own toast:
                // empty account, empty password, protocol not agreed, account format, password
                // length, password pattern.
                SoftKeyboardUtil.hideSoftKeyboard(LoginActivity.this);
                String account = getAccount();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showShortToast(getString(R.string.login_input_phone_email));
                    return;
                }

                if (TextUtils.isEmpty(getPassword())) {
                    ToastUtil.showShortToast(getString(R.string.login_input_pwd));
                    return;
                }

                // A tag value of 0 on the protocol view is treated as not agreed.
                if (binding.protocol.getTagValue() == 0) {
                    ToastUtil.showShortToast(getString(R.string.login_agree_protocol));
                    return;
                }

                // An account without "@" must be a valid phone number, or the phone error is
                // shown. Input with "@" passes here and is left to the next check, which shows the
                // email error when it is neither a phone number nor an email.
                if (!account.contains("@") && !ArgusUtils.validatePhone(account)) {
                    ToastUtil.showShortToast(getString(R.string.login_input_phone_error));
                    return;
                }

                if (!ArgusUtils.validatePhone(account) && !ArgusUtils.validateEmail(account)) {
                    ToastUtil.showShortToast(getString(R.string.login_input_email_error));
                    return;
                }

                // Short passwords get their own message here, before the pattern below, which
                // would also reject them.
                if (getPassword().length() < 8) {
                    ToastUtil.showShortToast(getString(R.string.login_input_pwd_rule1));
                    return;
                }
                // The pattern requires 8 to 16 ASCII letters or digits, not all digits and not all
                // letters. For example, "abc12345" passes, "12345678" and "abcdefgh" fail, and
                // "abc_1234" fails on the underscore.
                if (!getPassword().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
                    ToastUtil.showShortToast(getString(R.string.login_input_pwd_rule2));
                    return;
                }

                postLogin(account, getPassword());

                break;
            default:
                break;
        }
    }

    /**
     * Applies the same checks as password login, minus the password rules, to the code-mode field,
     * then asks the server whether the account exists.
     */
    private void validateVerCodeLogin() {
        SoftKeyboardUtil.hideSoftKeyboard(LoginActivity.this);
        String account = getAccountR();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortToast(getString(R.string.login_input_phone_email));
            return;
        }

        if (binding.protocol.getTagValue() == 0) {
            ToastUtil.showShortToast(getString(R.string.login_agree_protocol));
            return;
        }

        if (!account.contains("@") && !ArgusUtils.validatePhone(account)) {
            ToastUtil.showShortToast(getString(R.string.login_input_phone_error));
            return;
        }

        if (!ArgusUtils.validatePhone(account) && !ArgusUtils.validateEmail(account)) {
            ToastUtil.showShortToast(getString(R.string.login_input_email_error));
            return;
        }

        //验证账户是否已存在
        getUserByAccount(account);
    }

    /**
     * The getters trim, so leading or trailing spaces never reach validation or the request.
     */
    private String getPassword() {
        return binding.etPassword.getText().toString().trim();
    }

    private String getAccount() {
        return binding.etPhoneEmail.getText().toString().trim();
    }

    private String getAccountR() {
        return binding.etPhoneEmailRight.getText().toString().trim();
    }

    /**
     * The code-mode field gets its own watcher, which updates only the get-code button.
     */
    private void initTextWatcher() {
        binding.etPhoneEmail.addTextChangedListener(textWatcher);
        binding.etPassword.addTextChangedListener(textWatcher);
        binding.etPhoneEmailRight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setViewState(binding.tvGetCode, !TextUtils.isEmpty(getAccountR()));
            }
        });
    }

    /**
     * Sends the trimmed account and password that passed the checks in onClick.
     */
    public void postLogin(String account, String password) {
        LoadingDialog.show(this);

        LoginRequest request = new LoginRequest();
        request.Account = account;
        request.Password = password;
        RetrofitManager.getRestApi().postLogin(request).enqueue(new BaseCallBack<UserModel>() {
            @Override
            protected void onSuccess(UserModel model, String msg, int count) {
                LoadingDialog.close();
                // A null model closes the dialog and leaves the user on this screen.
                if (model != null) {
                    //缓存到本地
                    MMKV.defaultMMKV().encode("mmkv_user_login_success_id", model.Id);
                    ArgusApp.getInstance().getSession().insertOrReplace(model);
                    // The model is inserted or replaced in the session and the token is set before
                    // MainActivity is started.
                    RetrofitManager.setToken(model);
                    //进入首页
                    ActivityUtils.startActivity(LoginActivity.this, MainActivity.class, true);
                }
            }

            @Override
            protected void onError(int errCode, String error) {
                ToastUtil.showShortToast(error);
            }
        });
    }


    public void getUserByAccount(final String account) {
        LoadingDialog.show(this);

        // A success response means the account exists, and only then is a code sent. The loading
        // dialog shown here stays up until postVerCode's request succeeds.
        RetrofitManager.getRestApi().getUserByAccount(account).enqueue(new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String model, String msg, int count) {
                //账户已存在
                postVerCode(account);
            }

            @Override
            protected void onError(int errCode, String error) {
                ToastUtil.showShortToast(error);
            }
        });
    }

    private void postVerCode(String account) {
        // A phone account gets an SMS request. An email account gets a JSON body with the address,
        // the localized title and a language of "" when the inherited isChinese flag is set, or
        // "EN" otherwise. An account that matches neither sends nothing.
        if (ArgusUtils.validatePhone(account)) {
            RetrofitManager.getRestApi().sendSMS(new SendSMSRequest(account, 1)).enqueue(new BaseCallBack<String>() {
                @Override
                protected void onSuccess(String model, String msg, int count) {
                    LoadingDialog.close();
                    VerCodeLoginActivity.startActivity(LoginActivity.this, account);
                }

                @Override
                protected void onError(int errCode, String error) {
                    ToastUtil.showShortToast(error);
                }
            });
        } else if (ArgusUtils.validateEmail(account)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ToAddress", account);
            jsonObject.addProperty("Title", getString(R.string.login_ver_code));
            jsonObject.addProperty("Language", isChinese ? "" : "EN");
            RetrofitManager.getRestApi().sendEmail(jsonObject).enqueue(new BaseCallBack<String>() {
                @Override
                protected void onSuccess(String model, String msg, int count) {
                    LoadingDialog.close();
                    VerCodeLoginActivity.startActivity(LoginActivity.this, account);
                }

                @Override
                protected void onError(int errCode, String error) {
                    ToastUtil.showShortToast(error);
                }
            });
        }
    }
}
