/*
 * Collects a new email address and asks the server whether a user already has it before moving on
 * to step 3. A boolean flag from the intent picks the bind wording when true and the replace
 * wording when false, and it is passed on unchanged to step 3. The confirm button is enabled only
 * while the trimmed input passes ArgusUtils.validateEmail.
 */
package com.dorvirio.aidyeing.ui.personal.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityModifyEmailStep2Binding;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

/**
 * 描述:新邮箱地址页面
 */

public class ModifyEmailStep2Activity extends BaseActivity {

    private ActivityModifyEmailStep2Binding binding;
    /**
     * Key read back in initView; a missing extra defaults to false.
     */
    public static final String FLAG_EXTRA = "flag_extra";
    private boolean flag;

    public static void startActivity(Activity activity, boolean flag) {
        Intent intent = new Intent(activity, ModifyEmailStep2Activity.class);
        intent.putExtra(FLAG_EXTRA, flag);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityModifyEmailStep2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        flag = getIntent().getBooleanExtra(FLAG_EXTRA, false);
        if (flag) {
            binding.titleView.setTitle(getString(R.string.my_bind_email));
            binding.tvLabel.setText(getString(R.string.my_confirm_email));
        } else {
            binding.titleView.setTitle(getString(R.string.my_replace_email));
            binding.tvLabel.setText(getString(R.string.my_input_email));
        }
        binding.etAccount.addTextChangedListener(textWatcher);
        binding.tvConfirm.setOnClickListener(v -> {
            getUserByAccount(getAccount());
        });
    }

    @Override
    protected void initData() {
        setViewState(binding.tvConfirm, false);
    }

    /**
     * Trimmed, so leading or trailing spaces are dropped before validation and before the address
     * reaches the server.
     */
    private String getAccount() {
        return binding.etAccount.getText().toString().trim();
    }

    /**
     * Built as a field initializer, so it already exists when initView attaches it, even though it
     * is declared further down.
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
            setViewState(binding.tvConfirm, ArgusUtils.validateEmail(getAccount()));
        }
    };

    /**
     * The lookup reads in reverse. Success means the address already belongs to a user, so only a
     * warning is shown. A 404 error means the address is free, and step 3 opens with the address
     * and flag. Any other error shows the server's message.
     */
    public void getUserByAccount(String account) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getUserByAccount(account).enqueue(new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String result, String msg, int count) {
                LoadingDialog.close();
                ToastUtil.showLongToast(getString(R.string.my_email_registed));
            }

            @Override
            protected void onError(int code, String msg) {
                if (code == 404) {
                    ModifyEmailStep3Activity.startActivity(ModifyEmailStep2Activity.this, account, flag);
                } else {
                    ToastUtil.showShortToast(msg);
                }
            }
        });
    }

}
