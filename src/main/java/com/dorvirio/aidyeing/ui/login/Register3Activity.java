/*
 * Final registration step: it collects a password twice for the account passed in "account_extra",
 * validates both entries and creates the user. The shared text watcher enables the submit button
 * and hides error rows as the entries become valid, while onClick shows those rows when a check
 * fails. On success it caches the returned user the same way password login does and opens
 * MainActivity. Both the on-screen back button and the hardware back key return to LoginActivity
 * rather than to the code step.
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

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityRegister3Binding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.AddUserRequest;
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

public class Register3Activity extends BaseActivity implements View.OnClickListener {

    private ActivityRegister3Binding binding;
    /**
     * Set from the intent in initData. It is used as the user Name and, depending on its format,
     * as the Phone or Email.
     */
    private String account;


    public static void startActivity(Activity context, String account) {
        Intent intent = new Intent(context, Register3Activity.class);
        intent.putExtra("account_extra", account);
        context.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityRegister3Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvGetCode.setOnClickListener(this);
        binding.back.setOnClickListener(v -> ActivityUtils.startActivity(Register3Activity.this, LoginActivity.class, true));
        binding.etPassword1.addTextChangedListener(textWatcher);
        binding.etPassword2.addTextChangedListener(textWatcher);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                finish();
                ActivityUtils.startActivity(Register3Activity.this, LoginActivity.class, true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // Submit starts inactive until the watcher sees two entries of 8 or more characters.
        setViewState(binding.tvGetCode, false);
        account = getIntent().getStringExtra("account_extra");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            SoftKeyboardUtil.hideSoftKeyboard(Register3Activity.this);

            // Checks stop at the first failure: an empty entry, the protocol not agreed, the
            // pattern, then a mismatch.
            if (TextUtils.isEmpty(getPassword1()) || TextUtils.isEmpty(getPassword2())) {
                ToastUtil.showShortToast(getString(R.string.register_input_pwd));
                return;
            }

            if (binding.protocol.getTagValue() == 0) {
                ToastUtil.showShortToast(getString(R.string.login_agree_protocol));
                return;
            }

            // Both entries must match the same pattern as login: 8 to 16 letters or digits that
            // mix both kinds. llError stays visible until the watcher sees both entries pass.
            if (!getPassword1().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")
                    || !getPassword2().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
                binding.llError.setVisibility(View.VISIBLE);
                ToastUtil.showShortToast(getString(R.string.login_input_pwd_rule2));
                return;
            }

            // Compared after trimming, so "abc12345 " and "abc12345" count as equal.
            if (!getPassword1().equals(getPassword2())) {
                ToastUtil.showShortToast(getString(R.string.register_input_pwd_not_same));
                binding.llError2.setVisibility(View.VISIBLE);
                return;
            }

            AddUserRequest addUserRequest = new AddUserRequest();
            // The account always becomes Name. It also fills Phone or Email according to its
            // format, and fills neither if it matches neither validator.
            addUserRequest.Name = account;
            if (ArgusUtils.validatePhone(account)) {
                addUserRequest.Phone = account;
            } else if (ArgusUtils.validateEmail(account)) {
                addUserRequest.Email = account;
            }
            addUserRequest.Password = getPassword1();
            //注册 添加账户
            postUser(addUserRequest);

        }
    }

    /**
     * Button state uses the raw field length, while the checks use trimmed text. So "   abcde" (8
     * characters) enables the button yet fails the pattern on submit.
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
            setViewState(binding.tvGetCode, binding.etPassword1.length() >= 8 && binding.etPassword2.length() >= 8);
            // Error rows are only hidden here, never shown; showing them is left to onClick.
            if (getPassword1().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")
                    && getPassword2().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
                binding.llError.setVisibility(View.INVISIBLE);
            }

            if (getPassword1().equals(getPassword2())) {
                binding.llError2.setVisibility(View.INVISIBLE);
            }
        }
    };

    private String getPassword1() {
        return binding.etPassword1.getText().toString().trim();
    }

    private String getPassword2() {
        return binding.etPassword2.getText().toString().trim();
    }

    /**
     * Follows the same success path as LoginActivity.postLogin: the key, the session row and the
     * token are stored before MainActivity opens, and a null model only closes the dialog.
     */
    public void postUser(AddUserRequest addUserRequest) {
        LoadingDialog.show(this);

        RetrofitManager.getRestApi().postUser(addUserRequest).enqueue(new BaseCallBack<UserModel>() {

            @Override
            protected void onSuccess(UserModel model, String msg, int count) {
                LoadingDialog.close();
                if (model != null) {
                    //缓存到本地
                    MMKV.defaultMMKV().encode("mmkv_user_login_success_id", model.Id);
                    ArgusApp.getInstance().getSession().insertOrReplace(model);
                    RetrofitManager.setToken(model);

                    //进入首页
                    ActivityUtils.startActivity(Register3Activity.this, MainActivity.class, true);
                }

            }

            @Override
            protected void onError(int errCode, String error) {
                ToastUtil.showShortToast(error);
            }
        });
    }
}
