/*
 * Shows the user's dyeing factories as a paged list of 10 per page, with pull-to-refresh and
 * load-more. mPageIndex and isRefreshing are shared by every request. A reset sets page 0 and
 * replace mode, and each request increments the page before it is sent. Returning from the
 * new-factory screen with result 819 reloads from page 1.
 */
package com.dorvirio.aidyeing.ui.personal;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.CustomerRelationsAdapter;
import com.dorvirio.aidyeing.databinding.ActivityMyCustomerRelationsBinding;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.qc.child.NewDyeFactoryActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的客户关系
 */
public class MyCustomerRelationsActivity extends BaseActivity {
    private ActivityMyCustomerRelationsBinding binding;
    private CustomerRelationsAdapter mAdapter;
    private int mPageIndex;
    /**
     * True replaces the adapter data with the next response; only load-more sets it false, so
     * pages are appended.
     */
    private boolean isRefreshing = true;

    @Override
    protected void setLayoutView() {
        binding = ActivityMyCustomerRelationsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.titleView.setRightListener(v -> startActivityForResult(new Intent(this, NewDyeFactoryActivity.class), 0));
        initRecyclerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 819 from the new-factory screen reloads from page 1 with the loading dialog.
        if (819 == resultCode) {
            resetRefreshState();
            getDyeingFactory(true);
        }
    }

    @Override
    protected void initData() {
        getDyeingFactory(true);
    }

    private void initRecyclerView() {
        // Allows load-more even when the first page does not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(layout -> {
            resetRefreshState();
            getDyeingFactory(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            isRefreshing = false;
            getDyeingFactory(false);
        });

        setRecycleView(binding.recyclerView);
        mAdapter = new CustomerRelationsAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        binding.recyclerView.setAdapter(mAdapter);
    }


    /**
     * @param flag 第一次进入页面，显示弹窗
     */
    public void getDyeingFactory(boolean flag) {
        // flag is true on first entry and after adding a factory; pull, load-more and reload pass
        // false.
        LoadingDialog.show(this, flag);
        // Pre-increment, so a reset to 0 requests page 1 and each load-more asks for the next
        // page.
        mPageIndex++;

        Map<String, Object> map = new HashMap<>();
        map.put("Name", "");
        map.put("PageIndex", mPageIndex);
        map.put("PageSize", 10);
        RetrofitManager.getRestApi().getDyeingFactoryList(map).enqueue(new BaseCallBack<List<RadioButtonModel>>() {
            @Override
            protected void onSuccess(List<RadioButtonModel> result, String message, int count) {
                if (isRefreshing) {
                    mAdapter.setNewData(result);
                    // The loaded item count is compared with count. Example: 20 items and
                    // count 20 set no-more-data.
                    if (mAdapter.getItemCount() < count) {
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    mAdapter.addData(result);
                    // Same rule for appended pages. Example: count 25 with 20 loaded keeps
                    // load-more open; after 30 loaded, load-more is closed as no more data.
                    if (mAdapter.getItemCount() < count) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                if (mAdapter.getItemCount() == 0) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }

                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String msg) {
                // Undoes the pre-increment so a retry asks for the same page. Example: a failed
                // page 2 leaves mPageIndex at 1.
                mPageIndex--;
                // Both are finished as failed because either a refresh or a load-more may be in
                // progress.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);

                //空页面显示
                if (code == 411) {
                    // The error layout's reload button restarts from page 1 without the dialog.
                    mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                    mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(view -> {
                        resetRefreshState();
                        getDyeingFactory(false);
                    });
                } else if (mAdapter.getItemCount() == 0) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }

                ToastUtil.showShortToast(msg);
            }
        });
    }

    private void resetRefreshState(){
        mPageIndex = 0;
        isRefreshing = true;
    }
}
