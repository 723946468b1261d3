/*
 * Changes the signed-in user's password from three fields: current password, new password and its
 * repeat. Confirm stays enabled only while all three fields hold text. On tap the fields are
 * checked for emptiness, then the format rule, then a match between the new password and its
 * repeat. postLogin then checks the current password by logging in with it. Only after that
 * succeeds does putUser send the new password, and the screen finishes on success.
 */
package com.dorvirio.aidyeing.ui.personal.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityModifyPasswordBinding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.LoginRequest;
import com.dorvirio.aidyeing.model.login.UpdateUserRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.SoftKeyboardUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class ModifyPasswordActivity extends BaseActivity {

    private ActivityModifyPasswordBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityModifyPasswordBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // The title bar's back action opens AccountSecurityActivity instead of simply finishing.
        binding.titleView.setLeftListener(index -> ActivityUtils.startActivity(
                ModifyPasswordActivity.this,
                AccountSecurityActivity.class, true));
        // All three fields share one watcher, so an edit to any of them re-evaluates the confirm
        // button.
        binding.etPassword1.addTextChangedListener(textWatcher);
        binding.etPassword2.addTextChangedListener(textWatcher);
        binding.etPassword3.addTextChangedListener(textWatcher);
        binding.tvConfirm.setOnClickListener(v -> {
            SoftKeyboardUtil.hideSoftKeyboard(this);
            // Each empty field is reported with its own hint text, checked in order 1, 2, 3, so
            // only the first empty one is named.
            if (TextUtils.isEmpty(getPassword1())) {
                ToastUtil.showShortToast(binding.etPassword1.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(getPassword2())) {
                ToastUtil.showShortToast(binding.etPassword2.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(getPassword3())) {
                ToastUtil.showShortToast(binding.etPassword3.getHint().toString());
                return;
            }
            // Each password must be 8 to 16 characters of ASCII letters and digits, and may not be
            // all digits or all letters. For example "abc12345" passes, while "12345678",
            // "abcdefgh" and "abc_1234" all fail.
            if (!getPassword1().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")
                    || !getPassword2().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")
                    || !getPassword3().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
                ToastUtil.showShortToast(getString(R.string.login_input_pwd_rule2));
                return;
            }
            // Fields 2 and 3 must match; field 1 is never compared with them, so the new password
            // may equal the old one.
            if (!getPassword2().equals(getPassword3())) {
                ToastUtil.showShortToast(getString(R.string.register_input_pwd_not_same));
                return;
            }

            postLogin();
        });
        setViewState(binding.tvConfirm, false);
    }

    @Override
    protected void initData() {

    }

    /**
     * Logs in with getAccount() and the current password. Only a successful login leads to
     * putUser, so a wrong current password ends with the server's error toast and no update.
     */
    public void postLogin() {
        LoadingDialog.show(this);
        LoginRequest request = new LoginRequest();
        request.Account = getAccount();
        request.Password = getPassword1();

        RetrofitManager.getRestApi().postLogin(request)
                .enqueue(new BaseCallBack<UserModel>() {
                    @Override
                    protected void onSuccess(UserModel data, String message, int count) {
                        LoadingDialog.close();
                        putUser();
                    }

                    @Override
                    protected void onError(int code, String error) {
                        ToastUtil.showShortToast(error);
                    }
                });
    }

    /**
     * Resends the stored profile with Password set to the new value. finish() runs only after the
     * server accepts the update.
     */
    public void putUser() {
        UserModel userModel = getUserModel();
        if (userModel == null) {
            ToastUtil.showShortToast(this.getString(R.string.data_error));
            return;
        }
        // 修改密码
        UpdateUserRequest request = new UpdateUserRequest();
        request.Id = userModel.Id;
        request.Name = userModel.Name;
        request.Phone = userModel.Phone;
        request.Email = userModel.Email;
        request.Password = getPassword2();
        request.Signature = userModel.Signature;
        request.Url = userModel.Url;
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().putUser(request)
                .enqueue(new BaseCallBack<UserModel>() {
                    @Override
                    protected void onSuccess(UserModel data, String message, int count) {
                        ToastUtil.showShortToast(getString(R.string.my_pwd_modify_success));
                        LoadingDialog.close();
                        finish();
                    }

                    @Override
                    protected void onError(int code, String error) {
                        ToastUtil.showShortToast(error);
                    }
                });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Lengths here are untrimmed, so a field holding only spaces enables the button; the
            // trimmed empty check on tap still rejects it.
            setViewState(binding.tvConfirm, binding.etPassword1.length() > 0
                    && binding.etPassword2.length() > 0
                    && binding.etPassword3.length() > 0);
        }
    };

    /**
     * The getters trim, so leading or trailing spaces are never part of a password that is checked
     * or sent.
     */
    private String getPassword1() {
        return binding.etPassword1.getText().toString().trim();
    }

    private String getPassword2() {
        return binding.etPassword2.getText().toString().trim();
    }

    private String getPassword3() {
        return binding.etPassword3.getText().toString().trim();
    }

    /**
     * Prefers the phone number as the login account and falls back to email. With no user model
     * the account is an empty string.
     */
    private String getAccount() {
        UserModel model = getUserModel();
        if (model != null) {
            return !TextUtils.isEmpty(model.getPhone()) ? model.getPhone() : model.getEmail();
        } else {
            return "";
        }
    }
}
