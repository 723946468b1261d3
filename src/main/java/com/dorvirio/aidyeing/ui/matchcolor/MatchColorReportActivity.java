/*
 * Shows the saved colour feasibility reports as a list paged ten at a time, filtered by a search
 * title and by a date range chosen in a spinner. Search, a spinner change, pull to refresh, the
 * error view's reload and a completed delete all reset paging to page 1 and replace the list,
 * while load-more appends the next page. mPageIndex and isRefreshing are the shared state that
 * tells each response which of the two to do. Tapping a row opens its detail; its delete button
 * asks for confirmation, deletes on the server and then reloads.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.ColorFeasiReportAdapter;
import com.dorvirio.aidyeing.databinding.ActivityReportBinding;
import com.dorvirio.aidyeing.model.ColorfeasibilityModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.DateUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.ConfirmCancelDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchColorReportActivity extends BaseActivity {
    private ActivityReportBinding binding;
    private ColorFeasiReportAdapter mAdapter;
    /**
     * The delete button last tapped; after a successful delete, the swipe menu that holds it is
     * closed.
     */
    private View mView;
    /**
     * Number of the last page requested. getColorFeasibility increments it before each request, so
     * 0 means the next request asks for page 1.
     */
    private int mPageIndex;
    /**
     * Index of the selected entry in the sample_qc_date array.
     */
    private int mDateId;
    /**
     * True makes the next response replace the list, false makes it append; only load-more sets
     * false.
     */
    private boolean isRefreshing = true;
    private ConfirmCancelDialog mConfirmCancelDialog;

    @Override
    protected void setLayoutView() {
        binding = ActivityReportBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // A new search starts again from page 1 with the loading flag true.
        binding.searchView.setEditorActionListener(v -> {
            resetRefreshState();
            getColorFeasibility(true);
        });

        mConfirmCancelDialog = new ConfirmCancelDialog(this);
        mConfirmCancelDialog.setContent(getString(R.string.confirm_delete_report));
        // The dialog holds the position it was shown with. A null item there sends no delete, but
        // the dialog closes either way.
        mConfirmCancelDialog.setOkClickListener(position -> {
            ColorfeasibilityModel model = mAdapter.getItem(position);
            if (model != null) {
                deleteColorFeasibilityById(model.Id);
            }
            mConfirmCancelDialog.dismiss();
        });
        initAdapter();
        initSpinner();
    }

    private void initSpinner() {
        final String[] arr = getResources().getStringArray(R.array.sample_qc_date);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.item_date_select, arr);
        arrayAdapter.setDropDownViewResource(R.layout.item_dropdown);
        binding.spDropdown.setAdapter(arrayAdapter);
        binding.spDropdown.setSelection(0, true);
        binding.spDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position is turned into BeginDate by DateUtil.getDateStr on every
                // request.
                mDateId = position;
                binding.recyclerView.smoothScrollToPosition(0);
                resetRefreshState();
                getColorFeasibility(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initData() {
        getColorFeasibility(true);
    }

    private void initAdapter() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Pull to refresh restarts at page 1 and passes false as the loading flag.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getColorFeasibility(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more keeps mPageIndex, so the call asks for the following page and appends it.
            isRefreshing = false;
            getColorFeasibility(false);
        });
        setRecycleView(binding.recyclerView);
        mAdapter = new ColorFeasiReportAdapter(isChinese);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ColorfeasibilityModel model = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.ll_item:
                    ReportDetailActivity.startActivity(this, model.Id);
                    break;
                case R.id.tv_delete:
                    // Kept so the swipe menu around this button can be closed once the server
                    // confirms the delete.
                    mView = view;
                    mConfirmCancelDialog.show(position);
                    break;
            }
        });

        binding.recyclerView.setAdapter(mAdapter);
    }

    public void getColorFeasibility(boolean loadingSt) {
        LoadingDialog.show(this, loadingSt);
        // The increment happens before the request, and onError undoes it, so a retry asks for the
        // same page again.
        mPageIndex++;
        Map<String, Object> map = new HashMap<>();
        map.put("Title", binding.searchView.getSearchValue());
        map.put("Type", 1);
        map.put("PageIndex", mPageIndex);
        map.put("PageSize", 10);
        // The range runs from the start date derived from the spinner index up to today.
        map.put("BeginDate", DateUtil.getDateStr(mDateId));
        map.put("EndDate", DateUtil.formatDate(new Date()));
        RetrofitManager.getRestApi().getColorFeasibility(map)
                .enqueue(new BaseCallBack<List<ColorfeasibilityModel>>() {
                    @Override
                    protected void onSuccess(List<ColorfeasibilityModel> colorfeasibilityModels, String msg, int totalCount) {
                        if (isRefreshing) {
                            mAdapter.setNewData(colorfeasibilityModels);
                            // The refresh finishes normally while fewer than totalCount items are
                            // held; holding them all marks no more data.
                            if (mAdapter.getItemCount() < totalCount) {
                                binding.refreshLayout.finishRefresh();
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            mAdapter.addData(colorfeasibilityModels);
                            // For example, with totalCount 23 a refresh holds 10, the next loads
                            // hold 20 and then 23, and that third load ends with no more data.
                            if (mAdapter.getItemCount() < totalCount) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // The empty layout is set when the list holds nothing, or when the adapter
                        // reports an empty view count of 1.
                        if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                            mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errcode, String msg) {
                        // Both finish calls are made because the failed request may have been
                        // either a refresh or a load-more.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        mPageIndex--;
                        // Error 411 shows an error layout whose reload button starts again from
                        // page 1. Any other error shows the empty layout only when nothing is
                        // held, so pages already loaded stay visible.
                        if (errcode == 411) {
                            mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                            mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(v -> {
                                resetRefreshState();
                                getColorFeasibility(false);
                            });
                        } else {
                            if (mAdapter.getItemCount() == 0) {
                                mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                            }
                        }
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

    public void deleteColorFeasibilityById(final int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().deleteColorFeasibilityById(id)
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean, String msg, int totalCount) {
                        ToastUtil.showShortToast(getString(R.string.match_del_success));
                        if (mView != null) {
                            if (mView.getParent() instanceof SwipeMenuLayout) {
                                ((SwipeMenuLayout) mView.getParent()).quickClose();
                            }
                            // The row at the dialog's stored position is removed locally, then the
                            // whole list reloads from page 1, so the local removal only lasts
                            // until the reload arrives.
                            mAdapter.getData().remove(mConfirmCancelDialog.getPosition());
                            mAdapter.notifyItemRemoved(mConfirmCancelDialog.getPosition());
                        }
                        resetRefreshState();
                        getColorFeasibility(true);
                    }

                    @Override
                    protected void onError(int errcode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }
}
