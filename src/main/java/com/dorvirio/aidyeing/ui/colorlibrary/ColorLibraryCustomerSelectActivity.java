/*
 * Shows a paged, searchable list of dyeing factories fetched from the REST API and lets the user
 * pick one, returning the chosen row to the caller with result code 826. initData reads the id to
 * preselect, and onResume resets paging and loads page one. Pull-to-refresh, load-more, search and
 * the error reload all go through getDyeingFactory, which advances mPageIndex before each request.
 * resetRefreshState must run before a fresh load so that the page counter, the replace-or-append
 * mode and the selected position stay in step. mPosition indexes the adapter's data and drives
 * whether the OK button is enabled.
 */
package com.dorvirio.aidyeing.ui.colorlibrary;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.DyeFactoryAdapter;
import com.dorvirio.aidyeing.databinding.ActivityColorLibraryCustomerSelectBinding;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.qc.child.DyeFactoryDetailActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorLibraryCustomerSelectActivity extends BaseActivity {
    private ActivityColorLibraryCustomerSelectBinding binding;
    private DyeFactoryAdapter mAdapter;
    /**
     * Page number of the last request; it is reset to 0 and incremented before each request, so
     * the first request after a reset asks for page 1.
     */
    private int mPageIndex;
    /**
     * Id of the factory to preselect, or -1 for none; it is set from the intent and then from each
     * user pick, so a reload can re-mark the same row.
     */
    private int mDyeFactoryId = -1;
    /**
     * Adapter index of the selected row, or -1; the OK button reads mAdapter.getItem(mPosition),
     * so it must stay within the loaded data.
     */
    private int mPosition = -1;
    /**
     * True makes the next response replace the list, false makes it append as a further page.
     */
    private boolean isRefreshing = true;

    public static void startActivityForResult(Activity activity, int dyeFactoryId) {
        Intent intent = new Intent(activity, ColorLibraryCustomerSelectActivity.class);
        // Request code 0 is used; the caller learns of a pick through result code 826 rather than
        // the request code.
        intent.putExtra("id_extra", dyeFactoryId);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityColorLibraryCustomerSelectBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.searchView.setEditorActionListener(s -> {
            resetRefreshState();
            getDyeingFactory(true);
        });
        // The button is enabled only once mPosition is set by a click or by preselection. If the
        // user toggled the row off again, the model is still returned, but with isChecked false,
        // and the fragment reads that flag to clear its filter.
        binding.tvOk.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("result_dye_list_model_extra", mAdapter.getItem(mPosition));
            setResult(826, intent);
            finish();
        });
        initAdapter();
    }

    private void initAdapter() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull refresh restarts from page 1 without the loading dialog.
            resetRefreshState();
            getDyeingFactory(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more keeps the page counter and selection and appends the next page.
            isRefreshing = false;
            getDyeingFactory(false);
        });
        setRecycleView(binding.recyclerView);
        mAdapter = new DyeFactoryAdapter();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RadioButtonModel model = (RadioButtonModel) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.leftView:
                    // Toggles the tapped row and unchecks every other loaded row, matching rows by
                    // Id rather than by position.
                    for (RadioButtonModel item : mAdapter.getData()) {
                        if (item.Id == model.Id) {
                            item.isChecked = !item.isChecked;
                        } else {
                            item.isChecked = false;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    mPosition = position;
                    mDyeFactoryId = model.Id;
                    setViewState(binding.tvOk, true);
                    break;
                case R.id.rightView:
                    Intent intent = new Intent(this, DyeFactoryDetailActivity.class);
                    intent.putExtra("model_extra", model);
                    startActivity(intent);
                    break;
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including from the detail screen; the reset clears
        // the selection, and the preselection in onSuccess restores it if the row with
        // mDyeFactoryId is on the reloaded page.
        resetRefreshState();
        getDyeingFactory(true);
    }

    @Override
    protected void initData() {
        // -1 when the caller passed no id, which disables preselection.
        mDyeFactoryId = getIntent().getIntExtra("id_extra", -1);
    }

    /**
     * 获取客户
     */
    public void getDyeingFactory(boolean isShowLoading) {
        LoadingDialog.show(this, isShowLoading);
        // Increments before building params, so after resetRefreshState the request asks for
        // PageIndex 1.
        mPageIndex++;
        Map<String, Object> params = new HashMap<>();
        params.put("Name", binding.searchView.getSearchValue());
        params.put("PageIndex", mPageIndex);
        params.put("PageSize", 10);

        RetrofitManager.getRestApi().getDyeingFactoryList(params).enqueue(new BaseCallBack<List<RadioButtonModel>>() {
            @Override
            protected void onSuccess(List<RadioButtonModel> data, String msg, int count) {
                // 预选染厂
                if (mDyeFactoryId != -1) {
                    for (int i = 0; i < data.size(); i++) {
                        // Example: when loading more with 10 rows already shown and a match at i =
                        // 3, mPosition becomes 13.
                        if (data.get(i).getId() == mDyeFactoryId) {
                            // 加载更多时位置需加上已有数据的数量
                            mPosition = (isRefreshing ? 0 : mAdapter.getData().size()) + i;
                            data.get(i).setChecked(true);
                            break;
                        }
                    }
                }
                // Enables OK only when a row is selected, either kept from before or found on this
                // page.
                setViewState(binding.tvOk, mPosition > -1);

                if (isRefreshing) {
                    mAdapter.setNewData(data);
                    // More pages remain while the loaded count is below the server's total; for
                    // example, 10 loaded of 25 keeps load-more enabled.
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
                // 空视图
                if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1)
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String msg) {
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Clears the list and shows the error layout, whose reload button restarts from
                // page 1.
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(v -> {
                    resetRefreshState();
                    getDyeingFactory(false);
                });
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * 刷新数据重置部分参数
     */
    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
        mPosition = -1;
        // Disables OK because mPosition no longer points at a row.
        setViewState(binding.tvOk, false);
    }
}
