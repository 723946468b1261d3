/*
 * Lets the user pick up to ten dyes from a paged product list and returns the picks to the caller.
 * initData loads earlier picks from the intent, then getDyeingFactory fetches pages through
 * CoreRetrofit, pre-checks items that match a checked earlier pick, and replaces or appends
 * adapter data according to isRefreshing. Search, pull-to-refresh and the error reload call
 * resetRefreshState first so paging restarts, while load-more keeps counting pages. The confirm
 * button merges adapter selections with earlier picks never shown on a loaded page and returns
 * them with result code 805.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.AddDyeAdapter;
import com.dorvirio.aidyeing.databinding.ActivityAddDyeBinding;
import com.dorvirio.aidyeing.model.ProductInfoModel;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.ProductBean;
import com.dorvirio.aidyeing.net.core.model.ProductResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDyeActivity extends BaseActivity {
    private ActivityAddDyeBinding binding;

    private AddDyeAdapter mAdapter;

    /**
     * Picks passed in by the caller, kept for the screen's life so every later page can be
     * pre-checked against them.
     */
    private ArrayList<ProductBean> mHistoryList = new ArrayList<>();

    /**
     * Last page requested; it is 0 before any fetch, because getDyeingFactory increments it before
     * each request.
     */
    private int mPageIndex;
    /**
     * Whether the next response replaces the list instead of appending to it; it starts true so
     * the first load from initData replaces.
     */
    private boolean isRefreshing = true;

    @Override
    protected void setLayoutView() {
        binding = ActivityAddDyeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.searchView.setEditorActionListener(s -> {
            resetRefreshState();
            getDyeingFactory(true);
        });

        binding.tvOk.setOnClickListener(view -> {
            Intent intent = new Intent();
            ArrayList<ProductBean> checkedList = new ArrayList<>();
            // Adapter-checked items go back first, including earlier picks that were pre-checked
            // on a loaded page.
            for (ProductInfoModel model : mAdapter.getCheckedItemList()) checkedList.add(new ProductBean(true, model.id, model.name, model.nameEn));
            // Earlier picks with no loaded match are kept if they were checked; loaded ones are
            // skipped because their adapter state already decided them. Example: picks 3 and 7
            // come in, the pages show 3 and 5, and the user unchecks 3 and checks 5, so 5 and 7
            // are returned.
            for (ProductBean history : mHistoryList) {
                boolean loaded = false;
                for (ProductInfoModel model : mAdapter.getData()) if (model.id == history.id) loaded = true;
                if (history.isChecked && !loaded) checkedList.add(history);
            }
            intent.putParcelableArrayListExtra("intent_list_extra", checkedList);
            setResult(805, intent);
            finish();
        });

        initRecycleView();
    }

    private void initRecycleView() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetRefreshState();
                getDyeingFactory(false);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPageIndex is kept, so the next fetch asks for the following page and appends
                // it.
                isRefreshing = false;
                getDyeingFactory(false);
            }
        });
        setRecycleView(binding.recyclerView);

        mAdapter = new AddDyeAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductInfoModel item = mAdapter.getItem(position);
            // Unchecking is always allowed, but checking needs fewer than ten checked adapter
            // items. With ten checked, tapping a checked item unchecks it and tapping another
            // shows the limit toast; earlier picks not on a loaded page are not counted.
            if (item.isChecked || mAdapter.getCheckedItemCount() < 10) {
                item.isChecked = !item.isChecked;
                mAdapter.notifyDataSetChanged();
                setViewState(binding.tvOk, mAdapter.isCheckedNull());
            } else {
                ToastUtil.showShortToast("无法继续添加，最多添加10只染料。");
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The confirm button's starting state reflects only whether any earlier picks were passed
        // in.
        ArrayList<ProductBean> dataList = getIntent().getParcelableArrayListExtra("intent_list_extra");
        if (dataList != null && dataList.size() > 0) {
            mHistoryList.addAll(dataList);
            setViewState(binding.tvOk, true);
        } else {
            setViewState(binding.tvOk, false);
        }
        getDyeingFactory(true);
    }

    public void getDyeingFactory(boolean isLoading) {
        LoadingDialog.show(this, isLoading);

        // Incremented before the request, so after a reset the call asks for page 1.
        mPageIndex++;
        Map<String, Object> params = new HashMap<>();
        params.put("Name", binding.searchView.getSearchValue());
        params.put("PageIndex", mPageIndex);
        params.put("PageSize", 10);

        CoreRetrofit.getCoreAPI().getProduct(1, mPageIndex, 10)
                .enqueue(new CoreCallBack<ProductResult>() {
                    @Override
                    protected void onSuccess(ProductResult result) {
                        List<ProductInfoModel> list = new ArrayList<>();
                        if (result != null && result.products != null) {
                            for (ProductBean bean : result.products) list.add(new ProductInfoModel(false, bean.id, bean.name, bean.nameEn));
                        }
                        // A missing result or pagination gives 0, so the list counts as complete.
                        int totalCount = result != null && result.pagination != null ? result.pagination.totalCount : 0;
                        // Mark items that were already selected before entering this screen
                        if (mHistoryList != null && mHistoryList.size() > 0 && list != null) {
                            for (ProductBean model : mHistoryList) {
                                if (model.isChecked) {
                                    for (ProductInfoModel model1 : list) {
                                        if (model.id == model1.id) {
                                            model1.isChecked = true;
                                        }
                                    }
                                }
                            }
                        }

                        if (isRefreshing) {
                            mAdapter.setNewData(list);
                            // More data remains while the shown count is below totalCount.
                            // Example: totalCount 23 in pages of 10 shows 10, then 20, then 23,
                            // and only the third response ends with no more data.
                            if (mAdapter.getItemCount() < totalCount) {
                                binding.refreshLayout.finishRefresh();
                                // Clears a no-more-data flag left by an earlier complete list.
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            mAdapter.addData(list);
                            if (mAdapter.getItemCount() < totalCount) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                        // When nothing is loaded, this shows the empty layout and replaces any
                        // error layout left by an earlier failure.
                        if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                            mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errCode, String msg) {
                        // Both finish calls run because the failure may come from either a refresh
                        // or a load-more.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);

                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                        View emptyView = mAdapter.getEmptyView();
                        // Reload restarts from page 1 without the loading dialog.
                        emptyView.findViewById(R.id.tv_reload).setOnClickListener(view -> {
                            resetRefreshState();
                            getDyeingFactory(false);
                        });

                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }
}
