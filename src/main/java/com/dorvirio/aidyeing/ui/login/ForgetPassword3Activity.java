/*
 * Final step of password recovery, where the user sets a new password. A shared watcher on both
 * password fields enables submit once each holds at least eight characters, and hides the error
 * rows once the rule or the match holds. Submit checks, in order: that both fields are filled,
 * that the protocol is accepted, that both meet the pattern, and that they match. Only then does
 * putLogin send the account, the id, the new password and the code confirmed in step two. The back
 * button, the hardware back key and a successful change all go to LoginActivity.
 */
package com.dorvirio.aidyeing.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityForgetPassword3Binding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.EditPasswordRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.SoftKeyboardUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class ForgetPassword3Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Only the code key is a public constant; the account and id keys are literals that must match
     * those used by the earlier steps.
     */
    public static final String VER_CODE_EXTRA = "ver_code_extra";
    private ActivityForgetPassword3Binding binding;
    private String account;
    private String verCode;
    private String id;

    public static void startActivity(Activity activity, String account, String verCode, String id) {
        Intent intent = new Intent(activity, ForgetPassword3Activity.class);
        intent.putExtra("account_extra", account);
        intent.putExtra(VER_CODE_EXTRA, verCode);
        intent.putExtra("id_extra", id);
        activity.startActivity(intent);

    }

    @Override
    protected void setLayoutView() {
        binding = ActivityForgetPassword3Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvGetCode.setOnClickListener(this);
        // Back goes to login rather than step two, which finished itself after starting this
        // screen.
        findViewById(R.id.back).setOnClickListener((v) -> {
            ActivityUtils.startActivity(this, LoginActivity.class, true);
        });
        binding.etPassword1.addTextChangedListener(textWatcher);
        binding.etPassword2.addTextChangedListener(textWatcher);
    }

    /**
     * One watcher serves both fields and recomputes from both on every edit, so typing in either
     * field refreshes the button and both error rows.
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
            // The length check uses the raw text, while the pattern check uses trimmed text.
            // "abc1234 " counts as eight characters here even though the trimmed value is seven.
            setViewState(binding.tvGetCode, binding.etPassword1.length() >= 8 && binding.etPassword2.length() >= 8);

            // The pattern requires 8 to 16 ASCII letters or digits, not all digits and not all
            // letters. "12345678" and "abcdefgh" fail; "abcd1234" passes. The watcher only hides
            // the error rows; onClick is what shows them.
            if (getPassword1().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")
                    && getPassword2().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
                binding.llError.setVisibility(View.INVISIBLE);
            }

            if (getPassword1().equals(getPassword2())) {
                binding.llError2.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true and replaces the default behaviour with a move
        // to login.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            ActivityUtils.startActivity(ForgetPassword3Activity.this, LoginActivity.class, true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // Starts disabled until the watcher sees two passwords of at least eight characters.
        setViewState(binding.tvGetCode, false);
        account = getIntent().getStringExtra("account_extra");
        verCode = getIntent().getStringExtra(VER_CODE_EXTRA);
        id = getIntent().getStringExtra("id_extra");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            // The keyboard is hidden first so the toasts below are not covered.
            SoftKeyboardUtil.hideSoftKeyboard(this);
            if (TextUtils.isEmpty(getPassword1()) || TextUtils.isEmpty(getPassword2())) {
                ToastUtil.showShortToast(getString(R.string.register_input_pwd));
                return;
            }

            if (binding.protocol.getTagValue() == 0) {
                ToastUtil.showShortToast(getString(R.string.login_agree_protocol));
                return;
            }
            //匹配数字和字母的规则
            if (!(getPassword1().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")
                    && getPassword2().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$"))) {
                // The rule error row stays visible until the watcher sees both fields match the
                // pattern.
                binding.llError.setVisibility(View.VISIBLE);
                ToastUtil.showShortToast(getString(R.string.login_input_pwd_rule2));
                return;
            }
            // Equality is checked only after both values pass the pattern, so the mismatch row
            // appears only for two valid but different passwords.
            if (!getPassword1().equals(getPassword2())) {
                ToastUtil.showShortToast(getString(R.string.register_input_pwd_not_same));
                binding.llError2.setVisibility(View.VISIBLE);
                return;
            }
            putLogin();
        }
    }

    private String getPassword1() {
        return binding.etPassword1.getText().toString().trim();
    }

    private String getPassword2() {
        return binding.etPassword2.getText().toString().trim();
    }

    /**
     * 编辑密码
     */
    public void putLogin() {
        // The id originates from step one's lookup. A missing or empty id stops here with the
        // data-error toast, before the loading dialog is shown.
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showShortToast(getString(R.string.data_error));
            return;
        }
        LoadingDialog.show(this);
        EditPasswordRequest request = new EditPasswordRequest();
        request.Account = account;
        request.Id = id;
        // The trimmed value is sent, the same one that passed the pattern check.
        request.Password = getPassword1();
        // The code confirmed on step two is sent again with the new password.
        request.Code = verCode;
        RetrofitManager.getRestApi().putLogin(request).enqueue(new BaseCallBack<UserModel>() {
            @Override
            protected void onSuccess(UserModel data, String message, int count) {
                LoadingDialog.close();
                ToastUtil.showShortToast(getString(R.string.forgot_pwd_modify_success));
                ActivityUtils.startActivity(ForgetPassword3Activity.this, LoginActivity.class, true);
            }

            @Override
            protected void onError(int errcode, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }
}
