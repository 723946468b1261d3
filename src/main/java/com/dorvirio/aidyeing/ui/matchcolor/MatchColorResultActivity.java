/*
 * Shows the target color card, fetches the saved matching plan from the REST API, then builds a
 * formula-calculation request from the plan and the color and shows each returned formula in a
 * tab-titled pager. initData reads the intent extras, paints the card and calls getFeasiblePlan.
 * That call rebuilds the ranking tabs and calls postCalculateBy31Point for the selected tab, whose
 * reply goes to mCoreCallBack and fills the pager. When the parameter screen returns a new
 * illuminant, the target's spectrum or Lab is recomputed, written back into mColor, and the chain
 * restarts. The save dialog turns the current pager page into a feasibility record and posts it.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.FragmentAdapter;
import com.dorvirio.aidyeing.adapter.TabIndicatorAdapter;
import com.dorvirio.aidyeing.databinding.ActivityMatchColorResultBinding;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.ColorfeasibilityInfoModel;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.FtsModel;
import com.dorvirio.aidyeing.model.GroupModel;
import com.dorvirio.aidyeing.model.Plan;
import com.dorvirio.aidyeing.model.Plans;
import com.dorvirio.aidyeing.model.SelectBase;
import com.dorvirio.aidyeing.model.beans.TabIndicatorBean;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.device.ComputationModel;
import com.dorvirio.aidyeing.model.device.FastnessInfoModel;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.model.device.MpModel;
import com.dorvirio.aidyeing.model.enums.MatchColorType;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.model.qc.analysis.LabModel;
import com.dorvirio.aidyeing.model.qc.analysis.LchModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.net.core.model.FabricType;
import com.dorvirio.aidyeing.net.core.model.IlluminantInfoModel;
import com.dorvirio.aidyeing.net.core.model.ProductBean;
import com.dorvirio.aidyeing.net.core.model.Tag;
import com.dorvirio.aidyeing.net.core.model.formula.FormulaFastness;
import com.dorvirio.aidyeing.net.core.model.formula.Formulas;
import com.dorvirio.aidyeing.net.core.model.formula.IlluminantResult;
import com.dorvirio.aidyeing.net.core.model.formula.SolutionBy31PointResult;
import com.dorvirio.aidyeing.net.core.model.qc.DeInfo;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.SpectrumUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.Utils;
import com.dorvirio.aidyeing.utils.ViewPager2Helper;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.SaveDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 配色 结果
 */
public class MatchColorResultActivity extends BaseActivity {
    /**
     * Intent extra key for the MatchColorType. initData reads it, and the title's right button
     * forwards it to the parameter-setting screen.
     */
    public static final String MATCH_COLOR_TYPE_EXTRA = "match_color_type_extra";
    /**
     * Intent extra key for the target ColorCardBean, read as a Parcelable in initData.
     */
    public static final String COLOR_CARD_EXTRA = "color_card_extra";

    private ActivityMatchColorResultBinding binding;
    private TabIndicatorAdapter mIndicatorAdapter;
    /**
     * Id of the first illuminant in the last fetched plan. onActivityResult compares the returned
     * primary_id with it to decide whether the target color must be recomputed under a new
     * illuminant.
     */
    private int mPrimaryId;
    /**
     * Selects the branches for LAB, COLORO and other targets in showColorCard, onActivityResult,
     * postCalculateBy31Point and the save callback.
     */
    private MatchColorType mType;
    /**
     * Target color, changed in place by setCalcSpectrumResult, so later calls to showColorCard and
     * later calculation requests see the recomputed values.
     */
    private ColorCardBean mColor;
    /**
     * Plan from the last successful getFeasiblePlan. postCalculateBy31Point sends nothing while it
     * is null, and the save callback refuses to save without it.
     */
    private FeasiblePlanInfoModel mParamSettResult;
    private SaveDialog mSaveDialog;
    /**
     * Localized prefix for the pager titles, read once in initView so mCoreCallBack can number
     * pages, e.g. prefix + "1", prefix + "2".
     */
    private String FORMULA_STR;
    /**
     * The four tab beans are created once and reused on every refresh, so their isChecked,
     * isShowDesc and desc values carry over when getFeasiblePlan rebuilds the adapter list. Their
     * index 0 to 3 is what postCalculateBy31Point maps to a sortType.
     */
    private TabIndicatorBean tabBestGroup;
    private TabIndicatorBean tabDeMin;
    private TabIndicatorBean tabMiMin;
    private TabIndicatorBean tabFastnessBest;

    @Override
    protected void setLayoutView() {
        binding = ActivityMatchColorResultBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // Cached here because mCoreCallBack builds one page title per kept formula from it.
        FORMULA_STR = getString(R.string.comm_formula);
        binding.titleView.setLeftListener(v -> finishActivity());
        // Opens the parameter settings with request code 0. Its result is handled in
        // onActivityResult, which may recompute the color and refetch the plan.
        binding.titleView.setRightListener(v -> {
            Intent intent = new Intent(this, ParameterSettingActivity.class);
            intent.putExtra(MATCH_COLOR_TYPE_EXTRA, mType);
            startActivityForResult(intent, 0);
        });
        initIndicator();

        binding.tvCancel.setOnClickListener(v -> ActivityUtils.startActivity(this, MatchColorHomeActivity.class, true));
        initDialog();
        // setNetworkState runs first so an offline device sees the error layout instead of the
        // dialog, and the dialog only opens when a network is present.
        binding.tvSave.setOnClickListener(v -> {
            setNetworkState();
            if (!ArgusUtils.isNetwork(this)) return;
            mSaveDialog.show();
        });

        // Reloading from the error layout reruns initData, which rereads the extras, repaints the
        // card and refetches the plan.
        binding.layoutError.getRoot().findViewById(R.id.tv_reload).setOnClickListener(v -> {
            setNetworkState();
            if (!ArgusUtils.isNetwork(this)) return;
            initData();
        });
        // Reloading from the empty layout reruns only the calculation for the adapter's selected
        // index, using 0 when the adapter reports -1, and keeps the current plan.
        binding.layoutEmpty.getRoot().findViewById(R.id.tv_reload).setOnClickListener(v -> {
            int selectedIndex = mIndicatorAdapter.getSelectedIndex();
            if (selectedIndex == -1) selectedIndex = 0;
            postCalculateBy31Point(selectedIndex);
        });

    }

    /**
     * Creates the four tab beans with indexes 0 to 3 in a horizontal list. The click handler
     * unchecks every tab, checks the clicked one and reruns the calculation with that tab's index
     * as tabType.
     */
    private void initIndicator() {
        tabBestGroup = new TabIndicatorBean(0, false, getString(R.string.match_best_group), "", false);
        tabDeMin = new TabIndicatorBean(1, false, getString(R.string.match_de_min), "", false);
        tabMiMin = new TabIndicatorBean(2, false, getString(R.string.match_mi_min), "", false);
        tabFastnessBest = new TabIndicatorBean(3, false, getString(R.string.match_fastness_best), "", false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        binding.indicatorRecyclerView.setLayoutManager(layoutManager);
        mIndicatorAdapter = new TabIndicatorAdapter();
        binding.indicatorRecyclerView.setAdapter(mIndicatorAdapter);
        mIndicatorAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (TabIndicatorBean item : mIndicatorAdapter.getData()) {
                item.isChecked = false;
            }
            TabIndicatorBean item = mIndicatorAdapter.getItem(position);
            item.isChecked = true;
            // Only the dE-min and MI-min tabs get a description line, because mCoreCallBack writes
            // desc only for selected indexes 1 and 2. The flag is never cleared here, so once
            // shown it stays on.
            if (item.index == 1 || item.index == 2) {
                item.isShowDesc = true;
            }
            mIndicatorAdapter.notifyDataSetChanged();
            postCalculateBy31Point(item.index);
        });
    }

    @Override
    protected void initData() {
        // Extras are read before showColorCard and getFeasiblePlan because both depend on mType
        // and mColor.
        mType = (MatchColorType) getIntent().getSerializableExtra(MATCH_COLOR_TYPE_EXTRA);
        mColor = getIntent().getParcelableExtra(COLOR_CARD_EXTRA);
        showColorCard();
        getFeasiblePlan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 804 with non-null data is handled. Any other result leaves the screen
        // as it was.
        if (resultCode == 804 && data != null) {
            int primaryId = data.getIntExtra("primary_id", -1);
            // A changed primary illuminant means the target's values must be recomputed under it
            // before refetching. LAB targets go through the Lab endpoint and other non-COLORO
            // targets go through their spectra; both end in setCalcSpectrumResult, which refetches
            // the plan. COLORO targets and an unchanged id only refetch the plan.
            if (primaryId != mPrimaryId) {
                String primaryName = data.getStringExtra("primary_name");
                if (mType == MatchColorType.LAB) {
                    postCalculateSpectrum4Lab(primaryId, mColor.l, mColor.a, mColor.b, primaryName);
                } else if (mType == MatchColorType.COLORO) {
                    getFeasiblePlan();
                } else {
                    postCalculateSpectrum(primaryId, mColor.spectrums, primaryName);
                }
            } else {
                getFeasiblePlan();
            }
        }
    }

    /**
     * Returns early without a target color. Text is dark (COLOR3) on light backgrounds and white
     * on dark ones. COLORO cards show the code in tvNo and Lab in tvLab; other types hide tvLab
     * and put the Lab text in tvNo.
     */
    private void showColorCard() {
        if (mColor == null) return;
        binding.llBackground.setBackground(ArgusUtils.getDrawable(Utils.getContext(), mColor.red, mColor.green, mColor.blue, 5));
        int textColor = ArgusUtils.isLightColor(Color.rgb(mColor.red, mColor.green, mColor.blue)) ? AppConstants.COLOR3 : AppConstants.WHITE;
        if (mType == MatchColorType.COLORO) {
            binding.tvColoro.setVisibility(View.VISIBLE);
            binding.tvLab.setVisibility(View.VISIBLE);
            binding.tvNo.setText(mColor.no.trim());
            binding.tvLab.setText("L:" + mColor.l + "\t\t\t" + "a:" + mColor.a + "\t\t\t" + "b:" + mColor.b);
            binding.tvLab.setTextColor(textColor);
        } else {
            binding.tvColoro.setVisibility(View.GONE);
            binding.tvLab.setVisibility(View.GONE);
            binding.tvNo.setText("L:" + mColor.l + "\t\t\t\t" + "a:" + mColor.a + "\t\t\t\t" + "b:" + mColor.b);
        }
        // The remark names the illuminant the displayed color is based on, so it changes after
        // setCalcSpectrumResult stores a new illuminantName.
        binding.tvRemark.setText(String.format(getString(R.string.match_based_on_display), mColor.illuminantName));
        binding.tvRemark.setTextColor(textColor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks connectivity on every resume and swaps between the content and the error
        // layout.
        setNetworkState();
    }

    /**
     * 获取参数设置，切换配方、mp、标准之后也重新请求
     */
    private void getFeasiblePlan() {
        // The plan type comes from the MMKV key "mmkv_data_type" and defaults to 1 when absent. A
        // null data reply shows nothing new and leaves the previous tabs in place.
        LoadingDialog.show(false, this);
        RetrofitManager.getRestApi().getFeasiblePlanByType(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1))
                .enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
                    @Override
                    protected void onSuccess(FeasiblePlanInfoModel data, String msg, int count) {
                        LoadingDialog.close();
                        if (data != null) {
                            mParamSettResult = data;
                            // Rebuilds the tab list from the plan. Best-group appears only when
                            // ProductSelect is 1, dE-min when there is at least one illuminant,
                            // MI-min when there are at least two, and fastness-best when the
                            // standard id is above 0. Excluded tabs are unchecked so an old
                            // selection cannot survive. Example: ProductSelect 2, two illuminants
                            // and no standard give dE-min and MI-min.
                            List<TabIndicatorBean> indicatorBeans = new ArrayList<>();
                            if (data.ProductSelect == 1) {
                                indicatorBeans.add(tabBestGroup);
                            } else {
                                tabBestGroup.isChecked = false;
                            }
                            if (mParamSettResult.IlluminantNames != null && mParamSettResult.IlluminantNames.size() >= 1) {
                                indicatorBeans.add(tabDeMin);
                                // The first illuminant is the primary one that onActivityResult
                                // compares against.
                                mPrimaryId = mParamSettResult.IlluminantNames.get(0).id;//mp
                                if (mParamSettResult.IlluminantNames.size() >= 2) {
                                    indicatorBeans.add(tabMiMin);
                                } else {
                                    tabMiMin.isChecked = false;
                                }
                            }
                            if (mParamSettResult.Standrad == null || mParamSettResult.Standrad.id <= 0) {
                                tabFastnessBest.isChecked = false;
                            } else {
                                indicatorBeans.add(tabFastnessBest);
                            }

                            // With ProductSelect 1, the adapter is reset and best-group is forced
                            // as the selection. Otherwise an existing selection is kept, and
                            // dE-min, with its description line, becomes the default when nothing
                            // is selected.
                            if (data.ProductSelect == 1) {
                                mIndicatorAdapter.resetItem();
                                tabBestGroup.isChecked = true;
                            } else {
                                if (mIndicatorAdapter.getSelectedIndex() == -1) {
                                    tabDeMin.isChecked = true;
                                    tabDeMin.isShowDesc = true;
                                }
                            }
                            mIndicatorAdapter.setNewData(indicatorBeans);
                            // After the new list is set, the selected index drives the
                            // calculation, falling back to 0 when the adapter reports -1.
                            int selectedIndex = mIndicatorAdapter.getSelectedIndex();
                            if (selectedIndex == -1) selectedIndex = 0;
                            postCalculateBy31Point(selectedIndex);
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    /**
     * Shared callback for every calculation request. It stores the raw reply in mResult for
     * saving, then either builds one pager page per acceptable formula or switches to the empty
     * state.
     */
    private CoreCallBack<SolutionBy31PointResult> mCoreCallBack = new CoreCallBack<SolutionBy31PointResult>() {
        @Override
        protected void onSuccess(SolutionBy31PointResult data) {
            try {
                mResult = data;
                boolean isHasData = false;
                // Only the first fabric type in the reply is read. Its formula list is used both
                // for the tab descriptions and for the pages.
                if (data != null && data.fabricTypes != null && data.fabricTypes.size() > 0) {
                    setViewState(binding.tvSave, true);
                    binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                    binding.magicIndicator.setVisibility(View.VISIBLE);
                    binding.viewPager.setVisibility(View.VISIBLE);
                    List<FabricType> fabricTypes = data.fabricTypes;
                    if (fabricTypes.get(0).formulas != null && fabricTypes.get(0).formulas.size() > 0) {
                        List<Formulas> formulas = fabricTypes.get(0).formulas;
                        Formulas firstFormula = formulas.get(0);
                        // Descriptions come from the first formula before filtering. dE-min shows
                        // deInfos[0].dE to two decimals, e.g. 0.456 gives "DE:0.46". MI-min shows
                        // the largest mi across illuminants, e.g. 0.31 and 0.72 give 0.72.
                        int selectedIndex = mIndicatorAdapter.getSelectedIndex();
                        if (selectedIndex == 1) {
                            if (firstFormula != null && firstFormula.deInfos != null && firstFormula.deInfos.size() > 0) {
                                tabDeMin.desc = "DE:" + String.format("%.2f", firstFormula.deInfos.get(0).dE);
                            }
                        } else if (selectedIndex == 2) {
                            if (firstFormula.illuminants != null && firstFormula.illuminants.size() > 0) {
                                List<Float> mis = new ArrayList<>();
                                for (IlluminantResult illuminant : firstFormula.illuminants) {
                                    mis.add(illuminant.mi);
                                }
                                tabMiMin.desc = getString(R.string.match_mi_value) + String.format("%.2f", Collections.max(mis));
                            }
                        }
                        mIndicatorAdapter.notifyDataSetChanged();

                        //只保留 deInfos[1] 的 dE <= 2 的配方
                        List<Formulas> dataList = new ArrayList<>();
                        // Formulas with fewer than two deInfos are dropped as well. For example, a
                        // second dE of 1.8 is kept and 2.3 is dropped.
                        for (Formulas item : formulas) {
                            if (item.deInfos != null && item.deInfos.size() > 1) {
                                if (item.deInfos.get(1).dE <= 2.0) {
                                    dataList.add(item);
                                }
                            }
                        }
                        // The filter is applied in place on the reply's own list, so mResult
                        // afterwards holds only the kept formulas. That keeps the pager's page
                        // index valid as an index into that list at save time.
                        formulas.clear();
                        formulas.addAll(dataList);

                        if (formulas.size() > 0) {
                            List<Fragment> fragmentList = new ArrayList<>();
                            List<String> titles = new ArrayList<>();
                            // One fragment per kept formula, titled from 1 upward, each given the
                            // plan and the reply's tags.
                            for (int i = 0; i < formulas.size(); i++) {
                                titles.add(FORMULA_STR + (i + 1));
                                fragmentList.add(MatchColorResultFragment.newInstance(formulas.get(i), mParamSettResult, (ArrayList<Tag>) data.tags));
                            }
                            ViewPager2Helper.setMagicIndicator(MatchColorResultActivity.this, binding.magicIndicator, binding.viewPager, titles);
                            // The limit equals the page count, so every formula page stays created
                            // while the user swipes.
                            binding.viewPager.setOffscreenPageLimit(fragmentList.size());  //设置viewpager预加载个数
                            binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
                            isHasData = true;
                        }
                    }
                }
                // The empty state covers a null reply, no fabric types, no formulas, or no formula
                // passing the dE filter. It disables saving and clears every tab description so
                // stale values are not shown.
                if (!isHasData) {
                    binding.magicIndicator.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                    setViewState(binding.tvSave, false);
                    for (TabIndicatorBean tabIndicatorBean : mIndicatorAdapter.getData()) {
                        tabIndicatorBean.desc = "";
                    }
                    mIndicatorAdapter.notifyDataSetChanged();
                }
            } finally {
                // Closed in finally so the loading dialog goes away even if building the pages
                // throws.
                LoadingDialog.close();
            }
        }

        @Override
        protected void onError(int code, String msg) {
            ToastUtil.showShortToast(getString(R.string.mc_calc_error));
        }
    };

    // 配色计算结果
    private SolutionBy31PointResult mResult;

    /**
     * 配色
     */
    private void postCalculateBy31Point(int tabType) {
        // Builds the JSON request from mColor and mParamSettResult and sends it to
        // postCalculate4Formula. Nothing is sent before a plan has loaded. Any exception while
        // building is logged and closes the loading dialog.
        if (mParamSettResult == null) return;
        try {
            LoadingDialog.show(false, this);
            JsonObject params = new JsonObject();
            // refllow is sent only when it is positive; zero or negative leaves the field out.
            if (mColor.refllow > 0) params.addProperty("refllow", mColor.refllow);
            // The color number is looked up once from the target's Lab through SpectrumUtil and
            // cached in colorNo, so later calls reuse it as "key".
            if (TextUtils.isEmpty(colorNo)) {
                if (mColor != null) {
                    ColorsBean colors = SpectrumUtil.getColorsBeanByLab(new LabRgb(mColor.l, mColor.a, mColor.b));
                    if (colors != null) {
                        colorNo = colors.colors_no.trim();
                    }
                }
            }
            params.addProperty("key", colorNo);
            JsonArray illuminantIds = new JsonArray();
            // LAB targets send only the first illuminant id; every other type sends all plan
            // illuminant ids in order.
            if (mType == MatchColorType.LAB) {
                if (mParamSettResult.IlluminantNames != null && mParamSettResult.IlluminantNames.size() > 0) {
                    Base base = mParamSettResult.IlluminantNames.get(0);
                    illuminantIds.add(base.id);
                }
            } else {
                if (mParamSettResult.IlluminantNames != null) {
                    for (Base base : mParamSettResult.IlluminantNames) {
                        illuminantIds.add(base.id);
                    }
                }
            }
            params.add("illuminantIds", illuminantIds);
            // The spectra are copied element by element and omitted when the target has none.
            if (mColor != null && mColor.spectrums != null) {
                JsonArray spectrums = new JsonArray();
                for (int i = 0; i < mColor.spectrums.length; i++) {
                    spectrums.add(mColor.spectrums[i]);
                }
                params.add("spectrums", spectrums);
            }
            // The request always carries exactly one fabric-type object, holding the fabric id,
            // the fastness limits and the product constraints.
            JsonArray fabricTypes = new JsonArray();
            JsonObject jsonObject = new JsonObject();
            if (mParamSettResult.FabricName != null) {
                jsonObject.addProperty("id", mParamSettResult.FabricName.id);
            }
            JsonArray fastness_Limit = new JsonArray();
            // Only the first fastness plan's children are sent, each tagged with the standard id
            // (0 when there is none). A child's selected option supplies id and levelId; if
            // several are selected, the last one's values replace earlier ones. Without a selected
            // option, the child's own id and levelId are used.
            if (mParamSettResult.Fastness != null && mParamSettResult.Fastness.size() > 0) {
                //色牢度：1标准的id   2选中项id
                int standradId = 0;
                if (mParamSettResult.Standrad != null) {
                    standradId = mParamSettResult.Standrad.id;
                }
                Plan data = mParamSettResult.Fastness.get(0);
                if (data != null && data.child != null) {
                    for (Plans plans : data.child) {
                        JsonObject jsonObject1 = new JsonObject();
                        jsonObject1.addProperty("standardId", standradId);
                        boolean isHave = false;
                        if (plans.child != null) {
                            for (SelectBase selectBase : plans.child) {
                                if (selectBase.IsSelct == 1) {
                                    jsonObject1.addProperty("id", selectBase.id);
                                    jsonObject1.addProperty("levelId", selectBase.levelId);
                                    isHave = true;
                                }
                            }
                        }
                        if (!isHave) {
                            jsonObject1.addProperty("id", plans.id);
                            jsonObject1.addProperty("levelId", plans.levelId);
                        }
                        fastness_Limit.add(jsonObject1);
                    }
                }
                jsonObject.add("fastness_Limit", fastness_Limit);
            }
            params.addProperty("dEType", 0);
            //sortType 0=dE, 1=mI, 2=V&&M
            int sortType = 0;
            // Maps the tab index to the sort order given in the comment above: tabs 0 and 1 give
            // 0, tab 2 gives 1, tab 3 gives 2. Any other value keeps 0.
            switch (tabType) {
                case 0:
                case 1:
                    sortType = 0;
                    break;
                case 2:
                    sortType = 1;
                    break;
                case 3:
                    sortType = 2;
                    break;
            }
            params.addProperty("sortType", sortType);
            //设备id，传0
            params.addProperty("equipmentId", 0);
            //dE_Limit（保持在0）
            params.addProperty("dE_Limit", 0);
            //mI_Limit(保持在0)
            params.addProperty("mI_Limit", 0);
            //eps int类型 --就是 EP Modle中的int id
            if (mParamSettResult.eps != null && mParamSettResult.eps.size() > 0) {
                // Plan eps ids are sent under "tagIds", and only when at least one exists.
                JsonArray epIds = new JsonArray();
                for (Tag tag : mParamSettResult.eps) {
                    epIds.add(tag.id);
                }
                params.add("tagIds", epIds);
            }
            // The request asks for five solutions.
            params.addProperty("count", 5);
            //ProductSelect 2:产品分组，3:燃料种类
            if (mParamSettResult.ProductSelect == 2) {
                if (mParamSettResult.Group != null && mParamSettResult.Group.size() > 0) {
                    JsonArray customizeGroups = new JsonArray();
                    for (GroupModel group : mParamSettResult.Group) {
                        JsonObject jsonObject1 = new JsonObject();
                        jsonObject1.addProperty("name", group.Title);
                        // A group whose min and max are both 0 is sent as the full 0 to 100 range;
                        // otherwise its own bounds are used. For example, 0/0 becomes 0 to 100 and
                        // 5/40 stays 5 to 40. Every product in the group gets the same bounds and
                        // isMainColor false.
                        if (group.Minconcentration == 0 && group.Maxconcentration == 0) {
                            jsonObject1.addProperty("minC", 0);
                            jsonObject1.addProperty("maxC", 100);
                        } else {
                            jsonObject1.addProperty("minC", group.Minconcentration);
                            jsonObject1.addProperty("maxC", group.Maxconcentration);
                        }
                        JsonArray groupToProduct = new JsonArray();
                        if (group.Fuel != null) {
                            for (ProductBean prod : group.Fuel) {
                                JsonObject jsonObject2 = new JsonObject();
                                jsonObject2.addProperty("productId", prod.id);
                                if (group.Minconcentration == 0 && group.Maxconcentration == 0) {
                                    jsonObject2.addProperty("minC", 0);
                                    jsonObject2.addProperty("maxC", 100);
                                } else {
                                    jsonObject2.addProperty("minC", group.Minconcentration);
                                    jsonObject2.addProperty("maxC", group.Maxconcentration);
                                }
                                jsonObject2.addProperty("isMainColor", false);
                                groupToProduct.add(jsonObject2);
                            }
                        }
                        jsonObject1.add("groupToProduct", groupToProduct);
                        customizeGroups.add(jsonObject1);
                    }
                    jsonObject.add("customizeGroups", customizeGroups);
                }
            } else if (mParamSettResult.ProductSelect == 3) {
                // ProductSelect 3 sends plain product ids. Any other value adds no product
                // constraint.
                if (mParamSettResult.Fuel != null && mParamSettResult.Fuel.size() > 0) {
                    JsonArray products = new JsonArray();
                    for (ProductBean prod : mParamSettResult.Fuel) {
                        products.add(prod.id);
                    }
                    jsonObject.add("productIds", products);
                }
            }
            fabricTypes.add(jsonObject);
            params.add("fabricTypes", fabricTypes);

            // Success is handled by the shared mCoreCallBack, so responses from every tab land in
            // the same place.
            CoreRetrofit.getAPI().postCalculate4Formula(params).enqueue(mCoreCallBack);
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialog.close();
        }

    }

    private void initDialog() {
        // The save callback needs a non-empty solution name and a loaded color and plan; otherwise
        // it shows a toast and saves nothing.
        mSaveDialog = new SaveDialog(this, (text, objId) -> {
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showShortToast(getString(R.string.match_enter_solution_name));
                return;
            }
            if (mColor == null || mParamSettResult == null) {
                ToastUtil.showShortToast(getString(R.string.match_save_fail));
                return;
            }
            ColorfeasibilityInfoModel data = new ColorfeasibilityInfoModel();
            //Type: Coloro为2，其他为1
            if (mType != MatchColorType.COLORO) {
                data.Type = 1;
            } else {
                data.Type = 2;
                // Only COLORO saves carry the card code.
                data.Code = mColor.no;
            }
            data.Title = text;
            if (mParamSettResult.Standrad != null) {
                data.standardName = mParamSettResult.Standrad.name;
            }
            data.Name = "";
            data.Lab = new LabModel(mColor.l, mColor.a, mColor.b);
            data.RGB = new RgbModel(mColor.red, mColor.green, mColor.blue);
            // The visible pager page selects which formula is saved and is also stored as ftsId.
            // It indexes the filtered list held in mResult.
            int currentItem = binding.viewPager.getCurrentItem();
            // Fields taken from the result are filled only after a calculation returned at least
            // one fabric type. Otherwise the record is saved without Lch, fabric names, mps or
            // fts.
            if (mResult != null && mResult.fabricTypes != null && mResult.fabricTypes.size() > 0) {
                if (mResult.lch != null) {
                    data.Lch = new LchModel(mResult.lch.l, mResult.lch.c, mResult.lch.h);
                }
                if (mParamSettResult.FabricName != null) {
                    String ftName = mParamSettResult.FabricName.name;
                    if (!TextUtils.isEmpty(ftName)) {
                        // Fabric names are wrapped in one-element lists, and an empty name leaves
                        // its list unset.
                        List<String> ftNameList = new ArrayList<>();
                        ftNameList.add(ftName);
                        data.ftName = ftNameList;
                    }
                    String ftNameEn = mParamSettResult.FabricName.nameEn;
                    if (!TextUtils.isEmpty(ftNameEn)) {
                        List<String> ftNameEnList = new ArrayList<>();
                        ftNameEnList.add(ftNameEn);
                        data.ftNameEn = ftNameEnList;
                    }
                }
                //多MP(光源)名称
                if (mResult.illuminants != null && mResult.illuminants.size() > 0) {
                    List<String> mpNames = new ArrayList<>();
                    for (IlluminantInfoModel mp : mResult.illuminants) {
                        mpNames.add(mp.name);
                    }
                    data.mps = mpNames;
                }
                // Only the currently shown formula is converted and saved, together with the
                // fastness entries selected for the plan's fabric id.
                List<FtsModel> fts = new ArrayList<>();
                Base fabric = mParamSettResult.FabricName;
                FtsModel ft = new FtsModel();
                if (fabric != null) ft.ftName = fabric.name;
                List<ComputationModel> formulas = new ArrayList<>();
                List<Formulas> formulaList = mResult.fabricTypes.get(0).formulas;
                if (formulaList != null && formulaList.size() > 0) {
                    formulas.add(getFormula(formulaList.get(currentItem)));
                }
                ft.formulas = formulas;
                if (fabric != null) ft.selectedFastness = getSelectedFastness(fabric.id);//选择的色牢度
                fts.add(ft);
                data.fts = fts;
            }
            data.EP = mParamSettResult.EP;
            data.eps = mParamSettResult.eps;
            data.ftsId = currentItem;//当前选中配方的index
            postColorFeasibility(data);
        });
        mSaveDialog.setTitle(getString(R.string.match_save_solution));
        mSaveDialog.setEditTextHint(getString(R.string.match_enter_solution_name));
    }

    /**
     * 转换单个配方
     */
    private ComputationModel getFormula(Formulas item) {
        // Copies one calculated formula into a ComputationModel; a null item yields an empty
        // model. deInfos[0] supplies dE and its parts, [1] supplies cmc21dE and [2] supplies
        // cmc11dE. For example, with two entries, cmc11dE stays unset.
        ComputationModel formula = new ComputationModel();
        if (item != null) {
            if (item.group != null) {
                formula.productGroupId = item.group.id;
                formula.productGroupName = item.group.name;
                formula.productGroupType = item.group.type;
            }
            formula.products = item.products;
            if (item.deInfos != null && item.deInfos.size() > 0) {
                DeInfo deInfo = item.deInfos.get(0);
                formula.dE = deInfo.dE;
                formula.dL = deInfo.dL;
                formula.da = deInfo.dA;
                formula.db = deInfo.dB;
                formula.dC = deInfo.dC;
                formula.dH = deInfo.dH;
                if (item.deInfos.size() > 2) formula.cmc11dE = item.deInfos.get(2).dE;
                if (item.deInfos.size() > 1) formula.cmc21dE = item.deInfos.get(1).dE;
            }
            // Each top-level fastness is converted and its children converted recursively, so the
            // whole tree is copied.
            ArrayList<FastnessInfoModel> fastnessInfoList = new ArrayList<>();
            if (item.fastnesses != null && item.fastnesses.size() > 0) {
                for (FormulaFastness fastness : item.fastnesses) {
                    FastnessInfoModel fastness1 = FastnessInfoModel.convert(fastness);
                    fastness1.Children = getChild(fastness.children);
                    fastnessInfoList.add(fastness1);
                }
            }
            formula.fastnessInfo = fastnessInfoList;
            formula.lab = item.lab;
            formula.lch = item.lch;
            // The rgb is wrapped in the productcontrol RgbModel, a different class from the qc
            // RgbModel used for the target color.
            formula.rgb = new com.dorvirio.aidyeing.model.qc.productcontrol.RgbModel(item.rgb.r, item.rgb.g, item.rgb.b);
            // Each illuminant becomes one MpModel, using the same deInfos index mapping as the
            // formula. Its mi goes to dMs in the same order, so dMs[i] belongs to mps[i].
            if (item.illuminants != null && item.illuminants.size() > 0) {
                List<Float> dMs = new ArrayList<>();
                List<MpModel> mps = new ArrayList<>();
                for (IlluminantResult illuminants : item.illuminants) {
                    MpModel mpModel = new MpModel();
                    mpModel.mpId = illuminants.id;
                    mpModel.mpName = illuminants.name;
                    mpModel.lab = illuminants.lab;
                    mpModel.lch = illuminants.lch;
                    mpModel.rgb = new com.dorvirio.aidyeing.model.qc.productcontrol.RgbModel(illuminants.rgb.r, illuminants.rgb.g, illuminants.rgb.b);
                    if (illuminants.deInfos != null && illuminants.deInfos.size() > 0) {
                        DeInfo deInfo = illuminants.deInfos.get(0);
                        mpModel.dE = deInfo.dE;
                        mpModel.dL = deInfo.dL;
                        mpModel.da = deInfo.dA;
                        mpModel.db = deInfo.dB;
                        mpModel.dC = deInfo.dC;
                        mpModel.dH = deInfo.dH;
                        if (illuminants.deInfos.size() > 2) mpModel.cmc11dE = illuminants.deInfos.get(2).dE;
                        if (illuminants.deInfos.size() > 1) mpModel.cmc21dE = illuminants.deInfos.get(1).dE;
                    }
                    dMs.add(illuminants.mi);
                    mps.add(mpModel);
                }
                formula.dMs = dMs;
                formula.mps = mps;
            }
            formula.key = item.key;
        }
        return formula;
    }

    /**
     * 递归转换子级色牢度
     */
    private static List<FastnessInfoModel> getChild(List<FormulaFastness> children) {
        // Depth-first copy of a fastness subtree. A null or empty list gives an empty result,
        // which ends the recursion at the leaves.
        List<FastnessInfoModel> fastnessInfoModels = new ArrayList<>();
        if (children != null && children.size() > 0) {
            for (FormulaFastness child : children) {
                FastnessInfoModel fastness = FastnessInfoModel.convert(child);
                fastness.Children = getChild(child.children);
                fastnessInfoModels.add(fastness);
            }
        }
        return fastnessInfoModels;
    }

    /**
     * 选中的色牢度
     */
    public List<Plans> getSelectedFastness(int fabricFkId) {
        // Returns the children of the first fastness plan whose id equals the given id. The result
        // is empty when the plan has no fastness list, nothing matches, or the matching plan has
        // no children.
        List<Plans> plans = new ArrayList<>();
        if (mParamSettResult.Fastness != null && mParamSettResult.Fastness.size() > 0) {
            for (Plan fastness : mParamSettResult.Fastness) {
                if (fastness.id == fabricFkId) {
                    List<Plans> child = fastness.child;
                    plans.addAll(child == null ? new ArrayList<>() : child);
                    break;
                }
            }
        }
        return plans;
    }

    public void postColorFeasibility(ColorfeasibilityInfoModel model) {
        // On success, shows a toast, sets result code 809 and finishes. On error, only the message
        // is shown.
        LoadingDialog.show(false, this);
        RetrofitManager.getRestApi().postColorFeasibility(model)
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data, String msg, int count) {
                        LoadingDialog.close();
                        ToastUtil.showShortToast(getString(R.string.match_save_success));
                        setResult(809);
                        finish();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    private void setNetworkState() {
        // Offline, the content and bottom bar are hidden and the error layout with its reload
        // button is shown; online, the reverse.
        if (!ArgusUtils.isNetwork(this)) {
            binding.coordinatorLayout.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.layoutError.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.coordinatorLayout.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.layoutError.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Color number sent as "key". It is filled lazily by postCalculateBy31Point and then reused
     * for every later request.
     */
    private String colorNo;

    public void postCalculateSpectrum(int illuminantId, double[] spectrums, String name) {
        // Recomputes the target under a new illuminant from its reflectance spectra. Null spectra
        // are sent as an empty array, and refllow only when it is positive.
        LoadingDialog.show(this);
        JsonObject params = new JsonObject();
        params.addProperty("illuminantId", illuminantId);
        if (mColor.refllow > 0) params.addProperty("refllow", mColor.refllow);
        JsonArray spectrumsArray = new JsonArray();
        if (spectrums != null) {
            for (double item : spectrums) {
                spectrumsArray.add(item);
            }
        }
        params.add("spectrums", spectrumsArray);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum(params).enqueue(new CoreCallBack<CalcSpectrumResult>() {
            @Override
            protected void onSuccess(CalcSpectrumResult data) {
                setCalcSpectrumResult(data, name);
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    private void setCalcSpectrumResult(CalcSpectrumResult data, String name) {
        // Writes the recomputed spectra, Lab, rgb and illuminant name into mColor before
        // repainting and refetching. The order matters because the refetch triggers a calculation
        // that reads mColor. A null reply changes nothing and only closes the dialog.
        if (data != null) {
            mColor.spectrums = data.spectrums;
            mColor.illuminantName = name;
            if (data.lab != null) {
                mColor.l = data.lab.l;
                mColor.a = data.lab.a;
                mColor.b = data.lab.b;
            }
            if (data.rgb != null) {
                mColor.red = data.rgb.r;
                mColor.green = data.rgb.g;
                mColor.blue = data.rgb.b;
            }
            showColorCard();
            getFeasiblePlan();
        }
        LoadingDialog.close();
    }

    /**
     * 光谱计算(Lab)
     */
    public void postCalculateSpectrum4Lab(int illuminantId, double l, double a, double b, String name) {
        // Recomputes the target under a new illuminant from its Lab values. The returned spectra
        // pass through SpectrumUtil.formatSpectrums before setCalcSpectrumResult stores them.
        LoadingDialog.show(this);
        JsonObject params = new JsonObject();
        params.addProperty("illuminantId", illuminantId);
        JsonObject lab = new JsonObject();
        lab.addProperty("l", l);
        lab.addProperty("a", a);
        lab.addProperty("b", b);
        params.add("lab", lab);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum4Lab(params).enqueue(new CoreCallBack<CalcSpectrumResult>() {
            @Override
            protected void onSuccess(CalcSpectrumResult data) {
                if (data != null) {
                    data.spectrums = SpectrumUtil.formatSpectrums(data.spectrums);
                }
                setCalcSpectrumResult(data, name);
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    private void finishActivity() {
        // Both the title's back button and the hardware back key leave with result code 811.
        setResult(811);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so it goes through finishActivity and sets the same result
        // code as the title button.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
