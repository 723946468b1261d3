/*
 * Lists QC missions page by page so the user can pick one as the source for a standard sample,
 * with a slide-in filter for dyeing factory and date range plus a search box. Every query goes
 * through getMission, which builds its request from the search text and the applied filter fields,
 * then either replaces or appends the adapter data depending on isRefreshing. resetRefreshState
 * must run before any request that should start again from page one. Factory choices load once
 * through getDyeingFactory, while date choices come from the flex adapter itself. Tapping a
 * mission opens StdSelect2Activity, and result code 813 from any child screen is passed back up
 * before this screen closes.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.FlexLayoutAdapter1;
import com.dorvirio.aidyeing.adapter.qc.MissionAdapter4Std;
import com.dorvirio.aidyeing.databinding.ActivityStdSelect1Binding;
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
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * QC-选择标样-第一步
 */
public class StdSelect1Activity extends BaseActivity implements View.OnClickListener {

    private ActivityStdSelect1Binding binding;
    private FlexLayoutAdapter1 mFlexAdapter1;
    private FlexLayoutAdapter1 mFlexAdapter2;
    private MissionAdapter4Std mAdapter;
    /**
     * Last tapped filter chips; they only affect the query once the OK button copies them into
     * dyeingName and mDateId, so cancelling the panel leaves the active filter unchanged.
     */
    private RadioButtonModel mDyeingFactoryItem;
    private RadioButtonModel mDateItem;
    private MissionModel mOuterMission;
    private QCType mType;

    /**
     * Tells getMission's callback whether the returned page replaces the list (true) or is
     * appended to it (false); load-more clears it and resetRefreshState sets it back.
     */
    private boolean isRefreshing = true;
    /**
     * Number of the last requested page; getMission increments it before sending, so a value of 0
     * after a reset means the next request asks for page 1.
     */
    private int mPageIndex;
    /**
     * Applied factory filter; both the initial empty value and the "all" label send an empty
     * DyeingFactory value.
     */
    private String dyeingName = "";
    /**
     * Applied date choice, handed to DateUtil.getDateStr to produce the begin date; it stays 0
     * until a date chip is confirmed with OK.
     */
    private int mDateId;

    /**
     * Starts this screen with request code 0, passing the outer mission and the QC type under the
     * keys that initData reads back.
     */
    public static void startActivityForResult(Activity activity, MissionModel item, QCType qcType) {
        Intent intent = new Intent(activity, StdSelect1Activity.class);
        intent.putExtra("arg_param1", item);
        intent.putExtra("arg_param2", qcType);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        // The binding must exist before initView runs, since every listener registered there goes
        // through it.
        binding = ActivityStdSelect1Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.topView.setOnClickListener(this);
        binding.llNew.setOnClickListener(this);
        binding.llFilter.setOnClickListener(this);
        binding.llArrow1.setOnClickListener(this);
        binding.llArrow2.setOnClickListener(this);
        // Cancel only hides the panel; chips tapped in the meantime stay selected in the adapters
        // but are not applied to the query.
        binding.tvCancel.setOnClickListener(v -> {
            binding.topView.setVisibility(View.GONE);
            binding.layoutFilter.setVisibility(View.GONE);
        });
        binding.tvOk.setOnClickListener(this);
        // A search action restarts paging at page one and shows the loading dialog.
        binding.searchView.setEditorActionListener(searchStr -> {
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
        mFlexAdapter1.setOnItemClickListener((adapter, view, position) -> {
            mFlexAdapter1.setItemChecked(position);
            mDyeingFactoryItem = mFlexAdapter1.getItem(position);
        });
        binding.flowRecycler2.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter2 = new FlexLayoutAdapter1();
        binding.flowRecycler2.setAdapter(mFlexAdapter2);
        mFlexAdapter2.setOnItemClickListener((adapter, view, position) -> {
            mFlexAdapter2.setItemChecked(position);
            mDateItem = mFlexAdapter2.getItem(position);

        });
        // Date chips are filled right away from the adapter's own getDate list, while factory
        // chips wait for the network call in getDyeingFactory.
        mFlexAdapter2.setNewData(mFlexAdapter2.getDate(this, 0));
    }

    @Override
    protected void initData() {
        // Both extras come from startActivityForResult; mType decides the Type query value, and
        // mOuterMission is only forwarded to the next step.
        mOuterMission = getIntent().getParcelableExtra("arg_param1");
        mType = (QCType) getIntent().getSerializableExtra("arg_param2");
        getDyeingFactory();
        getMission(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_new:
                // Creating a new sample mission requires a positive enterprise id; otherwise a
                // toast is shown and nothing is started.
                if (getEnterpriseId() <= 0) {
                    ToastUtil.showLongToast(getString(R.string.not_join_team));
                    return;
                }
                Intent intent = new Intent(StdSelect1Activity.this, NewSampleMissionActivity.class);
                // Request code 1 is not checked in onActivityResult; only the result code matters
                // there.
                startActivityForResult(intent, 1);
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
                // Only tapped chip groups are copied, so a group the user did not touch keeps its
                // previously applied value.
                if (mDyeingFactoryItem != null) {
                    dyeingName = mDyeingFactoryItem.Name;
                }
                if (mDateItem != null) {
                    mDateId = mDateItem.Id;
                }
                resetRefreshState();
                // Scrolls to the top before page one of the new filter replaces the list.
                binding.recyclerView.smoothScrollToPosition(0);
                getMission(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 813 from any child is repeated to this screen's caller and this screen
        // finishes, so the whole selection chain closes in one step.
        if (resultCode == 813) {
            setResult(813);
            finish();
        }
    }

    private void initAdapter() {
        // Pull-to-refresh reloads from page one without the dialog, while load-more keeps the page
        // counter and appends to the list.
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
        mAdapter = new MissionAdapter4Std(1);
        // The clicked mission becomes the source for step two, and the outer mission and QC type
        // are forwarded unchanged.
        mAdapter.setOnItemClickListener((adapter, view, position) -> StdSelect2Activity.startActivityForResult(StdSelect1Activity.this, (MissionModel) adapter.getItem(position), mType, mOuterMission));
        binding.recyclerView.setAdapter(mAdapter);
    }

    public void getMission(boolean isShowLoading) {
        LoadingDialog.show(this, isShowLoading);
        // The increment happens before the request is sent; onError undoes it, so a retry asks for
        // the same page again.
        mPageIndex = mPageIndex + 1;
        Map<String, Object> map = new HashMap<>();
        map.put("Name", binding.searchView.getSearchValue());
        // The "all" chip carries the qc_all label as its name, so that label is turned back into
        // an empty filter value here.
        map.put("DyeingFactory", dyeingName.equals(getString(R.string.qc_all)) ? "" : dyeingName);
        // LARGE_SAMPLE_QC maps to Type 2; every other QCType, including null, maps to 1.
        map.put("Type", mType == QCType.LARGE_SAMPLE_QC ? 2 : 1);
        map.put("BeginDate", DateUtil.getDateStr(mDateId));
        map.put("EndDate", DateUtil.formatDate(new Date()));
        map.put("PageIndex", mPageIndex);
        map.put("PageSize", 10);
        map.put("Isfilter", true);
        map.put("Check_Re", true);

        RetrofitManager.getRestApi()
                .getMission(map)
                .enqueue(new BaseCallBack<List<MissionModel>>() {
                    @Override
                    protected void onSuccess(List<MissionModel> data, String message, int totalCount) {
                        // only missions that have at least one product collar
                        List<MissionModel> result = new ArrayList<>();
                        // Filtering happens after the server has paged the results, so a page can
                        // show fewer than 10 rows, and the more-data check below still compares
                        // against the server's totalCount.
                        if (data != null && data.size() > 0) {
                            for (MissionModel item : data) {
                                if (item.ProductCollersCount > 0)
                                    result.add(item);
                            }
                        }
                        if (isRefreshing) {
                            mAdapter.setNewData(result);
                            // Example: with a totalCount of 25, pages 1 and 2 leave more to load
                            // (10 < 25, 20 < 25), and page 3 (30 ≥ 25) ends loading.
                            if (mPageIndex * 10 < totalCount) {
                                binding.refreshLayout.finishRefresh();
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            mAdapter.addData(result);
                            if (mPageIndex * 10 < totalCount) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // The empty layout is set only when no rows remain after filtering.
                        if (mAdapter.getItemCount() == 0) {
                            mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int code, String message) {
                        // Both finish calls run because the failed request may have come from
                        // either a refresh or a load-more.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        mPageIndex = mPageIndex - 1;
                        // Only code 411 replaces the list area with the error layout, whose reload
                        // button restarts from page one.
                        if (code == 411) {
                            mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                            (mAdapter.getEmptyView()).findViewById(R.id.tv_reload).setOnClickListener(v -> {
                                resetRefreshState();
                                getMission(false);
                            });
                        }
                        String msg = message;
                        // Code 402 shows the not_join_team text instead of the server message.
                        if (code == 402) {
                            msg = getString(R.string.not_join_team);
                        }
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

    public void getDyeingFactory() {
        Map<String, Object> map = new HashMap<>();
        map.put("Name", "");
        map.put("PageIndex", 1);
        map.put("PageSize", 100);
        RetrofitManager.getRestApi()
                .getDyeingFactoryList(map)
                .enqueue(new BaseCallBack<List<RadioButtonModel>>() {
                    @Override
                    protected void onSuccess(List<RadioButtonModel> data, String message, int totalCount) {
                        // An "all" entry with id 0 and checked set to true is put first; if data
                        // is null, nothing is added and the adapter receives null.
                        if (data != null) {
                            data.add(0, new RadioButtonModel(0, getString(R.string.qc_all), true));
                        }
                        mFlexAdapter1.setNewData(data);
                    }

                    @Override
                    protected void onError(int code, String message) {
                        String msg = message;
                        if (code == 402) {
                            msg = getString(R.string.not_join_team);
                        }
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the filter panel is visible, any key press is consumed to close it, so back closes
        // the panel before it can leave the screen.
        if (binding.layoutFilter.getVisibility() == View.VISIBLE) {
            binding.topView.setVisibility(View.GONE);
            binding.layoutFilter.setVisibility(View.GONE);
            return true;
        }
        // Back on key-down finishes the screen directly; other keys fall through to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
