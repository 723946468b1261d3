/*
 * Shows a paged list of records for one mission and lets the user open or delete each one.
 * startActivity packs the mission and QC type into the intent, and initData reads them back and
 * loads page 1. Refresh, load-more, reload and post-delete calls all go through
 * getProductControllerList, sharing mPageIndex and isRefreshing. resetRefreshState must run before
 * a call that should replace the list rather than append to it.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.ProductControllerModelListAdapter;
import com.dorvirio.aidyeing.databinding.ActivityProductControllerBinding;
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

/**
 * mPageIndex holds the last page requested, and isRefreshing decides whether the next response
 * replaces the adapter's rows (true) or is appended to them (false).
 */
public class ProductControllerActivity extends BaseActivity {
    private boolean isRefreshing = true;
    private int mPageIndex;

    private ActivityProductControllerBinding binding;
    private ProductControllerModelListAdapter mAdapter;
    private ConfirmCancelDialog mDeleteDialog;
    private MissionModel mission;
    private QCType mType;
    private int missionId;

    public static void startActivity(Context activity, MissionModel model, QCType qcType) {
        Intent intent = new Intent(activity, ProductControllerActivity.class);
        // These extra keys must match the ones read in initData: the mission is read back as a
        // Parcelable and the type as a Serializable.
        intent.putExtra("arg_param1", model);
        intent.putExtra("arg_param2", qcType);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityProductControllerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        mDeleteDialog = new ConfirmCancelDialog(this);
        mDeleteDialog.setContent(getResources().getString(R.string.confirm_delete_report));
        // The dialog hands back the adapter position given to show; getItem can return null for
        // it, so deletion is skipped in that case, but the dialog is still dismissed.
        mDeleteDialog.setOkClickListener(position -> {
            ProductControllerModel productControllerModel = mAdapter.getItem(position);
            if (productControllerModel != null) {
                deleteProductControllerById(productControllerModel.Id);
            }
            mDeleteDialog.dismiss();
        });

        // Load-more stays available even when the first page does not fill the screen, so a short
        // page does not block reaching the next one.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // A pull-to-refresh starts again from page 1 and replaces the list; load-more keeps the
        // page counter and appends.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getProductControllerList(false);
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getProductControllerList(false);
        });

        setRecycleView(binding.recyclerView);

        mAdapter = new ProductControllerModelListAdapter();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_delete:
                    mDeleteDialog.show(position);
                    break;

                case R.id.root:
                    ProductControllerModel model = mAdapter.getItem(position);
                    ToleranceDetailActivity.startActivityForResult(this, mission, mType, model.Id);
                    break;
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void initData() {
        mission = getIntent().getParcelableExtra("arg_param1");
        if (mission != null) {
            // With no mission in the intent, missionId stays 0 and the list request is still sent
            // with that value.
            missionId = mission.Id;
        }
        mType = (QCType) getIntent().getSerializableExtra("arg_param2");
        // The first load passes true; gesture-driven reloads pass false.
        getProductControllerList(true);
    }

    /**
     * 删除单据
     */
    public void deleteProductControllerById(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().deleteProductControllerById(id).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result, String message, int count) {
                LoadingDialog.close();
                // After a successful delete the list is rebuilt from page 1 rather than removing
                // the single row.
                ToastUtil.showShortToast("删除成功");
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
     * 获取单据列表
     */
    public void getProductControllerList(boolean enableNullError) {
        LoadingDialog.show(this, enableNullError);
        // The counter is raised before the request, so after resetRefreshState (0) the request
        // asks for page 1. Example: with count 25, page 1 gives 10 rows (<25, more allowed), page
        // 2 gives 20, and page 3 brings 25, which ends further loading.
        mPageIndex += 1;
        Map<String, Object> params = new HashMap<>();
        params.put("MissionId", missionId);
        params.put("PageIndex", mPageIndex);
        params.put("PageSize", 10);
        RetrofitManager.getRestApi().getProductControllerList(params).enqueue(new BaseCallBack<List<ProductControllerModel>>() {
            @Override
            protected void onSuccess(List<ProductControllerModel> data, String message, int count) {
                if (isRefreshing) {
                    mAdapter.setNewData(data);
                    // count is taken as the server total. While the adapter holds fewer rows
                    // than that, further loading stays enabled.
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

                // The empty layout is set when there are no rows, or when the adapter already
                // reports one empty view.
                if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String message) {
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // A failure clears all rows, whether it came from a refresh or a load-more, and
                // puts the error layout in their place.
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                // The reload button on the error layout restarts from page 1.
                mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(v -> {
                    resetRefreshState();
                    getProductControllerList(false);
                });
                ToastUtil.showShortToast(message);
            }
        });
    }


    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

}
