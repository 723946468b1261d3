/*
 * Shows a paged, searchable list of color feasibility reports, with pull-to-refresh and load-more.
 * Search, pull-to-refresh and load-more all call getColorFeasibility, which sends the next page
 * number and the search text. The shared fields mPageIndex and isRefreshing decide which page is
 * requested and whether the reply replaces or extends the list. resetRefreshState must run before
 * any request that should start again from the first page. Tapping a row opens the result screen
 * for that report's Id.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.view.LayoutInflater;

import com.dorvirio.aidyeing.adapter.ColorFeasibilitySwipeAdapter;
import com.dorvirio.aidyeing.databinding.ActivityFeasibilityReportBinding;
import com.dorvirio.aidyeing.model.ColorfeasibilityModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.swipe.util.Attributes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可行性报告列表页
 */
public class FeasibilityReportActivity extends BaseActivity {

    private ActivityFeasibilityReportBinding binding;
    private ColorFeasibilitySwipeAdapter mAdapter;

    //刷新数据

    private int mPageIndex; //页码
    /**
     * True means the next reply replaces the list. Load-more sets it to false, and
     * resetRefreshState sets it back to true before a search or pull-to-refresh.
     */
    private boolean isRefreshing = true;//加载 or 刷新

    @Override
    protected void setLayoutView() {
        binding = ActivityFeasibilityReportBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        //搜索
        binding.searchView.setEditorActionListener(searchValue -> {
            // A search restarts from page 1 and shows the loading dialog. Pull-to-refresh and
            // load-more pass false, so no dialog is shown for them.
            resetRefreshState();
            getColorFeasibility(true);
        });
        initRecycler();
    }

    @Override
    protected void initData() {
        getColorFeasibility(true);
    }

    private void initRecycler() {
        // 列表刷新
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getColorFeasibility(false);
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getColorFeasibility(false);
        });

        // 数据
        setRecycleView(binding.recyclerView);
        mAdapter = new ColorFeasibilitySwipeAdapter();
        mAdapter.setMode(Attributes.Mode.Single);
        mAdapter.setItemClickListener(position -> ColorFeasibilityResultActivity
                .startActivity(FeasibilityReportActivity.this, mAdapter.getItem(position).Id));
        binding.recyclerView.setAdapter(mAdapter);
    }

    //获取列表数据
    public void getColorFeasibility(boolean isShowDialog) {
        LoadingDialog.show(this, isShowDialog);
        // The page number is raised before the request, so after resetRefreshState the first
        // request asks for page 1. onError lowers it again, so a retry asks for the same page.
        mPageIndex++;
        Map<String, Object> params = new HashMap<>();
        params.put("Title", binding.searchView.getSearchValue());
        params.put("Type", 1);
        params.put("PageIndex", mPageIndex);
        params.put("PageSize", 10);
        params.put("BeginDate", "");
        params.put("EndDate", "");
        RetrofitManager.getRestApi().getColorFeasibility(params).enqueue(new BaseCallBack<List<ColorfeasibilityModel>>() {
            @Override
            protected void onSuccess(List<ColorfeasibilityModel> data, String resultMsg, int totalCount) {
                //如果是下拉刷新，则需要清除原先的数据
                if (isRefreshing) {
                    mAdapter.setNewData(data);
                    //判断是否已经显示完了
                    if (mAdapter.getItemCount() < totalCount) {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    mAdapter.addData(data);
                    //判断是否已经加载完了
                    if (mAdapter.getItemCount() < totalCount) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String message) {
                // Both finish calls run because the failed request may have come from either a
                // refresh or a load-more.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                mPageIndex--;
                ToastUtil.showShortToast(message);
            }
        });
    }

    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }
}
