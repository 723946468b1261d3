/*
 * Shows one colour segmentation result: a swatch built from its R, G and B values, name, factory
 * and fabric text, a collapsible list of control dates, the mission parameters, and a circular
 * plot of batch groups beside a name list and a LAB/CH list. There are two entry modes. In the
 * first, the segmentation and mission come in the intent and Confirm submits the model. In the
 * second, only an id is passed: the bottom bar is hidden and the model is fetched and its mission
 * derived before setData runs. Selection lives on the model objects themselves (batchChecked on
 * groups, isChecked on batches); listeners change these flags, refresh both lists and redraw the
 * plot.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.ACLABCHAdapter;
import com.dorvirio.aidyeing.adapter.qc.ACNameAdapter;
import com.dorvirio.aidyeing.adapter.qc.AnalysisDateAdapter;
import com.dorvirio.aidyeing.databinding.ActivityShadeSortingResultBinding;
import com.dorvirio.aidyeing.listener.OnItemCheckListener;
import com.dorvirio.aidyeing.model.qc.BatchModel;
import com.dorvirio.aidyeing.model.qc.ColorSegmentationInfoModel;
import com.dorvirio.aidyeing.model.qc.ColorSegmentationModel;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.ViewUtils;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ShadeSortingResultActivity extends BaseActivity {

    /**
     * Opens the editable mode with request code 0. Both objects travel as Parcelable extras, which
     * initData reads back; the caller receives result code 821 after a successful save.
     */
    public static void startActivityForResult(Activity activity, ColorSegmentationModel result,
                                              MissionModel mission) {
        Intent intent = new Intent(activity, ShadeSortingResultActivity.class);
        intent.putExtra(COLOR_SEGMENTATION_EXTRA, result);
        intent.putExtra(MISSION_EXTRA, mission);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Opens the read-only mode. No segmentation extra is set, so initData takes the id branch and
     * loads the model by this id.
     */
    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, ShadeSortingResultActivity.class);
        intent.putExtra("id_extra", id);
        activity.startActivity(intent);
    }

    public static final String MISSION_EXTRA = "mission_extra";
    public static final String COLOR_SEGMENTATION_EXTRA = "color_segmentation_extra";

    private ActivityShadeSortingResultBinding binding;
    /**
     * Holds the segmentation being shown. It is null until it is read from the intent or set by
     * the server response, and setData and every listener read it.
     */
    private ColorSegmentationModel mGlobal;
    /**
     * Passed to the parameter view and to every plot redraw. In read-only mode it is derived from
     * the fetched model.
     */
    private MissionModel mission;

    @Override
    protected void setLayoutView() {
        binding = ActivityShadeSortingResultBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvCancel.setOnClickListener(view -> finish());
        // Submits mGlobal as it is at that moment, including any check flags the list listeners
        // have changed.
        binding.tvConfirm.setOnClickListener(view -> putColorSegmentation(mGlobal));
        binding.llTabRightArrow.setOnClickListener(view -> {
            ViewUtils.setArrowState(binding.ivRightArrow);
            if (binding.recyclerView.getVisibility() == View.VISIBLE) {
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        mission = getIntent().getParcelableExtra(MISSION_EXTRA);
        mGlobal = getIntent().getParcelableExtra(COLOR_SEGMENTATION_EXTRA);
        if (mGlobal != null) {
            setData();
        } else {
            // opened by id only: read-only view, loaded from the server
            binding.llBottom.setVisibility(View.GONE);
            findViewById(R.id.layout_separator).setVisibility(View.GONE);
            // If the extra is absent, -1 is passed to the request unchanged.
            getColorSegmentationById(getIntent().getIntExtra("id_extra", -1));
        }
    }

    /**
     * Requires both mGlobal and mission to be set, because every view below reads them; both
     * callers assign them first.
     */
    private void setData() {
        binding.ivImg.setBackground(ArgusUtils.getDrawable(this, mGlobal.R, mGlobal.G, mGlobal
                .B));
        binding.tvColorTitle.setText(getString(R.string.qc_color_) + mGlobal.Name);
        binding.tvDyeingFactory.setText(getString(R.string.qc_company_name_) + mGlobal.DyeingFactory);
        binding.tvFabric.setText(mGlobal.FabricName);

        binding.colorDiffGraph.setTitle(getString(R.string.qc_color_difference_plot1));
        List<String> dates = new ArrayList<>();
        // Copies into a fresh list, so a null date list gives an empty adapter instead of a null
        // one.
        if (mGlobal.ProductControllerDate != null) dates.addAll(mGlobal.ProductControllerDate);
        setRecycleView(binding.recyclerView);
        AnalysisDateAdapter dateAdapter = new AnalysisDateAdapter();
        dateAdapter.isFirstOnly(false);
        dateAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(dateAdapter);
        dateAdapter.setNewData(dates);

        binding.param.setMissionData(mission);

        // Keeps every group; the group-click handler falls back to this full list when no group is
        // selected.
        List<List<BatchModel>> groupList = new ArrayList<>();
        for (int i = 0; mGlobal.ColorSegmentationInfos != null && i < mGlobal.ColorSegmentationInfos.size(); i++) {
            List<BatchModel> group = mGlobal.ColorSegmentationInfos.get(i).batchs;
            for (int j = 0; j < group.size(); j++) {
                // Labels are one-based group-batch pairs; for example, the third batch of the
                // second group gets "2-3". getBatchList matches batches by this label. Only the
                // first batch of the first group starts checked.
                group.get(j).index = (i + 1) + "-" + (j + 1);
                if (i == 0 && j == 0) group.get(j).isChecked = true;
            }
            groupList.add(group);
        }
        // The plot is drawn even when there are no groups, before the early return below skips
        // building the lists.
        binding.circleView.setScale(mGlobal.DE);
        binding.circleView.setBatchModelGroupList(groupList, mGlobal.DE, mGlobal.WarningDE, mGlobal
                .DEType, mission);

        if (mGlobal.ColorSegmentationInfos == null || mGlobal.ColorSegmentationInfos.size() <= 0)
            return;

        binding.recyclerViewL.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start empty and are filled by setNewData further down. They are created
        // before the listeners so that each listener can refresh both lists.
        ACNameAdapter mAdapterL = new ACNameAdapter(null);
        ACLABCHAdapter mAdapterR = new ACLABCHAdapter(null);

        // A group click toggles that group's batchChecked from the clicked item's current flag. It
        // clears the flag on every other group and unchecks every batch, so at most one group
        // stays selected and no batch is checked.
        mAdapterL.setOnItemClickListener((adapter, view, position) -> {
            ColorSegmentationInfoModel info = (ColorSegmentationInfoModel) adapter.getItem(position);

            List<List<BatchModel>> groupList2 = new ArrayList<>();

            for (int i = 0; i < mGlobal.ColorSegmentationInfos.size(); i++) {
                ColorSegmentationInfoModel infoModel = mGlobal.ColorSegmentationInfos.get(i);
                if (i == position) {
                    infoModel.batchChecked = !info.batchChecked;
                    groupList2.add(infoModel.batchs);
                } else {
                    infoModel.batchChecked = false;
                }

                for (int j = 0; j < infoModel.batchs.size(); j++) {
                    BatchModel batch = infoModel.batchs.get(j);
                    batch.isChecked = false;
                }
            }

            mAdapterL.notifyDataSetChanged();
            mAdapterR.notifyDataSetChanged();

            // If the clicked group is now selected, only that group is drawn; clicking it again
            // clears it and redraws all groups from groupList.
            binding.circleView.setBatchModelGroupList(info.batchChecked ? groupList2 : groupList,
                    mGlobal.DE, mGlobal.WarningDE, mGlobal.DEType, mission);
        });
        // A batch checked in the name list goes through getBatchList, then both lists are
        // refreshed because the flags they render have changed.
        mAdapterL.setOnItemCheckedListener(batch -> {
            if (mGlobal == null) return;
            List<List<BatchModel>> groupList2 = getBatchList(batch);
            mAdapterR.notifyDataSetChanged();
            mAdapterL.notifyDataSetChanged();
            binding.circleView.setBatchModelGroupList(groupList2, mGlobal.DE, mGlobal.WarningDE, mGlobal
                    .DEType, mission);
        });
        mAdapterL.openLoadAnimation();
        mAdapterL.addHeaderView(getLayoutInflater().inflate(R.layout.item_analyse_color_left_top,
                binding.recyclerViewL, false));
        binding.recyclerViewL.setAdapter(mAdapterL);
        // Both adapters get the same ColorSegmentationInfos list, so flag changes made through
        // either list show in the other after notifyDataSetChanged.
        mAdapterL.setNewData(mGlobal.ColorSegmentationInfos);

        binding.recyclerViewR.setLayoutManager(new LinearLayoutManager(this));
        mAdapterR.openLoadAnimation();
        mAdapterR.addHeaderView(getLayoutInflater().inflate(R.layout.header_opt_labch,
                binding.recyclerViewR, false));
        // Behaves the same as the name list's check listener, so either list can select a batch.
        mAdapterR.setOnItemCheckedListener(new OnItemCheckListener<BatchModel>() {
            @Override
            public void onCheckedListener(BatchModel batch) {
                if (mGlobal == null) return;

                List<List<BatchModel>> groupList2 = getBatchList(batch);
                mAdapterR.notifyDataSetChanged();
                mAdapterL.notifyDataSetChanged();
                binding.circleView.setBatchModelGroupList(groupList2, mGlobal.DE, mGlobal.WarningDE, mGlobal
                        .DEType, mission);
            }
        });
        binding.recyclerViewR.setAdapter(mAdapterR);
        mAdapterR.setNewData(mGlobal.ColorSegmentationInfos);
    }

    // Toggles the given batch, unchecks all others and returns the groups to draw
    // (only the checked group if one is selected).
    private List<List<BatchModel>> getBatchList(BatchModel model) {
        // Batches are matched by the index label from setData, so only the batch carrying model's
        // label toggles. Batches with an empty label are skipped and keep their flag.
        List<List<BatchModel>> groupList2 = new ArrayList<>();
        List<BatchModel> batchedList = new ArrayList<>();
        for (int i = 0; i < mGlobal.ColorSegmentationInfos.size(); i++) {
            ColorSegmentationInfoModel infoModel = mGlobal.ColorSegmentationInfos.get(i);
            for (int j = 0; j < infoModel.batchs.size(); j++) {
                BatchModel batch = infoModel.batchs.get(j);
                if (TextUtils.isEmpty(batch.index)) continue;
                if (batch.index.equals(model.index)) {
                    boolean checked = batch.isChecked;
                    batch.isChecked = !checked;
                } else {
                    batch.isChecked = false;
                }
            }

            if (infoModel.batchChecked) {
                // Clearing before each copy means that if several groups were selected, only the
                // last one is kept.
                batchedList.clear();
                batchedList.addAll(infoModel.batchs);
            }

            groupList2.add(infoModel.batchs);
        }

        // For example, with groups A, B and C where only B has batchChecked, the result is [B];
        // with none selected it is [A, B, C].
        if (batchedList.size() > 0) {
            groupList2.clear();
            groupList2.add(batchedList);
        }

        return groupList2;
    }

    /**
     * Shows the loading dialog and enqueues the request. On success it closes the dialog, sets
     * result 821 and finishes; on error it only shows the message.
     */
    public void putColorSegmentation(ColorSegmentationModel model) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().putColorSegmentation(model).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean, String message, int count) {
                LoadingDialog.close();
                setResult(821);
                finish();
            }

            @Override
            protected void onError(int responseCode, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    public void getColorSegmentationById(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getColorSegmentationById(id).enqueue(new BaseCallBack<ColorSegmentationModel>() {
            @Override
            protected void onSuccess(ColorSegmentationModel response, String message, int count) {
                LoadingDialog.close();
                // mission is derived from the response before setData because setData passes it to
                // the parameter view and the plot.
                mGlobal = response;
                mission = MissionModel.getMission(mGlobal);
                setData();
            }

            @Override
            protected void onError(int responseCode, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }
}
