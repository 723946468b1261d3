/*
 * Lets the user bind or replace the account email by verifying a 4-character emailed code, then
 * saving it and logging in again. startActivity passes the email and a bind/replace flag. initView
 * picks the title texts and wires the code view. initData sends the first code. Tapping Next
 * starts a chain of calls that runs in a fixed order: validateCode checks the code, then putUser
 * stores the email, then postLogin re-authenticates with the same code. Finally a confirm dialog
 * leads on to AccountSecurityActivity. The account, verCode and title fields are shared along this
 * chain.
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

public class ModifyEmailStep3Activity extends BaseActivity {
    /**
     * Intent key for the bind/replace choice. initView reads it with false as the default, so a
     * caller that omits it gets the replace-email texts.
     */
    public static final String FLAG_EXTRA = "flag_extra";

    private ActivityModifyPhoneStep3Binding binding;

    /**
     * True when binding an email, false when replacing. It selects the title strings and is passed
     * on to the confirm dialog at the end of postLogin.
     */
    private boolean flag;
    /**
     * Subject sent with the verification email. It is assigned in initView, so it must be set
     * before postVerCode builds its request.
     */
    private String title;
    private String account;
    /**
     * Code captured from codeView when Next is tapped. validateCode checks it, and postLogin uses
     * it as the login code, so it must stay the value that was checked.
     */
    private String verCode;

    private CommonNoImgSingleConfirmDialog mConfirmDialog;

    /**
     * The account goes under the literal key "account_extra", which initData reads back. The key
     * is not a constant, so both places must change together.
     */
    public static void startActivity(Activity activity, String account, boolean flag) {
        Intent intent = new Intent(activity, ModifyEmailStep3Activity.class);
        intent.putExtra("account_extra", account);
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
        flag = getIntent().getBooleanExtra(FLAG_EXTRA, false);
        if (flag) {
            binding.titleView.setTitle(this.getString(R.string.my_bind_email));
            title = this.getString(R.string.my_bind_email_account_ver_code_title);
        } else {
            binding.titleView.setTitle(this.getString(R.string.my_replace_email));
            title = this.getString(R.string.my_replace_email_account_ver_code_title);
        }
        binding.tvNext.setOnClickListener(v -> {
            // The code is read only at tap time, so later edits in codeView do not affect a
            // request already sent.
            verCode = binding.codeView.getVerCode();
            validateCode();
        });
        // Next is enabled only when codeView holds exactly four characters; for example "123"
        // keeps it off and "1234" turns it on.
        binding.codeView.setOnTextChangedListener(s -> {
            setViewState(binding.tvNext, !TextUtils.isEmpty(s)
                    && binding.codeView.getVerCode().length() == 4);
        });
        binding.codeView.setResendVerCodeListener(index -> {
            postVerCode();
        });

        // This dialog is shown only at the end of postLogin, and tapping it opens
        // AccountSecurityActivity.
        mConfirmDialog = new CommonNoImgSingleConfirmDialog(this);
        mConfirmDialog.setOnItemClickListener(index -> {
            ActivityUtils.startActivity(this,
                    AccountSecurityActivity.class, true);
        });
    }

    @Override
    protected void initData() {
        // Next starts disabled until the text listener sees a 4-character code.
        setViewState(binding.tvNext, false);
        account = getIntent().getStringExtra("account_extra");
        // An empty or missing account skips setup, so no code is requested and codeView gets no
        // account.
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
     * A code is sent only when account passes validateEmail; otherwise my_ver_code_fail is shown
     * and no request is made. Language is an empty string when isChinese is true, else "EN".
     */
    private void postVerCode() {
        if (ArgusUtils.validateEmail(account)) {
            JsonObject param = new JsonObject();
            param.addProperty("ToAddress", account);
            param.addProperty("Title", title);
            param.addProperty("Language", isChinese ? "" : "EN");
            RetrofitManager.getRestApi().sendEmail(param)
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
     * First link of the chain: postCode checks account and verCode, and only on success does
     * putUser run. On error the entered code is cleared, so all four characters must be typed
     * again.
     */
    public void validateCode() {
        LoadingDialog.show(this);
        JsonObject object = new JsonObject();
        object.addProperty("Account", account);
        object.addProperty("Code", verCode);
        RetrofitManager.getRestApi().postCode(object)
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data, String message, int count) {
                        putUser();
                    }

                    @Override
                    protected void onError(int code, String error) {
                        ToastUtil.showShortToast(error);
                        binding.codeView.clearVerCode();
                    }
                });
    }

    /**
     * Resends the stored profile unchanged except Email, which becomes the new account. A missing
     * user model stops the chain with data_error and closes the loading dialog opened in
     * validateCode.
     */
    public void putUser() {
        UserModel userModel = getUserModel();
        if (userModel == null) {
            ToastUtil.showShortToast(this.getString(R.string.data_error));
            LoadingDialog.close();
            return;
        }
        LoadingDialog.show(this);
        UpdateUserRequest request = new UpdateUserRequest();
        request.Id = userModel.Id;
        request.Name = userModel.Name;
        request.Phone = userModel.Phone;
        request.Email = account;
        request.Signature = userModel.Signature;
        request.Url = userModel.Url;
        JsonObject object = new JsonObject();
        object.addProperty("Account", account);
        object.addProperty("Code", verCode);

        RetrofitManager.getRestApi().putUser(request)
                .enqueue(new BaseCallBack<UserModel>() {
                    @Override
                    protected void onSuccess(UserModel data, String message, int count) {
                        binding.codeView.onDestroy();
                        LoadingDialog.close();
                        // Logging in again runs only after the profile update succeeds, using the
                        // new email with the same code.
                        postLogin();
                    }

                    @Override
                    protected void onError(int code, String error) {
                        ToastUtil.showShortToast(error);
                    }
                });
    }

    /**
     * Uses account and verCode as credentials. A non-null user replaces the local session: its ID
     * is saved under mmkv_user_login_success_id, the token is set from it, and the user is written
     * to the session. The confirm dialog opens even when user is null.
     */
    public void postLogin() {
        LoadingDialog.show(this);
        LoginRequest request = new LoginRequest();
        request.Account = account;
        request.Code = verCode;

        RetrofitManager.getRestApi().postLogin(request)
                .enqueue(new BaseCallBack<UserModel>() {
                    @Override
                    protected void onSuccess(UserModel user, String message, int count) {
                        if (null != user) {
                            RetrofitManager.onRestartApp();
                            // 保存用户ID
                            MMKV.defaultMMKV().encode("mmkv_user_login_success_id", user.Id);
                            RetrofitManager.setToken(user);
                            ArgusApp.getInstance().getSession().insertOrReplace(user);
                        }
                        LoadingDialog.close();
                        mConfirmDialog.show(flag, 2);
                    }

                    @Override
                    protected void onError(int code, String error) {
                        ToastUtil.showShortToast(error);
                    }
                });
    }
}
