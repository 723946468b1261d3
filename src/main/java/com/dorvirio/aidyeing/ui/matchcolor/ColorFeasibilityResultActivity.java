/*
 * Shows how feasible it is to dye a chosen color, which comes either from a color card or from a
 * measurement. The screen has a color header, one feasibility row per fabric, an optional table of
 * color differences across illuminants, and a fastness table. initData reads the intent extras,
 * builds the header and the lists, and then fetches the plan configuration. The plan callback
 * posts one formula request per fabric. Each formula response fills its row by index, caches the
 * model by fabric id in mSparseArray, and refreshes fastness for the first fabric. mParamModel,
 * mSolutionModel and mFabricTypeId are shared by the callbacks, the fastness builder and the save
 * dialog, which packs the color and the latest formula into a record and closes the screen once
 * the save succeeds.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.FabricFeasibilityAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.FabricItemAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.FastnessResultAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.SameColorDiffSpectrumAdapter;
import com.dorvirio.aidyeing.databinding.ActivityColorFeasibilityResultBinding;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.ColorfeasibilityInfoModel;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.Plan;
import com.dorvirio.aidyeing.model.Plans;
import com.dorvirio.aidyeing.model.SelectBase;
import com.dorvirio.aidyeing.model.beans.FabricImplBean;
import com.dorvirio.aidyeing.model.beans.FastnessResultBean;
import com.dorvirio.aidyeing.model.beans.SameColorDiffSpectrumBean;
import com.dorvirio.aidyeing.model.beans.SameColorDiffSpectrumItemBean;
import com.dorvirio.aidyeing.model.device.CalculateBy31PointRequest;
import com.dorvirio.aidyeing.model.device.ComputationModel;
import com.dorvirio.aidyeing.model.device.FabricTypeInfoModel;
import com.dorvirio.aidyeing.model.device.FastnessInfoModel;
import com.dorvirio.aidyeing.model.device.SolutionBy31PointModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.model.qc.analysis.LabModel;
import com.dorvirio.aidyeing.model.qc.analysis.LchModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.formula.SolutionBy31PointResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.Utils;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;
import com.dorvirio.aidyeing.weight.dialog.SaveDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ColorFeasibilityResultActivity extends BaseActivity {
    private ActivityColorFeasibilityResultBinding binding;
    /**
     * Key for the parcelable ColorCardBean extra. The record id and the measure-color flag use the
     * literal keys "id_extra" and "intent_measure_color_extra".
     */
    public static final String COLOR_CARD_EXTRA = "color_card_extra";
    private ColorCardBean colorCardBean;
    /**
     * Read from the intent only on the card path of initData. It chooses the header layout, the
     * flag passed to the parameter screen, and the Type written when saving.
     */
    private boolean isMeasureColor;
    private FabricFeasibilityAdapter mAdapter;
    private SameColorDiffSpectrumAdapter mDiffSpectrumAdapter;
    /**
     * Plan configuration from the last successful getFeasiblePlanInfoModel call. The formula
     * callback reads its Standrad, getFastness reads its Fastness, and the save dialog reads its
     * FabricName.
     */
    private FeasiblePlanInfoModel mParamModel;
    private FabricItemAdapter mFabricItemAdapter;
    private FastnessResultAdapter mFastnessAdapter;
    /**
     * The key getFastness uses to find a fastness plan. It is set to the first fabric when the
     * plan loads and to the tapped fabric in the selector.
     */
    private int mFabricTypeId;
    /**
     * Formula result per fabric type id, filled by the postCalculateBy31Point callback.
     * setFastness reads only from here, so a fabric with no response yet leaves the fastness table
     * unchanged.
     */
    private SparseArray<SolutionBy31PointModel> mSparseArray = new SparseArray<>();
    private SaveDialog saveDialog;
    /**
     * The last formula response received, whatever its fabric. It is assigned before the null
     * check, so a response that converts to null clears it. The save dialog copies its formula
     * fields from here.
     */
    private SolutionBy31PointModel mSolutionModel;

    /**
     * Opens a saved record by id. initData then only fetches that record and builds none of the
     * header or lists.
     */
    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, ColorFeasibilityResultActivity.class);
        intent.putExtra("id_extra", id);
        activity.startActivity(intent);
    }

    /**
     * Puts no measure-color extra, so isMeasureColor reads false and the screen shows the card
     * layout.
     */
    public static void startActivity(Activity activity, ColorCardBean data) {
        Intent intent = new Intent(activity, ColorFeasibilityResultActivity.class);
        intent.putExtra(COLOR_CARD_EXTRA, data);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityColorFeasibilityResultBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // Opens parameter settings for a result. onActivityResult reloads the plan when that
        // screen returns code 804.
        binding.titleView.setRightListener(view -> {
            Intent intent = new Intent(ColorFeasibilityResultActivity.this, ParameterSettingActivity.class);
            intent.putExtra("intent_measure_color_extra", isMeasureColor);
            startActivityForResult(intent, 0);
        });
        binding.tvCancel.setOnClickListener(view -> {
            ActivityUtils.startActivity(ColorFeasibilityResultActivity.this,
                    ColorFeasibilityAnalysisActivity.class, false);
        });
        // The dialog is created here so that saveDialog is set before the save button's listener
        // can show it.
        initDialog();
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDialog.show();
            }
        });
    }

    @Override
    protected void initData() {
        // -1 means there is no record id. The id path leaves colorCardBean and every adapter
        // unset.
        int id = getIntent().getIntExtra("id_extra", -1);
        if (id != -1) {
            getColorFeasibilityById(id);
        } else {
            isMeasureColor = getIntent().getBooleanExtra("intent_measure_color_extra", false);
            colorCardBean = getIntent().getParcelableExtra(COLOR_CARD_EXTRA);
            if (colorCardBean != null) {
                initColorCard(colorCardBean);
            }
            // These calls create the adapters that the plan and formula callbacks write into.
            // initFabricFeasibility also starts the plan request.
            initDiffSpectrum();
            initFabricFeasibility();
            initFastnessFeasibility();
        }
    }

    private void initFastnessFeasibility() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.hRecyclerView.setLayoutManager(linearLayoutManager);
        mFabricItemAdapter = new FabricItemAdapter();
        // A tap checks the item and sets mFabricTypeId before setFastness, because getFastness
        // looks up plans by that field and not by the argument.
        mFabricItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            mFabricItemAdapter.setItemChecked(position);
            FabricTypeInfoModel item = mFabricItemAdapter.getItem(position);
            mFabricTypeId = item.id;
            setFastness(item.id);

        });
        binding.hRecyclerView.setAdapter(mFabricItemAdapter);

        setRecycleView(binding.fastnessRecycler);
        // isChinese comes from BaseActivity. The header row is inflated against the list but not
        // attached, so the adapter can place it itself.
        mFastnessAdapter = new FastnessResultAdapter(isChinese);
        mFastnessAdapter.setFlag(true);
        binding.fastnessRecycler.setAdapter(mFastnessAdapter);
        View inflate = getLayoutInflater().inflate(R.layout.item_fastness_result_top, binding.fastnessRecycler, false);
        mFastnessAdapter.addHeaderView(inflate);
    }

    private void initFabricFeasibility() {
        setRecycleView(binding.recyclerView);
        mAdapter = new FabricFeasibilityAdapter();
        binding.recyclerView.setAdapter(mAdapter);
        getFeasiblePlanInfoModel();
    }

    private void initDiffSpectrum() {
        setRecycleView(binding.recyclerViewR);
        mDiffSpectrumAdapter = new SameColorDiffSpectrumAdapter();
        binding.recyclerViewR.setAdapter(mDiffSpectrumAdapter);
        View top = getLayoutInflater().inflate(R.layout.item_diff_spectrum_top, binding.recyclerViewR, false);
        mDiffSpectrumAdapter.addHeaderView(top);
    }

    /**
     * Loads the plan for the data type stored in MMKV under "mmkv_data_type", defaulting to 1. The
     * loading dialog is closed only at the end of onSuccess, and onError only shows the message.
     */
    private void getFeasiblePlanInfoModel() {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi()
                .getFeasiblePlanByType(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1)).enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
            @Override
            protected void onSuccess(FeasiblePlanInfoModel data, String SucMsg, int code) {
                mParamModel = data;
                // isMulti is true only for two or more illuminants. For example, ids [3, 7] turn
                // on the spectrum table with two columns per fabric: the first for the chosen
                // illuminant, the second filled from the formula's dMs.
                boolean isMulti = false;
                List<Integer> illuminantIdList = new ArrayList<>();
                if (data.IlluminantNames != null && data.IlluminantNames.size() > 0) {
                    for (int i = 0; i < data.IlluminantNames.size(); i++) {
                        illuminantIdList.add(data.IlluminantNames.get(i).id);
                    }
                    if (illuminantIdList.size() > 1) {
                        isMulti = true;
                    }
                }
                // Ids of the top-level fastness plans, in server order, sent with each formula
                // request.
                List<Integer> fastnessOrderBy = new ArrayList<>();
                if (data.Fastness != null && data.Fastness.size() > 0) {
                    for (int i = 0; i < data.Fastness.size(); i++) {
                        fastnessOrderBy.add(data.Fastness.get(i).id);
                    }
                }
                // Id > 0 is the same test the formula callback uses before refreshing fastness, so
                // a hidden section is never filled.
                if (data.Standrad != null && data.Standrad.id > 0) {
                    binding.layoutFastness.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutFastness.setVisibility(View.GONE);
                }
                // The card's primitive spectrum is boxed into a list for the request. A null
                // spectrum sends an empty list.
                List<Double> doubles = new ArrayList<>();
                // Measured colors and color cards both send the card's spectrums. colorCardBean
                // must be non-null on both paths.
                if (colorCardBean.spectrums != null) {
                    for (double spectrum : colorCardBean.spectrums) doubles.add(spectrum);
                }

                List<SameColorDiffSpectrumBean> diffSpectrumBeans = new ArrayList<>();
                List<FabricTypeInfoModel> fabricTypeInfoModels = new ArrayList<>();
                // The plan holds one fabric, so the per-fabric list has at most one entry.
                List<Base> fabricNames = data.FabricName == null ? new ArrayList<>() : Collections.singletonList(data.FabricName);
                // Points the fastness lookup at the first fabric before any response arrives.
                if (fabricNames.size() > 0) {
                    mFabricTypeId = fabricNames.get(0).id;
                    List<FabricImplBean> implBeans = new ArrayList<>();
                    for (int i = 0; i < fabricNames.size(); i++) {
                        Base itemBase = fabricNames.get(i);
                        // One request per fabric, tagged with its index i. The callback reads row
                        // i of mAdapter and mDiffSpectrumAdapter, which this method fills with
                        // setNewData further down.
                        CalculateBy31PointRequest request = new CalculateBy31PointRequest();
                        request.colorName = itemBase.name;
                        request.count = 1;
                        request.fabricTypeId = itemBase.id;
                        request.spectrums = doubles;
                        request.illuminantIds = illuminantIdList;
                        request.fastnessOrderBy = fastnessOrderBy;
                        postCalculateBy31Point(request, i);
                        implBeans.add(new FabricImplBean(itemBase.name));
                        // Each column starts with mi and status at -1. The formula callback
                        // overwrites them by position when its response arrives.
                        if (isMulti) {
                            SameColorDiffSpectrumBean bean = new SameColorDiffSpectrumBean();
                            List<SameColorDiffSpectrumItemBean> spectrumItemBeans = new ArrayList<>();
                            if (data.IlluminantNames != null && data.IlluminantNames.size() > 0) {
                                bean.fabricTypeId = itemBase.id;
                                bean.fabric = itemBase.name;
                                for (int index = 0; index < data.IlluminantNames.size(); index++) {
                                    Base base = data.IlluminantNames.get(index);
                                    SameColorDiffSpectrumItemBean spectrumItemBean = new SameColorDiffSpectrumItemBean();
                                    spectrumItemBean.lightSourceName = base.name;
                                    spectrumItemBean.mi = -1D;
                                    spectrumItemBean.status = -1;
                                    spectrumItemBeans.add(spectrumItemBean);
                                }
                                bean.spectrumList = spectrumItemBeans;
                                diffSpectrumBeans.add(bean);
                            }
                        }
                        // Only the first fabric starts checked in the selector, matching
                        // mFabricTypeId above.
                        fabricTypeInfoModels.add(new FabricTypeInfoModel(i == 0 ? true : false, itemBase.id, itemBase.name));
                    }
                    mAdapter.setNewData(implBeans);
                    // The table and its title and divider are shown or hidden together. The
                    // formula callback checks recyclerViewR's visibility to decide whether to fill
                    // columns.
                    if (isMulti) {
                        binding.tvDiffSpectrum.setVisibility(View.VISIBLE);
                        binding.recyclerViewR.setVisibility(View.VISIBLE);
                        binding.diffSpectrumLine.setVisibility(View.VISIBLE);
                        mDiffSpectrumAdapter.setNewData(diffSpectrumBeans);
                    } else {
                        binding.tvDiffSpectrum.setVisibility(View.GONE);
                        binding.recyclerViewR.setVisibility(View.GONE);
                        binding.diffSpectrumLine.setVisibility(View.GONE);
                        // Null empties the adapter so a reload with a single illuminant drops old
                        // columns.
                        mDiffSpectrumAdapter.setNewData(null);
                    }
                    mFabricItemAdapter.setNewData(fabricTypeInfoModels);
                }
                // 色牢度标准
                if (data.Standrad != null) {
                    // The standard name is set even when its id is 0 and the section is hidden.
                    binding.tvFastnessStd.setText(data.Standrad.name);
                }

                LoadingDialog.close();

            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);

            }
        });
    }

    /**
     * Background and text colors follow the card's RGB. Text is dark (COLOR3) when the color
     * counts as light, and white otherwise.
     */
    private void initColorCard(ColorCardBean colorCardBean) {
        if (colorCardBean == null) {
            return;
        }
        binding.llBackground.setBackground(ArgusUtils.getDrawable(Utils.getContext(), colorCardBean.red, colorCardBean.green,
                colorCardBean.blue, 5));
        int white;
        if (ArgusUtils.isLightColor(Color.rgb(colorCardBean.red, colorCardBean.green, colorCardBean.blue))) {
            white = AppConstants.COLOR3;
        } else {
            white = AppConstants.WHITE;
        }
        // Measured colors hide the card number and Lab rows and show Lab in tvNo, separated by
        // four tabs. Cards show the trimmed number in tvNo and Lab in tvLab, separated by three
        // tabs, so colorCardBean.no must be non-null on the card path.
        if (isMeasureColor) {
            binding.tvColoro.setVisibility(View.GONE);
            binding.tvLab.setVisibility(View.GONE);
            binding.tvRemark.setText("基于" + colorCardBean.illuminantName + "展示颜色");
            binding.tvNo.setText("L:" + colorCardBean.l + "\t\t\t\t" + "a:" + colorCardBean.a + "\t\t\t\t" + "b:" + colorCardBean.b);
        } else {
            binding.tvColoro.setVisibility(View.VISIBLE);
            binding.tvLab.setVisibility(View.VISIBLE);
            binding.tvNo.setText(colorCardBean.no.trim());
            binding.tvLab.setText("L:" + colorCardBean.l + "\t\t\t" + "a:" + colorCardBean.a + "\t\t\t" + "b:" + colorCardBean.b);
            binding.tvLab.setTextColor(white);
            binding.tvRemark.setText("Coloro 色卡" + "基于" + colorCardBean.illuminantName + "展示颜色");
        }
        // Only tvRemark and, for cards, tvLab take the contrast color. tvNo keeps its layout
        // color.
        binding.tvRemark.setTextColor(white);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for result code 804 with a color present. The record-id path has no
        // colorCardBean and does not reload.
        if (resultCode == 804 && colorCardBean != null) {
            getFeasiblePlanInfoModel();
        }
    }

    /**
     * Posts the formula request for one fabric. index is its row in the feasibility list and its
     * entry in the spectrum table.
     */
    private void postCalculateBy31Point(CalculateBy31PointRequest request, int index) {
        LoadingDialog.show(this);
        CoreRetrofit.getAPI()
                .postCalculate4Formula(request.toJson()).enqueue(new CoreCallBack<SolutionBy31PointResult>() {
            @Override
            protected void onSuccess(SolutionBy31PointResult result) {
                // from may return null, which the check below handles. Only the first formula
                // drives the row status, CMC ΔE and ΔE.
                SolutionBy31PointModel data = SolutionBy31PointModel.from(result);
                mSolutionModel = data;
                if (data != null) {
                    if (data.formulas != null && data.formulas.size() > 0) {
                        ComputationModel computationModel = data.formulas.get(0);
                        FabricImplBean fabricImplBean = mAdapter.getItem(index);
                        data.fabric = fabricImplBean.fabricName;
                        // cmc21dE is mapped to a status band, for example 1.5 gives 2.
                        fabricImplBean.status = getStatus(computationModel); // 可行性状态
                        fabricImplBean.decmc = computationModel.cmc21dE;
                        fabricImplBean.de = computationModel.dE;
                        mAdapter.setData(index, fabricImplBean);

                        // Visibility stands in for isMulti, which is not kept as a field. When
                        // visible, the item at index exists because the plan callback built one
                        // per fabric.
                        if (binding.recyclerViewR.getVisibility() == View.VISIBLE) {
                            SameColorDiffSpectrumBean item = mDiffSpectrumAdapter.getItem(index);
                            // Column 0 is the chosen illuminant and takes the overall status and
                            // the formula rgb. Column i ≥ 1 reads dMs[i-1] and mps[i-1]; with
                            // three illuminants, dMs[0] and dMs[1] fill columns 1 and 2, so both
                            // lists need size-1 entries.
                            for (int i = 0; i < item.spectrumList.size(); i++) {
                                SameColorDiffSpectrumItemBean itemBean = item.spectrumList.get(i);
                                if (i == 0) {
                                    itemBean.mi = -1D;
                                    // 指定光源可行性状态
                                    itemBean.status = getStatus(computationModel);
                                    itemBean.rgb = data.rgb;
                                } else {
                                    itemBean.mi = ArgusUtils.formatDouble(computationModel.dMs.get(i - 1));
                                    // The value is rounded first and then banded, so 1.4 gives
                                    // status 2.
                                    itemBean.status = getMIStatus(itemBean.mi);
                                    // 色差颜色
                                    itemBean.rgb = computationModel.mps.get(i - 1).rgb;

                                }
                            }
                            mDiffSpectrumAdapter.setData(index, item);
                        }
                        // Cached before setFastness, which reads only from this cache.
                        mSparseArray.put(request.fabricTypeId, data);
                        if (mParamModel.Standrad != null && mParamModel.Standrad.id > 0) {
                            // Refreshes automatically only for the first fabric in the selector,
                            // which starts checked. Other fabrics are shown when tapped.
                            if (mFabricItemAdapter.getItem(0).id == request.fabricTypeId) {
                                setFastness(request.fabricTypeId);
                            }
                        }
                    }
                }
                // Each formula request opened the loading dialog, and each successful response
                // closes it.
                LoadingDialog.close();

            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);

            }
        });
    }

    /**
     * 获取色牢度
     */
    private List<Plans> getFastness() {
        // Returns the children of the first top-level fastness plan whose id equals mFabricTypeId.
        // It returns an empty list when the model or its Fastness is missing or nothing matches.
        List<Plans> list = new ArrayList<>();
        if (mParamModel != null && mParamModel.Fastness != null && mParamModel.Fastness.size() > 0) {
            for (Plan next : mParamModel.Fastness) {
                if (mFabricTypeId == next.id) {
                    list.addAll(next.child);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * 设置色牢度
     *
     * @param fabricTypeId
     */
    private void setFastness(int fabricTypeId) {
        // Does nothing when the fabric has no cached formula. A formula without fastnessInfo
        // empties the table.
        SolutionBy31PointModel solutionModel = mSparseArray.get(fabricTypeId);
        if (solutionModel != null && solutionModel.formulas != null && solutionModel.formulas.size() > 0) {
            ComputationModel computationModel = solutionModel.formulas.get(0);
            List<FastnessResultBean> fastnessResultBeans = new ArrayList<>();
            if (computationModel.fastnessInfo != null && computationModel.fastnessInfo.size() > 0) {
                List<FastnessInfoModel> fastnessList = new ArrayList<>();
                for (int i = 0; i < computationModel.fastnessInfo.size(); i++) {
                    FastnessInfoModel fastnessInfoModel = computationModel.fastnessInfo.get(i);
                    // Recomputed for every result entry, always from mFabricTypeId.
                    List<Plans> fastness = getFastness();
                    if (fastness != null && fastness.size() > 0) {
                        for (Plans fastnessBean : fastness) {
                            // A result entry is kept only when its TypeId matches a configured
                            // plan and it has Children. An entry whose configured plan has no
                            // children is kept whole.
                            if (fastnessInfoModel.TypeId == fastnessBean.id) {
                                if (fastnessInfoModel.Children != null && fastnessInfoModel.Children.size() > 0) {
                                    if (fastnessBean.child != null && fastnessBean.child.size() > 0) {
                                        List<String> stringList = new ArrayList<>();
                                        // A configured child with no result child of its id records
                                        // a "plan/child" label in childTypeList. If any configured
                                        // child matches, the model is queued for display once.
                                        fastnessInfoModel.childTypeList.clear();
                                        boolean anyMatched = false;
                                        // Example: configured children with ids {10, 11} and
                                        // result children with TypeIds {10} set anyMatched and put
                                        // one "plan/child" label in childTypeList, for id 11.
                                        for (SelectBase childBean : fastnessBean.child) {
                                            boolean found = false;
                                            for (FastnessInfoModel childrenBean : fastnessInfoModel.Children) {
                                                if (childBean.id == childrenBean.TypeId) {
                                                    found = true;
                                                    break;
                                                }
                                            }
                                            if (found) {
                                                anyMatched = true;
                                            } else {
                                                stringList.add(fastnessBean.name + "/" + childBean.name);
                                            }
                                        }
                                        if (anyMatched) {
                                            fastnessList.add(fastnessInfoModel);
                                        }
                                        fastnessInfoModel.childTypeList.addAll(stringList);
                                    } else {
                                        fastnessList.add(fastnessInfoModel);
                                    }
                                }
                            }
                        }
                    }


                }

                // When no entry was kept, every result entry is shown as returned. The clear()
                // runs on a list that is already empty.
                if (fastnessList.size() == 0) {
                    fastnessList.clear();
                    fastnessList.addAll(computationModel.fastnessInfo);
                }

                for (int i = 0; i < fastnessList.size(); i++) {
                    FastnessInfoModel fastnessInfoModel = fastnessList.get(i);
                    // A fresh path and holder for each entry keep leaf rows and path names from
                    // carrying across entries.
                    List<FastnessInfoModel> fastnessInfoModels = fastnessInfoModel.Children == null ? null
                            : getChild(new LinkedList<>(), new FastnessInfoModel(), fastnessInfoModel.Children);
                    if (fastnessInfoModels != null && fastnessInfoModels.size() > 0) {
                        for (FastnessInfoModel infoModel : fastnessInfoModels) {
                            // Each flattened leaf becomes a row labelled "entry/path/leaf".
                            FastnessResultBean resultBean = new FastnessResultBean(fastnessInfoModel.TypeName + "/" + infoModel.TempTypeName);
                            // 判断是否还有子集
                            if (infoModel.Children == null || infoModel.Children.size() == 0) {
                                List<FastnessInfoModel> list = new ArrayList<>();
                                FastnessInfoModel infoModel1 = new FastnessInfoModel();
                                infoModel1.TypeName = "－";
                                infoModel1.FastnessLevel = infoModel.FastnessLevel;
                                list.add(infoModel1);
                                resultBean.childList2 = list;
                            } else {
                                resultBean.childList2 = infoModel.Children;
                            }
                            fastnessResultBeans.add(resultBean);
                        }
                    } else { // 没有子集
                        // An entry with no children becomes one row with a "－" sub-row holding its
                        // own level.
                        FastnessResultBean resultBean = new FastnessResultBean(fastnessInfoModel.TypeName);
                        List<FastnessInfoModel> list = new ArrayList<>();
                        FastnessInfoModel infoModel1 = new FastnessInfoModel();
                        infoModel1.TypeName = "－";
                        infoModel1.FastnessLevel = fastnessInfoModel.FastnessLevel;
                        list.add(infoModel1);
                        resultBean.childList2 = list;
                        fastnessResultBeans.add(resultBean);

                    }
                    // Configured children missing from the result get rows whose level is "－",
                    // after the entry's own rows.
                    if (fastnessInfoModel.childTypeList != null && fastnessInfoModel.childTypeList.size() > 0) {
                        for (String typename : fastnessInfoModel.childTypeList) {
                            FastnessResultBean resultBean = new FastnessResultBean(typename);
                            List<FastnessInfoModel> list = new ArrayList<>();
                            FastnessInfoModel infoModel1 = new FastnessInfoModel();
                            infoModel1.TypeName = "－";
                            infoModel1.FastnessLevel = "－";
                            list.add(infoModel1);
                            resultBean.childList2 = list;
                            fastnessResultBeans.add(resultBean);
                        }

                    }
                }
                // Replaces the whole table, so switching fabrics leaves no rows from the previous
                // one.
                mFastnessAdapter.setNewData(fastnessResultBeans);
            } else {
                mFastnessAdapter.setNewData(null);
            }
        }
    }

    // 需要进行递归遍历方法
    private static List<FastnessInfoModel> getChild(LinkedList<String> names, FastnessInfoModel pre, List<FastnessInfoModel> children) {

        String typeName = "";
        for (FastnessInfoModel m : children) {
            Iterator<String> iterator = names.iterator();
            while (iterator.hasNext()) {
                // Before each sibling, entries equal to typeName are removed from the path. The
                // name a sibling pushes is popped after its subtree and typeName cleared.
                if (iterator.next().equals(typeName)) {
                    // Removing through the iterator lets the path change while it is walked
                    // without a ConcurrentModificationException.
                    iterator.remove();
                }
            }
            // TypeName must be non-null for equals.
            if (m.TypeName.equals("沾色")) {
                m.TempTypeName = getPrefix(names) + m.TypeName;
                pre.Children.add(m);
            } else {
                // 新值不为空子递归，并将上一级的值留住
                if (m.Children != null && m.Children.size() > 0) {
                    names.add(m.TypeName);
                    typeName = m.TypeName;
                    getChild(names, pre, m.Children);
                    // Pops this node's name so the next sibling sees its parent's path.
                    names.removeLast();
                    // Already taken off, so the next sibling removes no ancestor of that name.
                    typeName = "";
                } else {
                    // 为空，直接添加到pre中
                    m.TempTypeName = getPrefix(names) + m.TypeName;
                    pre.Children.add(m);
                }
            }
        }
        return pre.Children;
    }

    /**
     * Puts "/" after every name, for example [A, B] gives "A/B/". An empty path gives "".
     */
    public static String getPrefix(LinkedList<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            sb.append(name).append("/");
        }
        return sb.toString();
    }

    /**
     * Bands cmc21dE: [0, 1] gives 1, (1, 2] gives 2, above 2 gives 3, and negative values or NaN
     * give -1. For example 1.0 gives 1 and 1.01 gives 2.
     */
    private int getStatus(ComputationModel computationModel) {
        int status = -1;
        //  1 - cmc 21值小于1   2 - cmc 21值大于1且小于2  3 - cmc 21值大于2
        if (computationModel.cmc21dE >= 0 && computationModel.cmc21dE <= 1) {
            status = 1;
        } else if (computationModel.cmc21dE > 1 && computationModel.cmc21dE <= 2) {
            status = 2;
        } else if (computationModel.cmc21dE > 2) {
            status = 3;
        }
        return status;
    }

    /**
     * 获取色差状态
     */
    private int getMIStatus(double mi) {

        int status = -1;
        // 1 - 色差小于1 2 - 色差大于1且小于2，3 - 色差大于2',
        if (mi >= 0 && mi <= 1) {
            status = 1;
        } else if (mi > 1 && mi <= 2) {
            status = 2;

        } else if (mi > 2) {
            status = 3;
        }
        return status;
    }


    private void fullScrollDown() {
        //这里有个小延迟的时间，如果不加的话可能不生效（理论上加了延迟效果会更好点）
        binding.getRoot().postDelayed(() -> {
            //ScrollView滑动到底部
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
        }, 100);
    }

    private void initDialog() {
        // An empty title is rejected first. The record-id path has no color and is reported as a
        // failed save.
        saveDialog = new SaveDialog(this, (title, type) -> {
            if (TextUtils.isEmpty(title)) {
                ToastUtil.showShortToast("名称不能为空");
                return;
            }
            if (colorCardBean == null) {
                ToastUtil.showShortToast("保存失败");
                return;
            }
            ColorfeasibilityInfoModel model = new ColorfeasibilityInfoModel();
            // Type 1 is a measured color and Type 2 a color card. Code is set only for Type 2.
            if (isMeasureColor) {
                model.Type = 1;
                model.Title = title;
            } else {
                model.Type = 2;
                model.Code = colorCardBean.no;
                model.Title = title;
            }
            // Lab and RGB come from the card or measurement itself, not from the formula.
            model.Name = "";
            model.Lab = new LabModel(colorCardBean.l, colorCardBean.a, colorCardBean.b);
            model.RGB = new RgbModel(colorCardBean.red, colorCardBean.green, colorCardBean.blue);
            // Formula fields are sent only after a response has arrived, and they come from
            // whichever fabric responded last.
            if (mSolutionModel != null) {
                if (mSolutionModel.lhc != null) {
                    model.Lch = new LchModel(mSolutionModel.lhc.l, mSolutionModel.lhc.c, mSolutionModel.lhc.h);
                }
                model.cmccon02s = mSolutionModel.cmccon02s;
                if (mParamModel != null) {
                    // ftName is a one-element list holding the plan's fabric name.
                    if (mParamModel.FabricName != null) {
                        List<String> fabricNames = new ArrayList<>();
                        fabricNames.add(mParamModel.FabricName.name);
                        model.ftName = fabricNames;
                    }
                }
                model.ftNameEn = mSolutionModel.ftNameEn;
                model.mps = mSolutionModel.mps;
                model.formulas = mSolutionModel.formulas;
            }


            postColorFeasibility(model);
        });
    }

    /**
     * On success it closes the dialog and finishes the activity. On error the screen stays open
     * and the message is shown.
     */
    public void postColorFeasibility(ColorfeasibilityInfoModel model) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi()
                .postColorFeasibility(model).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String SucMsg, int code) {
                LoadingDialog.close();
                ToastUtil.showShortToast("保存成功");
                finish();
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    /**
     * Requests the saved record with this id for the id path of initData. Success closes the
     * loading dialog and error shows the message.
     */
    public void getColorFeasibilityById(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi()
                .getColorFeasibilityById(id).enqueue(new BaseCallBack<ColorfeasibilityInfoModel>() {
            @Override
            protected void onSuccess(ColorfeasibilityInfoModel data, String SucMsg, int code) {
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }


}
