/*
 * Shows the enterprise passed in by the caller and lets the user send a join application with a
 * remark of at least two non-blank characters. initData reads the EnterpriseModel extra to fill
 * enterpriseId and the name label. The commit button builds an ApplyRequest from that id and the
 * trimmed remark and hands it to addApply. When the post succeeds, a single-button dialog reports
 * it, and its click ends the screen with result 802, which the launching screen can check for.
 */
package com.dorvirio.aidyeing.ui.personal.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityJoinEnterpriseBinding;
import com.dorvirio.aidyeing.listener.OnItemClickListener;
import com.dorvirio.aidyeing.model.login.ApplyRequest;
import com.dorvirio.aidyeing.model.login.EnterpriseModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.SingleAlertDialog;

public class JoinEnterpriseActivity extends BaseActivity {

    private ActivityJoinEnterpriseBinding binding;
    private SingleAlertDialog mDialog;
    /**
     * Stays 0 when the model extra is missing, because initData only assigns it for a non-null
     * model.
     */
    private int enterpriseId;

    /**
     * Starts this screen with request code 0 and stores the model under "model_extra", the same
     * key initData reads back.
     */
    public static void startActivityForResult(Activity activity, EnterpriseModel enterpriseModel) {
        Intent intent = new Intent(activity, JoinEnterpriseActivity.class);
        intent.putExtra("model_extra", enterpriseModel);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityJoinEnterpriseBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // The dialog's button dismisses it, then reports 802 and finishes, so the result is set
        // only after an application has gone through.
        mDialog = new SingleAlertDialog(this, true, new OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                mDialog.dismiss();
                setResult(802);
                finish();
            }
        });
        binding.tvCommit.setOnClickListener(v -> {
            ApplyRequest applyRequest = new ApplyRequest();
            applyRequest.EnterpriseId = enterpriseId;
            applyRequest.Remark = binding.etComment.getText().toString().trim();
            addApply(applyRequest);
        });
        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed length decides: "  a " trims to "a", length 1, and keeps the button
                // off, while "ab" turns it on.
                setViewState(binding.tvCommit, binding.etComment.getText().toString().trim().length() >= 2);
            }
        });
        // Starts disabled because the remark is empty until the watcher first fires.
        setViewState(binding.tvCommit, false);
    }

    @Override
    protected void initData() {
        EnterpriseModel enterpriseModel = getIntent().getParcelableExtra("model_extra");
        if (enterpriseModel != null) {
            enterpriseId = enterpriseModel.getId();
            binding.tvEnterprise.setText(enterpriseModel.getName());
        }
    }

    public void addApply(ApplyRequest applyRequest) {
        LoadingDialog.show(this);
        // The Boolean result is not inspected; reaching onSuccess is enough. The title is set
        // before show so the dialog opens with the success text.
        RetrofitManager.getRestApi().postApply(applyRequest).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result, String msg, int count) {
                LoadingDialog.close();
                mDialog.setTitle(getResources().getString(R.string.ep_apply_submit_successfully));
                mDialog.show();
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

}
