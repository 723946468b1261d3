/*
 * An Android screen that lists the members of one enterprise group and lets the user remove
 * members, edit remark names or leave the group. It opens either with an ApplyModel, which decides
 * the title, which sections show and whether the exit menu appears, or with a bare enterprise id.
 * initData fetches the enterprise code, the pending application count for teams, and the first
 * page of members. The member list pages through mPageIndex and isRefreshing, which refresh,
 * load-more, remark edits and removals all share. initData uses mAdapter, which is only created in
 * initRecyclerView through initView, so initView must run first.
 */
package com.dorvirio.aidyeing.ui.personal.team;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.ColleagueAdapter;
import com.dorvirio.aidyeing.databinding.ActivityMineTeamBinding;
import com.dorvirio.aidyeing.model.MenuPopupModel;
import com.dorvirio.aidyeing.model.login.AddNameRequest;
import com.dorvirio.aidyeing.model.login.ApplyModel;
import com.dorvirio.aidyeing.model.login.EnterpriseModel;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.UserbyEntityseModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.AlertDialog1;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.SaveDialog;
import com.dorvirio.aidyeing.weight.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the members of a team or friend group.
 */
public class MineTeamActivity extends BaseActivity {
    private ActivityMineTeamBinding binding;

    /**
     * Falls back to -1 when the screen is opened without an ApplyModel and without an id extra.
     */
    private int mEnterpriseId;
    /**
     * Last page requested; getGetUserByEnterprise increments it before each request and onError
     * rolls it back, so 0 means the next request asks for page 1.
     */
    private int mPageIndex;
    private UserModel user;

    /**
     * True makes the next member response replace the adapter data, false makes it append; starts
     * true so the first load replaces.
     */
    private boolean isRefreshing = true;
    private ColleagueAdapter mAdapter;
    private SaveDialog mRemarkDialog;
    private MenuPopupWindow popupWindow;
    private AlertDialog1 mConfirmDialog;

    /**
     * The ApplyModel travels as a Parcelable extra and is read back in initData under the same
     * key.
     */
    public static void startActivity(Activity activity, ApplyModel model) {
        Intent intent = new Intent(activity, MineTeamActivity.class);
        intent.putExtra("intent_model_extra", model);
        activity.startActivity(intent);
    }

    /**
     * With only an id, initData leaves the title, the admin section and the menu as the layout
     * defines them.
     */
    public static void startActivity(Activity activity, int enterpriseId) {
        Intent intent = new Intent(activity, MineTeamActivity.class);
        intent.putExtra("id_extra", enterpriseId);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityMineTeamBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(v -> finish());
        binding.menu.setOnClickListener(v -> {
            // popupWindow is built in initDialog right after these listeners are set, so it exists
            // before any click can arrive.
            popupWindow.show(binding.top);
        });
        binding.llAuth.setOnClickListener(v -> ActivityUtils.startActivity(this, ApplyListActivity.class, false));
        initDialog();
        initRecyclerView();
    }

    private void initDialog() {
        List<MenuPopupModel> modelList = new ArrayList<>();
        int[] iconArray = new int[]{R.mipmap.exit};
        String[] titleArray = new String[]{getString(R.string.my_exit_team)};
        MenuPopupModel model = new MenuPopupModel(iconArray[0], titleArray[0]);
        modelList.add(model);

        // The menu has a single entry, so every selection runs the no-argument deleteApply, which
        // takes the current user out of the team.
        popupWindow = new MenuPopupWindow(this, modelList, model1 -> deleteApply());
        mConfirmDialog = new AlertDialog1(this);
        // The dialog hands back the position given to show, and the member Id is looked up from
        // the adapter only when OK is pressed.
        mConfirmDialog.setOkClickListener(position -> {
            mConfirmDialog.dismiss();
            deleteApply(mAdapter.getItem(position).Id);
        });
        mRemarkDialog = new SaveDialog(this, (key, position) -> {
            // An empty remark only shows a toast and keeps the dialog open so the user can correct
            // it.
            if (TextUtils.isEmpty(key)) {
                ToastUtil.showShortToast(getString(R.string.my_remark_not_null));
            } else {
                mRemarkDialog.dismiss();
                postUserByEnterprise(key, mAdapter.getItem(position).Id);
            }
        });
    }

    @Override
    protected void initData() {
        ApplyModel model = getIntent().getParcelableExtra("intent_model_extra");
        if (model != null) {
            mEnterpriseId = model.EnterpriseId;
            // Type "1" is shown as a team with the admin section and a pending application count;
            // any other Type is shown as friends without them.
            if ("1".equals(model.Type)) {
                binding.title.setText(getString(R.string.my_team));
                binding.llAdmin.setVisibility(View.VISIBLE);
                binding.tvTeammateLabel.setVisibility(View.VISIBLE);
                getNoApplyCount();
            } else {
                binding.title.setText(getString(R.string.my_friends));
                binding.llAdmin.setVisibility(View.GONE);
                binding.tvTeammateLabel.setVisibility(View.GONE);
            }

            // The exit menu appears only for Type "2" with Status 1; otherwise it keeps the
            // layout's visibility.
            if ("2".equals(model.Type) && model.Status == 1) {
                binding.menu.setVisibility(View.VISIBLE);
            }
        } else {
            mEnterpriseId = getIntent().getIntExtra("id_extra", -1);
        }
        getEnterpriseById();

        user = getUserModel();
        // Without a stored user, the adapter never receives the admin flag or the user id.
        if (user != null) {
            mAdapter.setAdmin(user.isAdmin());
            mAdapter.setUserId(user.Id);
        }
        // The first load passes true so the loading dialog can be cancelled.
        getGetUserByEnterprise(true);
    }

    /**
     * get Enterprise by id
     */
    public void getEnterpriseById() {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getEnterpriseById(mEnterpriseId).enqueue(new BaseCallBack<EnterpriseModel>() {
            @Override
            protected void onSuccess(EnterpriseModel model, String showMsg, int count) {
                if (model != null) {
                    // Concatenating with an empty string turns Code into text whatever its type.
                    binding.tvCode.setText("" + model.Code);
                }

                LoadingDialog.close();
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                ToastUtil.showLongToast(errMsg);
            }
        });
    }

    /**
     * user exit current team
     */
    public void deleteApply() {
        LoadingDialog.show(this);
        // Without a stored user the request goes out with an empty id.
        String id = "";
        if (user != null) {
            id = user.Id;
        }
        RetrofitManager.getRestApi().deleteApply(id).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean value, String showMsg, int count) {
                LoadingDialog.close();
                popupWindow.dismiss();
                ToastUtil.showShortToast(getString(R.string.my_exit_team_success));
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                ToastUtil.showShortToast(errMsg);
            }
        });
    }

    /**
     * modify a member's remark name
     *
     * @param name new remark name
     * @param id   member id
     */
    public void postUserByEnterprise(String name, String id) {
        LoadingDialog.show(this);
        AddNameRequest request = new AddNameRequest();
        request.Name = name;
        // The member's id is sent in the request's Updater field.
        request.Updater = id;

        RetrofitManager.getRestApi().postUserByEnterprise(request).enqueue(new BaseCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer value, String showMsg, int count) {
                // Resetting paging makes the follow-up load fetch page 1 again and replace the
                // list, so the new remark shows.
                resetRefreshState();
                if (!TextUtils.isEmpty(showMsg)) {
                    ToastUtil.showShortToast(showMsg);
                }
                getGetUserByEnterprise(true);
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                ToastUtil.showShortToast(errMsg);
            }
        });
    }

    private void initRecyclerView() {
        // Load-more stays enabled even when the rows do not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh resets to page 1 in replace mode; load-more on the next line keeps
            // the page counter and only switches to append mode.
            resetRefreshState();
            getGetUserByEnterprise(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getGetUserByEnterprise(false);
        });
        setRecycleView(binding.recyclerView);
        mAdapter = new ColleagueAdapter();
        // ll_delete opens the removal confirmation with the member's name in the text, and
        // ll_remark opens the remark editor prefilled with the current name; both remember the row
        // position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserbyEntityseModel userbyEntityseModel = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.ll_delete:
                    mConfirmDialog.setContent(getString(R.string.my_is_it_confirmed_that) + userbyEntityseModel.Name + getString(R.string.my_remove_your_team));
                    mConfirmDialog.show(position);
                    break;
                case R.id.ll_remark:
                    mRemarkDialog.setPosition(position);
                    mRemarkDialog.show(userbyEntityseModel.Name);
                    break;
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * get team or friends colleague
     */
    public void getGetUserByEnterprise(boolean cancelable) {
        LoadingDialog.show(this, cancelable);
        // After a refresh the counter goes from 0 to 1, and each load-more then asks for 2, 3 and
        // so on, ten members per page.
        mPageIndex += 1;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("Id", mEnterpriseId);
        // The key is sent exactly as spelled here.
        paramMap.put("PageInde", mPageIndex);
        paramMap.put("PageSize", 10);

        RetrofitManager.getRestApi().getGetUserByEnterprise(paramMap).enqueue(new BaseCallBack<List<UserbyEntityseModel>>() {
            @Override
            protected void onSuccess(List<UserbyEntityseModel> data, String showMsg, int count) {
                // count is compared with the adapter's total item count. Once the list holds
                // count items further loading is closed; otherwise the layout finishes normally
                // and stays open for more.
                if (isRefreshing) {
                    mAdapter.setNewData(data);
                    if (mAdapter.getItemCount() < count) {
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    mAdapter.addData(data);
                    if (mAdapter.getItemCount() < count) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // When the list is empty, or the adapter already reports one empty view, the empty
                // layout is applied, which also replaces an earlier error layout.
                if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }

                LoadingDialog.close();
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                // Rolling back lets a retry ask for the same page: if loading page 3 fails, the
                // counter returns to 2 and the next load-more asks for 3 again.
                mPageIndex -= 1;
                // Both refresh and load-more are finished as failed, since the request could have
                // come from either gesture.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Error code 411 shows the error layout, and its reload button restarts from page
                // 1 in replace mode.
                if (errCode == 411) {
                    mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                    TextView tvReload = mAdapter.getEmptyView().findViewById(R.id.tv_reload);
                    tvReload.setOnClickListener(view -> {
                        resetRefreshState();
                        getGetUserByEnterprise(false);
                    });
                } else if (mAdapter.getItemCount() == 0) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
                ToastUtil.showShortToast(errMsg);
            }
        });
    }

    /**
     * Called before any load that must rebuild the list; the next getGetUserByEnterprise then
     * requests page 1 and replaces the adapter data.
     */
    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

    /**
     * Remove the given member from the team
     *
     * @param id user id
     */
    public void deleteApply(String id) {
        // Uses the same endpoint as the no-argument deleteApply, but with a chosen member's id; on
        // success the member list reloads from page 1.
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().deleteApply(id).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean value, String showMsg, int count) {
                LoadingDialog.close();
                ToastUtil.showShortToast("删除成功");
                resetRefreshState();
                getGetUserByEnterprise(true);
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                ToastUtil.showShortToast(errMsg);
            }
        });
    }

    /**
     * get count that has not audited
     */
    public void getNoApplyCount() {
        // Requests up to 10000 applications in one page and counts pending ones locally, rather
        // than relying on the server total.
        LoadingDialog.show(this);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("EnterpriseId", mEnterpriseId);
        paramMap.put("PageIndex", 1);
        paramMap.put("PageSize", 10000);

        RetrofitManager.getRestApi().getApply(paramMap).enqueue(new BaseCallBack<List<ApplyModel>>() {
            @Override
            protected void onSuccess(List<ApplyModel> data, String showMsg, int totalCount) {
                if (data != null) {
                    int count = 0;
                    for (ApplyModel model : data) {
                        // Only Status 0 counts as pending; for statuses 0, 1, 0 the label shows 2.
                        if (model.Status == 0) {
                            count += 1;
                        }
                    }
                    binding.tvCount.setText("" + count);
                }
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                ToastUtil.showShortToast(errMsg);
            }
        });
    }
}
