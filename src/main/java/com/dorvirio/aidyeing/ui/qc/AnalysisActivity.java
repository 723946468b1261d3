/*
 * Lists quality-check missions in one of two modes: missions not yet analysed, fetched with
 * getMission, or finished analyses, fetched with getAnalysisList and converted to MissionModel so
 * one adapter renders both. A slide-in filter panel holds pending choices for dyeing factory, date
 * range and mode, and these only take effect when OK is pressed. Paging runs through the shared
 * mPageIndex and isRefreshing fields: resetRefreshState must run before getMission for a fresh
 * first page, while load-more keeps the index so results append. Picking an unanalysed item opens
 * the selection screen, whose result code can switch this list to analysed mode.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.FlexLayoutAdapter1;
import com.dorvirio.aidyeing.adapter.qc.MissionAdapter3;
import com.dorvirio.aidyeing.databinding.ActivityAnalysisBinding;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.model.qc.analysis.AnalysisConfigModel;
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

public class AnalysisActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAnalysisBinding binding;
    /**
     * Adapter 1 holds the dyeing-factory options and adapter 2 holds the date-range options; both
     * are single-choice flow lists inside the filter panel.
     */
    private FlexLayoutAdapter1 mFlexAdapter1, mFlexAdapter2;
    /**
     * Pending selections from the filter panel; they are copied into the query fields only when OK
     * is pressed. Cancel does not clear them, so a later OK still applies them.
     */
    private RadioButtonModel mDyeingFactoryItem;
    private RadioButtonModel mDateItem;
    /**
     * isAnalysised is the mode the list is currently showing; isTempAnalysised is the tab chosen
     * in the open filter panel, committed on OK.
     */
    private boolean isTempAnalysised, isAnalysised;
    /**
     * Only mDyeFactoryId gets -1 here, and it keeps that value until OK is pressed with a factory
     * picked; mPageIndex and mDateId start at 0. getMission increments mPageIndex before sending,
     * so the first request asks for page 1.
     */
    private int mPageIndex, mDateId, mDyeFactoryId = -1;
    /**
     * True means the next response replaces the list; false means it is appended as a further
     * page.
     */
    private boolean isRefreshing = true;
    /**
     * Sent as the factory filter in unanalysed mode; the "all" label is turned into an empty
     * string when sent.
     */
    private String dyeingFactoryName = "";
    private MissionAdapter3 mAdapter;

    @Override
    protected void setLayoutView() {
        binding = ActivityAnalysisBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.topView.setOnClickListener(this);
        binding.llFilter.setOnClickListener(this);
        binding.llArrow1.setOnClickListener(this);
        binding.llArrow2.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(v -> {
            binding.topView.setVisibility(View.GONE);
            binding.layoutFilter.setVisibility(View.GONE);
        });
        binding.tvOk.setOnClickListener(this);
        binding.tvNoAnalyse.setOnClickListener(this);
        binding.tvAnalysed.setOnClickListener(this);
        // A search restarts from page 1 and shows the loading dialog.
        binding.searchView.setEditorActionListener(s -> {
            resetRefreshState();
            getMission(true);
        });
        initAdapter();
        initFilter();
    }

    private void initFilter() {
        binding.flowRecycler1.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter1 = new FlexLayoutAdapter1();
        binding.flowRecycler1.setAdapter(mFlexAdapter1);
        // Tapping an option only marks it and records it as pending; nothing is fetched until OK.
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
        // Date options are built locally, while factory options arrive later from
        // getDyeingFactory.
        mFlexAdapter2.setNewData(mFlexAdapter2.getDate(this, 0));
    }

    @Override
    protected void initData() {
        // Both requests are sent without waiting on each other, so the mission list can load
        // before the factory options exist.
        getDyeingFactory();
        getMission(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                // Reopening the panel resets the tab highlight and pending mode to the committed
                // mode, so tab taps made earlier without OK are dropped.
                setAnalyseTab(isAnalysised ? 1 : 0);
                isTempAnalysised = isAnalysised;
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
                if (mDyeingFactoryItem != null) {
                    dyeingFactoryName = mDyeingFactoryItem.Name;
                    mDyeFactoryId = mDyeingFactoryItem.Id;
                }

                if (mDateItem != null) {
                    mDateId = mDateItem.Id;
                }
                // Commits the pending choices, resets paging, scrolls to the top and fetches page
                // 1 in the newly chosen mode.
                isAnalysised = isTempAnalysised;
                mAdapter.setFlag(isTempAnalysised);
                resetRefreshState();
                binding.recyclerView.smoothScrollToPosition(0);
                getMission(true);
                break;
            case R.id.tv_no_analyse:
                setAnalyseTab(0);
                isTempAnalysised = false;
                break;
            case R.id.tv_analysed:
                setAnalyseTab(1);
                isTempAnalysised = true;
                break;
        }
    }

    /**
     * Index 0 highlights the not-analysed tab and 1 the analysed tab; any other value changes
     * nothing.
     */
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
        // Forces analysed mode. isTempAnalysised is left as it was, but the ll_filter case copies
        // it from isAnalysised the next time the panel opens.
        if (resultCode == 822) {//切换到已分析列表
            setAnalyseTab(1);
            isAnalysised = true;
            mAdapter.setFlag(true);
            resetRefreshState();
            binding.recyclerView.scrollToPosition(0);
            getMission(true);
        }
    }


    private void initAdapter() {
        // Pull-to-refresh reloads from page 1 without the loading dialog; load-more keeps
        // mPageIndex so the next page is requested and appended.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getMission(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getMission(false);
        });
        setRecycleView(binding.recyclerView);
        mAdapter = new MissionAdapter3();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MissionModel model = (MissionModel) adapter.getItem(position);
            // In unanalysed mode the item is sent to the selection screen with request code 0, and
            // its result returns through onActivityResult. In analysed mode the result screen
            // opens with the record Id.
            if (view.getId() == R.id.tv_qc) {
                if (!isAnalysised) {
                    Intent intent = new Intent(AnalysisActivity.this, AnalysisSelectActivity.class);
                    intent.putExtra("mission_extra", model);
                    intent.putExtra("tab_index_extra", 3);
                    startActivityForResult(intent, 0);
                } else {
                    AnalysisResultActivity.startActivity(AnalysisActivity.this, model.Id);
                }
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }


    public void getMission(boolean showLoading) {
        LoadingDialog.show(this, showLoading);
        // The page number is raised before the request and lowered again in onError, so a failed
        // page is asked for again. For example, if page 2 fails the index drops back to 1, and the
        // next load-more requests page 2 again.
        mPageIndex++;
        Map<String, Object> map = new HashMap<>();
        // The two modes call different endpoints with different keys: the unanalysed query filters
        // by factory name with capitalised keys, while the analysed query filters by factory id
        // with lowercase name keys.
        if (!isAnalysised) {
            map.put("Name", binding.searchView.getSearchValue());
            map.put("DyeingFactory", dyeingFactoryName.equals(getString(R.string.qc_all)) ? "" : dyeingFactoryName); //所属染厂
            map.put("Type", 2);
            map.put("BeginDate", DateUtil.getDateStr(mDateId));
            // The range always ends at the current date; its start comes from the chosen date
            // option via DateUtil.
            map.put("EndDate", DateUtil.formatDate(new Date()));
            map.put("PageIndex", mPageIndex); //当前页数
            map.put("PageSize", 10); //页面大小
            map.put("IsShow", true);
            RetrofitManager.getRestApi().getMission(map).enqueue(new BaseCallBack<List<MissionModel>>() {
                @Override
                protected void onSuccess(List<MissionModel> data, String msg, int totalCount) {
                    // Paging ends when the items held reach the server's totalCount. For example,
                    // with totalCount 25 and 10 per page, the third page brings the count to 25
                    // and load-more is then shut off.
                    if (isRefreshing) {
                        mAdapter.setNewData(data);
                        if (mAdapter.getItemCount() < totalCount)
                            binding.refreshLayout.finishRefresh();
                        else binding.refreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mAdapter.addData(data);
                        if (mAdapter.getItemCount() < totalCount) binding.refreshLayout.finishLoadMore();
                        else binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Installs the empty layout when there are no items, or when the adapter
                    // already reports one empty view.
                    if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                        mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                    }
                    LoadingDialog.close();
                }

                @Override
                protected void onError(int code, String err) {
                    // Both refresh and load-more are closed as failed, because this callback
                    // cannot tell which one started the request.
                    mPageIndex--;
                    binding.refreshLayout.finishRefresh(false);
                    binding.refreshLayout.finishLoadMore(false);
                    // For code 411 the error layout replaces the list, and its reload button
                    // restarts from page 1 without the loading dialog. Other errors show the empty
                    // layout only when nothing is loaded yet, so pages already shown stay in
                    // place.
                    if (code == 411) {
                        mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                        mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(view -> {
                            resetRefreshState();
                            getMission(false);
                        });
                    } else if (mAdapter.getItemCount() == 0) {
                        mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                    }
                    // Code 402 shows the not-joined-team text instead of the server message.
                    ToastUtil.showShortToast(code == 402 ? getString(R.string.not_join_team) : err);
                }
            });

        } else {
            map.put("name", binding.searchView.getSearchValue());
            map.put("dyeingFactoryId", mDyeFactoryId); //所属染厂
            map.put("PageIndex", mPageIndex); //当前页数
            map.put("PageSize", 10); //页面大小
            map.put("BeginDate", DateUtil.getDateStr(mDateId));
            map.put("EndDate", DateUtil.formatDate(new Date()));
            RetrofitManager.getRestApi().getAnalysisList(map).enqueue(new BaseCallBack<List<AnalysisConfigModel>>() {
                @Override
                protected void onSuccess(List<AnalysisConfigModel> data, String msg, int totalCount) {
                    // Each analysis record is copied into a MissionModel, with R, G and B packed
                    // into an RgbModel, so the shared adapter can render it. A null or empty
                    // response gives an empty list, which clears the list on refresh.
                    List<MissionModel> missionModels = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            AnalysisConfigModel model = data.get(i);
                            MissionModel model1 = new MissionModel();
                            model1.Id = model.Id;
                            model1.RGB = new RgbModel(model.R, model.G, model.B);
                            model1.Name = model.Name;
                            model1.DyeingFactory = model.DyeingFactory;
                            model1.FabricName = model.FabricName;
                            model1.CreateDate = model.CreateDate;
                            model1.DyeingFactoryId = model.DyeingFactoryId;
                            model1.infoCount = model.infoCount;
                            missionModels.add(model1);
                        }
                    }
                    if (isRefreshing) {
                        mAdapter.setNewData(missionModels);
                        if (mAdapter.getItemCount() < totalCount)
                            binding.refreshLayout.finishRefresh();
                        else binding.refreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mAdapter.addData(missionModels);
                        if (mAdapter.getItemCount() < totalCount) binding.refreshLayout.finishLoadMore();
                        else binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Unlike the unanalysed branch, this one installs the empty layout only when
                    // the list has no items.
                    if (mAdapter.getItemCount() == 0) {
                        mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                    }
                    LoadingDialog.close();
                }

                @Override
                protected void onError(int code, String err) {
                    mPageIndex--;
                    binding.refreshLayout.finishRefresh(false);
                    binding.refreshLayout.finishLoadMore(false);
                    if (code == 411) {
                        mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                        mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(view -> {
                            resetRefreshState();
                            getMission(false);
                        });
                    } else if (mAdapter.getItemCount() == 0) {
                        mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                    }
                    ToastUtil.showShortToast(code == 402 ? getString(R.string.not_join_team) : err);
                }
            });
        }
    }

    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

    public void getDyeingFactory() {
        Map<String, Object> map = new HashMap<>();
        // Requests one page of up to 1000 factories with an empty name filter, so all factories
        // are expected in a single response.
        map.put("Name", "");
        map.put("PageIndex", 1);
        map.put("PageSize", 1000);
        RetrofitManager.getRestApi().getDyeingFactoryList(map).enqueue(new BaseCallBack<List<RadioButtonModel>>() {
            @Override
            protected void onSuccess(List<RadioButtonModel> data, String msg, int totalCount) {
                if (data != null) {
                    // Puts an "all" option with Id 0, already checked, at the head of the list. A
                    // null response skips this step and is passed to the adapter unchanged.
                    data.add(0, new RadioButtonModel(0, getString(R.string.qc_all), true));
                }
                mFlexAdapter1.setNewData(data);
            }

            @Override
            protected void onError(int code, String err) {
                ToastUtil.showShortToast(code == 402 ? getString(R.string.not_join_team) : err);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the filter panel is visible, any key press closes it and is consumed. Otherwise
        // Back finishes the screen, and other keys go to the default handling.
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
