/*
 * Shows one mission's QC reports as a paged list, with pull-to-refresh, load-more and per-row
 * delete. The mission and QC type come from the starting intent, and the first page is requested
 * once the mission id is read. Paging lives in the shared fields pageIndex and isRefreshing.
 * resetRefreshState must run before a request that should restart from page one, because
 * getProductControllerList advances the page before each call. A successful delete resets paging
 * and reloads the list, and tapping a row opens its tolerance detail.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.QCHistoryReportAdapter;
import com.dorvirio.aidyeing.databinding.ActivityQcReportHistoryBinding;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.ConfirmCancelDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QCHistoryReportActivity extends BaseActivity {

    /**
     * Mission passed in by the caller, forwarded unchanged to the detail screen.
     */
    private MissionModel mission;
    /**
     * Last requested page number, starting at 0 so that the first increment asks for page 1.
     */
    private int pageIndex;
    /**
     * Stays 0 if the intent carried no mission, and is then still sent as the MissionId filter.
     */
    private int missionId;
    private QCHistoryReportAdapter mAdapter;
    /**
     * True when the next response should replace the list, and false when it should be appended to
     * it.
     */
    private boolean isRefreshing = true;
    private ActivityQcReportHistoryBinding binding;
    private ConfirmCancelDialog mDeleteDialog;
    private QCType mType;

    /**
     * Packs the mission and QC type under the keys that initData reads back.
     */
    public static void startActivity(Context context, MissionModel missionModel, QCType type) {
        Intent intent = new Intent(context, QCHistoryReportActivity.class);
        intent.putExtra("arg_param1", missionModel);
        intent.putExtra("arg_param2", type);
        context.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityQcReportHistoryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        mDeleteDialog = new ConfirmCancelDialog(this);
        mDeleteDialog.setContent(getResources().getString(R.string.confirm_delete_report));
        // The dialog hands back the adapter position given to show(), so the report to delete is
        // looked up again here. If that position no longer maps to an item, nothing is deleted,
        // but the dialog still closes.
        mDeleteDialog.setOkClickListener(pos -> {
            ProductControllerModel model = mAdapter.getItem(pos);
            if (model != null) {
                deleteProductControllerById(model.Id);
            }
            mDeleteDialog.dismiss();
        });
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Pull-to-refresh restarts at page 1 and suppresses the loading dialog, because the
        // refresh header already shows progress.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getProductControllerList(false);
        });
        // Load-more keeps pageIndex, so the increment inside the request moves to the next page,
        // and the results are appended.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getProductControllerList(false);
        });
        setRecycleView(binding.recyclerView);
        mAdapter = new QCHistoryReportAdapter();
        // Clicks on a row's root view open its detail for result, and clicks on its delete area
        // ask for confirmation first, remembering the row position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.root:
                    ProductControllerModel model = mAdapter.getItem(position);
                    ToleranceDetailActivity.startActivityForResult(this, mission, mType, model.Id);
                    break;
                case R.id.ll_delete:
                    mDeleteDialog.show(position);
                    break;
                default:
                    break;
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void resetRefreshState() {
        pageIndex = 0;
        isRefreshing = true;
    }

    @Override
    protected void initData() {
        mission = getIntent().getParcelableExtra("arg_param1");
        if (mission != null) {
            missionId = mission.Id;
        }
        mType = (QCType) getIntent().getSerializableExtra("arg_param2");
        // The first load shows the blocking loading dialog, unlike later pull-to-refresh and
        // load-more loads.
        getProductControllerList(true);
    }

    public void deleteProductControllerById(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().deleteProductControllerById(id).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String message, int count) {
                LoadingDialog.close();
                ToastUtil.showShortToast(getString(R.string.match_del_success));
                // After a delete the list restarts from page 1, so positions and the total count
                // stay consistent with the server.
                resetRefreshState();
                getProductControllerList(true);
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    /**
     * Builds the page query from missionId, the pre-incremented pageIndex and a fixed page size of
     * 10. The response is merged according to isRefreshing.
     */
    public void getProductControllerList(boolean isShowDialog) {
        LoadingDialog.show(this, isShowDialog);
        pageIndex++;
        int pageSize = 10;
        Map<String, Object> data = new HashMap<>();
        data.put("MissionId", missionId);
        data.put("PageIndex", pageIndex);
        data.put("PageSize", pageSize);
        RetrofitManager.getRestApi().getProductControllerList(data).enqueue(new BaseCallBack<List<ProductControllerModel>>() {
            @Override
            protected void onSuccess(List<ProductControllerModel> dataList, String message, int count) {
                // The count argument is treated as the server's total. For example, with a total
                // of 23, pages give 10, 20 and then 23 items; only the third reaches the total and
                // ends paging with no-more-data.
                if (isRefreshing) {
                    mAdapter.setNewData(dataList);
                    if (mAdapter.getItemCount() < count) {
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    mAdapter.addData(dataList);
                    if (mAdapter.getItemCount() < count) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Installs the empty layout when the list is empty, or when an empty view already
                // exists. The second case replaces an earlier error layout after a later
                // successful load.
                if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String error) {
                // Both the refresh and load-more indicators are ended as failed, since either kind
                // of request may have been pending.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                View reload = mAdapter.getEmptyView().findViewById(R.id.tv_reload);
                // Reload restarts from page 1 without the loading dialog, the same way
                // pull-to-refresh does.
                reload.setOnClickListener(request -> {
                    resetRefreshState();
                    getProductControllerList(false);
                });
                ToastUtil.showShortToast(error);
            }
        });
    }
}
