/*
 * Shows one mission's header details and a paged, checkable list of product-controller records
 * fetched for that mission, then posts the checked ids either for optimization analysis or for
 * color segmentation, depending on the tab index passed in the intent. getAnalysis fetches pages
 * of 10, and mPageIndex with isRefreshing decides whether a response replaces the list or is
 * appended to it. setViewState turns the confirm button on or off as items are checked and
 * unchecked. Each request opens a result screen, and result codes 821 or 822 coming back from it
 * are passed to this screen's caller before it closes.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.AnalysisSelectAdapter;
import com.dorvirio.aidyeing.databinding.ActivityAnalysisSelectBinding;
import com.dorvirio.aidyeing.model.qc.ColorSegmentationModel;
import com.dorvirio.aidyeing.model.qc.ColorSegmentationRequest;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.model.qc.analysis.OptimizationModel;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalysisSelectActivity extends BaseActivity {

    private ActivityAnalysisSelectBinding binding;

    private AnalysisSelectAdapter mAdapter;

    /**
     * Last page number requested; getAnalysis increments it before building the query, so a reset
     * to 0 makes the next request ask for page 1.
     */
    private int mPageIndex;
    /**
     * True means the next response replaces the list and runs the refresh finish calls; false
     * means it is appended and runs the load-more finish calls.
     */
    private boolean isRefreshing = true;

    public static final String TAB_INDEX_EXTRA = "tab_index_extra";
    public static final String MISSION_EXTRA = "mission_extra";

    /**
     * Tab index from the intent: 3 selects optimization mode, and any other value, including the
     * default -1, selects color segmentation.
     */
    private int mIndex;
    private MissionModel mission;
    /**
     * Stays -1 when the intent carries no mission; it is sent both as the list query's MissID and
     * as the request's MissionId.
     */
    private int missionId = -1;

    @Override
    protected void setLayoutView() {
        binding = ActivityAnalysisSelectBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        mIndex = getIntent().getIntExtra(TAB_INDEX_EXTRA, -1);

        if (mIndex == 3) {
            binding.titleView.setTitle(getString(R.string.qc_optimized_analysis));
            binding.tvConfirm.setText(getString(R.string.qc_start_analysis));
        } else {
            binding.titleView.setTitle(getString(R.string.home_tab6_title));
            binding.tvConfirm.setText(getString(R.string.qc_color_separ_start));
        }

        // Both branches build the same request from the checked ids and the mission id; only the
        // endpoint and the result screen differ.
        binding.tvConfirm.setOnClickListener(v -> {
            List<Integer> checkedList = getCheckedList();

            if (mIndex == 3) {
                ColorSegmentationRequest request = new ColorSegmentationRequest();
                request.MissionId = missionId;
                request.ProductControllerId = checkedList;
                postOptimization(request);
            } else {
                ColorSegmentationRequest request = new ColorSegmentationRequest();
                request.MissionId = missionId;
                request.ProductControllerId = checkedList;
                postColorSegmentation(request);
            }
        });

        // Disabled at start because no item is checked before the first page arrives.
        setViewState(binding.tvConfirm, false);

        initAdapter();
    }

    /**
     * Walks every loaded item and collects the Id of each checked one, in list order; the result
     * is empty when nothing is checked.
     */
    private List<Integer> getCheckedList() {
        List<Integer> list = new ArrayList<>();

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getItem(i).isChecked) {
                list.add(mAdapter.getItem(i).Id);
            }
        }

        return list;
    }

    private void initAdapter() {
        // Lets load-more fire even when one short page does not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // A pull-to-refresh restarts at page 1 in replace mode; load-more below keeps the page
        // counter and switches to append mode.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getAnalysis(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getAnalysis(false);
        });

        setRecycleView(binding.recyclerView);
        mAdapter = new AnalysisSelectAdapter();
        // Tapping a row toggles its check mark, redraws the whole list and re-evaluates whether
        // confirm is enabled.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductControllerModel model = (ProductControllerModel) adapter.getItem(position);
            model.isChecked = !model.isChecked;

            mAdapter.notifyDataSetChanged();

            setViewState(binding.tvConfirm, getCheckedList().size() > 0);
        });

        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mission = getIntent().getParcelableExtra(MISSION_EXTRA);
        if (mission != null) {
            missionId = mission.Id;

            RgbModel rgbModel = mission.RGB;
            // The color swatch is drawn only when RGB data exists and ProductCollersCount is above
            // zero; otherwise the background is left unchanged.
            if (rgbModel != null && mission.ProductCollersCount > 0) {
                binding.ivImg.setBackground(ArgusUtils.getDrawable(this, rgbModel.R, rgbModel.G, rgbModel.B));
            }

            binding.tvColorTitle.setText(getString(R.string.qc_color_) + mission.Name);
            binding.tvDyeingFactory.setText(mission.DyeingFactory);
            binding.tvInfoCount.setText(getResources().getString(R.string.qc_total_batch) + mission.infoCount);
            binding.tvDate.setText(getString(R.string.qc_create_time) + mission.CreateDate);
            binding.tvFabric.setText(mission.FabricName);
        }

        getAnalysis(true);
    }

    /**
     * Carries check marks across a refresh: each incoming item is marked checked when a currently
     * shown item with the same Id is checked. For example, shown Ids 5 (checked) and 7, refreshed
     * with 5, 7 and 9, gives only 5 checked. It reads the old adapter data, so it must run before
     * setNewData replaces it.
     */
    public void setCheckedItem(List<ProductControllerModel> result) {
        if (mAdapter != null && result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                ProductControllerModel listModel = result.get(i);
                for (int j = 0; j < mAdapter.getData().size(); j++) {
                    ProductControllerModel model = mAdapter.getItem(j);
                    if (model.isChecked && model.Id == listModel.Id) {
                        listModel.isChecked = true;
                    }
                }
            }
        }
    }

    public void getAnalysis(boolean isHUD) {
        LoadingDialog.show(this, isHUD);
        mPageIndex++;

        Map<String, Object> map = new HashMap<>();
        map.put("MissID", missionId);
        map.put("pageIndex", mPageIndex);
        map.put("PageSize", 10);

        RetrofitManager.getRestApi().getAnalysis(map).enqueue(new BaseCallBack<List<ProductControllerModel>>() {
            @Override
            protected void onSuccess(List<ProductControllerModel> result, String message, int count) {
                if (isRefreshing) {
                    setCheckedItem(result);
                    mAdapter.setNewData(result);
                    setViewState(binding.tvConfirm, getCheckedList().size() > 0);
                    // Loading more stays enabled while the shown item count is below the
                    // server's count.
                    if (mAdapter.getItemCount() < count) {
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    mAdapter.addData(result);
                    if (mAdapter.getItemCount() < count) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Installs the empty layout when the adapter holds no items or already reports one
                // empty view.
                if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }

                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String message) {
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);

                // Any failure, including one during load-more, clears the whole list and disables
                // confirm; the error layout's reload button restarts from page 1.
                mAdapter.setNewData(null);
                setViewState(binding.tvConfirm, false);
                mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(v -> {
                    resetRefreshState();
                    getAnalysis(false);
                });

                ToastUtil.showShortToast(message);
            }
        });
    }

    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

    public void postOptimization(ColorSegmentationRequest body) {
        LoadingDialog.show(AnalysisSelectActivity.this);

        RetrofitManager.getRestApi().postOptimization(body).enqueue(new BaseCallBack<OptimizationModel>() {
            @Override
            protected void onSuccess(OptimizationModel data, String message, int count) {
                LoadingDialog.close();

                // The optimization result and the mission go to the result screen; its returned
                // code is handled in onActivityResult.
                AnalysisResultActivity.startActivityForResult(AnalysisSelectActivity.this, data, mission);
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    public void postColorSegmentation(ColorSegmentationRequest body) {
        LoadingDialog.show(AnalysisSelectActivity.this);

        RetrofitManager.getRestApi().postColorSegmentation(body).enqueue(new BaseCallBack<ColorSegmentationModel>() {
            @Override
            protected void onSuccess(ColorSegmentationModel data, String message, int count) {
                LoadingDialog.close();

                ShadeSortingResultActivity.startActivityForResult(AnalysisSelectActivity.this, data, mission);
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 821 and 822 from either result screen are forwarded unchanged, and this screen
        // closes so the caller can react.
        if (resultCode == 821 || resultCode == 822) {
            setResult(resultCode);
            finish();
        }
    }

}
