/*
 * Second step of phone binding or change: the user types the new number, and the app checks it is
 * not already registered. Confirm follows validatePhone on the trimmed input. Tapping it looks the
 * number up. A successful lookup stops with a "registered" toast, and only a 404 moves on to
 * ModifyPhoneStep3Activity with the number and the flag.
 */
package com.dorvirio.aidyeing.ui.personal.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityModifyPhoneStep2Binding;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class ModifyPhoneStep2Activity extends BaseActivity {

    /**
     * Read with false as the default, which selects the modify-phone texts.
     */
    public static final String FLAG_EXTRA = "flag_extra";

    private ActivityModifyPhoneStep2Binding binding;

    /**
     * Chooses bind versus modify texts and is passed unchanged to step 3.
     */
    private boolean flag;

    public static void startActivity(Activity activity, boolean flag) {
        Intent intent = new Intent(activity, ModifyPhoneStep2Activity.class);
        intent.putExtra(FLAG_EXTRA, flag);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityModifyPhoneStep2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        flag = getIntent().getBooleanExtra(FLAG_EXTRA, false);
        if (flag) {
            binding.titleView.setTitle(this.getString(R.string.my_bind_phone));
            binding.tvLabel.setText(this.getString(R.string.my_confirm_phone));
        } else {
            binding.titleView.setTitle(this.getString(R.string.my_modify_phone));
            binding.tvLabel.setText(this.getString(R.string.my_input_phone));
        }
        // Each edit re-runs validatePhone on the trimmed text, so Confirm tracks whether the
        // current input is a valid number.
        binding.etPhone.addTextChangedListener(textWatcher);
        binding.tvConfirm.setOnClickListener(v -> {
            // The number is taken at tap time and passed as a parameter, so step 3 receives
            // exactly the number that was looked up.
            getUserByAccount(getAccount());
        });
    }

    @Override
    protected void initData() {
        setViewState(binding.tvConfirm, false);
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
            setViewState(binding.tvConfirm, ArgusUtils.validatePhone(getAccount()));
        }
    };

    private String getAccount() {
        return binding.etPhone.getText().toString().trim();
    }

    /**
     * A successful lookup means the number already belongs to an account, so the flow stops with a
     * long toast. Any error code other than 404 shows the server's message and stays on this
     * screen.
     */
    public void getUserByAccount(String account) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getUserByAccount(account)
                .enqueue(new BaseCallBack<String>() {
                    @Override
                    protected void onSuccess(String data, String message, int count) {
                        LoadingDialog.close();
                        ToastUtil.showLongToast(getString(R.string.my_phone_registed));
                    }

                    @Override
                    protected void onError(int code, String error) {
                        // 404: the phone number is not registered yet
                        if (code == 404) {
                            // The method's account parameter is forwarded, not the field's current
                            // text, so later edits in the field do not change what step 3
                            // receives.
                            ModifyPhoneStep3Activity.startActivity(
                                    ModifyPhoneStep2Activity.this,
                                    account, flag);
                        } else {
                            ToastUtil.showShortToast(error);
                        }
                    }
                });
    }
}
