/*
 * Form that creates a new enterprise or updates an existing one, depending on whether an
 * enterprise id arrived in the intent. On submit the name must be non-empty and any email must
 * validate. Then a create request is posted when the id is -1, or an update request is put
 * otherwise. A successful update returns 803. A successful create reloads the current user from
 * the server, writes it to the local user table and returns 812 with the user's EnterpriseId. The
 * submit button stays disabled while the name field is empty.
 */
package com.dorvirio.aidyeing.ui.personal.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityCompleteEnterpriseInfoBinding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.EnterpriseModel;
import com.dorvirio.aidyeing.model.login.EnterpriseRequest;
import com.dorvirio.aidyeing.model.login.UpdateEnterpriseRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

public class CompleteEnterpriseInfoActivity extends BaseActivity {

    private ActivityCompleteEnterpriseInfoBinding binding;
    private EnterpriseModel mEnterpriseModel;
    /**
     * -1 means create mode; initData replaces it with the id_extra value.
     */
    private int mEnterpriseId = -1;

    /**
     * An id other than -1 puts the form in update mode; a non-null model prefills the four text
     * fields.
     */
    public static void startActivityForResult(Activity context, int enterpriseId,
                                              EnterpriseModel model) {
        Intent intent = new Intent(context, CompleteEnterpriseInfoActivity.class);
        intent.putExtra("id_extra", enterpriseId);
        intent.putExtra("model_extra", model);
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityCompleteEnterpriseInfoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvOk.setOnClickListener(v -> {
            String mName = binding.etCompanyName.getText().toString().trim();
            if (TextUtils.isEmpty(mName)) {
                // The field's hint doubles as the error message.
                ToastUtil.showCenterShortToast(binding.etCompanyName.getHint().toString());
                return;
            }
            String mCorporation = binding.etCorporation.getText().toString().trim();
            String mEmail = binding.etEmail.getText().toString().trim();
            // Email is optional: an empty value passes, and a non-empty one must satisfy
            // validateEmail. Corporation and phone are sent without checks.
            if (!TextUtils.isEmpty(mEmail) && !ArgusUtils.validateEmail(mEmail)) {
                ToastUtil.showShortToast(getString(R.string.login_input_email_error));
                return;
            }
            if (mEnterpriseId == -1) {
                EnterpriseRequest request = new EnterpriseRequest();
                request.Name = mName;
                request.Corporation = mCorporation;
                request.Phone = binding.etPhone.getText().toString().trim();
                request.Email = mEmail;
                postEnterprise(request);
            } else {
                UpdateEnterpriseRequest request = new UpdateEnterpriseRequest();
                request.Id = mEnterpriseId;
                request.Name = mName;
                request.Corporation = mCorporation;
                request.Phone = binding.etPhone.getText().toString().trim();
                request.Email = mEmail;
                putEnterprise(request);
            }
        });
        binding.etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed length, so a name made only of spaces enables the button but
                // is still rejected by the trimmed check on submit.
                setViewState(binding.tvOk, s.length() > 0);
            }
        });
        // The button starts disabled; the watcher enables it once the name field holds text,
        // including text set from code after the watcher is attached.
        setViewState(binding.tvOk, false);
    }

    @Override
    protected void initData() {
        // Without a model the fields keep whatever the layout gives them.
        mEnterpriseModel = getIntent().getParcelableExtra("model_extra");
        if (mEnterpriseModel != null) {
            binding.etCompanyName.setText(mEnterpriseModel.Name);
            binding.etCorporation.setText(mEnterpriseModel.Corporation);
            binding.etEmail.setText(mEnterpriseModel.Email);
            binding.etPhone.setText(mEnterpriseModel.Phone);
        }
        // When the extra is missing, the default -1 selects create mode.
        mEnterpriseId = getIntent().getIntExtra("id_extra", -1);

    }

    public void putEnterprise(UpdateEnterpriseRequest request) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().putEnterprise(request).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean object, String message, int count) {
                LoadingDialog.close();
                // The caller receives 803 with no data; ApplySelectActivity handles only 802 and
                // 812.
                setResult(803);
                finish();
            }

            @Override
            protected void onError(int errorCode, String message) {
                // On failure the form stays open with its input, so the user can submit again.
                ToastUtil.showShortToast(message);
            }
        });
    }

    public void postEnterprise(EnterpriseRequest request) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().postEnterprise(request).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean object, String message, int count) {
                LoadingDialog.close();
                ToastUtil.showShortToast(getString(R.string.my_create_team_success));
                // The create call returns only a Boolean, so the user is fetched again to learn
                // the new EnterpriseId.
                getUserById();
            }

            @Override
            protected void onError(int errorCode, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    private void getUserById() {
        MMKV mmkv = MMKV.defaultMMKV();
        String userId = mmkv.decodeString("mmkv_user_login_success_id", "");
        // Without a stored login id the method returns silently, and no result is set.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getUserById(userId)
                .enqueue(new BaseCallBack<UserModel>() {
                    @Override
                    protected void onSuccess(UserModel object, String message, int count) {
                        LoadingDialog.close();
                        // A null user leaves the screen open with no result.
                        if (object != null) {
                            // keep the local token and row id so the stored user can be updated in place
                            UserModel userModel = getUserModel();
                            // If no local user exists, the local table is not updated, but the 812
                            // result is still returned.
                            if (userModel != null) {
                                object.Token = userModel.Token;
                                object.id_ = userModel.id_;
                                ArgusApp.getInstance().getSession().getUserModelDao().update(object);
                            }
                            Intent intent = new Intent();
                            // ApplySelectActivity reads this key with a default of 0 and opens
                            // management for that id.
                            intent.putExtra("enterpriseId", object.EnterpriseId);
                            setResult(812, intent);
                            finish();
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String message) {
                        ToastUtil.showShortToast(message);
                    }
                });
    }
}
