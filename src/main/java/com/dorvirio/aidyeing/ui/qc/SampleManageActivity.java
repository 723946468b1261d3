/*
 * Lists sample-QC missions page by page, with a search box and a slide-in filter panel for dyeing
 * factory and date range. Filter chips only stage a choice in mDyeingFactoryItem or mDateItem; the
 * OK button copies them into dyeingName and mDateId, which getMission reads on every request.
 * Search, OK, refresh, deletions and returning results all call resetRefreshState and then
 * getMission, which shares mPageIndex and isRefreshing with the load-more path. Each row can be
 * deleted, opened for standard selection, or used to open ProductControllerActivity, and a new
 * mission can be created when the user belongs to an enterprise.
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
import com.dorvirio.aidyeing.databinding.ActivitySampleQCBinding;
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

public class SampleManageActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySampleQCBinding binding;
    /**
     * Two confirmation dialogs: one for reports reached through a row's child listener, one for
     * whole missions.
     */
    private ConfirmCancelDialog mReportDeleteDialog, mMissionDeleteDialog;
    /**
     * Keeps the delete button that was tapped so that deleteMissionById can close the swipe menu
     * containing it.
     */
    private View mView;

    /**
     * Staged filter selections, plus mDateId and dyeingName, which are the values actually applied
     * to requests. dyeingName starts empty, so no factory name is sent until OK has applied one.
     */
    private RadioButtonModel mDyeingFactoryItem, mDateItem;
    private int mDateId;
    private int mPageIndex;
    private boolean isRefreshing = true;

    private MissionAdapter mAdapter;
    private String dyeingName = "";

    private FlexLayoutAdapter1 mFlexAdapter1, mFlexAdapter2;

    @Override
    protected void setLayoutView() {
        binding = ActivitySampleQCBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.topView.setOnClickListener(this);
        binding.llNew.setOnClickListener(this);
        binding.llFilter.setOnClickListener(this);
        binding.llArrow1.setOnClickListener(this);
        binding.llArrow2.setOnClickListener(this);
        // Cancel only hides the panel. Staged chip picks are kept, so a later OK still applies
        // them.
        binding.tvCancel.setOnClickListener(v -> {
            binding.topView.setVisibility(View.GONE);
            binding.layoutFilter.setVisibility(View.GONE);
        });
        binding.tvOk.setOnClickListener(this);

        // Submitting a search restarts paging from page 1 with the current search text.
        binding.searchView.setEditorActionListener(text -> {
            resetRefreshState();
            getMission(true);
        });

        initRecyclerView();
        initFilter();

        mReportDeleteDialog = new ConfirmCancelDialog(this);
        mReportDeleteDialog.setContent(getResources().getString(R.string.confirm_delete_report));
        // The integer handed back is the one passed to show by the adapter's custom child
        // listener, and it is passed on unchanged as the id.
        mReportDeleteDialog.setOkClickListener(position -> {
            deleteProductControllerById(position);
            mReportDeleteDialog.dismiss();
        });

        mMissionDeleteDialog = new ConfirmCancelDialog(this);
        mMissionDeleteDialog.setContent(getResources().getString(R.string.confirm_delete_task));
        // Mission deletion looks the row up by position and skips the request if getItem returns
        // null.
        mMissionDeleteDialog.setOkClickListener(position -> {
            MissionModel model = mAdapter.getItem(position);
            if (model != null)
                deleteMissionById(model.Id);
            mMissionDeleteDialog.dismiss();
        });
    }

    private void initFilter() {
        binding.flowRecycler1.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter1 = new FlexLayoutAdapter1();
        binding.flowRecycler1.setAdapter(mFlexAdapter1);
        mFlexAdapter1.setOnItemClickListener((adapter, view, position) -> {
            mFlexAdapter1.setItemChecked(position);
            // Each chip tap checks that chip and stages its model. The value takes effect only
            // when OK is pressed.
            mDyeingFactoryItem = (RadioButtonModel) adapter.getItem(position);
        });


        binding.flowRecycler2.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter2 = new FlexLayoutAdapter1();
        binding.flowRecycler2.setAdapter(mFlexAdapter2);
        mFlexAdapter2.setOnItemClickListener((adapter, view, position) -> {
            mFlexAdapter2.setItemChecked(position);
            mDateItem = (RadioButtonModel) adapter.getItem(position);
        });
        // Date options are filled locally here, while factory chips arrive later from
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
            case R.id.ll_filter:
                ViewUtils.setVisibility(binding.topView);
                ViewUtils.setVisibility(binding.layoutFilter);
                break;
            case R.id.top_view:
                binding.topView.setVisibility(View.GONE);
                binding.layoutFilter.setVisibility(View.GONE);
                break;
            case R.id.tv_ok:
                binding.topView.setVisibility(View.GONE);
                binding.layoutFilter.setVisibility(View.GONE);
                // A field is overwritten only when a chip was picked, so pressing OK without
                // picking keeps the earlier filter.
                if (mDyeingFactoryItem != null)
                    dyeingName = mDyeingFactoryItem.Name;
                if (mDateItem != null)
                    mDateId = mDateItem.Id;
                resetRefreshState();
                // Scrolls to the top before reloading so the replaced first page is in view.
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
            case R.id.ll_new:
                // Creation is blocked when getEnterpriseId is 0 or below. Otherwise the
                // new-mission screen opens with request code 1.
                if (getEnterpriseId() <= 0) {
                    ToastUtil.showLongToast(getString(R.string.not_join_team));
                    return;
                }
                startActivityForResult(new Intent(this, NewSampleMissionActivity.class), 1);
                break;
        }

    }

    /**
     * refreshLayout
     */
    private void initRecyclerView() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getMission(false);
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getMission(false);
        });

        setRecycleView(binding.recyclerView);

        // The adapter is built for SAMPLE_QC, and the same type is passed to both screens opened
        // from its rows.
        mAdapter = new MissionAdapter(QCType.SAMPLE_QC);
        // This custom listener is separate from setOnItemChildClickListener below and only feeds a
        // position to the report-delete dialog.
        mAdapter.setItemChildClickListener(new OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                mReportDeleteDialog.show(position);
            }
        });
        // Together with openLoadAnimation, this makes the item animation not limited to the first
        // appearance of each row.
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation();

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MissionModel model = (MissionModel) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_delete:
                    mView = view; // 为了关闭侧滑菜单
                    mMissionDeleteDialog.show(position);
                    break;

                case R.id.tv_qc:
                    SelectStdActivity.startActivityForResult(this, model, QCType.SAMPLE_QC);
                    break;

                case R.id.ll_more:
                    ProductControllerActivity.startActivity(this, model, QCType.SAMPLE_QC);
                    break;
            }

        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result codes 813 and 818 trigger a reload, and the request code is not checked. Any
        // screen started here that returns one of them causes a reload from page 1.
        if (resultCode == 813 || resultCode == 818) {
            resetRefreshState();
            binding.recyclerView.scrollToPosition(0);
            getMission(true);
        }
    }

    /**
     * 获取任务列表
     */
    public void getMission(boolean enableNullError) {
        LoadingDialog.show(this, enableNullError);
        // The page counter is raised before sending, so a reset (0) makes this request page 1, and
        // each load-more asks for the next page.
        mPageIndex += 1;
        Map<String, Object> map = new HashMap<>();
        map.put("Name", binding.searchView.getSearchValue());
        // Choosing the "all" chip sends an empty string instead of its display label.
        map.put("DyeingFactory", dyeingName.equals(getString(R.string.qc_all)) ? "" : dyeingName);
        map.put("Type", 1);
        map.put("BeginDate", DateUtil.getDateStr(mDateId));
        // EndDate is always today, and only BeginDate depends on the chosen date option.
        map.put("EndDate", DateUtil.formatDate(new Date()));
        map.put("PageIndex", mPageIndex);
        map.put("PageSize", 10);
        RetrofitManager.getRestApi().getMission(map).enqueue(new BaseCallBack<List<MissionModel>>() {
            @Override
            protected void onSuccess(List<MissionModel> data, String message, int count) {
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

                // Unlike ProductControllerActivity, the empty layout is set only when no rows
                // remain.
                if (mAdapter.getItemCount() == 0) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String message) {
                // Undoing the increment makes a retry ask for the same page. Example: a load-more
                // for page 3 fails, the counter returns to 2, and the next load-more asks for 3
                // again.
                mPageIndex -= 1;
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Only code 411 replaces the list with the error layout and its reload button.
                // Other failures keep the rows and just show a toast, which uses the not-joined
                // text for 402.
                if (code == 411) {
                    mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                    mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(v -> {
                        resetRefreshState();
                        getMission(false);
                    });
                }
                ToastUtil.showShortToast(code == 402 ? getString(R.string.not_join_team) : message);
            }
        });
    }

    /**
     * 初始化刷新状态
     */
    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

    /**
     * 获取所有染厂
     */
    public void getDyeingFactory() {
        Map<String, Object> params = new HashMap<>();
        params.put("Name", "");
        params.put("PageIndex", 1);
        // Factories are fetched as a single page of up to 100 entries, and no further pages are
        // requested.
        params.put("PageSize", 100);
        RetrofitManager.getRestApi().getDyeingFactoryList(params).enqueue(new BaseCallBack<List<RadioButtonModel>>() {
            @Override
            protected void onSuccess(List<RadioButtonModel> data, String message, int count) {
                // An "all" entry with Id 0, built as checked, is put first. When data is null the
                // adapter is given null unchanged.
                if (data != null)
                    data.add(0, new RadioButtonModel(0, getString(R.string.qc_all), true));
                mFlexAdapter1.setNewData(data);
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(code == 402 ? getString(R.string.not_join_team) : message);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the filter panel is visible, any key closes it and is consumed, so Back closes the
        // panel before it can leave the screen.
        if (binding.layoutFilter.getVisibility() == View.VISIBLE) {
            binding.topView.setVisibility(View.GONE);
            binding.layoutFilter.setVisibility(View.GONE);
            return true;
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
                // As with the mission list, the whole list is reloaded from page 1 instead of
                // removing one row.
                ToastUtil.showShortToast("删除成功");

                resetRefreshState();
                getMission(true);
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    public void deleteMissionById(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().deleteMissionById(id).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result, String message, int count) {
                ToastUtil.showShortToast(getString(R.string.match_del_success));
                // The row is removed locally only when a delete button was recorded. mView is not
                // cleared afterwards, and the full reload below runs in every success case.
                if (mView != null) {
                    if (mView.getParent() instanceof SwipeMenuLayout) {
                        ((SwipeMenuLayout) mView.getParent()).quickClose();
                    }
                    // The position stored in the dialog when it was shown picks the row to remove.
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
