/*
 * Entry screen for a user without a team, offering to create one through card1 or join one through
 * card2. Creating calls postTeam, then fetches the current user by the id stored in MMKV, saves
 * the new enterprise id through UserDao and moves on to MineTeamActivity. Joining opens
 * JoinTeamActivity for a result, and this screen closes itself when that result code is 802 or
 * 803. When launched with status 0, the create option is hidden and a review status text is shown.
 */
package com.dorvirio.aidyeing.ui.personal.team;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.dao.UserDao;
import com.dorvirio.aidyeing.databinding.ActivityApplySelectBinding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

public class ApplySelectActivity extends BaseActivity {

    public static final String STATUS_EXTRA = "status_extra";
    private ActivityApplySelectBinding binding;

    /**
     * state is stored under STATUS_EXTRA; 0 switches the screen to its review state, and any other
     * value leaves the layout as inflated.
     */
    public static void startActivity(Activity activity, int state) {
        Intent intent = new Intent(activity, ApplySelectActivity.class);
        intent.putExtra(STATUS_EXTRA, state);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityApplySelectBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {
        // -1 is used when no status was passed, which keeps both cards visible.
        int status = getIntent().getIntExtra(STATUS_EXTRA, -1);
        if (status == 0) {
            binding.tvStatus.setText(getString(R.string.my_status_review));
            binding.card1.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        binding.card1.setOnClickListener(v -> postTeam());
        binding.card2.setOnClickListener(v -> startActivityForResult(new Intent(this, JoinTeamActivity.class), 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are checked whatever the requestCode; JoinTeamActivity sets 802 after a
        // successful application.
        if (resultCode == 802) finish();
        if (resultCode == 803) finish();
    }

    public void postTeam() {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi()
                .postTeam()
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data, String message, int totalCount) {
                        ToastUtil.showShortToast(getString(R.string.my_create_team_success));
                        // The new team is read back through the user record, because the create
                        // response carries only a Boolean.
                        MMKV kv = MMKV.defaultMMKV();
                        String userId = kv.decodeString("mmkv_user_login_success_id", "");
                        getUserById(userId);
                    }

                    @Override
                    protected void onError(int errorCode, String errorText) {
                        ToastUtil.showShortToast(errorText);
                    }
                });
    }

    public void getUserById(String userId) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi()
                .getUserById(userId)
                .enqueue(new BaseCallBack<UserModel>() {
                    @Override
                    protected void onSuccess(UserModel data, String message, int totalCount) {
                        // With a null user the screen stays open and only the loading dialog is
                        // closed.
                        if (data != null) {
                            // The local user record gets the new enterprise id before the team
                            // screen opens.
                            UserDao.updateEnterpriseId(data.EnterpriseId, userId);
                            MineTeamActivity.startActivity(ApplySelectActivity.this, data.EnterpriseId);
                            finish();
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errorCode, String errorText) {
                        ToastUtil.showShortToast(errorText);
                    }
                });
    }
}
