/*
 * Second step of standard selection: lists the analysis records of one mission page by page, lets
 * the user check one record that has reflectivity data, and sends that record's spectrum to the
 * core calculation API. initData fixes missionId and illuminantId from the intent before the first
 * getAnalysis call. The confirm button stays disabled until a usable record is checked. A
 * successful calculation opens BatchSampleQCActivity with the outer mission, the calculated result
 * and the QC type, and result code 813 from that screen is passed up while this screen closes.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.SelectStd4History2Adapter;
import com.dorvirio.aidyeing.databinding.ActivityStdSelect2Binding;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.SpectrumUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * QC-选择标样-第二步
 */
public class StdSelect2Activity extends BaseActivity {

    private ActivityStdSelect2Binding binding;
    private SelectStd4History2Adapter mAdapter;
    /**
     * Last requested page; getAnalysis increments it before sending, so a value of 0 after a reset
     * requests page 1.
     */
    private int mPageIndex;
    private boolean isRefreshing = true;
    private MissionModel mOuterMission;

    /**
     * Taken from the outer mission first, then replaced by the selected mission's id whenever that
     * extra is present.
     */
    private int missionId;
    /**
     * First id from the outer mission's comma-separated IlluminantIds, or 0 if there is none.
     */
    private int illuminantId;

    private QCType mType;

    /**
     * Uses request code 0 and the three extra keys that initData reads.
     */
    public static void startActivityForResult(Activity activity, MissionModel item, QCType qcType, MissionModel outerMission) {
        Intent intent = new Intent(activity, StdSelect2Activity.class);
        intent.putExtra("arg_param1", item);
        intent.putExtra("arg_param2", qcType);
        intent.putExtra("arg_param3", outerMission);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityStdSelect2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvConfirm.setOnClickListener(v -> {
            // Relies on the confirm button being enabled only after a record is checked; the click
            // listener never checks records whose reflectivity is empty.
            ProductControllerModel model = mAdapter.getCheckedItem();
            if (model.Reflectivity != null && model.Reflectivity.size() > 0) {
                float[] spectrums = new float[model.Reflectivity.size()];
                for (int i = 0; i < model.Reflectivity.size(); i++) {
                    // Each reflectivity value is divided by 100; for example, 45.0 becomes 0.45.
                    spectrums[i] = model.Reflectivity.get(i).floatValue() / 100.f;
                }
                postCalculateSpectrum(illuminantId, spectrums, model.refllow);
            }
        });
        // Confirm starts disabled and is enabled by the item click listener or by a refresh that
        // keeps a checked record.
        setViewState(binding.tvConfirm, false);
        initAdapter();
    }

    @Override
    protected void initData() {
        mOuterMission = getIntent().getParcelableExtra("arg_param3");
        if (mOuterMission != null) {
            missionId = mOuterMission.Id;
            if (!TextUtils.isEmpty(mOuterMission.IlluminantIds)) {
                // Example: "3,5" gives an illuminantId of 3; the first entry must be an integer
                // string, because Integer.parseInt throws on anything else.
                String[] idArr = mOuterMission.IlluminantIds.split(",");
                if (idArr.length > 0) {
                    illuminantId = Integer.parseInt(idArr[0]);
                }
            }
        }
        MissionModel item = getIntent().getParcelableExtra("arg_param1");
        if (item != null) {
            // The selected mission overrides the outer one, so the list shows that mission's
            // analysis records.
            missionId = item.Id;
        }
        mType = (QCType) getIntent().getSerializableExtra("arg_param2");
        getAnalysis(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 813) {
            setResult(813);
            finish();
        }
    }

    private void initAdapter() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getAnalysis(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getAnalysis(false);
        });

        setRecycleView(binding.recyclerView);
        mAdapter = new SelectStd4History2Adapter(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductControllerModel item = mAdapter.getItem(position);
            // Records without reflectivity cannot be checked, which keeps the confirm action from
            // starting without a spectrum.
            if (item == null || item.Reflectivity == null || item.Reflectivity.size() == 0)
                return;
            mAdapter.setItemChecked(position);
            setViewState(binding.tvConfirm, true);
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    public void getAnalysis(boolean isShowLoading) {
        LoadingDialog.show(this, isShowLoading);
        mPageIndex = mPageIndex + 1;
        Map<String, Object> map = new HashMap<>();
        map.put("MissID", missionId);
        map.put("pageIndex", mPageIndex);
        map.put("PageSize", 10);
        RetrofitManager.getRestApi()
                .getAnalysis(map)
                .enqueue(new BaseCallBack<List<ProductControllerModel>>() {
                    @Override
                    protected void onSuccess(List<ProductControllerModel> data, String message, int totalCount) {
                        if (isRefreshing) {
                            // keep the checked state of items that are still in the list
                            if (data != null && data.size() > 0) {
                                // Each new record is marked checked if a checked record with the
                                // same Id was in the old list; records that dropped out of the
                                // list lose their check.
                                for (int i = 0; i < data.size(); i++) {
                                    ProductControllerModel item = data.get(i);
                                    for (int j = 0; j < mAdapter.getData().size(); j++) {
                                        ProductControllerModel model = mAdapter.getItem(j);
                                        if (model.isChecked && model.Id == item.Id) {
                                            item.isChecked = true;
                                        }
                                    }
                                }
                            }
                            mAdapter.setNewData(data);
                            // The confirm button follows whether a checked record survived the
                            // refresh.
                            setViewState(binding.tvConfirm, mAdapter.getCheckedItem() != null);
                            // Compares the number of rows already shown with totalCount; for
                            // example, 10 of 23 leaves more to load, and after a third page 23 of
                            // 23 stops loading.
                            if (mAdapter.getItemCount() < totalCount) {
                                binding.refreshLayout.finishRefresh();
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            mAdapter.addData(data);
                            if (mAdapter.getItemCount() < totalCount) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Sets the empty layout when no rows are shown, or when the adapter
                        // already counts one empty view.
                        if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                            mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int code, String message) {
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // Any error clears the list and disables confirm, then shows the error
                        // layout, whose reload button starts again from page one.
                        mAdapter.setNewData(null);
                        setViewState(binding.tvConfirm, false);
                        mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                        (mAdapter.getEmptyView()).findViewById(R.id.tv_reload).setOnClickListener(v -> {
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

    public void postCalculateSpectrum(int illuminantId, float[] spectrums, int refllow) {
        // The dialog is closed only in onSuccess.
        LoadingDialog.show(this);
        // SpectrumUtil builds the request body from the illuminant id, the scaled spectrum, an
        // empty string and refllow.
        CoreRetrofit.getCoreAPI()
                .postCalculateSpectrum(SpectrumUtil.getSpectrumJson(illuminantId, spectrums, "", refllow))
                .enqueue(new CoreCallBack<CalcSpectrumResult>() {
                    @Override
                    protected void onSuccess(CalcSpectrumResult data) {
                        if (data != null) {
                            // A null result opens nothing; a non-null result hands the outer
                            // mission, not the selected mission, to the next step.
                            BatchSampleQCActivity.startActivityForResult(StdSelect2Activity.this, mOuterMission, data, mType);
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int code, String message) {
                        ToastUtil.showShortToast(message);
                    }
                });
    }

}
