/*
 * Form for applying to join a team with a six-digit invite code plus a remark. Commit first
 * resolves the code to an enterprise through getEnterpriseByCode and, on success, chains addApply
 * with that enterprise's Id and the trimmed remark. The loading dialog opened by the first call
 * stays up until addApply succeeds. A successful application shows mDialog, whose button sets
 * result 802 and finishes, which the launching screen uses to close as well. The commit button's
 * enabled state is driven by two watchers, one on the code and one on the remark.
 */
package com.dorvirio.aidyeing.ui.personal.team;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityJoinTeamBinding;
import com.dorvirio.aidyeing.listener.OnItemClickListener;
import com.dorvirio.aidyeing.model.login.ApplyRequest;
import com.dorvirio.aidyeing.model.login.EnterpriseModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.SingleAlertDialog;

public class JoinTeamActivity extends BaseActivity {

    private ActivityJoinTeamBinding binding;
    /**
     * Holds the code read at commit time; it is set only in the commit click handler.
     */
    private String mVerCode;
    /**
     * Created in initView and shown from addApply, so initView must have run before an application
     * succeeds.
     */
    private SingleAlertDialog mDialog;

    @Override
    protected void setLayoutView() {
        binding = ActivityJoinTeamBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        binding.codeView.setOnTextChangedListener(s -> {
            // Enabled only for a non-empty entry of exactly 6 characters; e.g. 5 digits keeps
            // commit disabled.
            boolean isCanClick = !TextUtils.isEmpty(s) && binding.codeView.getVerCode().length() == 6;
            setViewState(binding.tvCommit, isCanClick);
        });
        binding.tvCommit.setOnClickListener(v -> {
            mVerCode = binding.codeView.getVerCode();
            // Re-checked on click because the remark watcher can enable the button while fewer
            // than 6 digits are entered.
            if (mVerCode.length() != 6) {
                ToastUtil.showShortToast(getString(R.string.my_captchas_are_less_than_6_digits));
                return;
            }
            getEnterpriseByCode(mVerCode);
        });
        // The dialog's button dismisses it, sets result 802 and closes this screen, which
        // ApplySelectActivity takes as its cue to finish too.
        mDialog = new SingleAlertDialog(this, true, new OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                mDialog.dismiss();
                setResult(802);
                finish();
            }
        });

        // Commit starts disabled until one of the watchers enables it.
        setViewState(binding.tvCommit, false);
        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = binding.etComment.getText().toString().trim();
                // Enables commit when the trimmed remark has at least 2 characters, whatever the
                // code holds; e.g. "a " trims to 1 character and disables it. Whichever watcher
                // fired last decides the button state.
                boolean isCanClick = text.length() >= 2;
                setViewState(binding.tvCommit, isCanClick);
            }
        });
    }

    public void getEnterpriseByCode(String invateCode) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi()
                .getEnterpriseByCode(invateCode)
                .enqueue(new BaseCallBack<EnterpriseModel>() {
                    @Override
                    protected void onSuccess(EnterpriseModel data, String message, int totalCount) {
                        // A null enterprise closes the loading dialog without any message or
                        // request.
                        if (data != null) {
                            ApplyRequest request = new ApplyRequest();
                            request.EnterpriseId = data.Id;
                            // The remark is read when the response arrives, so edits made during
                            // the lookup are included.
                            request.Remark = binding.etComment.getText().toString().trim();
                            addApply(request);
                        } else {
                            LoadingDialog.close();
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorText) {
                        ToastUtil.showShortToast(errorText);
                        // The code entry is cleared after a failed lookup so a new code can be
                        // typed from the start.
                        binding.codeView.clearVerCode();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child result of 802 is passed on with the same code before finishing, so the screen
        // that started this one can close as well.
        if (resultCode == 802) {
            setResult(802);
            finish();
        }
    }

    public void addApply(ApplyRequest request) {
        RetrofitManager.getRestApi()
                .postApply(request)
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data, String message, int totalCount) {
                        // The loading dialog opened in getEnterpriseByCode is closed here, at the
                        // end of the two-call chain.
                        LoadingDialog.close();
                        mDialog.setTitle(getString(R.string.my_join_team_success));
                        mDialog.show();
                    }

                    @Override
                    protected void onError(int errorCode, String errorText) {
                        ToastUtil.showShortToast(errorText);
                    }
                });
    }
}
