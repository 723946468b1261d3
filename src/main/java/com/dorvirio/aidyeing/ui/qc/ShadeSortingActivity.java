/*
 * Shows a paged list of dyeing missions in one of two modes, not yet analysed or already analysed,
 * and lets the user search and filter it by dyeing factory and date range. Filter panel taps only
 * stage choices in mDyeingFactoryItem, mDateItem and isTempAnalysised; the OK button copies them
 * into the committed fields that getMission reads. Every reload calls resetRefreshState and then
 * getMission, which increments the page before sending, so the first request asks for page 1. The
 * committed isAnalysised flag picks the endpoint, the row mode of the adapter and where a row tap
 * leads.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.FlexLayoutAdapter1;
import com.dorvirio.aidyeing.adapter.qc.MissionAdapter4;
import com.dorvirio.aidyeing.databinding.ActivityShadeSortingBinding;
import com.dorvirio.aidyeing.model.qc.ColorSegmentionConfigModel;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.DateUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.ViewUtils;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 色相分拣
 */
public class ShadeSortingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding inflated in setLayoutView; every other method reaches the views through it, so
     * it must exist before initView runs.
     */
    private ActivityShadeSortingBinding binding;

    /**
     * Chip adapters for the filter panel: the first lists dyeing factories loaded by
     * getDyeingFactory, the second lists date options built locally in initFilter.
     */
    private FlexLayoutAdapter1 mFlexAdapter1;
    private FlexLayoutAdapter1 mFlexAdapter2;

    /**
     * One adapter serves both modes; analysed results are converted to MissionModel before being
     * handed to it.
     */
    private MissionAdapter4 mAdapter;

    //是否分析过
    private boolean isAnalysised;

    //临时的是否分析过
    private boolean isTempAnalysised;

    //列表是否刷新
    private boolean isRefreshing = true;
    /**
     * Last page number requested. It is incremented before each request and decremented again when
     * a load-more fails, so a retry asks for the same page.
     */
    private int mPageIndex;

    /**
     * Committed factory name for the not-analysed query. It starts empty, and the query also sends
     * an empty value when it equals the "all" label.
     */
    private String dyeingFactoryName = "";

    /**
     * Committed factory id for the analysed query. It stays -1 until OK is pressed with a factory
     * chip selected; the "all" chip carries id 0.
     */
    private int mDyeFactoryId = -1;

    /**
     * Committed date option id, passed to DateUtil.getDateStr to build BeginDate. It starts at 0,
     * the same index given to getDate when the date chips are built.
     */
    private int mDateId;
    /**
     * Chips tapped in the filter panel. They are not cleared on cancel or after OK, so a later OK
     * commits the last tapped chip again.
     */
    private RadioButtonModel mDyeingFactoryItem;
    private RadioButtonModel mDateItem;

    @Override
    protected void setLayoutView() {
        binding = ActivityShadeSortingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {

        binding.topView.setOnClickListener(this);
        binding.llFilter.setOnClickListener(this);
        binding.llArrow1.setOnClickListener(this);
        binding.llArrow2.setOnClickListener(this);
        // Cancel hides the panel without committing anything; the staged chips and tab flag remain
        // until the panel is next opened.
        binding.tvCancel.setOnClickListener(view -> {
            binding.topView.setVisibility(View.GONE);
            binding.layoutFilter.setVisibility(View.GONE);
        });
        binding.tvOk.setOnClickListener(this);
        binding.tvNoAnalyse.setOnClickListener(this);
        binding.tvAnalysed.setOnClickListener(this);

        // A search submit restarts paging from page 1 with the loading dialog shown, keeping the
        // current filters.
        binding.searchView.setEditorActionListener(text -> {
            resetRefreshState();
            getMission(true);
        });

        //初始化列表
        initRecyclerView();
        //初始化筛选
        initFilter();
    }

    private void initFilter() {

        binding.flowRecycler1.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter1 = new FlexLayoutAdapter1();
        binding.flowRecycler1.setAdapter(mFlexAdapter1);
        // Checks the tapped chip and stages its model; nothing is sent until tv_ok is clicked.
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
        // Builds the date chips locally with getDate(this, 0), while the factory chips wait for
        // getDyeingFactory to return.
        mFlexAdapter2.setNewData(mFlexAdapter2.getDate(this, 0));
    }

    @Override
    protected void initData() {
        // Both requests start together. The factory list only fills the filter chips, so the
        // mission list does not wait for it.
        getDyeingFactory();
        getMission(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_arrow1:
                ViewUtils.setArrowState(binding.ivArrow1);
                ViewUtils.setVisibility(binding.flowRecycler1);
                break;
            case R.id.ll_arrow2:
                ViewUtils.setArrowState(binding.ivArrow2);
                ViewUtils.setVisibility(binding.flowRecycler2);
                break;
            case R.id.ll_filter:
                // Opening the panel resets the tab highlight and the staged flag to the committed
                // mode, so a mode chosen earlier and then cancelled is not shown again.
                setAnalyseTab(isAnalysised ? 1 : 0);
                isTempAnalysised = isAnalysised;
                ViewUtils.setVisibility(binding.topView);
                ViewUtils.setVisibility(binding.layoutFilter);
                break;
            case R.id.top_view:
                binding.topView.setVisibility(View.GONE);
                binding.layoutFilter.setVisibility(View.GONE);
                break;
            // The two mode tabs only stage the choice and repaint the highlight; the list mode
            // changes only on OK.
            case R.id.tv_analysed:
                setAnalyseTab(1);
                isTempAnalysised = true;
                break;
            case R.id.tv_ok:
                binding.topView.setVisibility(View.GONE);
                binding.layoutFilter.setVisibility(View.GONE);
                //保存筛选条件
                if (mDyeingFactoryItem != null) {
                    dyeingFactoryName = mDyeingFactoryItem.Name;
                    mDyeFactoryId = mDyeingFactoryItem.Id;
                }
                if (mDateItem != null) {
                    mDateId = mDateItem.Id;
                }
                isAnalysised = isTempAnalysised;
                // The flag must reach the adapter before the reload so the new rows are drawn in
                // the matching mode, because getMission's callbacks do not set it.
                mAdapter.setFlag(isAnalysised);
                resetRefreshState();
                binding.recyclerView.smoothScrollToPosition(0);
                getMission(true);
                break;
            case R.id.tv_no_analyse:
                setAnalyseTab(0);
                isTempAnalysised = false;
                break;
        }
    }

    // 0: 未分析, 1: 已分析
    private void setAnalyseTab(int index) {
        switch (index) {
            case 0:
                binding.tvNoAnalyse.setBackgroundResource(R.drawable.shape_color_4adcc0_30_r15);
                binding.tvAnalysed.setBackgroundResource(R.drawable.shape_color_474a53_r15);
                break;
            case 1:
                binding.tvNoAnalyse.setBackgroundResource(R.drawable.shape_color_474a53_r15);
                binding.tvAnalysed.setBackgroundResource(R.drawable.shape_color_4adcc0_30_r15);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 821 is handled and the request code is not checked. The screen then
        // switches to analysed mode, scrolls to the top and reloads from page 1.
        if (resultCode == 821) {
            setAnalyseTab(1);
            isAnalysised = true;
            mAdapter.setFlag(true);
            resetRefreshState();
            binding.recyclerView.scrollToPosition(0);
            getMission(true);
        }
    }

    private void initRecyclerView() {
        // Load-more may fire even when one short page does not fill the screen, so paging can
        // continue past a first page that is not full.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Pull-to-refresh restarts from page 1 but passes false, so only the pull indicator shows
        // and no loading dialog appears.
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            resetRefreshState();
            getMission(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Load-more keeps mPageIndex, so getMission asks for the next page and appends the
            // rows instead of replacing them.
            isRefreshing = false;
            getMission(false);
        });

        setRecycleView(binding.recyclerView);
        mAdapter = new MissionAdapter4();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MissionModel mission = (MissionModel) adapter.getItem(position);
            if (view.getId() == R.id.tv_qc) {
                // Uses the committed mode, which matches the rows currently shown. A not-analysed
                // mission opens the analysis selector for a result with tab index 4; an analysed
                // one opens its sorting result by id.
                if (!isAnalysised) {
                    Intent intent = new Intent(ShadeSortingActivity.this, AnalysisSelectActivity.class);
                    intent.putExtra("mission_extra", mission);
                    intent.putExtra("tab_index_extra", 4);//选择器 current tab
                    startActivityForResult(intent, 0);
                } else {
                    ShadeSortingResultActivity.startActivity(this, mission.Id);
                }
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * isUpdate is passed straight to LoadingDialog.show. Search, OK and result-code 821 pass true,
     * while pull-to-refresh, load-more and the reload button pass false.
     */
    public void getMission(boolean isUpdate) {
        LoadingDialog.show(this, isUpdate);
        // Example: after resetRefreshState the page is 0 and becomes 1 here; each load-more then
        // asks for pages 2, 3 and so on, ten rows each.
        mPageIndex++;
        Map<String, Object> params = new HashMap<>();
        if (!isAnalysised) {
            params.put("Name", binding.searchView.getSearchValue());
            // The "all" chip's label is sent as an empty DyeingFactory. This branch filters by
            // factory name, while the analysed branch filters by id.
            params.put("DyeingFactory", dyeingFactoryName.equals(getString(R.string.qc_all)) ? "" : dyeingFactoryName);
            params.put("Type", 2);
            params.put("BeginDate", DateUtil.getDateStr(mDateId));
            // The range always ends at the current date and begins at the date derived from
            // mDateId.
            params.put("EndDate", DateUtil.formatDate(new Date()));
            params.put("PageIndex", mPageIndex);
            params.put("PageSize", 10);
            params.put("IsShow", true);
            RetrofitManager.getRestApi()
                    .getMission(params)
                    .enqueue(new BaseCallBack<List<MissionModel>>() {

                        @Override
                        protected void onSuccess(List<MissionModel> data, String msg, int total) {
                            // A refresh replaces the list and a load-more appends to it. Either
                            // way, the "no more data" footer is shown once the adapter holds at
                            // least the server's total.
                            if (isRefreshing) {
                                mAdapter.setNewData(data);
                                // Example: with total 23, pages of 10, 10 and 3 bring the adapter
                                // to 23, so the third response shows the no-more-data footer and
                                // stops further load-more.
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
                            // When the list is empty, or one empty view is already counted, the
                            // plain empty layout is installed; this replaces an error layout left
                            // by an earlier failure.
                            if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                                mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                            }
                            LoadingDialog.close();
                        }

                        @Override
                        protected void onError(int code, String msg) {
                            // Both pull states are finished as failed because the callback does
                            // not track which gesture started the request.
                            binding.refreshLayout.finishRefresh(false);
                            binding.refreshLayout.finishLoadMore(false);
                            // Only a failed load-more rolls the page back; a failed refresh leaves
                            // the page at 1, and the next refresh resets it anyway.
                            if (!isRefreshing) {
                                mPageIndex--;
                            }
                            // For code 411 the error layout is installed and its reload button
                            // restarts from page 1. For other codes the empty layout is installed
                            // only when no rows are shown, so rows already loaded stay visible.
                            if (code == 411) {
                                mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                                View view = mAdapter.getEmptyView();
                                view.findViewById(R.id.tv_reload).setOnClickListener(view1 -> {
                                    resetRefreshState();
                                    getMission(false);
                                });
                            } else if (mAdapter.getItemCount() == 0) {
                                mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                            }
                            // For code 402 the toast shows the not_join_team string; any other
                            // code shows the server's message.
                            ToastUtil.showShortToast(code == 402 ? getString(R.string.not_join_team) : msg);
                        }
                    });
        } else {
            // The analysed query sends lower-case name and dyeingFactoryId keys and no Type or
            // IsShow keys.
            params.put("name", binding.searchView.getSearchValue());
            params.put("dyeingFactoryId", mDyeFactoryId);
            params.put("PageIndex", mPageIndex);
            params.put("PageSize", 10);
            params.put("BeginDate", DateUtil.getDateStr(mDateId));
            params.put("EndDate", DateUtil.formatDate(new Date()));
            RetrofitManager.getRestApi()
                    .getColorSegmentation(params)
                    .enqueue(new BaseCallBack<List<ColorSegmentionConfigModel>>() {

                        @Override
                        protected void onSuccess(List<ColorSegmentionConfigModel> data, String msg, int total) {
                            // Each result is copied into a MissionModel, joining R, G and B into
                            // one RgbModel, so the shared adapter can show it. A null or empty
                            // response yields an empty list rather than null.
                            List<MissionModel> list = new ArrayList<>();
                            if (data != null && data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    ColorSegmentionConfigModel dataModel = data.get(i);
                                    MissionModel missionModel = new MissionModel();
                                    missionModel.Id = dataModel.Id;
                                    missionModel.RGB = new RgbModel(dataModel.R, dataModel.G, dataModel.B);
                                    missionModel.Name = dataModel.Name;
                                    missionModel.DyeingFactory = dataModel.DyeingFactory;
                                    missionModel.FabricName = dataModel.FabricName;
                                    missionModel.CreateDate = dataModel.CreateDate;
                                    missionModel.DyeingFactoryId = dataModel.DyeingFactoryId;
                                    missionModel.infoCount = dataModel.infoCount;
                                    list.add(missionModel);
                                }
                            }

                            // Paging, empty-view and error handling below mirror the not-analysed
                            // branch, applied to the converted list.
                            if (isRefreshing) {
                                mAdapter.setNewData(list);
                                if (mAdapter.getItemCount() < total) {
                                    binding.refreshLayout.finishRefresh();
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
                                mAdapter.addData(list);
                                if (mAdapter.getItemCount() < total) {
                                    binding.refreshLayout.finishLoadMore();
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                                mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                            }
                            LoadingDialog.close();
                        }

                        @Override
                        protected void onError(int code, String msg) {
                            binding.refreshLayout.finishRefresh(false);
                            binding.refreshLayout.finishLoadMore(false);
                            if (!isRefreshing) {
                                mPageIndex--;
                            }
                            if (code == 411) {
                                mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                                View view = mAdapter.getEmptyView();
                                view.findViewById(R.id.tv_reload).setOnClickListener(view1 -> {
                                    resetRefreshState();
                                    getMission(false);
                                });
                            } else if (mAdapter.getItemCount() == 0) {
                                mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                            }
                            ToastUtil.showShortToast(code == 402 ? getString(R.string.not_join_team) : msg);
                        }
                    });
        }

    }

    /**
     * Must come before getMission for any reload from the top: page 0 becomes 1 inside getMission,
     * and isRefreshing makes the response replace the list.
     */
    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

    public void getDyeingFactory() {
        Map<String, Object> params = new HashMap<>();
        // Requests one page of up to 100 factories with an empty name filter, so factories past
        // the hundredth are not offered as chips.
        params.put("Name", "");
        params.put("PageIndex", 1);
        params.put("PageSize", 100);
        RetrofitManager.getRestApi()
                .getDyeingFactoryList(params)
                .enqueue(new BaseCallBack<List<RadioButtonModel>>() {
                    @Override
                    protected void onSuccess(List<RadioButtonModel> data, String msg, int total) {
                        if (data != null) {
                            // An "all" chip with id 0, created checked, is put first. It is only
                            // added when the server returned a list.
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
        // While the filter panel is open, any key press closes it and is consumed, so back first
        // dismisses the panel and only a later back-press finishes the screen.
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
}
