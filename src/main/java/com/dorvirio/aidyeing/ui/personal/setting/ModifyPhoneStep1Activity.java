/*
 * First step of changing the phone number: it proves ownership of the current number with a
 * 4-character SMS code. initData reads the number from the intent and sends the first SMS. The
 * code view enables Next and can ask for a resend. validateCode checks the number and code, and
 * success opens ModifyPhoneStep2Activity.
 */
package com.dorvirio.aidyeing.ui.personal.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityModifyPhoneStep1Binding;
import com.dorvirio.aidyeing.model.login.SendSMSRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class ModifyPhoneStep1Activity extends BaseActivity {

    private ActivityModifyPhoneStep1Binding binding;

    /**
     * Current phone number from the intent. It is used both as the SMS target and as Account when
     * the code is checked.
     */
    private String account;

    /**
     * Uses the literal key "account_extra", which initData reads back.
     */
    public static void startActivity(Activity activity, String account) {
        Intent intent = new Intent(activity, ModifyPhoneStep1Activity.class);
        intent.putExtra("account_extra", account);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityModifyPhoneStep1Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvNext.setOnClickListener(v -> {
            validateCode(account, binding.codeView.getVerCode());
        });
        binding.codeView.setOnTextChangedListener(s -> {
            // Next is enabled only while codeView holds exactly four characters.
            setViewState(binding.tvNext, !TextUtils.isEmpty(s)
                    && binding.codeView.getVerCode().length() == 4);
        });
        binding.codeView.setResendVerCodeListener(index -> {
            postVerCode();
        });
    }

    @Override
    protected void initData() {
        setViewState(binding.tvNext, false);
        account = getIntent().getStringExtra("account_extra");
        // With an empty or missing number, nothing is set on codeView and no SMS is sent.
        if (!TextUtils.isEmpty(account)) {
            binding.codeView.setAccount(account);
            postVerCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.codeView.onDestroy();
    }

    /**
     * Only a number passing validatePhone gets a SendSMSRequest, built with the account and 0. An
     * invalid number shows my_ver_code_fail and makes no request.
     */
    private void postVerCode() {
        if (ArgusUtils.validatePhone(account)) {
            SendSMSRequest request = new SendSMSRequest(account, 0);
            RetrofitManager.getRestApi().sendSMS(request)
                    .enqueue(new BaseCallBack<String>() {
                        @Override
                        protected void onSuccess(String data, String message, int count) {
                            LoadingDialog.close();
                        }

                        @Override
                        protected void onError(int code, String error) {
                            ToastUtil.showShortToast(error);
                        }
                    });
        } else {
            ToastUtil.showShortToast(this.getString(R.string.my_ver_code_fail));
        }
    }

    /**
     * Takes account and code as arguments rather than reading fields. Success closes the loading
     * dialog and opens step 2; failure shows the error and clears the entered code.
     */
    public void validateCode(String account, String verCode) {
        LoadingDialog.show(this);
        JsonObject object = new JsonObject();
        object.addProperty("Account", account);
        object.addProperty("Code", verCode);
        RetrofitManager.getRestApi().postCode(object)
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data, String message, int count) {
                        LoadingDialog.close();
                        ActivityUtils.startActivity(ModifyPhoneStep1Activity.this,
                                ModifyPhoneStep2Activity.class, false);
                    }

                    @Override
                    protected void onError(int code, String error) {
                        ToastUtil.showShortToast(error);
                        binding.codeView.clearVerCode();
                    }
                });
    }
}
