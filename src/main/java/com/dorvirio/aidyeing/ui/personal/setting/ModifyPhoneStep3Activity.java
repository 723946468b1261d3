/*
 * Runs the last step of binding or changing the account's phone number: a new code is texted to
 * the number passed in, and the user types it in. Tapping Next sends the code to the server to
 * check it. If it passes, the profile is saved with the new phone, and the user logs in again with
 * that phone and the same code. The three calls are chained through their success callbacks, so
 * they always run in that order. They share `account`, `verCode` and `flag`, and the confirmation
 * dialog at the end leads to the account-security screen.
 */
package com.dorvirio.aidyeing.ui.personal.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityModifyPhoneStep3Binding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.LoginRequest;
import com.dorvirio.aidyeing.model.login.SendSMSRequest;
import com.dorvirio.aidyeing.model.login.UpdateUserRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.CommonNoImgSingleConfirmDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

public class ModifyPhoneStep3Activity extends BaseActivity {

    public static final String FLAG_EXTRA = "flag_extra"; //绑定页面或者修改手机号页面
    private String account;
    private String verCode;
    private ActivityModifyPhoneStep3Binding binding;
    private boolean flag; //是绑定页面还是修改手机号页面
    private CommonNoImgSingleConfirmDialog mConfirmDialog;

    /**
     * Both extras written here are read back in initView and initData, so the keys must stay in
     * step with those reads.
     */
    public static void startActivity(Activity activity, String phone, boolean flag) {
        Intent intent = new Intent(activity, ModifyPhoneStep3Activity.class);
        intent.putExtra("account_extra", phone);
        intent.putExtra(FLAG_EXTRA, flag);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityModifyPhoneStep3Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // A missing extra reads as false, which gives the modify-phone title. The same value is
        // later passed to the confirmation dialog.
        flag = getIntent().getBooleanExtra(FLAG_EXTRA, false);
        if (flag) {
            binding.titleView.setTitle(getString(R.string.my_bind_phone));
        } else {
            binding.titleView.setTitle(getString(R.string.my_modify_phone));
        }
        binding.tvNext.setOnClickListener(v -> {
            // The code is captured at the moment of the click. postLogin reuses it as the login
            // code, so it is the one the server has just checked.
            verCode = binding.codeView.getVerCode();
            validateCode();
        });
        binding.codeView.setOnTextChangedListener(s -> {
            //设置按钮状态
            boolean state = !TextUtils.isEmpty(s) && binding.codeView.getVerCode().length() == 4;
            // Next is enabled only while the code view holds exactly four characters. For example,
            // "123" keeps it disabled and "1234" enables it.
            setViewState(binding.tvNext, state);
        });
        //重发验证码
        binding.codeView.setResendVerCodeListener(i -> postVerCode());
        // Built once here and shown only at the end of postLogin. Tapping its item opens
        // AccountSecurityActivity, passing true.
        mConfirmDialog = new CommonNoImgSingleConfirmDialog(this);
        mConfirmDialog.setOnItemClickListener(i -> ActivityUtils.startActivity(this,
                AccountSecurityActivity.class, true));
    }

    @Override
    protected void initData() {
        setViewState(binding.tvNext, false);
        account = getIntent().getStringExtra("account_extra");
        // With an empty or missing account, no code is sent and the code view gets no account, but
        // the screen stays open.
        if (TextUtils.isEmpty(account))
            return;
        binding.codeView.setAccount(account);
        //发送短信
        postVerCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.codeView.onDestroy();
    }

    private void postVerCode() {
        // This local shadows the `flag` field. An invalid number shows a toast and sends no
        // request.
        boolean flag = ArgusUtils.validatePhone(account);
        if (!flag) {
            ToastUtil.showShortToast(getString(R.string.my_ver_code_fail));
            return;
        }
        RetrofitManager.getRestApi().sendSMS(new SendSMSRequest(account, 0))
                .enqueue(new BaseCallBack<String>() {
                    @Override
                    protected void onSuccess(String s, String message, int totalCount) {
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int code, String message) {
                        ToastUtil.showShortToast(message);
                    }
                });
    }

    public void validateCode() {
        // The loading dialog opened here stays up across the chain. It is closed when putUser
        // finds no stored profile, when putUser succeeds, or when postLogin succeeds.
        LoadingDialog.show(this);
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("Account", account);
        requestJson.addProperty("Code", verCode);
        // Only reaching onSuccess moves the flow on to putUser. An error shows the server message
        // and wipes the typed code so it can be entered again.
        RetrofitManager.getRestApi().postCode(requestJson).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result, String message, int totalCount) {
                putUser();
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
                binding.codeView.clearVerCode();
            }
        });
    }

    public void putUser() {
        // The other profile fields are copied from the stored user, so only Phone takes a new
        // value. A null user stops the flow here with a data-error toast.
        UserModel model = getUserModel();
        if (model == null) {
            ToastUtil.showShortToast(getString(R.string.data_error));
            LoadingDialog.close();
            return;
        }
        UpdateUserRequest request = new UpdateUserRequest();
        request.Id = model.Id;
        request.Name = model.Name;
        request.Phone = account;
        request.Email = model.Email;
        request.Signature = model.Signature;
        request.Url = model.Url;
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().putUser(request).enqueue(new BaseCallBack<UserModel>() {
            @Override
            protected void onSuccess(UserModel userModel, String message, int totalCount) {
                // Once the new phone is saved, the code view is stopped before the re-login
                // starts.
                binding.codeView.onDestroy();
                LoadingDialog.close();
                postLogin();
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    //重新登录
    public void postLogin() {
        LoadingDialog.show(this);
        LoginRequest request = new LoginRequest();
        // Logs in with the new phone and the code already checked in validateCode.
        request.Account = account;
        request.Code = verCode;
        RetrofitManager.getRestApi().postLogin(request).enqueue(new BaseCallBack<UserModel>() {
            @Override
            protected void onSuccess(UserModel model, String message, int totalCount) {
                // Only a non-null user resets the network layer, stores its Id in MMKV, sets the
                // token and writes the user into the session store. The dialog is shown in either
                // case.
                if (model != null) {
                    RetrofitManager.onRestartApp();
                    MMKV mmkv = MMKV.defaultMMKV();
                    mmkv.encode("mmkv_user_login_success_id", model.Id);
                    RetrofitManager.setToken(model);
                    ArgusApp.getInstance().getSession().insertOrReplace(model);
                }
                LoadingDialog.close();
                mConfirmDialog.show(flag, 1);
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }
}
