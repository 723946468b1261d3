/*
 * Shows a paged list of sample QC missions, requested with Type 1. The list can be searched by
 * name and filtered by dyeing factory and start date, and the screen links to new-mission, QC and
 * history screens. getMission is the single loader, and it shares state with everything else
 * through mPageIndex and isRefreshing. Calling resetRefreshState before getMission rebuilds the
 * list from page 1; load-more skips the reset and appends the next page. The filter panel only
 * records choices in mDyeingFactoryItem and mDateItem; tapping OK copies them into dyeingName and
 * mDateId, which the next request uses. Deletes and child-screen results with code 813 or 818
 * reload the list from the top.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.FlexLayoutAdapter1;
import com.dorvirio.aidyeing.adapter.qc.MissionAdapter;
import com.dorvirio.aidyeing.databinding.ActivityLabdipQcBinding;
import com.dorvirio.aidyeing.listener.OnItemClickListener;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.qc.child.NewSampleMissionActivity;
import com.dorvirio.aidyeing.utils.DateUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.ViewUtils;
import com.dorvirio.aidyeing.weight.dialog.ConfirmCancelDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabdipQCActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLabdipQcBinding binding;
    private FlexLayoutAdapter1 mFlexAdapter1;
    private FlexLayoutAdapter1 mFlexAdapter2;
    /**
     * Starts true, so the first load from initData replaces the adapter data instead of appending
     * to it.
     */
    private boolean isRefreshing = true;
    /**
     * Choices made in the filter panel that have not been applied yet. They reach dyeingName and
     * mDateId only when OK is tapped.
     */
    private RadioButtonModel mDyeingFactoryItem;
    private RadioButtonModel mDateItem;
    /**
     * Applied date choice, converted to BeginDate by DateUtil.getDateStr. It stays 0 until a date
     * option is picked and applied.
     */
    private int mDateId;
    private MissionAdapter mAdapter;
    /**
     * Holds the last page number requested. getMission increments it before each request, so after
     * a reset the first request asks for page 1.
     */
    private int mPageIndex;
    /**
     * Applied factory filter. When it equals the "all" label it is sent as an empty string, the
     * same as its initial value.
     */
    private String dyeingName = "";
    private ConfirmCancelDialog mReportDeleteDialog;
    private ConfirmCancelDialog mMissionDeleteDialog;
    /**
     * The delete view that was tapped last, kept so that after the server confirms a mission
     * delete, the swipe menu around it can be closed.
     */
    private View mView;

    @Override
    protected void setLayoutView() {
        binding = ActivityLabdipQcBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.topView.setOnClickListener(this);
        binding.llNew.setOnClickListener(this);
        binding.llFilter.setOnClickListener(this);
        binding.llArrow1.setOnClickListener(this);
        binding.llArrow2.setOnClickListener(this);
        // Cancel hides the filter panel without applying anything, so the tentative choices stay
        // pending and are not sent.
        binding.tvCancel.setOnClickListener(v -> {
            binding.topView.setVisibility(View.GONE);
            binding.layoutFilter.setVisibility(View.GONE);
        });
        binding.tvOk.setOnClickListener(this);
        // Submitting a search starts again from page 1 with the current search text.
        binding.searchView.setEditorActionListener(v -> {
            resetRefreshState();
            getMission(true);
        });

        initAdapter();
        initFilter();
        mReportDeleteDialog = new ConfirmCancelDialog(this);
        mReportDeleteDialog.setContent(getResources().getString(R.string.confirm_delete_report));
        // The int the adapter gave when it opened this dialog is handed to
        // deleteProductControllerById.
        mReportDeleteDialog.setOkClickListener(position -> {
            deleteProductControllerById(position);
            mReportDeleteDialog.dismiss();
        });

        mMissionDeleteDialog = new ConfirmCancelDialog(this);
        mMissionDeleteDialog.setContent(getResources().getString(R.string.confirm_delete_task));
        // The position is turned into the mission at that row, and the mission's Id is what gets
        // deleted. If no item is found there, nothing is sent, but the dialog still closes.
        mMissionDeleteDialog.setOkClickListener(position -> {
            MissionModel item = mAdapter.getItem(position);
            if (item != null) {
                deleteMissionById(item.Id);
            }
            mMissionDeleteDialog.dismiss();
        });
    }

    private void initFilter() {
        binding.flowRecycler1.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter1 = new FlexLayoutAdapter1();
        binding.flowRecycler1.setAdapter(mFlexAdapter1);
        // Each tap marks that chip as checked and remembers its model. The choice takes effect
        // only when OK is tapped.
        mFlexAdapter1.setOnItemClickListener((adapter, view, position) -> {
            mFlexAdapter1.setItemChecked(position);
            mDyeingFactoryItem = (RadioButtonModel) adapter.getItem(position);
        });

        binding.flowRecycler2.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter2 = new FlexLayoutAdapter1();
        binding.flowRecycler2.setAdapter(mFlexAdapter2);
        mFlexAdapter2.setOnItemClickListener((adapter, view, position) -> {
            mFlexAdapter2.setItemChecked(position);
            mDateItem = (RadioButtonModel) adapter.getItem(position);
        });

        // The date options are filled in straight away. The factory options arrive later, from
        // getDyeingFactory.
        mFlexAdapter2.setNewData(mFlexAdapter2.getDate(this, 0));
    }

    @Override
    protected void initData() {
        getDyeingFactory();
        getMission(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_view:
                binding.topView.setVisibility(View.GONE);
                binding.layoutFilter.setVisibility(View.GONE);
                break;
            case R.id.ll_filter:
                ViewUtils.setVisibility(binding.topView);
                ViewUtils.setVisibility(binding.layoutFilter);
                break;
            case R.id.ll_new:
                // A new mission can be created only when getEnterpriseId is above 0; otherwise a
                // "not joined a team" toast is shown.
                if (getEnterpriseId() <= 0) {
                    ToastUtil.showLongToast(getString(R.string.not_join_team));
                    return;
                }
                startActivityForResult(new Intent(this, NewSampleMissionActivity.class), 1);
                break;
            case R.id.tv_ok:
                binding.topView.setVisibility(View.GONE);
                binding.layoutFilter.setVisibility(View.GONE);
                // A null selection leaves the filter that was applied before unchanged, so tapping
                // OK without choosing anything re-runs the current query.
                if (mDyeingFactoryItem != null) {
                    dyeingName = mDyeingFactoryItem.Name;
                }
                if (mDateItem != null) {
                    mDateId = mDateItem.Id;
                }
                resetRefreshState();
                binding.recyclerView.smoothScrollToPosition(0);
                getMission(true);
                break;
            case R.id.ll_arrow1:
                ViewUtils.setArrowState(binding.ivArrow1);
                ViewUtils.setVisibility(binding.flowRecycler1);
                break;
            case R.id.ll_arrow2:
                ViewUtils.setArrowState(binding.ivArrow2);
                ViewUtils.setVisibility(binding.flowRecycler2);
                break;
        }
    }

    private void initAdapter() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);  //内容不满一页时开启上拉加载功能
        // Pull-to-refresh goes back to page 1. Load-more keeps mPageIndex, so if two pages are
        // loaded the next request asks for page 3 and its rows are appended.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getMission(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getMission(false);
        });

        setRecycleView(binding.recyclerView);
        mAdapter = new MissionAdapter(QCType.SAMPLE_QC);
        // This custom listener opens the report-delete dialog. The child-click listener below
        // routes taps on the QC, history and delete views of each row.
        mAdapter.setItemChildClickListener(new OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                mReportDeleteDialog.show(position);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MissionModel item = (MissionModel) adapter.getItem(position);
            int i = view.getId();
            if (i == R.id.tv_qc) {
                SelectStdActivity.startActivityForResult(this, item, QCType.SAMPLE_QC);
            } else if (i == R.id.ll_more) {
                QCHistoryReportActivity.startActivity(this, item, QCType.SAMPLE_QC);
            } else if (i == R.id.tv_delete) {
                // The tapped view is remembered so deleteMissionById can collapse its swipe menu
                // once the delete succeeds.
                mView = view;
                mMissionDeleteDialog.show(position);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either result code means the list may have changed, so paging is reset and the list is
        // reloaded from the top.
        if (resultCode == 813 || resultCode == 818) {
            resetRefreshState();
            binding.recyclerView.scrollToPosition(0);
            getMission(true);
        }
    }

    public void getMission(boolean isRefresh) {
        LoadingDialog.show(this, isRefresh);
        ++mPageIndex;

        Map<String, Object> map = new HashMap<>();
        map.put("Name", binding.searchView.getSearchValue());
        // Choosing the "all" chip sends an empty DyeingFactory, the same as having no filter.
        map.put("DyeingFactory", dyeingName.equals(getString(R.string.qc_all)) ? "" : dyeingName);
        map.put("Type", 1);
        map.put("BeginDate", DateUtil.getDateStr(mDateId));
        map.put("EndDate", DateUtil.formatDate(new Date()));
        map.put("PageIndex", mPageIndex);
        map.put("PageSize", 10);

        RetrofitManager.getRestApi().getMission(map).enqueue(new BaseCallBack<List<MissionModel>>() {
            @Override
            protected void onSuccess(List<MissionModel> data, String msg, int total) {
                // The item count is compared with the server's total to decide whether more pages
                // exist. For example, with total 25, page 1 leaves 10 items, so refreshing
                // finishes normally; after page 3 there are 25, so the layout is told there is no
                // more data.
                if (isRefreshing) {
                    mAdapter.setNewData(data);
                    if (mAdapter.getItemCount() < total) {
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    mAdapter.addData(data);
                    if (mAdapter.getItemCount() < total) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // If the list is empty after any successful load, the empty-list layout is shown.
                if (mAdapter.getItemCount() == 0) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String msg) {
                // The page counter is moved back so that a retry asks for the same page. Both the
                // refresh and the load-more indicators are stopped because the failed call may
                // have been either one.
                --mPageIndex;
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Code 411 swaps in the error layout, whose reload button starts again from page
                // 1. Code 402 shows the "not joined a team" message instead of the server text.
                if (code == 411) {
                    mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                    mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(v -> {
                        resetRefreshState();
                        getMission(false);
                    });
                }
                ToastUtil.showShortToast(code == 402 ? getString(R.string.not_join_team) : msg);
            }
        });
    }

    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

    public void getDyeingFactory() {
        Map<String, Object> map = new HashMap<>();
        // Asks for the first page of up to 100 factories, with no name filter.
        map.put("Name", "");
        map.put("PageIndex", 1);
        map.put("PageSize", 100);

        RetrofitManager.getRestApi().getDyeingFactoryList(map).enqueue(new BaseCallBack<List<RadioButtonModel>>() {
            @Override
            protected void onSuccess(List<RadioButtonModel> data, String msg, int total) {
                if (data != null) {
                    // An "all" entry with id 0 is put at the front and marked checked. getMission
                    // maps it to an empty DyeingFactory.
                    data.add(0, new RadioButtonModel(0, getString(R.string.qc_all), true));
                }
                mFlexAdapter1.setNewData(data);
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(code == 402 ? getString(R.string.not_join_team) : msg);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the filter panel is showing, every key event is used to close the panel. Only when
        // it is hidden does a back press end the screen.
        if (binding.layoutFilter.getVisibility() == View.VISIBLE) {
            binding.topView.setVisibility(View.GONE);
            binding.layoutFilter.setVisibility(View.GONE);
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void deleteProductControllerById(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi()
                .deleteProductControllerById(id)
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data, String msg, int total) {
                        LoadingDialog.close();
                        ToastUtil.showShortToast(getString(R.string.match_del_success));
                        // After a successful report delete, the loading dialog is closed and the
                        // list is reloaded from page 1.
                        resetRefreshState();
                        getMission(true);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    public void deleteMissionById(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().deleteMissionById(id).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String msg, int total) {
                ToastUtil.showShortToast(LabdipQCActivity.this.getString(R.string.match_del_success));
                // The row is removed at the position saved by the mission dialog, and its swipe
                // menu is collapsed if its parent is a SwipeMenuLayout. The whole list is then
                // reloaded from page 1.
                if (mView != null) {
                    if (mView.getParent() instanceof SwipeMenuLayout) {
                        ((SwipeMenuLayout) mView.getParent()).quickClose();
                    }
                    mAdapter.remove(mMissionDeleteDialog.getPosition());
                }
                resetRefreshState();
                getMission(true);
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }
}
