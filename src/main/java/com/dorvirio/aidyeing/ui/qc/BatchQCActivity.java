/*
 * Lists large-sample QC missions in pages of 10, filtered by search text, a dyeing factory and a
 * start date chosen in a slide-out filter panel, and lets the user create, open and delete
 * missions. getMission builds its query from the search box, dyeingName and mDateId, while
 * mPageIndex and isRefreshing decide whether a response replaces the list or is appended. Chip
 * taps only store pending choices in mDyeingFactoryItem and mDateItem, and the OK button copies
 * them into the query fields and reloads from page 1. Two confirm dialogs hold the tapped position
 * until OK: one deletes a mission, the other a product-controller record, and both reload on
 * success.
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
import com.dorvirio.aidyeing.databinding.ActivityBatchQcBinding;
import com.dorvirio.aidyeing.listener.OnItemClickListener;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.qc.child.NewLargeSampleMissionActivity;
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

public class BatchQCActivity extends BaseActivity implements View.OnClickListener {

    private ActivityBatchQcBinding binding;

    private MissionAdapter mAdapter;

    /**
     * Confirm dialog whose OK deletes a product-controller record; the int it holds comes from the
     * adapter's item-child callback.
     */
    private ConfirmCancelDialog mReportDeleteDialog;
    /**
     * Confirm dialog whose OK deletes the mission at the stored adapter position.
     */
    private ConfirmCancelDialog mMissionDeleteDialog;

    private FlexLayoutAdapter1 mFlexAdapter1;
    private FlexLayoutAdapter1 mFlexAdapter2;
    /**
     * Pending filter choices, set on chip tap and applied only when OK is pressed.
     */
    private RadioButtonModel mDyeingFactoryItem;
    private RadioButtonModel mDateItem;
    /**
     * Empty means no factory filter; getMission also maps the "all" label to an empty value.
     */
    private String dyeingName = "";
    /**
     * Handed to DateUtil.getDateStr to build BeginDate; stays 0 until a date chip is applied.
     */
    private int mDateId;
    private int mPageIndex;
    private boolean isRefreshing = true;
    /**
     * Delete button last tapped, kept so its swipe menu can be closed once the delete succeeds.
     */
    private View mView;

    @Override
    protected void setLayoutView() {
        binding = ActivityBatchQcBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.topView.setOnClickListener(this);
        binding.llNew.setOnClickListener(this);
        binding.llFilter.setOnClickListener(this);
        binding.llArrow1.setOnClickListener(this);
        binding.llArrow2.setOnClickListener(this);
        // Cancel only hides the panel; pending chip choices stay stored and are applied by a later
        // OK.
        binding.tvCancel.setOnClickListener(v -> {
            binding.topView.setVisibility(View.GONE);
            binding.layoutFilter.setVisibility(View.GONE);
        });
        binding.tvOk.setOnClickListener(this);
        // Submitting a search reloads from page 1 with the loading dialog.
        binding.searchView.setEditorActionListener(searchText -> {
            resetRefreshState();
            getMission(true);
        });

        initRecyclerView();
        initFilter();

        mReportDeleteDialog = new ConfirmCancelDialog(this);
        mReportDeleteDialog.setContent(getResources().getString(R.string.confirm_delete_report));
        // The int stored by show() is passed back here and sent as the id of the record to delete.
        mReportDeleteDialog.setOkClickListener(position -> {
            deleteProductControllerById(position);
            mReportDeleteDialog.dismiss();
        });

        mMissionDeleteDialog = new ConfirmCancelDialog(this);
        mMissionDeleteDialog.setContent(getResources().getString(R.string.confirm_delete_task));
        // Looks up the mission at the stored position; a null item means nothing is deleted, but
        // the dialog still closes.
        mMissionDeleteDialog.setOkClickListener(position -> {
            MissionModel model = mAdapter.getItem(position);
            if (model != null) {
                deleteMissionById(model.Id);
            }
            mMissionDeleteDialog.dismiss();
        });
    }

    private void initFilter() {
        //Filter
        //1、Dyeing factory
        binding.flowRecycler1.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter1 = new FlexLayoutAdapter1();
        binding.flowRecycler1.setAdapter(mFlexAdapter1);
        mFlexAdapter1.setOnItemClickListener((adapter, view, position) -> {
            mFlexAdapter1.setItemChecked(position);
            mDyeingFactoryItem = mFlexAdapter1.getItem(position);
        });

        //2、Date
        binding.flowRecycler2.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter2 = new FlexLayoutAdapter1();
        binding.flowRecycler2.setAdapter(mFlexAdapter2);
        mFlexAdapter2.setOnItemClickListener((adapter, view, position) -> {
            mFlexAdapter2.setItemChecked(position);
            mDateItem = mFlexAdapter2.getItem(position);
        });
        // The date chips are built locally, while the factory chips arrive later from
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
            case R.id.ll_new:
                // Creating a mission requires a positive enterprise id; otherwise a not-in-team
                // message is shown and nothing opens.
                if (getEnterpriseId() <= 0) {
                    ToastUtil.showLongToast(getString(R.string.not_join_team));
                    return;
                }

                startActivityForResult(new Intent(this, NewLargeSampleMissionActivity.class), 1);
                break;
            case R.id.ll_filter:
                ViewUtils.setVisibility(binding.topView);
                ViewUtils.setVisibility(binding.layoutFilter);
                break;
            case R.id.ll_arrow1:
                ViewUtils.setArrowState(binding.ivArrow1);
                ViewUtils.setVisibility(binding.flowRecycler1);
                break;
            case R.id.ll_arrow2:
                ViewUtils.setArrowState(binding.ivArrow2);
                ViewUtils.setVisibility(binding.flowRecycler2);
                break;
            case R.id.top_view:
                binding.topView.setVisibility(View.GONE);
                binding.layoutFilter.setVisibility(View.GONE);
                break;
            case R.id.tv_ok:
                binding.topView.setVisibility(View.GONE);
                binding.layoutFilter.setVisibility(View.GONE);

                // Each pending choice is null until a chip in that group is tapped, so an
                // untouched group keeps its previously applied value.
                if (mDyeingFactoryItem != null) {
                    dyeingName = mDyeingFactoryItem.Name;
                }
                if (mDateItem != null) {
                    mDateId = mDateItem.Id;
                }
                resetRefreshState();
                // Scrolls to the top before the reload, so the new first page is in view.
                binding.recyclerView.smoothScrollToPosition(0);
                getMission(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 813 and 817 from child screens trigger a reload from page 1 at the top of the
        // list.
        if (resultCode == 813 || resultCode == 817) {
            resetRefreshState();
            binding.recyclerView.scrollToPosition(0);
            getMission(true);
        }
    }

    private void initRecyclerView() {
        //Recycle View
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // A pull-to-refresh restarts at page 1 in replace mode; load-more below keeps the counter
        // and appends.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getMission(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getMission(false);
        });

        setRecycleView(binding.recyclerView);
        mAdapter = new MissionAdapter(QCType.LARGE_SAMPLE_QC);
        // Callback from the adapter that opens the report-delete dialog with the int it receives.
        mAdapter.setItemChildClickListener(new OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                mReportDeleteDialog.show(position);
            }
        });
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation();
        // Routes taps on a row's child views by id: delete asks for confirmation, qc opens
        // standard selection, and more opens the history reports.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MissionModel model = (MissionModel) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_delete:
                    // Kept so deleteMissionById can close this row's swipe menu.
                    mView = view;
                    mMissionDeleteDialog.show(position);
                    break;
                case R.id.tv_qc:
                    SelectStdActivity.startActivityForResult(this, model, QCType.LARGE_SAMPLE_QC);
                    break;
                case R.id.ll_more:
                    QCHistoryReportActivity.startActivity(this, model, QCType.LARGE_SAMPLE_QC);
                    break;
                default:
                    break;
            }
        });

        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * The page counter is incremented before the query is built, so after a reset the first
     * request asks for page 1. EndDate is always today, and when the applied factory equals the
     * "all" label, an empty DyeingFactory is sent.
     */
    public void getMission(boolean isHUD) {
        LoadingDialog.show(this, isHUD);
        mPageIndex++;

        Map<String, Object> map = new HashMap<>();
        map.put("Name", binding.searchView.getSearchValue());
        map.put("DyeingFactory", dyeingName.equals(getString(R.string.qc_all)) ? "" : dyeingName);
        map.put("Type", 2);
        map.put("BeginDate", DateUtil.getDateStr(mDateId));
        map.put("EndDate", DateUtil.formatDate(new Date()));
        map.put("PageIndex", mPageIndex);
        map.put("PageSize", 10);

        RetrofitManager.getRestApi().getMission(map).enqueue(new BaseCallBack<List<MissionModel>>() {
            @Override
            protected void onSuccess(List<MissionModel> result, String message, int count) {
                // The server's total count decides whether more pages remain; for example, with a
                // count of 23 the third page brings the adapter to 23 items, and no more data is
                // reported.
                if (isRefreshing) {
                    mAdapter.setNewData(result);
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

                // The empty layout is set only when the list ends up with no items.
                if (mAdapter.getItemCount() == 0) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String message) {
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // A failed load-more rolls the counter back so the next load-more retries the same
                // page; a failed refresh leaves it, because the next refresh resets it anyway.
                if (!isRefreshing) {
                    mPageIndex--;
                }

                // Only code 411 swaps in the error layout with a reload button; other failures
                // keep the current list. Code 402 shows the not-in-team message instead of the
                // server's message.
                if (code == 411) {
                    mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                    mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(v -> {
                        resetRefreshState();
                        getMission(false);
                    });
                }

                switch (code) {
                    case 402:
                        ToastUtil.showShortToast(getString(R.string.not_join_team));
                        break;
                    default:
                        ToastUtil.showShortToast(message);
                        break;
                }
            }
        });
    }

    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

    /**
     * Fetches up to 100 factories from page 1 and puts a pre-checked "all" entry with Id 0 first;
     * a null result is passed to the adapter as is, without that entry.
     */
    public void getDyeingFactory() {
        Map<String, Object> map = new HashMap<>();
        map.put("Name", "");
        map.put("PageIndex", 1);
        map.put("PageSize", 100);

        RetrofitManager.getRestApi().getDyeingFactoryList(map).enqueue(new BaseCallBack<List<RadioButtonModel>>() {
            @Override
            protected void onSuccess(List<RadioButtonModel> result, String message, int count) {
                if (result != null) {
                    result.add(0, new RadioButtonModel(0, getString(R.string.qc_all), true));
                }
                mFlexAdapter1.setNewData(result);
            }

            @Override
            protected void onError(int code, String message) {
                switch (code) {
                    case 402:
                        ToastUtil.showShortToast(getString(R.string.not_join_team));
                        break;
                    default:
                        ToastUtil.showShortToast(message);
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the filter panel is visible, any key press closes it and is consumed, so the back
        // key hides the panel instead of leaving the screen.
        if (binding.layoutFilter.getVisibility() == View.VISIBLE) {
            binding.topView.setVisibility(View.GONE);
            binding.layoutFilter.setVisibility(View.GONE);
            return true;
        }
        // Otherwise, back finishes the screen on key down; other keys fall through to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void deleteProductControllerById(int productControllerId) {
        LoadingDialog.show(this);

        RetrofitManager.getRestApi().deleteProductControllerById(productControllerId).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result, String message, int count) {
                LoadingDialog.close();
                ToastUtil.showShortToast(getString(R.string.match_del_success));

                // After a report is deleted, the mission list reloads from page 1 with the loading
                // dialog.
                resetRefreshState();
                getMission(true);
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    public void deleteMissionById(int MissionId) {
        LoadingDialog.show(this);

        RetrofitManager.getRestApi().deleteMissionById(MissionId).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result, String message, int count) {
                ToastUtil.showShortToast(getString(R.string.match_del_success));
                // Closes the tapped row's swipe menu and removes the row at the dialog's stored
                // position, so it disappears at once; the reload below then refreshes the list
                // from page 1.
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
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

}
