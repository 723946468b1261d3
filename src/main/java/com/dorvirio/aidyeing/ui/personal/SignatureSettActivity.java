/*
 * Edits the user's signature through a text field with a live remaining-characters counter and a
 * confirm button. Confirm sends an update request built from the cached user with only Signature
 * replaced. On success, the returned user gets the local Token and id_ copied back, is written
 * through the UserModel DAO, and the activity finishes.
 */
package com.dorvirio.aidyeing.ui.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivitySignatureSettBinding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.UpdateUserRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class SignatureSettActivity extends BaseActivity {

    private ActivitySignatureSettBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivitySignatureSettBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

    }

    @Override
    protected void initView() {

        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // setViewState gets true only when there is at least one character, and the
                // counter shows 30 minus the length, so 12 characters display 18.
                setViewState(binding.tvConfirm, binding.etComment.length() >= 1);

                binding.tvCount.setText((30 - binding.etComment.length()) + "");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        binding.tvConfirm.setOnClickListener(v -> {
            putUser();
        });

        // The button starts disabled because afterTextChanged has not yet run for the empty field.
        setViewState(binding.tvConfirm, false);

    }

    @Override
    protected void initData() {

    }

    /**
     * Id, Name, Phone, Email and Url are copied unchanged from getUserModel so the request carries
     * the whole profile; if no user is cached, a data-error toast is shown and nothing is sent.
     */
    public void putUser() {

        UserModel user = getUserModel();
        if (null == user) {
            ToastUtil.showShortToast(getString(R.string.data_error));
            return;
        }

        UpdateUserRequest request = new UpdateUserRequest();
        request.Id = user.Id;
        request.Name = user.Name;
        request.Phone = user.Phone;
        request.Email = user.Email;
        request.Signature = binding.etComment.getText().toString().trim();
        request.Url = user.Url;

        LoadingDialog.show(this);
        // The loading dialog shown just before is closed in onSuccess before the DAO update and
        // finish.
        RetrofitManager.getRestApi().putUser(request).enqueue(new BaseCallBack<UserModel>() {
            @Override
            protected void onSuccess(UserModel data, String SucMsg, int count) {
                ToastUtil.showShortToast(getString(R.string.my_signature_sett_success));
                LoadingDialog.close();

                //保证Token有值
                data.Token = user.Token;
                data.id_ = user.id_;
                //存入数据库
                ArgusApp.getInstance().getSession().getUserModelDao().update(data);
                finish();
            }

            @Override
            protected void onError(int code, String errorMessage) {
                ToastUtil.showShortToast(errorMessage);
            }
        });

    }
}
