/*
 * Shows a colour quality-control analysis: a colour swatch, per-batch colour-difference tables and
 * plots against the tolerance, an optional new-standard plan list (PlanAs) and an optional
 * colour-difference scheme list (PlanBs). Data comes in one of two ways: as a Parcelable
 * OptimizationModel plus MissionModel in the launching Intent, or fetched by id from the REST API.
 * Both paths end in setData, which fills every section from the shared fields mGlobal and mission.
 * The confirm action posts mGlobal back, with the mission tolerance ranges written into it, and
 * finishes with result code 822.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.AnalysisDateAdapter;
import com.dorvirio.aidyeing.adapter.qc.ColorDiffSchemeAdapter;
import com.dorvirio.aidyeing.adapter.qc.NewStdAdapter;
import com.dorvirio.aidyeing.adapter.qc.OPTLABCHAdapter;
import com.dorvirio.aidyeing.adapter.qc.OPTNameAdapter;
import com.dorvirio.aidyeing.databinding.ActivityAnalysisResultBinding;
import com.dorvirio.aidyeing.model.enums.DEType;
import com.dorvirio.aidyeing.model.qc.BatchModel;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;
import com.dorvirio.aidyeing.model.qc.analysis.OptimizationModel;
import com.dorvirio.aidyeing.model.qc.analysis.PlanA;
import com.dorvirio.aidyeing.model.qc.analysis.PlanB;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.ViewUtils;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AnalysisResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent keys read in initView and initData; the id key is the literal "id_extra", written in
     * startActivity and read in initData, so the two strings must stay equal.
     */
    public static final String OPTIMIZATION_EXTRA = "optimization_extra";
    public static final String IS_LARGE_SAMPLE_EXTRA = "is_large_sample_extra";
    public static final String MISSION_EXTRA = "mission_extra";
    /**
     * Stays null until the Intent or the network supplies a model; setData and the submit step
     * both check for null first.
     */
    private OptimizationModel mGlobal;
    private ActivityAnalysisResultBinding binding;
    private ColorDiffSchemeAdapter mColorDiffAdapter;
    private NewStdAdapter mNewStdAdapter;
    private MissionModel mission;

    /**
     * Same launch with large-sample mode switched off.
     */
    public static void startActivityForResult(Activity activity, OptimizationModel model, MissionModel mission) {
        startActivityForResult(activity, model, false, mission);
    }

    public static void startActivityForResult(Activity activity, OptimizationModel model, boolean isLargeSample, MissionModel mission) {
        Intent intent = new Intent(activity, AnalysisResultActivity.class);
        intent.putExtra(OPTIMIZATION_EXTRA, model);
        intent.putExtra(IS_LARGE_SAMPLE_EXTRA, isLargeSample);
        intent.putExtra(MISSION_EXTRA, mission);
        // Request code 0; on a successful submit the caller receives result code 822.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Passes only an id, so initData finds no OptimizationModel and takes the network fetch
     * branch.
     */
    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, AnalysisResultActivity.class);
        intent.putExtra("id_extra", id);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        // binding must be inflated here before initView and initData touch any view through it.
        binding = ActivityAnalysisResultBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // Large-sample mode hides the header, date list, scheme label, mission parameters and
        // bottom bar, leaving only the plot and table sections.
        boolean isLargeSample = getIntent().getBooleanExtra(AnalysisResultActivity.IS_LARGE_SAMPLE_EXTRA, false);
        if (isLargeSample) {
            binding.llTopLayout1.setVisibility(View.GONE);
            binding.dateRecyclerView.setVisibility(View.GONE);
            binding.tvQcSchemeLabel.setVisibility(View.GONE);
            binding.param.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.layoutSeparator1.getRoot().setVisibility(View.GONE);
        }

        binding.llTabRightArrow.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing model selects the fetch path; a missing id falls back to -1, which is still
        // sent to getAnalysisById.
        mGlobal = getIntent().getParcelableExtra(OPTIMIZATION_EXTRA);
        if (mGlobal == null) {
            binding.llBottom.setVisibility(View.GONE);
            binding.layoutSeparator4.getRoot().setVisibility(View.GONE);
            getAnalysisById(getIntent().getIntExtra("id_extra", -1));
        } else {
            // mission is read from the Intent only in this branch; the fetch branch derives it
            // from the fetched model instead.
            mission = getIntent().getParcelableExtra(MISSION_EXTRA);
            setData();
        }
    }

    private void setData() {
        if (mGlobal == null) {
            return;
        }
        // The swatch is built from the model's R, G and B values.
        Drawable drawable = ArgusUtils.getDrawable(this, mGlobal.R, mGlobal.G, mGlobal.B);
        binding.ivImg.setBackground(drawable);

        binding.tvColorTitle.setText(getString(R.string.qc_color_) + mGlobal.Name);
        binding.tvDyeingFactory.setText(getString(R.string.qc_company_name_) + mGlobal.DyeingFactory);
        binding.tvFabric.setText(mGlobal.FabricName);

        binding.colorDiffGraph1.setTitle(getString(R.string.qc_color_difference_plot));

        binding.colorDiffScheme.colorDiffGraph2.setTitle(getString(R.string.qc_color_difference_plot1));

        binding.newStd.colorDiffGraphStd.setTitle(getString(R.string.qc_color_difference_plot1));

        // A null ProductControllerDate becomes an empty list, so the adapter never receives null.
        List<String> list = new ArrayList<>();
        if (mGlobal.ProductControllerDate != null)
            list.addAll(mGlobal.ProductControllerDate);
        setRecycleView(binding.dateRecyclerView);
        AnalysisDateAdapter adapter = new AnalysisDateAdapter();
        binding.dateRecyclerView.setAdapter(adapter);
        adapter.setNewData(list);

        binding.param.setMissionData(mission);

        // Does nothing when there are no batches, leaving the original-standard plot and tables
        // empty.
        initOriginalStd(mGlobal);

        initNewStd(mGlobal);
        // Runs last and may hide layoutSeparator4, which initData's fetch branch has also hidden.
        initColorDiffScheme(mGlobal);

        // Chooses the alert from the raw PlanAs and PlanBs sizes, counted before
        // initColorDiffScheme drops PlanBs at 2.0 or above. Three PlanAs and no PlanBs show
        // qc_no_plan. Three PlanAs with some PlanBs show no alert. At most one PlanA with some
        // PlanBs shows alert 1. Neither shows qc_best_plan.
        if ((mGlobal.PlanAs != null && mGlobal.PlanAs.size() > 1) || (mGlobal.PlanBs != null && mGlobal.PlanBs.size() != 0)) {
            if (mGlobal.PlanAs != null && mGlobal.PlanAs.size() > 1) {
                if (mGlobal.PlanBs == null || mGlobal.PlanBs.size() == 0) {
                    binding.llOptSchemeAlert2.setVisibility(View.VISIBLE);
                    binding.tvOptSchemeAlert.setText(getString(R.string.qc_no_plan));
                }
            } else {
                binding.llOptSchemeAlert1.setVisibility(View.VISIBLE);
            }
        } else {
            binding.llOptSchemeAlert2.setVisibility(View.VISIBLE);
            binding.tvOptSchemeAlert.setText(getString(R.string.qc_best_plan));
        }


    }

    /**
     * The left side is a circle plot of every batch against the tolerance DE and warning DE. The
     * right side is two parallel lists, names and Lab/Ch values, that share one selected row.
     */
    private void initOriginalStd(OptimizationModel model) {
        if (model.Batchs == null || model.Batchs.size() == 0) {
            return;
        }
        List<BatchInfoModel> list = model.Batchs;

//        模块左边
        List<BatchModel> batchList = getBatchList(list, true);
        // The plot scale is the tolerance DE itself.
        binding.circleView1.setScale(model.DE);
        binding.circleView1.setBatchModelList(batchList, model.DE, model.WarningDE, model.DEType, mission);

//        模块右边
        setRecycleView(binding.recyclerViewL, mDivider);
        OPTNameAdapter leftAdapter = new OPTNameAdapter();
        leftAdapter.openLoadAnimation();
        leftAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.header_opt_name, binding.recyclerViewL, false));
        binding.recyclerViewL.setAdapter(leftAdapter);
        leftAdapter.setNewData(list);
        setRecycleView(binding.recyclerViewR, mDivider);
        OPTLABCHAdapter rightAdapter = new OPTLABCHAdapter();
        rightAdapter.openLoadAnimation();
        rightAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.header_opt_labch, binding.recyclerViewR, false));
        binding.recyclerViewR.setAdapter(rightAdapter);
        rightAdapter.setNewData(list);
        // A click on either list marks the same position in both, then the plot is rebuilt. The
        // plot sees the selection only through the isChecked flags on the BatchInfoModel items,
        // because getBatchList(list, true) copies them.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            leftAdapter.setItemChecked(position);
            rightAdapter.setItemChecked(position);
            binding.circleView1.setBatchModelList(getBatchList(list, true), model.DE, model.WarningDE, model.DEType, mission);
        });
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            rightAdapter.setItemChecked(position);
            leftAdapter.setItemChecked(position);
            binding.circleView1.setBatchModelList(getBatchList(list, true), model.DE, model.WarningDE, model.DEType, mission);
        });

        // Row 0 starts selected, and the plot is drawn once before any click.
        rightAdapter.setItemChecked(0);
        leftAdapter.setItemChecked(0);
        binding.circleView1.setBatchModelList(getBatchList(list, true), model.DE, model.WarningDE, model.DEType, mission);

        // list is non-empty here because of the early return above, so the divisions in
        // setAverageColorDiff cannot divide by zero.
        setAverageColorDiff(list);
    }

    /**
     * Copies batch values into plot models; isChecked false clears every selection flag, which the
     * new-standard and scheme plots rely on. The index is 1-based, so the third batch gets "3"; a
     * null list yields an empty list.
     */
    private List<BatchModel> getBatchList(List<BatchInfoModel> list, boolean isChecked) {
        List<BatchModel> batches = new ArrayList<>();
        if (list == null)
            return batches;
        for (int i = 0; i < list.size(); i++) {
            BatchInfoModel model = list.get(i);
            BatchModel batchModel = new BatchModel();
            batchModel.isChecked = isChecked ? model.isChecked : false;
            batchModel.index = String.valueOf(i + 1);
            batchModel.name = model.Name;
            batchModel.dL = model.DL;
            batchModel.dA = model.Da;
            batchModel.dB = model.Db;
            batchModel.dC = model.DC;
            batchModel.dH = model.DH;
            batchModel.dE = model.DE;
            batchModel.cmc21dE = model.CMCDE;
            batches.add(batchModel);
        }
        return batches;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab_right_arrow:
                ViewUtils.setArrowState(binding.ivTabRightArrow);
                if (binding.dateRecyclerView.getVisibility() == View.VISIBLE) {
                    binding.dateRecyclerView.setVisibility(View.GONE);
                } else {
                    binding.dateRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                postAnalysis(mGlobal);
                break;
        }
    }

    private void setAverageColorDiff(List<BatchInfoModel> list) {
        double sum = 0;
        double pass = 0;
        for (int i = 0; i < list.size(); i++) {
            BatchInfoModel model = list.get(i);
            // DEType 1 sums CMCDE and 2 sums DE; any other type adds nothing, so the average shows
            // 0.
            switch (mGlobal.DEType) {
                case 1:
                    sum += model.CMCDE;
                    break;
                case 2:
                    sum += model.DE;
                    break;
            }
            if ("P".equals(getConclusion(model)))
                pass += 1;
        }

        // Example with type 2, batch DE 0.5, 0.8, 1.2, 1.6 and tolerance 1.0: the sum 4.1 over 4
        // gives 1.025, and two batches pass, giving 50%.
        binding.tvAverageColorDiff.setText(getString(R.string.qc_average_) + ArgusUtils.formatNumber(sum / list.size()));
        binding.tvPassPercent.setText(getString(R.string.qc_product_quality_) + ArgusUtils.formatNumber((pass / list.size()) * 100) + "%");
    }

    /**
     * Both the batch value and the tolerance mGlobal.DE pass through formatDouble before
     * comparison, so values equal after rounding count as "P". An unknown DEType returns "", which
     * setAverageColorDiff counts as not passing.
     */
    private String getConclusion(BatchInfoModel obj) {
        String conclusion = "";
        switch (mGlobal.DEType) {
            case 1:
                double cmcde21 = ArgusUtils.formatDouble(obj.CMCDE);
                double cmcTolerance = ArgusUtils.formatDouble(mGlobal.DE);
                conclusion = cmcde21 <= cmcTolerance ? "P" : "F";
                break;
            case 2:
                double de = ArgusUtils.formatDouble(obj.DE);
                double tolerance = ArgusUtils.formatDouble(mGlobal.DE);
                conclusion = de <= tolerance ? "P" : "F";
                break;
        }
        return conclusion;
    }

    private void initNewStd(OptimizationModel model) {
        // The new-standard section appears only with more than one PlanA; otherwise it and its
        // separator are hidden.
        if (model == null || model.PlanAs == null || model.PlanAs.size() <= 1) {
            binding.newStd.getRoot().setVisibility(View.GONE);
            binding.layoutSeparator2.getRoot().setVisibility(View.GONE);
            return;
        }
        setRecycleView(binding.newStd.recyclerView3, mDivider);
        mNewStdAdapter = new NewStdAdapter(this);
        // Position 0 cannot be selected; clicks on it are ignored.
        mNewStdAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0)
                return;
            mNewStdAdapter.setCheckedItem(position);
        });
        binding.newStd.recyclerView3.setAdapter(mNewStdAdapter);

        // The last PlanA is flagged checked before setNewData, so the adapter shows it selected,
        // and it drives the plot. The warning ring is 1.5 times its DE, for example 1.2 gives 1.8.
        PlanA planA = model.PlanAs.get(model.PlanAs.size() - 1);
        planA.isChecked = true;
        mNewStdAdapter.setNewData(model.PlanAs);

        binding.newStd.circleView2.setScale(planA.DE);
        binding.newStd.circleView2.setNewStdAdapter(planA);
        binding.newStd.circleView2.setBatchModelList(getBatchList(model.Batchs, false), planA.DE, 1.5 * planA.DE, model.DEType, mission);
    }


    /**
     * Keeps only PlanBs whose value from getDeValue is below 2.0. The checked flag is set only
     * when the last raw PlanB passes: with values 1.0 and 2.5, only 1.0 is kept and it is not
     * flagged, yet the plot below still shows it.
     */
    private void initColorDiffScheme(OptimizationModel model) {
        List<PlanB> list = new ArrayList<>();
        if (model != null && model.PlanBs != null && model.PlanBs.size() > 0) {
            int size = model.PlanBs.size();
            for (int i = 0; i < model.PlanBs.size(); i++) {
                PlanB planB = model.PlanBs.get(i);
                if (getDeValue(planB) < 2.0) {
                    if (i == size - 1) {
                        planB.isChecked = true;
                    }
                    list.add(planB);
                }
            }
        }

        // With nothing kept, the whole scheme section and separators 3 and 4 are hidden.
        if (list.size() == 0) {
            binding.colorDiffScheme.getRoot().setVisibility(View.GONE);
            binding.layoutSeparator3.getRoot().setVisibility(View.GONE);
            binding.layoutSeparator4.getRoot().setVisibility(View.GONE);
            return;
        }

        setRecycleView(binding.colorDiffScheme.recyclerView4, mDivider);
        // Reads mGlobal rather than model; setData passes the same object, so they agree.
        binding.colorDiffScheme.tvColorDiffLabel.setText(mGlobal.DETypeName);
        mColorDiffAdapter = new ColorDiffSchemeAdapter(this, mGlobal.DEType);
        mColorDiffAdapter.openLoadAnimation();
        // Selecting a scheme rescales the plot to that plan's value, with the warning ring at 1.5
        // times it, and redraws every batch unchecked.
        mColorDiffAdapter.setOnItemClickListener((adapter, view, position) -> {
            mColorDiffAdapter.setItemChecked(position);
            PlanB planB = mColorDiffAdapter.getItem(position);
            double scale = getDeValue(planB);
            binding.colorDiffScheme.circle3.setScale(scale);
            binding.colorDiffScheme.circle3.setBatchModelList(getBatchList(model.Batchs, false), scale, 1.5 * scale, model.DEType, mission);
        });
        binding.colorDiffScheme.recyclerView4.setAdapter(mColorDiffAdapter);
        mColorDiffAdapter.setNewData(list);

        // The initial plot uses the last kept scheme; the empty-list return above guarantees it
        // exists.
        PlanB planB = mColorDiffAdapter.getItem(mColorDiffAdapter.getData().size() - 1);
        double scale = getDeValue(planB);
        binding.colorDiffScheme.circle3.setScale(scale);
        binding.colorDiffScheme.circle3.setBatchModelList(getBatchList(model.Batchs, false), scale, 1.5 * scale, model.DEType, mission);
    }

    private double getDeValue(PlanB planB) {
        // The CMCDE21 type reads the plan's CMCDE; every other type reads DE.
        return mGlobal.DEType == DEType.CMCDE21.getType() ? planB.CMCDE : planB.DE;
    }

    /**
     * 提交分析
     */
    public void postAnalysis(OptimizationModel request) {
        LoadingDialog.show(this);
        // Writes each mission tolerance as a "min,max" string before sending, for example DL_Min
        // -0.5 and DL_Max 0.5 become "-0.5,0.5". This is skipped when either object is null.
        if (mGlobal != null && mission != null) {
            mGlobal.DL = mission.DL_Min + "," + mission.DL_Max;
            mGlobal.Da = mission.Da_Min + "," + mission.Da_Max;
            mGlobal.Db = mission.Db_Min + "," + mission.Db_Max;
            mGlobal.DC = mission.DC_Min + "," + mission.DC_Max;
            mGlobal.DH = mission.DH_Min + "," + mission.DH_Max;
        }
        // From onClick, request is mGlobal, so the ranges just written are part of what is posted.
        RetrofitManager.getRestApi().postAnalysis(request).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result, String responseStr, int totalCount) {
                LoadingDialog.close();
                // Result code 822 tells the launching activity that the submit succeeded.
                AnalysisResultActivity.this.setResult(822);
                AnalysisResultActivity.this.finish();
            }

            @Override
            protected void onError(int errorCode, String message) {
                // On failure the message is shown and the activity stays open.
                ToastUtil.showShortToast(message);
            }
        });
    }

    /**
     * 根据id获取分析详情
     */
    public void getAnalysisById(int id) {
        LoadingDialog.show(this);
        // Fetches the stored analysis for the id; on success the same setData path fills the
        // screen.
        RetrofitManager.getRestApi().getAnalysisById(id).enqueue(new BaseCallBack<OptimizationModel>() {
            @Override
            protected void onSuccess(OptimizationModel result, String responseStr, int totalCount) {
                LoadingDialog.close();
                mGlobal = result;
                // The Intent carries no mission in this path, so one is derived from the fetched
                // model before setData reads it.
                mission = MissionModel.getMission(mGlobal);
                setData();
            }

            @Override
            protected void onError(int errorCode, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }
}
