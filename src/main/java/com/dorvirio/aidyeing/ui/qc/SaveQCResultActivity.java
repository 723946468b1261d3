/*
 * Shows a quality-control result for a standard against its batches, and lets the user save it,
 * ask for an optimisation analysis, or export an Excel report. initData reads the mission,
 * standard and result from the launching Intent and fills three per-illuminant sample lists. Those
 * lists feed the conclusion table, the pie chart, the averages and two side-by-side row lists;
 * tapping an illuminant chip switches which list these views show. Every pass/fail rule first
 * checks dL, da, db, dC and dH against the mission's min/max ranges, then compares the chosen
 * colour difference with the mission tolerance. save and postAnalysisOpt build Gson bodies from
 * the same batch and mps data and post them through Retrofit, while write2Excel turns that data
 * into report beans and opens the written file.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.BATNameAdapter;
import com.dorvirio.aidyeing.adapter.qc.ConclusionAdapter;
import com.dorvirio.aidyeing.adapter.qc.LABCHAdapter;
import com.dorvirio.aidyeing.adapter.util.FlowAdapter;
import com.dorvirio.aidyeing.databinding.ActivitySaveColorDiffBinding;
import com.dorvirio.aidyeing.model.beans.ExcelBatch;
import com.dorvirio.aidyeing.model.beans.ExcelBatchItem;
import com.dorvirio.aidyeing.model.beans.ExcelReportModel;
import com.dorvirio.aidyeing.model.beans.FlowItemBean;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.model.enums.DEType;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.BatchModel;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.analysis.ConclusionModel;
import com.dorvirio.aidyeing.model.qc.analysis.OptimizationModel;
import com.dorvirio.aidyeing.model.qc.productcontrol.BatchItemBean;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.model.qc.Batch;
import com.dorvirio.aidyeing.net.core.model.qc.DeInfo;
import com.dorvirio.aidyeing.net.core.model.qc.Mps;
import com.dorvirio.aidyeing.net.core.model.qc.QualityControlResult;
import com.dorvirio.aidyeing.net.core.model.qc.SampleAdapterBean;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.DateUtil;
import com.dorvirio.aidyeing.utils.FileUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.ViewUtils;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.view.RecycleViewDivider;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * initData uses the binding created in setLayoutView and the flowAdapter created in initView, so
 * both of those must have run before initData.
 */
public class SaveQCResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys written by startActivityForResult and read back in initData and
     * initMissionInfo; both sides must use these same constants.
     */
    public static final String MISSION_EXTRA = "mission_extra";

    /**
     * Carries a QCType enum, which travels as a Serializable and is read back with
     * getSerializableExtra.
     */
    public static final String TAB_INDEX_EXTRA = "tab_index_extra";

    public static final String PRODUCT_CONTROL_EXTRA = "product_control_extra";

    public static final String BATCH_LIST_EXTRA = "batch_list_extra";

    /**
     * The standard's reflectance values as a double[]; save copies them unchanged into the
     * top-level "Reflectivity" array.
     */
    public static final String STD_QTX31POINT_EXTRA = "std_qtx31point_extra";

    /**
     * Read with a default of 0; save sends it only when it is greater than 0.
     */
    public static final String STD_REFLLOW_EXTRA = "std_refllow_extra";

    public static final String STD_NAME_EXTRA = "std_name_extra";

    private ActivitySaveColorDiffBinding binding;

    /**
     * When this is null after reading the Intent, initData returns at once, and nothing else in
     * this class checks before using it except save and write2Excel.
     */
    private MissionModel mission;

    /**
     * Set in initMissionInfo; only LARGE_SAMPLE_QC makes setAverageColorDiff fill the average and
     * pass-rate panel.
     */
    private QCType mType;

    /**
     * One chip per illuminant name, with position 0, 1 or 2 in the order given by
     * mission.IlluminantNames.
     */
    private FlowAdapter<FlowItemBean> flowAdapter;

    /**
     * Left list of batch names; it is always given the same list as mAdapterR so that both sides
     * show the same rows in the same order.
     */
    private BATNameAdapter mAdapterL;

    private LABCHAdapter mAdapterR;

    private ConclusionAdapter mConclusionAdapter;

    /**
     * Result passed in by the caller; while it is null, save and postAnalysisOpt return without
     * sending anything.
     */
    private QualityControlResult mGlobalModel;

    /**
     * Replaced in initData by the Intent's list, which may be null; getSpectrums checks for that
     * before matching reflectance by batch name.
     */
    private List<BatchItemBean> mBatchItemList = new ArrayList<>();

    /**
     * Rows for the primary illuminant; illuminant2Samples and illuminant3Samples hold the second and third.
     */
    private List<SampleAdapterBean> illuminant1Samples = new ArrayList<>();

    /**
     * Filled only with mps rows whose name equals the trimmed second illuminant label.
     */
    private List<SampleAdapterBean> illuminant2Samples = new ArrayList<>();

    /**
     * Filled only with mps rows whose name equals the trimmed third illuminant label.
     */
    private List<SampleAdapterBean> illuminant3Samples = new ArrayList<>();

    /**
     * Packs every argument into extras under the constants above and starts this screen with
     * request code 0; on a successful save the screen hands back result code 813.
     */
    public static void startActivityForResult(Activity context, MissionModel missionModel, QualityControlResult resultModel, ArrayList<BatchItemBean> batchItemBeans, QCType type, String stdName, double[] stdSpectrums, int refllow) {
        Intent intent = new Intent(context, SaveQCResultActivity.class);
        intent.putExtra(PRODUCT_CONTROL_EXTRA, resultModel);
        intent.putParcelableArrayListExtra(BATCH_LIST_EXTRA, batchItemBeans);
        intent.putExtra(MISSION_EXTRA, missionModel);
        intent.putExtra(TAB_INDEX_EXTRA, type);
        intent.putExtra(STD_NAME_EXTRA, stdName);
        intent.putExtra(STD_QTX31POINT_EXTRA, stdSpectrums);
        intent.putExtra(STD_REFLLOW_EXTRA, refllow);
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        // Inflates the view binding that every other method reads its views from.
        binding = ActivitySaveColorDiffBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // All five clickable views share this activity as listener and are told apart by id in
        // onClick.
        binding.llBack.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvOpt.setOnClickListener(this);
        binding.llRight.setOnClickListener(this);
        initAdapter();

    }

    /**
     * Back and cancel both close the screen without setting a result; confirm saves, the opt
     * button posts the analysis, and the right-hand button exports the report.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_opt:
                postAnalysisOpt();
                break;
            case R.id.tv_confirm:
                save();
                break;
            case R.id.ll_right:
                write2Excel();
                break;
        }
    }

    /**
     * Builds the illuminant chip list and wires the tap that switches every result view to another
     * illuminant's rows.
     */
    private void initAdapter() {
        binding.flowRecycler.setLayoutManager(ViewUtils.getFlexLayoutManager());
        flowAdapter = new FlowAdapter<>();
        binding.flowRecycler.setAdapter(flowAdapter);
        // Single selection: every chip's flag is cleared before the tapped one is set, and
        // notifyDataSetChanged redraws all chips.
        flowAdapter.setOnItemClickListener((adapter, view, position) -> {
            boolean isPrimary = false;
            for (FlowItemBean i : flowAdapter.getData()) {
                i.isChecked = false;
            }
            FlowItemBean itemBean = (FlowItemBean) adapter.getItem(position);
            itemBean.isChecked = true;
            flowAdapter.notifyDataSetChanged();

            // The chip position picks a label, and getBatchInfosByName maps that label text back
            // to a list. If two labels have the same text, the first match wins: with names
            // "D65,D65", tapping the second chip still returns illuminant1Samples.
            List<SampleAdapterBean> list = null;
            switch (itemBean.position) {
                case 0:
                    list = getBatchInfosByName(getIlluminant1());
                    break;
                case 1:
                    list = getBatchInfosByName(getIlluminant2());
                    break;
                case 2:
                    list = getBatchInfosByName(getIlluminant3());
                    break;
            }
            // Only the first chip counts as primary for the right-hand adapter.
            isPrimary = position == 0 ? true : false;
            mAdapterR.setPrimaryLight(isPrimary);
            //涉及到最上面饼图的显示,平均色差和优劣,右指标的显示,所以要更新
            setCircleData(list);
            setAverageColorDiff(list);
            mAdapterL.setNewData(list);
            mAdapterR.setNewData(list);
        });
    }

    @Override
    protected void initData() {
        // The spectrum array and refllow are read before the mission check, so they are set even
        // when the screen returns early below.
        mission = getIntent().getParcelableExtra(MISSION_EXTRA);
        mStdSpectrums = getIntent().getDoubleArrayExtra(STD_QTX31POINT_EXTRA);
        refllow = getIntent().getIntExtra(STD_REFLLOW_EXTRA, 0);
        // Without a mission nothing is filled; the chip list stays empty, so no chip tap can reach
        // the row adapters.
        if (mission == null) return;
        // Must come before the averages are computed because it sets mType, which
        // setAverageColorDiff reads.
        this.initMissionInfo();
        binding.param.setMissionData(mission);
        String stdName = getIntent().getStringExtra(STD_NAME_EXTRA);
        binding.std.setStdName(stdName);
        // initConclusion and initIlluminantAdapter create the adapters that setConclusionData and
        // the final setNewData calls below use.
        this.initIlluminant();
        this.initConclusion();
        this.initIlluminantAdapter();

        // Shows the standard's colour swatch from its Lab and RGB values; the batch loop also
        // reads this result.
        mGlobalModel = getIntent().getParcelableExtra(PRODUCT_CONTROL_EXTRA);
        if (mGlobalModel != null) {
            LabRgb labRgb = new LabRgb(mGlobalModel.lab, mGlobalModel.rgb);
            binding.std.setData(labRgb);
        }
        // Replaces the empty initial list and may leave the field null if the extra is absent.
        mBatchItemList = getIntent().getParcelableArrayListExtra(BATCH_LIST_EXTRA);
        // illuminant1Samples holds one row per batch for the primary illuminant. illuminant2Samples and illuminant3Samples hold the mps rows
        // whose names match the second and third illuminant labels.
        for (int i = 0; mGlobalModel != null && i < mGlobalModel.batchs.size(); i++) {
            // The loop condition also checks mGlobalModel, so without a result all three sample
            // lists stay empty.
            Batch batch = mGlobalModel.batchs.get(i);
            // Each batch adds exactly one primary row, converted using the mission's DE type.
            illuminant1Samples.add(SampleAdapterBean.converter(batch, mission.DEType));
            // This loop reads batch.mps without a null check, so each batch needs a non-null mps
            // list here.
            for (int ii = 0; ii < batch.mps.size(); ii++) {
                Mps mps = batch.mps.get(ii);
                // Secondary rows are matched by illuminant name against the label text set in
                // initIlluminant. That text must be filled before this loop runs, or no mps will
                // land in illuminant2Samples or illuminant3Samples.
                if (getIlluminant2().equals(mps.name)) {
                    illuminant2Samples.add(SampleAdapterBean.converter(mps, batch.key, mission.DEType));
                } else if (getIlluminant3().equals(mps.name)) {
                    illuminant3Samples.add(SampleAdapterBean.converter(mps, batch.key, mission.DEType));
                }
            }
        }
        // Once the lists are built, the conclusion table is filled and the views start on the
        // primary illuminant.
        setConclusionData();
        setAverageColorDiff(illuminant1Samples);
        setCircleData(illuminant1Samples);
        mAdapterL.setNewData(illuminant1Samples);
        mAdapterR.setPrimaryLight(true);
        mAdapterR.setNewData(illuminant1Samples);
    }

    /**
     * Builds one ConclusionModel per primary row, with a status for each illuminant. The pass/fail
     * conclusion and the grade come from the primary row only, and the grade always uses dE
     * whatever the DE type. passSum counts "P" conclusions as a float so that "%.0f" can print it:
     * with four rows of which three pass, the label is formatted with "4" and "3".
     */
    private void setConclusionData() {
        List<ConclusionModel> list = new ArrayList<>();
        float passSum = 0;
        // With no primary rows the table is emptied and the label reports zero rows and zero
        // passes.
        if (illuminant1Samples != null && illuminant1Samples.size() > 0) {
            for (int i = 0; i < illuminant1Samples.size(); i++) {
                SampleAdapterBean bean = illuminant1Samples.get(i);
                ConclusionModel model = new ConclusionModel();
                model.name = bean.name;
                model.status1 = getStatus(bean);
                if (illuminant2Samples.size() > 0) {
                    // illuminant2Samples and illuminant3Samples are read with the same index as illuminant1Samples. When they are non-empty,
                    // each must hold one row per batch in the same order as illuminant1Samples.
                    model.status2 = getStatus(illuminant2Samples.get(i));
                }
                if (illuminant3Samples.size() > 0) {
                    model.status3 = getStatus(illuminant3Samples.get(i));
                }
                model.conclusion = getConclusion(bean);
                // Only "P" counts; "F" and the empty string returned for an unknown DE type both
                // leave the sum unchanged.
                if ("P".equals(model.conclusion)) {
                    passSum += 1;
                }
                model.grade = ArgusUtils.getGrade(bean.dE);
                list.add(model);
            }
        }
        mConclusionAdapter.setNewData(list);
        binding.colorDiffGraph.setTitle(getString(R.string.qc_color_difference_plot1));
        binding.tvCommentLabel.setText(String.format(getString(R.string.qc_comment), "" + list.size(), String.format("%.0f", passSum)));
    }

    /**
     * Returns -1 for a null row. It returns 3 when any component is outside its range or the
     * difference is above WarningDE, 1 when the difference is at or below DE, and 2 in between.
     * For example, with DE 1.0, WarningDE 1.5 and a measured 1.2, the result is 2. Values pass
     * through formatDouble before they are compared.
     */
    public int getStatus(SampleAdapterBean obj) {
        if (obj == null) return -1;
        boolean isPass = ArgusUtils.validateValue(mission.DL_Min, mission.DL_Max, obj.dL) &&
                ArgusUtils.validateValue(mission.Da_Min, mission.Da_Max, obj.dA) &&
                ArgusUtils.validateValue(mission.Db_Min, mission.Db_Max, obj.dB) &&
                ArgusUtils.validateValue(mission.DC_Min, mission.DC_Max, obj.dC) &&
                ArgusUtils.validateValue(mission.DH_Min, mission.DH_Max, obj.dH);
        // A component out of range makes the row 3 at once; the colour difference is not looked
        // at.
        if (!isPass) {
            return 3;
        } else {
            // Stays 0 when the DE type is neither CMC nor CIE, so the comparisons below then test
            // 0 against the tolerances.
            double value = 0;
            // 1=cmc 2=dE
            if (mission.DEType == DEType.CMCDE21.getType()) {
                value = ArgusUtils.formatDouble(obj.dECmc);
            } else if (mission.DEType == DEType.CIEDE.getType()) {
                value = ArgusUtils.formatDouble(obj.dE);
            }
            double baseValue = ArgusUtils.formatDouble(mission.DE);
            double warnValue = ArgusUtils.formatDouble(mission.WarningDE);
            // The three branches split on DE and WarningDE; rows equal to DE count as 1 and rows
            // equal to WarningDE count as 2.
            if (value <= baseValue) {
                return 1;
            } else if (value > baseValue && value <= warnValue) {
                return 2;
            } else if (value > warnValue) {
                return 3;
            }
        }

        // Returned only when none of the comparisons above matched.
        return 0;
    }

    /**
     * Same range test as getStatus, but it returns "P" or "F" and ignores WarningDE. A row that
     * getStatus rates 2 is therefore "F" here: with DE 1.0 and a CMC difference of 1.3, the result
     * is "F". It returns an empty string for an unknown DE type.
     */
    private String getConclusion(SampleAdapterBean obj) {
        boolean isPass = ArgusUtils.validateValue(mission.DL_Min, mission.DL_Max, obj.dL) &&
                ArgusUtils.validateValue(mission.Da_Min, mission.Da_Max, obj.dA) &&
                ArgusUtils.validateValue(mission.Db_Min, mission.Db_Max, obj.dB) &&
                ArgusUtils.validateValue(mission.DC_Min, mission.DC_Max, obj.dC) &&
                ArgusUtils.validateValue(mission.DH_Min, mission.DH_Max, obj.dH);
        if (!isPass) {
            return "F";
        }
        // 1=cmc 2=dE
        if (mission.DEType == DEType.CMCDE21.getType()) {
            isPass = ArgusUtils.formatDouble(obj.dECmc) <= ArgusUtils.formatDouble(mission.DE);
        } else if (mission.DEType == DEType.CIEDE.getType()) {
            isPass = ArgusUtils.formatDouble(obj.dE) <= ArgusUtils.formatDouble(mission.DE);
        } else {
            return "";
        }
        return isPass ? "P" : "F";
    }

    /**
     * DeInfo overload used by bean2Json; it always compares obj.dE with mission.DE, so the caller
     * must pass the entry that matches the mission's DE type.
     */
    private String getConclusion(DeInfo obj) {
        boolean isPass = ArgusUtils.validateValue(mission.DL_Min, mission.DL_Max, obj.dL) &&
                ArgusUtils.validateValue(mission.Da_Min, mission.Da_Max, obj.dA) &&
                ArgusUtils.validateValue(mission.Db_Min, mission.Db_Max, obj.dB) &&
                ArgusUtils.validateValue(mission.DC_Min, mission.DC_Max, obj.dC) &&
                ArgusUtils.validateValue(mission.DH_Min, mission.DH_Max, obj.dH);
        if (!isPass) {
            return "F";
        }
        isPass = ArgusUtils.formatDouble(obj.dE) <= ArgusUtils.formatDouble(mission.DE);
        return isPass ? "P" : "F";
    }

    /**
     * Runs only for LARGE_SAMPLE_QC; for other types the panel is left as it is. It sums dECmc or
     * dE according to the DE type and counts "P" rows. For example, dE 0.8 and 1.2 with DE 1.0
     * give an average of 1.0 and a pass rate of 50%. pass is a double, so the division and the
     * percentage are floating-point.
     */
    private void setAverageColorDiff(List<SampleAdapterBean> list) {
        if (mType == QCType.LARGE_SAMPLE_QC) {
            binding.llAnalysisOptimization.setVisibility(View.VISIBLE);
            double dEsum = 0.0, pass = 0;
            for (int i = 0; i < list.size(); i++) {
                SampleAdapterBean item = list.get(i);
                if (mission.DEType == DEType.CMCDE21.getType()) {
                    dEsum += item.dECmc;
                } else if (mission.DEType == DEType.CIEDE.getType()) {
                    dEsum += item.dE;
                }
                if ("P".equals(getConclusion(item))) {
                    pass++;
                }
            }
            binding.tvAverageColorDiff.setText(getString(R.string.qc_average_) + ArgusUtils.formatNumber(dEsum / list.size()));
            binding.tvPassPercent.setText(getString(R.string.qc_product_quality_) + ArgusUtils.formatNumber(pass / list.size() * 100) + "%");
        }
    }

    /**
     * Copies each row into a BatchModel that carries both dE and the CMC value. The circle view
     * gets the DE type and the mission along with them, and its scale is set to the mission's DE
     * tolerance.
     */
    private void setCircleData(List<SampleAdapterBean> list) {
        List<BatchModel> models = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SampleAdapterBean item = list.get(i);
            BatchModel model = new BatchModel();
            model.name = item.name;
            model.dL = item.dL;
            model.dA = item.dA;
            model.dB = item.dB;
            model.dC = item.dC;
            model.dH = item.dH;
            model.dE = item.dE;
            model.cmc21dE = item.dECmc;
            models.add(model);
        }
        binding.circleView.setScale(mission.DE);
        binding.circleView.setBatchModelList(models, mission.DE, mission.WarningDE, mission.DEType, mission);
    }

    /**
     * 分析优化
     */
    private void postAnalysisOpt() {
        // Builds a request whose productControllerInfos array starts with the standard, followed
        // by each batch and then that batch's mps entries. Two batches with two mps each give 1 +
        // 2 × (1 + 2) = 7 elements. Nothing is sent without a result model.
        if (mGlobalModel == null) return;
        JsonObject request = new JsonObject();
        request.addProperty("MissionId", mission.Id);
        JsonArray jsonArray = new JsonArray();
        //标准数据
        JsonObject std = new JsonObject();
        std.addProperty("Name", mission.Name);
        std.addProperty("IlluminantName", getIlluminant1());
        // Only the first comma-separated id is used; Integer.parseInt throws NumberFormatException
        // if it is not numeric.
        if (!TextUtils.isEmpty(mission.IlluminantIds)) {
            String ids[] = mission.IlluminantIds.split(",");
            if (ids != null && ids.length >= 1) {
                std.addProperty("IlluminantId", Integer.parseInt(ids[0]));
            }
        }
        // Both keys carry the mission's tolerance, not a measured difference.
        std.addProperty("CMC_DE", mission.DE);
        std.addProperty("DE", mission.DE);
        // The standard is the first array element, so the batch entries start at index 1.
        jsonArray.add(std);
        //批次数据
        for (int i = 0; i < mGlobalModel.batchs.size(); i++) {
            Batch batch = mGlobalModel.batchs.get(i);
            JsonObject jsonObject = new JsonObject();
            // Batch entries take the illuminant from the batch's own mpId and mpName.
            jsonObject.addProperty("IlluminantId", batch.mpId);
            jsonObject.addProperty("IlluminantName", batch.mpName);
            jsonObject.addProperty("Name", batch.key);
            JsonObject Lab = new JsonObject();
            Lab.addProperty("L", batch.lab.l);
            Lab.addProperty("A", batch.lab.a);
            Lab.addProperty("B", batch.lab.b);
            jsonObject.add("Lab", Lab);
            JsonObject Lch = new JsonObject();
            Lch.addProperty("C", batch.lch.c);
            Lch.addProperty("H", batch.lch.h);
            jsonObject.add("Lch", Lch);
            // bean2Json writes the component deltas, DE, grade and conclusion. CMC_DE is added
            // only when a second DeInfo exists, and its key has an underscore, unlike "CMCDE" in
            // save.
            if (batch.deInfos != null && batch.deInfos.size() > 0) {
                bean2Json(jsonObject, batch.deInfos);
                if (batch.deInfos.size() > 1) {
                    jsonObject.addProperty("CMC_DE", batch.deInfos.get(1).dE);
                }
            }
            jsonArray.add(jsonObject);
            if (batch.mps != null && batch.mps.size() > 0) {
                for (int m = 0; m < batch.mps.size(); m++) {
                    Mps mp = batch.mps.get(m);
                    JsonObject Mps = new JsonObject();
                    Mps.addProperty("IlluminantId", mp.id);
                    Mps.addProperty("IlluminantName", mp.name);
                    // mps entries reuse the batch key as their name, so every illuminant of one
                    // batch carries the same Name.
                    Mps.addProperty("Name", batch.key);
                    JsonObject MPLab = new JsonObject();
                    MPLab.addProperty("L", mp.lab.l);
                    MPLab.addProperty("A", mp.lab.a);
                    MPLab.addProperty("B", mp.lab.b);
                    Mps.add("Lab", MPLab);
                    JsonObject MPLch = new JsonObject();
                    MPLch.addProperty("C", mp.lch.c);
                    MPLch.addProperty("H", mp.lch.h);
                    Mps.add("Lch", MPLch);

                    if (mp.deInfos != null && mp.deInfos.size() > 0) {
                        bean2Json(Mps, mp.deInfos);
                        if (mp.deInfos.size() > 1) {
                            Mps.addProperty("CMC_DE", mp.deInfos.get(1).dE);
                        }
                    }
                    jsonArray.add(Mps);
                }
            }
        }
        request.add("productControllerInfos", jsonArray);
        postGoodsOptimization(request);
    }

    /**
     * 保存大货产品控制
     */
    private void save() {
        // Builds the save body: device name, colour number, the standard's colour values and
        // reflectance, then a Batchs array with each batch followed by its mps entries. Unlike
        // postAnalysisOpt, Lab uses lower-case "a"/"b" keys, Lch also includes L, and the CMC key
        // is "CMCDE". Nothing is sent without a result model.
        if (mGlobalModel == null) return;
        JsonObject request = new JsonObject();
        // Device name stored in MMKV under "mmkv_device_name"; write2Excel reads the same key.
        request.addProperty("deviceName", MMKV.defaultMMKV().decodeString("mmkv_device_name"));
        if (mission != null) {
            request.addProperty("ColorNo", binding.std.getStdName());
            request.addProperty("MissionId", mission.Id);
            request.addProperty("No", mission.colorNo);
        }
        if (mGlobalModel.rgb != null) {
            JsonObject Rgb = new JsonObject();
            Rgb.addProperty("R", mGlobalModel.rgb.r);
            Rgb.addProperty("G", mGlobalModel.rgb.g);
            Rgb.addProperty("B", mGlobalModel.rgb.b);
            request.add("Rgb", Rgb);
        }
        if (mGlobalModel.lab != null) {
            request.addProperty("L", mGlobalModel.lab.l);
            request.addProperty("A", mGlobalModel.lab.a);
            request.addProperty("B", mGlobalModel.lab.b);
        }
        if (mGlobalModel.lch != null) {
            request.addProperty("C", mGlobalModel.lch.c);
            request.addProperty("H", mGlobalModel.lch.h);
        }
        // Standard reflectance is sent as given, with no scaling, unlike the batch values from
        // getSpectrums.
        if (mStdSpectrums != null && mStdSpectrums.length > 0) {
            JsonArray stdSpectrums = new JsonArray();
            for (double spectrum : mStdSpectrums) {
                stdSpectrums.add(spectrum);
            }
            request.add("Reflectivity", stdSpectrums);
        }
        JsonArray jsonArray = new JsonArray();
        //批次数据
        for (int i = 0; i < mGlobalModel.batchs.size(); i++) {
            Batch batch = mGlobalModel.batchs.get(i);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("IlluminantId", batch.mpId);
            jsonObject.addProperty("IlluminantName", batch.mpName);
            jsonObject.addProperty("Name", batch.key);
            JsonObject Lab = new JsonObject();
            Lab.addProperty("L", batch.lab.l);
            Lab.addProperty("a", batch.lab.a);
            Lab.addProperty("b", batch.lab.b);
            jsonObject.add("Lab", Lab);
            JsonObject Lch = new JsonObject();
            Lch.addProperty("L", batch.lch.l);
            Lch.addProperty("C", batch.lch.c);
            Lch.addProperty("H", batch.lch.h);
            jsonObject.add("Lch", Lch);
            if (batch.deInfos != null && batch.deInfos.size() > 0) {
                bean2Json(jsonObject, batch.deInfos);
                if (batch.deInfos.size() > 1) {
                    jsonObject.addProperty("CMCDE", batch.deInfos.get(1).dE);
                }
                // Batch rows send mi 0 and their own wgt, while mps rows below send their mi and
                // wgt 0; both are written only when DE info exists.
                jsonObject.addProperty("mi", 0);
                jsonObject.addProperty("wgt", batch.wgt);
            }
            // Looked up once per batch and attached to the batch and to each of its mps entries as
            // the same JsonArray.
            JsonArray spectrums = getSpectrums(batch.key);
            jsonObject.add("Reflectivity", spectrums);
            jsonArray.add(jsonObject);

            if (batch.mps != null && batch.mps.size() > 0) {
                for (int m = 0; m < batch.mps.size(); m++) {
                    Mps mp = batch.mps.get(m);
                    JsonObject Mps = new JsonObject();
                    Mps.addProperty("IlluminantId", mp.id);
                    Mps.addProperty("IlluminantName", mp.name);
                    Mps.addProperty("Name", batch.key);
                    JsonObject MPLab = new JsonObject();
                    MPLab.addProperty("L", mp.lab.l);
                    MPLab.addProperty("a", mp.lab.a);
                    MPLab.addProperty("b", mp.lab.b);
                    Mps.add("Lab", MPLab);
                    JsonObject MPLch = new JsonObject();
                    MPLch.addProperty("L", mp.lch.l);
                    MPLch.addProperty("C", mp.lch.c);
                    MPLch.addProperty("H", mp.lch.h);
                    Mps.add("Lch", MPLch);

                    if (mp.deInfos != null && mp.deInfos.size() > 0) {
                        bean2Json(Mps, mp.deInfos);
                        if (mp.deInfos.size() > 1) {
                            Mps.addProperty("CMCDE", mp.deInfos.get(1).dE);
                        }
                        Mps.addProperty("mi", mp.mi);
                        Mps.addProperty("wgt", 0);
                    }
                    Mps.add("Reflectivity", spectrums);
                    jsonArray.add(Mps);
                }
            }
        }

        request.add("Batchs", jsonArray);
        // A non-positive refllow leaves the key out of the body.
        if (refllow > 0) {
            request.addProperty("refllow", refllow);
        }
        postProductController(request);
    }

    /**
     * The "DE" value and the grade always come from the first entry. The component deltas, their
     * texts and the conclusion come from the second entry for the CMC type and from the first
     * otherwise. With the CMC type the list must therefore hold at least two entries, or get(1)
     * throws IndexOutOfBoundsException.
     */
    private void bean2Json(JsonObject jsonObject, List<DeInfo> list) {
        DeInfo cmc = list.get(0);
        DeInfo de;
        if (mission.DEType == DEType.CMCDE21.getType()) {
            de = list.get(1);
        } else {
            de = list.get(0);
        }
        jsonObject.addProperty("DL", de.dL);
        // Null or empty description texts are written as empty strings, so every *_Str key is
        // always present.
        jsonObject.addProperty("DL_Str", TextUtils.isEmpty(de.dLStr) ? "" : de.dLStr);
        jsonObject.addProperty("Da", de.dA);
        jsonObject.addProperty("Da_Str", TextUtils.isEmpty(de.dAStr) ? "" : de.dAStr);
        jsonObject.addProperty("Db", de.dB);
        jsonObject.addProperty("Db_Str", TextUtils.isEmpty(de.dBStr) ? "" : de.dBStr);
        jsonObject.addProperty("DC", de.dC);
        jsonObject.addProperty("DC_Str", TextUtils.isEmpty(de.dCStr) ? "" : de.dCStr);
        jsonObject.addProperty("DH", de.dH);
        jsonObject.addProperty("DH_Str", TextUtils.isEmpty(de.dHStr) ? "" : de.dHStr);
        jsonObject.addProperty("DE", cmc.dE);
        jsonObject.addProperty("Grade", ArgusUtils.getGrade(cmc.dE));
        // Uses the DeInfo overload, which compares that entry's dE with mission.DE.
        jsonObject.addProperty("Conclusion", getConclusion(de));

    }

    /**
     * Returns an empty array when there is no batch list or the name is blank. Otherwise it
     * appends the reflectance of every item whose name matches, scaled by 100, so 0.452 becomes
     * 45.2. If several items share a name, their values are appended one after another in list
     * order.
     */
    private JsonArray getSpectrums(String batchName) {
        JsonArray jsonArray = new JsonArray();
        if (mBatchItemList == null || mBatchItemList.size() <= 0) return jsonArray;
        if (TextUtils.isEmpty(batchName)) return jsonArray;
        for (BatchItemBean i : mBatchItemList) {
            if (i.reflectivity != null && i.reflectivity.length > 0) {
                if (batchName.equals(i.name)) {
                    for (float f : i.reflectivity) {
                        jsonArray.add(f * 100);
                    }
                }
            }
        }
        return jsonArray;
    }


    /**
     * SAMPLE_QC shows the small standard header and LARGE_SAMPLE_QC shows the large one; any other
     * or missing type shows neither. In both headers the customer row is hidden when Contact is
     * empty.
     */
    private void initMissionInfo() {
        mType = (QCType) getIntent().getSerializableExtra(TAB_INDEX_EXTRA);
        if (mType == QCType.SAMPLE_QC) {
            binding.layoutStd.root.setVisibility(View.VISIBLE);
            binding.layoutStd.tvColorName.setText(mission.Name);
            binding.layoutStd.tvDyeingFactoryName.setText(mission.DyeingFactory);
            binding.layoutStd.tvFabricName.setText(mission.FabricName);
            if (!TextUtils.isEmpty(mission.Contact)) {
                binding.layoutStd.tvContact.setText(mission.Contact);
                binding.layoutStd.llCustomer.setVisibility(View.VISIBLE);
            } else {
                binding.layoutStd.llCustomer.setVisibility(View.GONE);
            }
        } else if (mType == QCType.LARGE_SAMPLE_QC) {
            binding.layoutLStd.getRoot().setVisibility(View.VISIBLE);
            binding.layoutLStd.tvColorName.setText(mission.Name);
            binding.layoutLStd.tvFabric.setText(mission.FabricName);
            binding.layoutLStd.tvDyeFactory.setText(mission.DyeingFactory);
            if (!TextUtils.isEmpty(mission.Contact)) {
                binding.layoutLStd.tvDyeFactoryContact.setText(mission.Contact);
                binding.layoutLStd.llCustomer.setVisibility(View.VISIBLE);
            } else {
                binding.layoutLStd.llCustomer.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 设置光源数据更新
     */
    private void initIlluminant() {
        // Splits IlluminantNames on commas and fills up to three labels and chips; names past the
        // third are ignored, and only the first chip starts checked. Labels 2 and 3 are made
        // visible only when their name exists. The names are not trimmed here, but the
        // getIlluminant helpers trim the label text, so "D65, TL84" shows " TL84" while matching
        // uses "TL84".
        List<FlowItemBean> flowItemBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(mission.IlluminantNames)) {
            String[] strs = mission.IlluminantNames.split(",");
            if (strs != null && strs.length >= 1) {
                binding.tvLightSource1.setText(strs[0]);
                flowItemBeans.add(new FlowItemBean(true, 0, strs[0]));
            }
            if (strs != null && strs.length >= 2) {
                binding.tvLightSource2.setText(strs[1]);
                binding.tvLightSource2.setVisibility(View.VISIBLE);
                binding.tvLightSource2Line.setVisibility(View.VISIBLE);
                flowItemBeans.add(new FlowItemBean(1, strs[1]));
            }
            if (strs != null && strs.length >= 3) {
                binding.tvLightSource3.setText(strs[2]);
                binding.tvLightSource3.setVisibility(View.VISIBLE);
                binding.tvLightSource3Line.setVisibility(View.VISIBLE);
                flowItemBeans.add(new FlowItemBean(2, strs[2]));
            }
        }
        flowAdapter.setNewData(flowItemBeans);
    }

    /**
     * 初始化色差分析列表
     */
    private void initConclusion() {
        // The conclusion list gets a one-dp divider coloured from resources; repeated animation is
        // enabled by isFirstOnly(false).
        setRecycleView(binding.recyclerView1, this, new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ArgusApp.DP1, getResources().getColor(R.color.list_line_50535c)));
        mConclusionAdapter = new ConclusionAdapter();
        mConclusionAdapter.isFirstOnly(false);
        mConclusionAdapter.openLoadAnimation();
        binding.recyclerView1.setAdapter(mConclusionAdapter);
    }

    /**
     * 适配三个光源
     */
    private void initIlluminantAdapter() {
        // Each row list gets its own header view, then the adapter that initData and the chip tap
        // later fill.
        setRecycleView(binding.recyclerViewL, mDivider);
        mAdapterL = new BATNameAdapter();
        mAdapterL.openLoadAnimation();
        mAdapterL.addHeaderView(getLayoutInflater().inflate(R.layout.header_view_batch_sample_name, binding.recyclerViewL, false));
        binding.recyclerViewL.setAdapter(mAdapterL);

        setRecycleView(binding.recyclerViewR, mDivider);
        mAdapterR = new LABCHAdapter();
        mAdapterR.openLoadAnimation();
        mAdapterR.addHeaderView(getLayoutInflater().inflate(R.layout.header_tolerance_labch, binding.recyclerViewR, false));
        binding.recyclerViewR.setAdapter(mAdapterR);
    }

    /**
     * The illuminant labels are the single source of names for matching mps rows and chips, always
     * read trimmed.
     */
    private String getIlluminant1() {
        return binding.tvLightSource1.getText().toString().trim();
    }

    /**
     * Returns the layout's text when the mission lists fewer than two illuminants, since
     * initIlluminant then never sets this label.
     */
    private String getIlluminant2() {
        return binding.tvLightSource2.getText().toString().trim();
    }

    private String getIlluminant3() {
        return binding.tvLightSource3.getText().toString().trim();
    }

    /**
     * 保存大货产品控制
     */
    public void postProductController(JsonObject request) {
        // Shows a loading dialog before the call. On success it closes the dialog, shows a toast,
        // sets result code 813 and finishes; on error it shows the server message.
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().postProductController(request).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean body, String message, int count) {
                LoadingDialog.close();
                ToastUtil.showShortToast(getString(R.string.match_save_success));
                setResult(813);
                finish();
            }

            @Override
            protected void onError(int errCode, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    /**
     * 分析优化
     */
    private void postGoodsOptimization(JsonObject request) {
        // On success it closes the loading dialog and opens AnalysisResultActivity with the
        // returned model, true and the mission; on error it shows the message.
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().postOptimization(request).enqueue(new BaseCallBack<OptimizationModel>() {
            @Override
            protected void onSuccess(OptimizationModel body, String message, int count) {
                LoadingDialog.close();
                AnalysisResultActivity.startActivityForResult(SaveQCResultActivity.this, body, true, mission);
            }

            @Override
            protected void onError(int errCode, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    /**
     * Returns null when the name matches none of the three labels, and checks the labels in order
     * 1, 2, 3.
     */
    private List<SampleAdapterBean> getBatchInfosByName(String mpName) {
        if (getIlluminant1().equals(mpName)) {
            return illuminant1Samples;
        } else if (getIlluminant2().equals(mpName)) {
            return illuminant2Samples;
        } else if (getIlluminant3().equals(mpName)) {
            return illuminant3Samples;
        }
        return null;
    }

    /**
     * Returns an empty string for a null or empty list. The range test always reads the first
     * entry; the tolerance test reads the second entry's dE for the CMC type and the first entry's
     * dE for CIE. So with the CMC type the list needs at least two entries.
     */
    private String getConclusion4Report(List<DeInfo> list) {
        if (list == null || list.size() <= 0) return "";
        boolean isPass = false;
        DeInfo de = list.get(0);
        isPass = ArgusUtils.validateValue(mission.DL_Min, mission.DL_Max, de.dL) &&
                ArgusUtils.validateValue(mission.Da_Min, mission.Da_Max, de.dA) &&
                ArgusUtils.validateValue(mission.Db_Min, mission.Db_Max, de.dB) &&
                ArgusUtils.validateValue(mission.DC_Min, mission.DC_Max, de.dC) &&
                ArgusUtils.validateValue(mission.DH_Min, mission.DH_Max, de.dH);
        if (!isPass) {
            return "F";
        }
        // 1=cmc 2=dE
        if (mission.DEType == DEType.CMCDE21.getType()) {
            isPass = ArgusUtils.formatDouble(list.get(1).dE) <= ArgusUtils.formatDouble(mission.DE);
        } else if (mission.DEType == DEType.CIEDE.getType()) {
            isPass = ArgusUtils.formatDouble(de.dE) <= ArgusUtils.formatDouble(mission.DE);
        } else {
            return "";
        }
        return isPass ? "P" : "F";
    }

    /**
     * Fills an ExcelReportModel with the title, the standard's Lab text, the language flag, the DE
     * type, the equipment, the date, the tolerance text and per-batch rows. It then writes the
     * model to an .xls file in the app's external files directory and opens it.
     */
    private void write2Excel() {
        ExcelReportModel bean = new ExcelReportModel();
        if (mission != null) {
            bean.title = mission.DyeingFactory + "－" + mission.Name;
        }
        if (mGlobalModel != null) {
            bean.lab = ExcelReportModel.getLabStr(mGlobalModel.lab, mGlobalModel.lch);
        }
        bean.isChinese = isChinese;
        if (mission != null) {
            bean.DEType = mission.DEType;
        }
        String deviceName = MMKV.defaultMMKV().decodeString("mmkv_device_name", "");
        if (!TextUtils.isEmpty(deviceName)) {
            // The device name, when stored, is put in front of the fixed measurement description.
            bean.measureEquipment = deviceName + " Φ8mm %R SCI ";
        } else {
            bean.measureEquipment = "Φ8mm %R SCI";
        }


        bean.measureDate = DateUtil.formatDate2(new Date());
        //cieLab公差
        if (mission != null) {
            // Starts with the dE clause, then adds each component's range when at least one of its
            // bounds is non-zero; the three-part condition is the same as "not both zero". With
            // only dL limits set, the text is the dE clause followed by the dL range.
            StringBuilder sb = new StringBuilder();
            sb.append(mission.DEType == DEType.CMCDE21.getType() ? "dE*cmc(2:1)＜" : "dE*＜");
            sb.append(mission.DE);
            sb.append("；");
            //dL
            if ((mission.DL_Min == 0 && mission.DL_Max != 0) || (mission.DL_Min != 0 && mission.DL_Max == 0) || (mission.DL_Min != 0 && mission.DL_Max != 0)) {
                sb.append(mission.DL_Min).append("≤").append("dL*").append("≤").append(mission.DL_Max).append("；");
            }
            //da
            if ((mission.Da_Min == 0 && mission.Da_Max != 0) || (mission.Da_Min != 0 && mission.Da_Max == 0) || (mission.Da_Min != 0 && mission.Da_Max != 0)) {
                sb.append(mission.Da_Min).append("≤").append("da*").append("≤").append(mission.Da_Max).append("；");
            }
            //db
            if ((mission.Db_Min == 0 && mission.Db_Max != 0) || (mission.Db_Min != 0 && mission.Db_Max == 0) || (mission.Db_Min != 0 && mission.Db_Max != 0)) {
                sb.append(mission.Db_Min).append("≤").append("db*").append("≤").append(mission.Db_Max).append("；");
            }
            //dC
            if ((mission.DC_Min == 0 && mission.DC_Max != 0) || (mission.DC_Min != 0 && mission.DC_Max == 0) || (mission.DC_Min != 0 && mission.DC_Max != 0)) {
                sb.append(mission.DC_Min).append("≤").append("dC*").append("≤").append(mission.DC_Max).append("；");
            }
            //dH
            if ((mission.DH_Min == 0 && mission.DH_Max != 0) || (mission.DH_Min != 0 && mission.DH_Max == 0) || (mission.DH_Min != 0 && mission.DH_Max != 0)) {
                sb.append(mission.DH_Min).append("≤").append("dH*").append("≤").append(mission.DH_Max).append("；");
            }
            // Removes the final full-width separator; the dE clause always adds one, so there is
            // always a character to remove.
            sb.deleteCharAt(sb.length() - 1);
            bean.cieLab = (sb.toString());
        }

        //data
        if (mGlobalModel != null && mGlobalModel.batchs != null && mGlobalModel.batchs.size() > 0) {
            List<ExcelBatch> excelBatchList = new ArrayList<>();
            for (int i = 0; i < mGlobalModel.batchs.size(); i++) {
                Batch batch = mGlobalModel.batchs.get(i);
                ExcelBatch excelBatch = new ExcelBatch();
                excelBatch.batchName = batch.key;
                List<ExcelBatchItem> batches = new ArrayList<>();
                // Worked out before the check below; an empty DE list yields "", but then no item
                // is added for the batch row.
                String conclusion = getConclusion4Report(batch.deInfos);
                ExcelBatchItem excelBatchItem = new ExcelBatchItem();

                excelBatchItem.lightSource = batch.mpName;

                if (batch.deInfos != null && batch.deInfos.size() > 0) {
                    // For the CMC type the component deltas come from the second entry; de is then
                    // reset to the first entry's dE and dECmc takes the second entry's dE.
                    DeInfo de = mission.DEType == DEType.CMCDE21.getType() ? batch.deInfos.get(1) : batch.deInfos.get(0);
                    excelBatchItem.dl = de.dL;
                    excelBatchItem.da = de.dA;
                    excelBatchItem.db = de.dB;
                    excelBatchItem.dc = de.dC;
                    excelBatchItem.dh = de.dH;
                    excelBatchItem.de = de.dE;
                    if (mission.DEType == DEType.CMCDE21.getType()) {
                        excelBatchItem.dECmc = batch.deInfos.get(1).dE;
                        excelBatchItem.de = batch.deInfos.get(0).dE;
                    }
                    excelBatchItem.mi = 0;
                    // Any result other than "P", including an empty string, is reported as "Fail".
                    excelBatchItem.conclusion = ("P".equalsIgnoreCase(conclusion)) ? "Pass" : "Fail";

                    // Joins the non-blank descriptions of dL, da and db with commas; dC and dH
                    // texts are not included. The blank test reads the Chinese text even when the
                    // English one is appended. A dash is written when nothing was added.
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(de.dLStr) && !TextUtils.isEmpty(de.dLStr.trim())) {
                        sb.append(isChinese ? de.dLStr : de.dLStrEn).append(",");
                    }
                    if (!TextUtils.isEmpty(de.dAStr) && !TextUtils.isEmpty(de.dAStr.trim())) {
                        sb.append(isChinese ? de.dAStr : de.dAStrEn).append(",");
                    }
                    if (!TextUtils.isEmpty(de.dBStr) && !TextUtils.isEmpty(de.dBStr.trim())) {
                        sb.append(isChinese ? de.dBStr : de.dBStrEn).append(",");
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    } else {
                        sb.append("－");
                    }
                    excelBatchItem.colorDeviation = (sb.toString());
                    batches.add(excelBatchItem);
                }
                // mps rows follow the same rules as the batch row, except that mi comes from the
                // data; mps without DE info add no row.
                if (batch.mps != null && batch.mps.size() > 0) {
                    for (Mps mp : batch.mps) {
                        excelBatchItem = new ExcelBatchItem();
                        excelBatchItem.lightSource = mp.name;
                        if (mp.deInfos != null && mp.deInfos.size() > 0) {
                            DeInfo de = mission.DEType == DEType.CMCDE21.getType() ? mp.deInfos.get(1) : mp.deInfos.get(0);
                            excelBatchItem.dl = de.dL;
                            excelBatchItem.da = de.dA;
                            excelBatchItem.db = de.dB;
                            excelBatchItem.dc = de.dC;
                            excelBatchItem.dh = de.dH;
                            excelBatchItem.de = de.dE;
                            if (mission.DEType == DEType.CMCDE21.getType()) {
                                excelBatchItem.dECmc = mp.deInfos.get(1).dE;
                                excelBatchItem.de = mp.deInfos.get(0).dE;
                            }
                            excelBatchItem.mi = ArgusUtils.formatDouble(mp.mi);
                            excelBatchItem.conclusion = ("P".equalsIgnoreCase(getConclusion4Report(mp.deInfos))) ? "Pass" : "Fail";
                            StringBuilder sb = new StringBuilder();
                            if (!TextUtils.isEmpty(de.dLStr) && !TextUtils.isEmpty(de.dLStr.trim())) {
                                sb.append(isChinese ? de.dLStr : de.dLStrEn).append(",");
                            }
                            if (!TextUtils.isEmpty(de.dAStr) && !TextUtils.isEmpty(de.dAStr.trim())) {
                                sb.append(isChinese ? de.dAStr : de.dAStrEn).append(",");
                            }
                            if (!TextUtils.isEmpty(de.dBStr) && !TextUtils.isEmpty(de.dBStr.trim())) {
                                sb.append(isChinese ? de.dBStr : de.dBStrEn).append(",");
                            }
                            if (sb.length() > 0) {
                                sb.deleteCharAt(sb.length() - 1);
                            } else {
                                sb.append("－");
                            }
                            excelBatchItem.colorDeviation = (sb.toString());
                            batches.add(excelBatchItem);
                        }
                    }
                }

                excelBatch.batches = batches;
                excelBatchList.add(excelBatch);
            }

            bean.data = excelBatchList;
        }

        // Without a mission the file is named "temp0"; exporting again for the same name
        // overwrites the previous file.
        String fileName = mission != null ? mission.Name : "temp" + 0;
        File file_xls = new File(getExternalFilesDir(null) + File.separator + fileName + ".xls");
        // The illuminant count is 1 when there are no names, otherwise the number of
        // comma-separated names, so "D65,TL84" gives 2.
        FileUtils.write2Excel(file_xls, bean, mission == null || TextUtils.isEmpty(mission.IlluminantNames) ? 1 : mission.IlluminantNames.split(",").length);
        FileUtils.openExcelFile(this, file_xls);
    }

    /**
     * Null when the launching Intent has no spectrum extra; save then leaves out the top-level
     * Reflectivity.
     */
    private double[] mStdSpectrums;

    /**
     * Filled from the Intent in initData; 0 means save omits the key.
     */
    public int refllow;

}
