/*
 * Shows one colour segmentation analysis result and, when it is opened with a full model, lets the
 * user save it. initData picks the source: a model passed in the intent enables confirm/cancel,
 * while an id fetches the model from the server and hides that bar. setData fills the header, date
 * list, parameter view, circle chart and two linked lists from the model; the field `model` must
 * be assigned before setData runs because getBatchList reads it. The lists and the chart share the
 * model's BatchModel objects, and selection works by changing their isChecked and batchChecked
 * flags in place and then redrawing.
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
import com.dorvirio.aidyeing.adapter.qc.AnalysisOptDateAdapter;
import com.dorvirio.aidyeing.databinding.ActivityAnalyseColorResultBinding;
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
import com.dorvirio.aidyeing.weight.view.CircleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 匹配分析--颜色
 */
public class AnalyseColorResultActivity extends BaseActivity {
    public static final String COLOR_SEGMENTATION_EXTRA = "color_segmentation_extra";

    /**
     * Request code 0 is used; after a successful save the caller receives result code 1010.
     */
    public static void startActivityForResult(Activity context, ColorSegmentationModel requestModel) {
        Intent intent = new Intent(context, AnalyseColorResultActivity.class);
        intent.putExtra(COLOR_SEGMENTATION_EXTRA, requestModel);
        context.startActivityForResult(intent, 0);
    }

    /**
     * The id travels under "id_extra"; initData reads it only when no model extra is present,
     * using -1 if it is absent.
     */
    public static void startActivity(Activity context, int id) {
        Intent intent = new Intent(context, AnalyseColorResultActivity.class);
        intent.putExtra("id_extra", id);
        context.startActivity(intent);
    }

    private ActivityAnalyseColorResultBinding binding;
    /**
     * Model currently shown; the confirm button sends it, and getBatchList walks its
     * ColorSegmentationInfos.
     */
    private ColorSegmentationModel model;

    @Override
    protected void setLayoutView() {
        binding = ActivityAnalyseColorResultBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvCancel.setOnClickListener(v -> finish());
        // Sends the field `model`, not a copy, so any selection flags set on screen go with it.
        binding.tvConfirm.setOnClickListener(v -> {
            putColorSegmentation(model);
        });
        // Toggles the date list between shown and gone and flips the arrow icon to match.
        binding.llTabRightArrow.setOnClickListener(v -> {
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
        ColorSegmentationModel requestModel = getIntent().getParcelableExtra(COLOR_SEGMENTATION_EXTRA);
        // Assigned before setData so that getBatchList, called from the list listeners, sees the
        // same model.
        model = requestModel;
        if (requestModel != null) {
            setData(requestModel);
        } else {
            // With no model to save, the confirm/cancel bar and its separator are hidden, which
            // makes this path read-only.
            binding.llBottom.setVisibility(View.GONE);
            findViewById(R.id.layout_separator).setVisibility(View.GONE);
            int id = getIntent().getIntExtra("id_extra", -1);
            getColorSegmentationById(id);
        }
    }

    private void setData(ColorSegmentationModel requestModel) {
        if (requestModel == null) return;
        binding.ivImg.setBackground(ArgusUtils.getDrawable(this, requestModel.R, requestModel.G, requestModel.B));
        binding.tvColorTitle.setText("颜色：" + requestModel.Name);
        binding.tvDyeingFactory.setText("受检方：" + requestModel.DyeingFactory);
        binding.tvFabric.setText(requestModel.FabricName);
        binding.colorDiffGraph.setTitle("色差图" + requestModel.DETypeName);
        //opt
        List<String> dates = new ArrayList<>();
        // A null date list shows an empty adapter rather than failing.
        if (requestModel.ProductControllerDate != null) dates.addAll(requestModel.ProductControllerDate);
        setRecycleView(binding.recyclerView);
        AnalysisOptDateAdapter adapterOpt = new AnalysisOptDateAdapter();
        adapterOpt.isFirstOnly(false);
        adapterOpt.openLoadAnimation();
        binding.recyclerView.setAdapter(adapterOpt);
        adapterOpt.setNewData(dates);
        //param
        MissionModel mission = MissionModel.getMission(requestModel);
        binding.param.setMissionData(mission);

        //circle
        List<List<BatchModel>> batchListGroup = new ArrayList<>();
        List<BatchModel> allBatchs = new ArrayList<>();
        if (requestModel.ColorSegmentationInfos != null) {
            for (int i = 0; i < requestModel.ColorSegmentationInfos.size(); i++) {
                List<BatchModel> infoList = requestModel.ColorSegmentationInfos.get(i).batchs;
                for (int j = 0; j < infoList.size(); j++) {
                    BatchModel batchModel = infoList.get(j);
                    // Labels each batch as "group-position" from 1, e.g. the third batch of the
                    // second group gets "2-3"; getBatchList matches selections by this label.
                    batchModel.index = (i + 1) + "-" + (j + 1);
                    // Only the first batch of the first group starts out checked.
                    if (i == 0 && j == 0) infoList.get(j).isChecked = true;
                }
                batchListGroup.add(infoList);
                allBatchs.addAll(infoList);
            }
        }
        // Chart scale: if the largest value is more than 2.5×DE it is divided by 2.5, otherwise DE
        // is used; with DE 1, a max of 5 gives scale 2 and a max of 2 gives scale 1.
        double max = CircleView.calcMaxScale(allBatchs);
        if (max > requestModel.DE * 2.5) {
            max = max / 2.5;
        } else {
            max = requestModel.DE;
        }
        binding.circleView.setScale(max);
        binding.circleView.setBatchModelGroupList(batchListGroup, requestModel.DE, requestModel.WarningDE, requestModel.DEType, mission);
        // The two lists are only built when there is at least one group; otherwise only the chart
        // and header are filled.
        if (requestModel.ColorSegmentationInfos != null && requestModel.ColorSegmentationInfos.size() > 0) {
            binding.recyclerViewL.setLayoutManager(new LinearLayoutManager(this));
            ACNameAdapter mAdapterL = new ACNameAdapter(null);
            ACLABCHAdapter mAdapterR = new ACLABCHAdapter(null);
            // Clicking a group toggles its batchChecked and clears that flag on every other group,
            // then unchecks every batch in all groups. The chart then shows only that group's
            // batches if its flag is set afterwards, or every group if not.
            mAdapterL.setOnItemClickListener((adapter, view, position) -> {
                ColorSegmentationInfoModel infoModel = (ColorSegmentationInfoModel) adapter.getItem(position);
                List<List<BatchModel>> newBatchListGroup = new ArrayList<>();
                for (int i = 0; i < requestModel.ColorSegmentationInfos.size(); i++) {
                    ColorSegmentationInfoModel model = requestModel.ColorSegmentationInfos.get(i);
                    if (i == position) {
                        model.batchChecked = !infoModel.batchChecked;
                        newBatchListGroup.add(model.batchs);
                    } else {
                        model.batchChecked = false;
                    }
                    for (int j = 0; j < model.batchs.size(); j++) {
                        model.batchs.get(j).isChecked = false;
                    }
                }
                // Both adapters show the same group objects, so both are refreshed to reflect the
                // changed flags.
                mAdapterL.notifyDataSetChanged();
                mAdapterR.notifyDataSetChanged();
                binding.circleView.setBatchModelGroupList(infoModel.batchChecked ? newBatchListGroup : batchListGroup,
                        requestModel.DE, requestModel.WarningDE, requestModel.DEType, mission);
            });
            // Checking a batch in the left list redraws the chart through getBatchList, the same
            // as the right list does.
            mAdapterL.setOnItemCheckedListener(selModel -> {
                if (requestModel == null) return;
                List<List<BatchModel>> newBatchListGroup = getBatchList(selModel);

                mAdapterR.notifyDataSetChanged();
                mAdapterL.notifyDataSetChanged();
                binding.circleView.setBatchModelGroupList(newBatchListGroup, requestModel.DE, requestModel.WarningDE, requestModel.DEType, mission);
            });
            mAdapterL.openLoadAnimation();
            // The header rows are added before setNewData so they sit above the group rows.
            mAdapterL.addHeaderView(getLayoutInflater().inflate(R.layout.item_analyse_color_left_top,
                    binding.recyclerViewL, false));
            binding.recyclerViewL.setAdapter(mAdapterL);
            mAdapterL.setNewData(requestModel.ColorSegmentationInfos);
            //labch
            binding.recyclerViewR.setLayoutManager(new LinearLayoutManager(this));
            mAdapterR.openLoadAnimation();
            mAdapterR.addHeaderView(getLayoutInflater().inflate(R.layout.header_opt_labch,
                    binding.recyclerViewR, false));
            mAdapterR.setOnItemCheckedListener(new OnItemCheckListener<BatchModel>() {
                @Override
                public void onCheckedListener(BatchModel selModel) {
                    if (requestModel == null) return;

                    List<List<BatchModel>> newBatchListGroup = getBatchList(selModel);

                    mAdapterR.notifyDataSetChanged();
                    mAdapterL.notifyDataSetChanged();
                    binding.circleView.setBatchModelGroupList(newBatchListGroup, requestModel.DE, requestModel.WarningDE, requestModel.DEType, mission);
                }
            });
            binding.recyclerViewR.setAdapter(mAdapterR);
            // The right list receives the same group list as the left one, which keeps their check
            // states in step.
            mAdapterR.setNewData(requestModel.ColorSegmentationInfos);
        }
    }

    /**
     * 获取批次信息列表，并按所选批次切换选中状态
     */
    private List<List<BatchModel>> getBatchList(BatchModel selModel) {
        // Toggles the selected batch and unchecks all others, then returns the groups to draw.
        // Batches without an index label are left unchanged. If some group has batchChecked set,
        // only that group's batches are returned; when several do, the last one wins because
        // newInfoList is cleared each time. For example, with group 2 marked and "2-1" selected,
        // the result is a single list holding group 2's batches, with 2-1 toggled.
        List<List<BatchModel>> batchListGroup = new ArrayList<>();

        List<BatchModel> newInfoList = new ArrayList<>();
        for (int i = 0; i < model.ColorSegmentationInfos.size(); i++) {
            ColorSegmentationInfoModel line = model.ColorSegmentationInfos.get(i);
            for (int j = 0; j < line.batchs.size(); j++) {
                BatchModel batchModel = line.batchs.get(j);
                if (!TextUtils.isEmpty(batchModel.index)) {
                    // Matching is by the "group-position" label rather than by object, so the
                    // check state follows the label.
                    if (batchModel.index.equals(selModel.index)) {
                        batchModel.isChecked = !batchModel.isChecked;
                    } else {
                        batchModel.isChecked = false;
                    }
                }
            }
            if (line.batchChecked) {
                newInfoList.clear();
                newInfoList.addAll(line.batchs);
            }
            batchListGroup.add(line.batchs);
        }
        if (newInfoList.size() > 0) {
            batchListGroup.clear();
            batchListGroup.add(newInfoList);
        }
        return batchListGroup;
    }

    public void putColorSegmentation(ColorSegmentationModel requestModel) {
        // The dialog is closed only in onSuccess; onError just shows the server message.
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().putColorSegmentation(requestModel).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String message, int count) {
                LoadingDialog.close();
                // 1010 tells the caller from startActivityForResult that the save went through.
                setResult(1010);
                finish();
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    public void getColorSegmentationById(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getColorSegmentationById(id).enqueue(new BaseCallBack<ColorSegmentationModel>() {
            @Override
            protected void onSuccess(ColorSegmentationModel data, String message, int count) {
                // The fetched model replaces the field before setData so that later list
                // selections and getBatchList use it.
                model = data;
                setData(data);
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }
}
