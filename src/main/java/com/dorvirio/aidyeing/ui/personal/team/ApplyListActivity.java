/*
 * Paged list of requests to join the current user's enterprise, with pass and ignore actions for
 * admins. initData reads the enterprise id and admin flag from the stored user and fetches the
 * first page. Pull-to-refresh resets paging and reloads from the start, while load-more fetches
 * the next page and appends. mPageIndex and isRefreshing are shared by these paths: getApply
 * increments the page before each request, and its callback uses isRefreshing to replace or
 * append. A status change sent through putApply reloads the list from page one on success.
 */
package com.dorvirio.aidyeing.ui.personal.team;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.TeamApplyAdapter;
import com.dorvirio.aidyeing.databinding.ActivityApplyListBinding;
import com.dorvirio.aidyeing.model.login.ApplyModel;
import com.dorvirio.aidyeing.model.login.UpdateApplyRequest;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyListActivity extends BaseActivity {

    private ActivityApplyListBinding binding;
    private TeamApplyAdapter mAdapter;
    private int mEnterpriseId;
    private boolean isAdmin;
    /**
     * Last requested page; starts at 0 and is incremented before each request, so the first call
     * asks for page 1.
     */
    private int mPageIndex;
    /**
     * True when the next response should replace the list rather than append to it; starts true so
     * the first load replaces.
     */
    private boolean isRefreshing = true;

    @Override
    protected void setLayoutView() {
        binding = ActivityApplyListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // A refresh must reset page and mode first, or it would request the page after the last
        // one and append it.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getApply(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // mPageIndex is left as is here so getApply moves on to the next page.
            isRefreshing = false;
            getApply(false);
        });

        setRecycleView(binding.recyclerView);
        mAdapter = new TeamApplyAdapter();
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ApplyModel item = mAdapter.getItem(position);
            // Non-admins get a toast and no request is sent.
            if (!isAdmin) {
                ToastUtil.showShortToast(getString(R.string.my_remove_refuse));
                return;
            }
            UpdateApplyRequest request = new UpdateApplyRequest();
            request.Id = item.Id;
            // Ignore maps to status 2 and pass to 1; any other view id sends 0.
            int status = 0;
            switch (view.getId()) {
                case R.id.tv_ignore:
                    status = 2;
                    break;
                case R.id.tv_pass:
                    status = 1;
                    break;
            }
            request.Status = status;
            putApply(request);
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        UserModel userModel = getUserModel();
        if (userModel != null) {
            mEnterpriseId = userModel.getEnterpriseId();
            isAdmin = userModel.isAdmin();
            // Only runs when a stored user exists; otherwise nothing is fetched and mEnterpriseId
            // keeps its default of 0.
            getApply(true);
        }
    }

    /**
     * isShowLoading is passed to LoadingDialog.show; refresh, load-more and reload pass false,
     * while the first load and the reload after a status change pass true.
     */
    public void getApply(boolean isShowLoading) {
        LoadingDialog.show(this, isShowLoading);
        mPageIndex++;
        Map<String, Object> map = new HashMap<>();
        map.put("EnterpriseId", mEnterpriseId);
        map.put("PageIndex", mPageIndex);
        // Each request asks for 10 items.
        map.put("PageSize", 10);
        RetrofitManager.getRestApi()
                .getApply(map)
                .enqueue(new BaseCallBack<List<ApplyModel>>() {
                    @Override
                    protected void onSuccess(List<ApplyModel> data, String message, int totalCount) {
                        if (isRefreshing) {
                            mAdapter.setNewData(data);
                            // No-more-data is set once the shown count reaches totalCount.
                            // For example, 10 shown with totalCount 10 closes load-more.
                            if (mAdapter.getItemCount() < totalCount) {
                                binding.refreshLayout.finishRefresh();
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            mAdapter.addData(data);
                            // Example: after a second page, 20 shown with totalCount 25 keeps
                            // load-more open, while 25 shown with totalCount 25 closes it.
                            if (mAdapter.getItemCount() < totalCount) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Sets the empty layout when no items are left, or when the adapter
                        // reports one empty view.
                        if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1)
                            mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errorCode, String errorText) {
                        // Both finish calls run with false because this callback does not track
                        // whether a refresh or a load-more was pending; the list is then cleared
                        // and the error layout shown.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                        View emptyView = mAdapter.getEmptyView();
                        TextView errorBtn = emptyView.findViewById(R.id.tv_reload);
                        // Reload restarts from page 1 in replace mode.
                        errorBtn.setOnClickListener(v -> {
                            resetRefreshState();
                            getApply(false);
                        });
                        ToastUtil.showShortToast(errorText);
                    }
                });
    }

    private void resetRefreshState() {
        // Page 0 here becomes page 1 on the next getApply, since it increments first.
        mPageIndex = 0;
        isRefreshing = true;
    }

    public void putApply(UpdateApplyRequest request) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi()
                .putApply(request)
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data, String message, int totalCount) {
                        // After a status change the whole list is reloaded from page 1 instead of
                        // the changed row being edited in place.
                        LoadingDialog.close();
                        resetRefreshState();
                        getApply(true);
                    }

                    @Override
                    protected void onError(int errorCode, String errorText) {
                        ToastUtil.showShortToast(errorText);
                    }
                });
    }
}
