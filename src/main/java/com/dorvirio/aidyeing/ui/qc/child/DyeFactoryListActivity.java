/*
 * Pages through the server's dye factory list ten at a time, filtered by the search box text, and
 * lets the user pick one factory to hand back to the caller. getDyeingFactory is the only loader.
 * Search, pull-to-refresh, the error view's retry and every onResume first call resetRefreshState
 * to start again at page one, while load-more keeps the page counter and appends. The chosen row's
 * id and adapter index are shared by the tap handler and the loader, which rechecks that factory
 * in fresh pages so the choice survives reloads. OK returns the item at the recorded index with
 * result code 819.
 */
package com.dorvirio.aidyeing.ui.qc.child;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.DyeFactoryAdapter;
import com.dorvirio.aidyeing.databinding.ActivityDyeFactoryListBinding;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DyeFactoryListActivity extends BaseActivity {
    /**
     * Holds the page last requested. It is 0 after a reset and is incremented before each request,
     * so the first request asks for page 1.
     */
    private int mPageIndex;
    private DyeFactoryAdapter mAdapter;
    /* 当前选中的染厂id */
    private int mDyeFactoryId = -1;
    /* 当前选中的在adapter中的位置 */
    private int mPosition = -1;
    /**
     * True when the next response replaces the list, false when it is appended as a further page.
     */
    private boolean isRefreshing = true;
    private ActivityDyeFactoryListBinding binding;

    /**
     * The id passed here is preselected once it appears in a loaded page; -1 means no
     * preselection.
     */
    public static void startActivityForResult(Activity activity, int mDyeFactoryId) {
        /* 参生一个Intent 调用意图 Intent*/
        Intent intent = new Intent(activity, DyeFactoryListActivity.class);
        intent.putExtra("id_extra", mDyeFactoryId);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityDyeFactoryListBinding.inflate(LayoutInflater.from(this));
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
            // mPosition is above -1 whenever OK has been enabled, either by a tap or by the loader
            // finding mDyeFactoryId.
            intent.putExtra("result_dye_list_model_extra", mAdapter.getItem(mPosition));
            setResult(819, intent);
            finish();
        });
        initAdapter();
    }

    private void initAdapter() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getDyeingFactory(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getDyeingFactory(false);
        });
        setRecycleView(binding.recyclerView);
        mAdapter = new DyeFactoryAdapter();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // 选择
                case R.id.leftView:
                    mAdapter.setItemChecked(position);
                    mPosition = position;
                    // Keeping the id as well as the index lets the next reload find and recheck
                    // the same factory even if its position has moved.
                    mDyeFactoryId = mAdapter.getItem(position).getId();
                    setViewState(binding.tvOk, true);
                    break;
                // 编辑
                case R.id.rightView:
                    // Edits go through the detail screen without waiting for a result; onResume
                    // reloads the list on return, which picks up any change.
                    RadioButtonModel radioButtonModel = (RadioButtonModel) adapter.getItem(position);
                    Intent intent = new Intent(this, DyeFactoryDetailActivity.class);
                    intent.putExtra("model_extra", radioButtonModel);
                    startActivity(intent);
                    break;
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetRefreshState();
        // This reload also runs on first display, so mDyeFactoryId must already hold the intent's
        // id by then for the preselection to apply.
        getDyeingFactory(true);
    }

    @Override
    protected void initData() {
        mDyeFactoryId = getIntent().getIntExtra("id_extra", -1);
    }

    /**
     * 染厂列表
     */
    public void getDyeingFactory(boolean isShow) {
        LoadingDialog.show(this, isShow);
        mPageIndex++;
        Map<String, Object> map = new HashMap<>();
        map.put("Name", binding.searchView.getSearchValue());
        map.put("PageIndex", mPageIndex);
        map.put("PageSize", 10);
        RetrofitManager.getRestApi().getDyeingFactoryList(map).enqueue(new BaseCallBack<List<RadioButtonModel>>() {
            @Override
            protected void onSuccess(List<RadioButtonModel> data, String message, int count) {
                // Preselects the factory passed in or last tapped. Its row is marked checked and
                // its index in the whole list recorded, so OK can be enabled without a tap.
                if (isRefreshing) mPosition = -1;
                if (mDyeFactoryId != -1) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId() == mDyeFactoryId) {
                            // On a refresh the page is the whole list, so a match at i = 3 gives
                            // index 3. When appending to 10 loaded rows, a match at i = 2 gives
                            // 12. An append with no match leaves the earlier mPosition as it was.
                            mPosition = (isRefreshing ? 0 : mAdapter.getData().size()) + i;
                            data.get(i).setChecked(true);
                            break;
                        }
                    }
                }
                setViewState(binding.tvOk, mPosition > -1 ? true : false);
                if (isRefreshing) {
                    mAdapter.setNewData(data);
                    // While the adapter holds fewer than count items, more pages may follow. Once
                    // it reaches that, loading more is turned off.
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
                // The empty layout is set when nothing is loaded, and also when an empty view
                // already exists, so an earlier error layout is swapped back for the empty one
                // after a successful load.
                if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String message) {
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // The list is cleared and the selection dropped so OK cannot return a row that is
                // no longer shown; the retry then starts over from page one.
                mAdapter.setNewData(null);
                mPosition = -1;
                setViewState(binding.tvOk, false);
                // 异常
                mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                View retry = mAdapter.getEmptyView().findViewById(R.id.tv_reload);
                retry.setOnClickListener(view -> {
                    resetRefreshState();
                    DyeFactoryListActivity.this.getDyeingFactory(false);
                });
                ToastUtil.showShortToast(message);
            }
        });
    }

    private void resetRefreshState() {
        // Back to page zero, so the next getDyeingFactory, which increments first, requests page 1
        // and replaces the list.
        mPageIndex = 0;
        isRefreshing = true;
    }
}
