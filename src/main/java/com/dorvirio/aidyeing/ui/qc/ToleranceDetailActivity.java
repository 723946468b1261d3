/*
 * Shows the tolerance details of one QC mission: the product-controller batches measured under up
 * to three illuminants, checked against the mission's colour-difference limits. initData reads the
 * mission and QC type from the intent, fills the header and the illuminant chips, builds the
 * adapters, then fetches the product controller and calls setProductControllerData to split its
 * batches by illuminant name. The illuminant lists, mission and mPCModel are then shared by the
 * chip click handler, the averages and the circle plot, and by the two actions: posting an
 * analysis request and exporting an .xls report. The batch split reads illuminant names back from
 * the three light-source text views, so initIlluminant must run before the fetched data arrives.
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
import com.dorvirio.aidyeing.databinding.ActivityToleranceDetailBinding;
import com.dorvirio.aidyeing.model.beans.ExcelBatch;
import com.dorvirio.aidyeing.model.beans.ExcelBatchItem;
import com.dorvirio.aidyeing.model.beans.ExcelReportModel;
import com.dorvirio.aidyeing.model.beans.FlowItemBean;
import com.dorvirio.aidyeing.model.enums.DEType;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.BatchModel;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;
import com.dorvirio.aidyeing.model.qc.analysis.ConclusionModel;
import com.dorvirio.aidyeing.model.qc.analysis.OptimizationModel;
import com.dorvirio.aidyeing.model.qc.productcontrol.ProductControllerInfoModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.DateUtil;
import com.dorvirio.aidyeing.utils.FileUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.ViewUtils;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.view.RecycleViewDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：
 * 容差详情
 */
public class ToleranceDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent keys. TAB_INDEX_EXTRA carries a QCType value, not a tab position.
     * PRODUCT_CONTROLLER_ID_EXTRA carries an int where -1 means nothing to fetch.
     */
    public static final String MISSION_EXTRA = "mission_extra";
    public static final String TAB_INDEX_EXTRA = "tab_index_extra";
    public static final String PRODUCT_CONTROLLER_ID_EXTRA = "product_controller_id_extra";
    private ActivityToleranceDetailBinding binding;
    private FlowAdapter<FlowItemBean> flowAdapter;

    /**
     * Batches of the loaded product controller, one list per illuminant. They are filled once in
     * setProductControllerData and are appended to, never cleared.
     */
    private List<BatchInfoModel> illuminant1Batches = new ArrayList<>();//光源
    private List<BatchInfoModel> illuminant2Batches = new ArrayList<>();
    private List<BatchInfoModel> illuminant3Batches = new ArrayList<>();
    private BATNameAdapter mAdapterL;
    private LABCHAdapter mAdapterR;
    private ConclusionAdapter mConclusionAdapter;
    /**
     * One row per batch under the first illuminant, holding its status under each illuminant plus
     * its pass/fail result and grade.
     */
    private List<ConclusionModel> mConclusionList = new ArrayList<>();
    private MissionModel mission;
    private ProductControllerInfoModel mPCModel;
    /**
     * Set in initMissionInfo. setAverageColorDiff only does anything when this is LARGE_SAMPLE_QC.
     */
    private QCType mType;

    /**
     * The mission is read back with getParcelableExtra and the type with getSerializableExtra, so
     * the mission must be Parcelable. The result is requested with code 0.
     */
    public static void startActivityForResult(Activity activity, MissionModel mission, QCType type, int productControllerId) {
        Intent intent = new Intent(activity, ToleranceDetailActivity.class);
        intent.putExtra(ToleranceDetailActivity.MISSION_EXTRA, mission);
        intent.putExtra(ToleranceDetailActivity.TAB_INDEX_EXTRA, type);
        intent.putExtra(ToleranceDetailActivity.PRODUCT_CONTROLLER_ID_EXTRA, productControllerId);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityToleranceDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // Back closes the screen, tv_opt starts analysis and optimisation, and ll_right exports
        // the Excel report; onClick dispatches on these ids.
        binding.llBack.setOnClickListener(this);
        binding.tvOpt.setOnClickListener(this);
        binding.llRight.setOnClickListener(this);
        // flowAdapter is created here, and initIlluminant in initData needs it to hold the chips.
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                write2Excel();
                break;
            case R.id.tv_opt:
                postAnalysisOpt();
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        binding.flowRecycler.setLayoutManager(ViewUtils.getFlexLayoutManager());
        flowAdapter = new FlowAdapter<>();
        binding.flowRecycler.setAdapter(flowAdapter);

        // Makes the tapped illuminant chip the only checked one, then shows that illuminant's
        // batches in the averages, circle plot and both tables.
        flowAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (FlowItemBean datum : flowAdapter.getData()) {
                datum.isChecked = false;
            }
            FlowItemBean itemBean = (FlowItemBean) adapter.getItem(position);
            itemBean.isChecked = true;
            flowAdapter.notifyDataSetChanged();

            List<BatchInfoModel> list = null;
            // The chip's stored position (0-2) picks a light-source text view, and
            // getBatchInfosByName maps that name back to its list. Any other position leaves list
            // null.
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
            // Only the first chip counts as the primary light for the right-hand table.
            mAdapterR.setPrimaryLight(position == 0);
            setCircleData(list);
            setAverageColorDiff(list);
            mAdapterL.setNewData(list);
            mAdapterR.setNewData(list);
        });
    }

    @Override
    protected void initData() {
        // Without a mission nothing is set up, and no product controller is fetched.
        mission = getIntent().getParcelableExtra(MISSION_EXTRA);
        if (mission == null) {
            return;
        }
        // initMissionInfo sets mType, and initIlluminant fills the light-source names that the
        // batch split compares against later. Both must run before the network result arrives.
        initMissionInfo();
        binding.param.setMissionData(mission);
        initIlluminant();
        initConclusion();
        initBottomIlluminant();
        int productControllerId = getIntent().getIntExtra(PRODUCT_CONTROLLER_ID_EXTRA, -1);
        // A missing id gives the default -1, so no request is made. An id of 0 is still fetched.
        if (productControllerId > -1) {
            getProductControllerById(productControllerId);
        }
    }

    private void setProductControllerData() {
        if (mPCModel == null) {
            return;
        }
        binding.std.setStdName(mPCModel.ColorNo);
        binding.std.setSampleInfoData(mPCModel);
        // Each batch is put into every list whose illuminant name equals its IlluminantName.
        for (int i = 0; i < mPCModel.Batchs.size(); i++) {
            BatchInfoModel batch = mPCModel.Batchs.get(i);
            if (getIlluminant1().equals(batch.IlluminantName)) {
                illuminant1Batches.add(batch);
            }
            if (getIlluminant2().equals(batch.IlluminantName)) {
                illuminant2Batches.add(batch);
            }
            if (getIlluminant3().equals(batch.IlluminantName)) {
                illuminant3Batches.add(batch);
            }
        }
        // Row i pairs the i-th batch of each illuminant list. The lists must therefore share one
        // batch order, and the second and third must be at least as long as the first whenever
        // they are non-empty.
        float passCount = 0;
        for (int i = 0; i < illuminant1Batches.size(); i++) {
            BatchInfoModel illuminant1Batch = illuminant1Batches.get(i);
            ConclusionModel row = new ConclusionModel();
            if (illuminant1Batches.size() >= 1) {
                row.status1 = getStatus(illuminant1Batch);
            }
            if (illuminant2Batches.size() >= 1) {
                BatchInfoModel illuminant2Batch = illuminant2Batches.get(i);
                row.status2 = getStatus(illuminant2Batch);
            }
            if (illuminant3Batches.size() >= 1) {
                BatchInfoModel illuminant3Batch = illuminant3Batches.get(i);
                row.status3 = getStatus(illuminant3Batch);
            }
            // The P/F result and the grade come only from the first-illuminant batch. The other
            // illuminants contribute only their status codes.
            row.conclusion = getConclusion(illuminant1Batch);
            if ("P".equals(row.conclusion)) {
                passCount++;
            }
            row.name = illuminant1Batch.Name;
            row.grade = ArgusUtils.getGrade(illuminant1Batch.DE);
            mConclusionList.add(row);
        }
        mConclusionAdapter.setNewData(mConclusionList);
        binding.colorDiffGraph.setTitle(getString(R.string.qc_color_difference_plot1));
        // Fills the summary text with the row count and the pass count. For example, 5 rows with 4
        // passes gives "5" and "4", since "%.0f" drops the float's fraction.
        binding.tvConclusion.setText(String.format(getString(R.string.qc_comment), mConclusionList.size() + "", String.format("%.0f", passCount)));
        // The first illuminant is shown at first, matching the chip that initIlluminant checks.
        setAverageColorDiff(illuminant1Batches);
        setCircleData(illuminant1Batches);
        mAdapterL.setNewData(illuminant1Batches);
        mAdapterR.setNewData(illuminant1Batches);
    }

    private void setAverageColorDiff(List<BatchInfoModel> list) {
        // Only large-sample QC shows the average and the pass rate. For other types the section
        // keeps its layout visibility.
        if (mType == QCType.LARGE_SAMPLE_QC) {
            binding.llAnalysisOptimization.setVisibility(View.VISIBLE);
            double deSum = 0;
            double passCount = 0;
            for (int i = 0; i < list.size(); i++) {
                BatchInfoModel bi = list.get(i);
                // DEType 1 sums CMC dE and DEType 2 sums plain dE. Any other type adds nothing, so
                // the average shows 0.
                switch (mission.DEType) {
                    case 1: // CMC
                        deSum += bi.CMCDE;
                        break;
                    case 2: // DE
                        deSum += bi.DE;
                        break;
                }
                String conclusion = getConclusion(bi);
                if ("P".equals(conclusion)) {
                    passCount++;
                }
            }
            // Example: 4 batches with dE 0.5, 0.7, 0.9 and 1.1, a tolerance of 1.0 and all
            // components in range. The sum of 3.2 gives an average of 0.8, and 3 passes out of 4
            // give 75 before formatNumber.
            binding.tvAverageColorDiff.setText(getString(R.string.qc_average_) + ArgusUtils.formatNumber(deSum / list.size()));
            binding.tvPassPercent.setText(getString(R.string.qc_product_quality_) + ArgusUtils.formatNumber(passCount / list.size() * 100) + "%");
        }
    }

    /**
     * 0的时候不处理
     * <p>
     * return P/F
     */
    private String getDEOnlyConclusion(BatchInfoModel batch) {
        // Unlike getConclusion, this checks only the dE value against mission.DE and skips the
        // dL/da/db/dC/dH ranges. Any DEType other than 1 or 2 yields an empty string.
        String conclusion;
        switch (mission.DEType) {
            case 1: // CMC
                if (ArgusUtils.formatDouble(batch.CMCDE) <= ArgusUtils.formatDouble(mission.DE)) {
                    conclusion = "P";
                } else {
                    conclusion = "F";
                }
                break;
            case 2: // DE
                if (ArgusUtils.formatDouble(batch.DE) <= ArgusUtils.formatDouble(mission.DE)) {
                    conclusion = "P";
                } else {
                    conclusion = "F";
                }
                break;
            default:
                conclusion = "";
                break;
        }
        return conclusion;
    }

    /**
     * Status codes: -1 for a null batch, 3 when any component is out of range or dE is above the
     * warning limit, 2 when dE is above the tolerance but within the warning limit, and 1 when dE
     * is within the tolerance.
     */
    public int getStatus(BatchInfoModel batch) {
        if (batch == null) {
            return -1;
        }
        int status = 3;
        // Each delta is checked against the mission's min/max pair by ArgusUtils.validateValue.
        // Every one of the five must pass before dE is looked at.
        boolean verifyDL = ArgusUtils.validateValue(mission.DL_Min, mission.DL_Max, batch.DL);
        boolean verifyDa = ArgusUtils.validateValue(mission.Da_Min, mission.Da_Max, batch.Da);
        boolean verifyDb = ArgusUtils.validateValue(mission.Db_Min, mission.Db_Max, batch.Db);
        boolean verifyDC = ArgusUtils.validateValue(mission.DC_Min, mission.DC_Max, batch.DC);
        boolean verifyDH = ArgusUtils.validateValue(mission.DH_Min, mission.DH_Max, batch.DH);
        if (verifyDL && verifyDa && verifyDb && verifyDC && verifyDH) {
            double deValue = 0;
            // For a DEType other than 1 or 2, deValue stays 0 and is compared as 0.
            switch (mission.DEType) {
                case 1: // CMC
                    deValue = ArgusUtils.formatDouble(batch.CMCDE);
                    break;
                case 2: // DE
                    deValue = ArgusUtils.formatDouble(batch.DE);
                    break;
            }
            double deStd = ArgusUtils.formatDouble(mission.DE);
            double deWarn = ArgusUtils.formatDouble(mission.WarningDE);
            status = 0;
            // Both sides are rounded by formatDouble first, so values that differ only past its
            // rounding compare equal. Example: tolerance 1.0, warning 1.5 and dE 1.2 fall in the
            // second branch, giving status 2.
            if (deValue <= deStd) {
                status = 1;
            } else if (deValue > deStd && deValue <= deWarn) {
                status = 2;
            } else if (deValue > deWarn) {
                status = 3;
            }
        }
        return status;
    }


    /**
     * Returns "F" as soon as any component is out of its min/max range. Otherwise it returns "P"
     * when the rounded dE selected by DEType is at most the rounded tolerance, and "F" otherwise.
     * An unknown DEType gives an empty string, which every caller counts as not passing.
     */
    private String getConclusion(BatchInfoModel batch) {
        String conclusion;
        boolean verifyDL = ArgusUtils.validateValue(mission.DL_Min, mission.DL_Max, batch.DL);
        boolean verifyDa = ArgusUtils.validateValue(mission.Da_Min, mission.Da_Max, batch.Da);
        boolean verifyDb = ArgusUtils.validateValue(mission.Db_Min, mission.Db_Max, batch.Db);
        boolean verifyDC = ArgusUtils.validateValue(mission.DC_Min, mission.DC_Max, batch.DC);
        boolean verifyDH = ArgusUtils.validateValue(mission.DH_Min, mission.DH_Max, batch.DH);
        if (verifyDL && verifyDa && verifyDb && verifyDC && verifyDH) {
            switch (mission.DEType) {
                case 1: // CMC
                    if (ArgusUtils.formatDouble(batch.CMCDE) <= ArgusUtils.formatDouble(mission.DE)) {
                        conclusion = "P";
                    } else {
                        conclusion = "F";
                    }
                    break;
                case 2: // DE
                    if (ArgusUtils.formatDouble(batch.DE) <= ArgusUtils.formatDouble(mission.DE)) {
                        conclusion = "P";
                    } else {
                        conclusion = "F";
                    }
                    break;
                default:
                    conclusion = "";
                    break;
            }
        } else {
            conclusion = "F";
        }
        return conclusion;
    }

    /**
     * Matches the name against the three light-source labels in order, so the first label equal to
     * it wins. An unmatched name returns null.
     */
    private List<BatchInfoModel> getBatchInfosByName(String name) {
        List<BatchInfoModel> list = null;
        if (getIlluminant1().equals(name)) {
            list = illuminant1Batches;
        } else if (getIlluminant2().equals(name)) {
            list = illuminant2Batches;
        } else if (getIlluminant3().equals(name)) {
            list = illuminant3Batches;
        }
        return list;
    }

    private void setCircleData(List<BatchInfoModel> list) {
        // Copies each batch's deltas and both dE values into the BatchModel form that the circle
        // view draws.
        List<BatchModel> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BatchInfoModel batchInfoModel = list.get(i);
            BatchModel model = new BatchModel();
            model.name = batchInfoModel.Name;
            model.dL = batchInfoModel.DL;
            model.dA = batchInfoModel.Da;
            model.dB = batchInfoModel.Db;
            model.dC = batchInfoModel.DC;
            model.dH = batchInfoModel.DH;
            model.dE = batchInfoModel.DE;
            model.cmc21dE = batchInfoModel.CMCDE;
            datas.add(model);
        }
        // The plot is scaled by the tolerance and gets the warning limit and DEType as well, so
        // the points are judged the same way as getStatus judges them.
        binding.circleView.setScale(mission.DE);
        binding.circleView.setBatchModelList(datas, mission.DE, mission.WarningDE, mission.DEType, mission);
    }

    private void postAnalysisOpt() {
        // Does nothing until the product controller has loaded.
        if (mPCModel == null) {
            return;
        }
        JsonObject request = new JsonObject();
        request.addProperty("MissionId", mission.Id);
        JsonArray arr = new JsonArray();
        // The first array entry describes the standard: the colour number under the first
        // illuminant, with the mission tolerance sent as both CMC_DE and DE.
        JsonObject stdObj = new JsonObject();
        stdObj.addProperty("Name", mPCModel.ColorNo);
        stdObj.addProperty("IlluminantName", getIlluminant1());
        if (!TextUtils.isEmpty(mission.IlluminantIds)) {
            String[] ids = mission.IlluminantIds.split(",");
            if (ids.length >= 1) {
                // Only the first id is used. For example "12,15" sends 12, and a non-numeric first
                // id makes parseInt throw NumberFormatException.
                stdObj.addProperty("IlluminantId", Integer.parseInt(ids[0]));
            }
        }
        stdObj.addProperty("CMC_DE", mission.DE);
        stdObj.addProperty("DE", mission.DE);
        arr.add(stdObj);
        if (mPCModel.Batchs != null) {
            // Every batch is sent under every illuminant in the server's order. Lab and LCh values
            // are added only when those objects exist, and Conclusion uses the same rule as the
            // on-screen table.
            for (BatchInfoModel batchInfoModel : mPCModel.Batchs) {
                JsonObject batchJson = new JsonObject();
                batchJson.addProperty("Name", batchInfoModel.Name);
                batchJson.addProperty("IlluminantId", batchInfoModel.IlluminantId);
                batchJson.addProperty("IlluminantName", batchInfoModel.IlluminantName);
                if (batchInfoModel.Lab != null) {
                    batchJson.addProperty("L", batchInfoModel.Lab.L);
                    batchJson.addProperty("A", batchInfoModel.Lab.a);
                    batchJson.addProperty("B", batchInfoModel.Lab.b);
                }
                batchJson.addProperty("DL", batchInfoModel.DL);
                batchJson.addProperty("DL_Str", batchInfoModel.DL_Str);
                batchJson.addProperty("Da", batchInfoModel.Da);
                batchJson.addProperty("Da_Str", batchInfoModel.Da_Str);
                batchJson.addProperty("Db", batchInfoModel.Db);
                batchJson.addProperty("Db_Str", batchInfoModel.Db_Str);
                batchJson.addProperty("DC", batchInfoModel.DC);
                batchJson.addProperty("DC_Str", batchInfoModel.DC_Str);
                batchJson.addProperty("DH", batchInfoModel.DH);
                batchJson.addProperty("DH_Str", batchInfoModel.DH_Str);
                batchJson.addProperty("DE", batchInfoModel.DE);
                batchJson.addProperty("CMC_DE", batchInfoModel.CMCDE);
                batchJson.addProperty("Grade", ArgusUtils.getGrade(batchInfoModel.DE));
                batchJson.addProperty("Conclusion", getConclusion(batchInfoModel));
                if (batchInfoModel.Lch != null) {
                    batchJson.addProperty("C", batchInfoModel.Lch.C);
                    batchJson.addProperty("H", batchInfoModel.Lch.H);
                }
                arr.add(batchJson);
            }
        }
        request.add("productControllerInfos", arr);
        postOptimization(request);
    }

    private void initMissionInfo() {
        // The type picks which of the two header layouts is shown and filled. Any other value, or
        // none, leaves both as the layout defines them.
        mType = (QCType) getIntent().getSerializableExtra(TAB_INDEX_EXTRA);
        if (mType == QCType.SAMPLE_QC) {
            binding.layoutStd.root.setVisibility(View.VISIBLE);
            binding.layoutStd.tvColorName.setText(mission.Name);
            binding.layoutStd.tvFabricName.setText(mission.FabricName);
            binding.layoutStd.tvDyeingFactoryName.setText(mission.DyeingFactory);
            // The contact row is shown only when a contact is present, and hidden otherwise.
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

    private void initIlluminant() {
        List<FlowItemBean> flowList = new ArrayList<>();
        // Up to three comma-separated names are used and any beyond the third are ignored.
        // Example: "D65,TL84" fills and shows two labels and two chips, with the first chip
        // checked. Names are used exactly as split, without trimming.
        if (!TextUtils.isEmpty(mission.IlluminantNames)) {
            String[] split = mission.IlluminantNames.split(",");
            if (split.length >= 1) {
                binding.tvLightSource1.setText(split[0]);
                flowList.add(new FlowItemBean(true, 0, split[0]));
            }
            if (split.length >= 2) {
                binding.tvLightSource2.setText(split[1]);
                binding.tvLightSource2.setVisibility(View.VISIBLE);
                binding.tvLightSource2Line.setVisibility(View.VISIBLE);
                flowList.add(new FlowItemBean(1, split[1]));
            }
            if (split.length >= 3) {
                binding.tvLightSource3.setText(split[2]);
                binding.tvLightSource3.setVisibility(View.VISIBLE);
                binding.tvLightSource3Line.setVisibility(View.VISIBLE);
                flowList.add(new FlowItemBean(2, split[2]));
            }
        }
        flowAdapter.setNewData(flowList);
    }

    /**
     * The illuminant names are read back from the labels and trimmed, so the batch matching
     * depends on what initIlluminant put in them.
     */
    private String getIlluminant1() {
        return binding.tvLightSource1.getText().toString().trim();
    }

    private String getIlluminant2() {
        return binding.tvLightSource2.getText().toString().trim();
    }

    private String getIlluminant3() {
        return binding.tvLightSource3.getText().toString().trim();
    }

    private void initConclusion() {
        setRecycleView(binding.recyclerView1, this, new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ArgusApp.DP1, getResources()
                .getColor(R.color.list_line_50535c)));
        mConclusionAdapter = new ConclusionAdapter();
        // isFirstOnly(false) together with openLoadAnimation lets the adapter's load animation run
        // for more than just the first display of each item.
        mConclusionAdapter.isFirstOnly(false);
        mConclusionAdapter.openLoadAnimation();
        binding.recyclerView1.setAdapter(mConclusionAdapter);
    }

    private void initBottomIlluminant() {
        setRecycleView(binding.recyclerViewL, mDivider);
        mAdapterL = new BATNameAdapter();
        mAdapterL.openLoadAnimation();
        // Each table gets a header row inflated without being attached, since the adapter adds it
        // itself.
        mAdapterL.addHeaderView(getLayoutInflater().inflate(R.layout.header_view_batch_sample_name, binding.recyclerViewL, false));
        binding.recyclerViewL.setAdapter(mAdapterL);

        setRecycleView(binding.recyclerViewR, mDivider);
        mAdapterR = new LABCHAdapter();
        mAdapterR.openLoadAnimation();
        mAdapterR.addHeaderView(getLayoutInflater().inflate(R.layout.header_tolerance_labch, binding.recyclerViewR, false));
        binding.recyclerViewR.setAdapter(mAdapterR);
        // Starts as the primary light because the first illuminant chip is checked at start.
        mAdapterR.setPrimaryLight(true);
    }

    /**
     * 获取产品控制详情
     */
    public void getProductControllerById(int id) {
        // The loading dialog is closed when the request succeeds. The success path stores the
        // model and then fills every batch view from it.
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getProductControllerById(id).enqueue(new BaseCallBack<ProductControllerInfoModel>() {
            @Override
            protected void onSuccess(ProductControllerInfoModel info, String msg, int count) {
                LoadingDialog.close();
                mPCModel = info;
                setProductControllerData();
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * 分析与优化
     */
    private void postOptimization(JsonObject obj) {
        // On success the analysis result is handed to AnalysisResultActivity together with the
        // mission.
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().postOptimization(obj).enqueue(new BaseCallBack<OptimizationModel>() {
            @Override
            protected void onSuccess(OptimizationModel item, String msg, int count) {
                LoadingDialog.close();
                AnalysisResultActivity.startActivityForResult(ToleranceDetailActivity.this, item, true, mission);
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }


    private void write2Excel() {
        // The export needs the loaded product controller. The mission's DEType is also read
        // unconditionally below.
        if (mPCModel == null) {
            return;
        }
        ExcelReportModel model = new ExcelReportModel();
        if (mission != null) {
            model.title = mission.DyeingFactory + "－" + mission.Name;
        }
        if (mPCModel != null) {
            model.lab = ExcelReportModel.getLabStr(mPCModel.L, mPCModel.a, mPCModel.b, mPCModel.C, mPCModel.H);
        }
        model.isChinese = isChinese;
        model.DEType = mission.DEType;
        if (!TextUtils.isEmpty(mPCModel.deviceName)) {
            // The device name comes first when one is known; otherwise only the measurement
            // settings text is written.
            model.measureEquipment = mPCModel.deviceName + " Φ8mm %R SCI ";
        } else {
            model.measureEquipment = "Φ8mm %R SCI";
        }

        model.measureDate = mPCModel.CreateDate;
        if (mission != null) {
            StringBuilder sb = new StringBuilder();
            // Builds the tolerance line: the dE limit, then a "min≤x≤max；" part for each component
            // with at least one non-zero bound. Example: DL_Min -0.5 and DL_Max 0 add
            // "-0.5≤dL*≤0.0；", while a pair of zeros is left out.
            if (mission.DEType == DEType.CMCDE21.getType()) {
                sb.append("dE*cmc(2:1)＜");
            } else {
                sb.append("dE*＜");
            }
            sb.append(mission.DE);
            sb.append("；");
            if ((mission.DL_Min == 0.0d && mission.DL_Max != 0.0d) || (mission.DL_Min != 0.0d && mission.DL_Max == 0.0d)
                    || (mission.DL_Min != 0.0d && mission.DL_Max != 0.0d)) {
                sb.append(mission.DL_Min);
                sb.append("≤dL*≤");
                sb.append(mission.DL_Max);
                sb.append("；");
            }
            if ((mission.Da_Min == 0.0d && mission.Da_Max != 0.0d) || (mission.Da_Min != 0.0d && mission.Da_Max == 0.0d)
                    || (mission.Da_Min != 0.0d && mission.Da_Max != 0.0d)) {
                sb.append(mission.Da_Min);
                sb.append("≤da*≤");
                sb.append(mission.Da_Max);
                sb.append("；");
            }
            if ((mission.Db_Min == 0.0d && mission.Db_Max != 0.0d) || (mission.Db_Min != 0.0d && mission.Db_Max == 0.0d)
                    || (mission.Db_Min != 0.0d && mission.Db_Max != 0.0d)) {
                sb.append(mission.Db_Min);
                sb.append("≤db*≤");
                sb.append(mission.Db_Max);
                sb.append("；");
            }
            if ((mission.DC_Min == 0.0d && mission.DC_Max != 0.0d) || (mission.DC_Min != 0.0d && mission.DC_Max == 0.0d)
                    || (mission.DC_Min != 0.0d && mission.DC_Max != 0.0d)) {
                sb.append(mission.DC_Min);
                sb.append("≤dC*≤");
                sb.append(mission.DC_Max);
                sb.append("；");
            }
            if ((mission.DH_Min == 0.0d && mission.DH_Max != 0.0d) || (mission.DH_Min != 0.0d && mission.DH_Max == 0.0d)
                    || (mission.DH_Min != 0.0d && mission.DH_Max != 0.0d)) {
                sb.append(mission.DH_Min);
                sb.append("≤dH*≤");
                sb.append(mission.DH_Max);
                sb.append("；");
            }
            // Removes the trailing "；" so the line never ends with a separator. The dE part always
            // ends with one, so there is always a character to remove.
            sb.deleteCharAt(sb.length() - 1);
            model.cieLab = sb.toString();
        }
        // Stays 1 when the product controller has no illuminant names, and no batch rows are built
        // in that case.
        int lightSize = 1;
        if (!TextUtils.isEmpty(mPCModel.IlluminantNames)) {
            String[] lights = mPCModel.IlluminantNames.split(",");
            lightSize = lights.length;

            if (mPCModel.Batchs != null && mPCModel.Batchs.size() > 0 && lights.length > 0) {
                // Batches are taken as consecutive groups with one entry per illuminant. Example:
                // 6 batches under 3 lights give groups 0-2 and 3-5. Integer division drops any
                // leftover batches.
                int batchCount = mPCModel.Batchs.size() / lights.length;
                List<ExcelBatch> list = new ArrayList<>();
                for (int i = 0; i < batchCount; i++) {
                    List<BatchInfoModel> tempList = mPCModel.Batchs.subList(lights.length * i, (lights.length * i + lights.length));
                    ExcelBatch tempBatch = new ExcelBatch();
                    // The group is named after its first entry.
                    tempBatch.batchName = tempList.get(0).Name;
                    List<ExcelBatchItem> bitList = new ArrayList<>();
                    for (int j = 0; j < tempList.size(); j++) {
                        BatchInfoModel batchInfoModel = tempList.get(j);
                        String conclusion = getConclusion(batchInfoModel);
                        ExcelBatchItem item = new ExcelBatchItem();
                        item.lightSource = batchInfoModel.IlluminantName;
                        item.dl = batchInfoModel.DL;
                        item.da = batchInfoModel.Da;
                        item.db = batchInfoModel.Db;
                        item.dc = batchInfoModel.DC;
                        item.dh = batchInfoModel.DH;
                        item.de = batchInfoModel.DE;
                        item.dECmc = batchInfoModel.CMCDE;
                        item.mi = ArgusUtils.formatDouble(batchInfoModel.mi);
                        // An empty conclusion from an unknown DEType is written as "Fail".
                        item.conclusion = "P".equals(conclusion) ? "Pass" : "Fail";
                        StringBuilder colorDiffStr = new StringBuilder();
                        // The comments for the dL, da and db descriptions are joined with commas.
                        // When none are present the cell gets "－".
                        if (!TextUtils.isEmpty(batchInfoModel.DL_Str)) {
                            colorDiffStr.append(ArgusUtils.getComment(this, batchInfoModel.DL_Str));
                            colorDiffStr.append(",");
                        }
                        if (!TextUtils.isEmpty(batchInfoModel.Da_Str)) {
                            colorDiffStr.append(ArgusUtils.getComment(this, batchInfoModel.Da_Str));
                            colorDiffStr.append(",");
                        }
                        if (!TextUtils.isEmpty(batchInfoModel.Db_Str)) {
                            colorDiffStr.append(ArgusUtils.getComment(this, batchInfoModel.Db_Str));
                            colorDiffStr.append(",");
                        }
                        if (colorDiffStr.length() > 0) {
                            colorDiffStr.deleteCharAt(colorDiffStr.length() - 1);
                        } else {
                            colorDiffStr.append("－");
                        }
                        item.colorDeviation = colorDiffStr.toString();
                        bitList.add(item);
                    }
                    tempBatch.batches = bitList;
                    list.add(tempBatch);
                }
                model.data = list;
            }
        }
        // "temp0" is used only when there is no mission. Otherwise the file is named after the
        // mission plus the date from DateUtil.getFullDate, inside the app's external files
        // directory.
        String tempName = "temp0";
        if (mission != null) {
            tempName = mission.Name;
        }
        File f = new File(getExternalFilesDir(null) + File.separator + tempName + "_" + DateUtil.getFullDate() + ".xls");
        // lightSize tells the writer how many illuminant rows each batch group holds.
        FileUtils.write2Excel(f, model, lightSize);
        FileUtils.openExcelFile(this, f);
    }
}
