/*
 * Loads one colour-feasibility report by id from the REST API and shows it on a single screen. The
 * report has the sample swatch and its Lab values, the product list of one chosen formula, colour
 * differences per illuminant, dye limits and an optional fastness table. startActivity passes the
 * id, initData sends the request, and the success callback hands the model to setData, which fills
 * every view. setData picks the formula index once and passes it to setFastness, so the fastness
 * rows come from the same formula as the products. getChild and getPrefix flatten the nested
 * fastness items into labelled rows.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.FastnessResultAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.FormulaProductAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.MatchColorLABCHAdapter;
import com.dorvirio.aidyeing.adapter.util.TitleAdapter;
import com.dorvirio.aidyeing.databinding.ActivityReportDetailBinding;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.ColorfeasibilityInfoModel;
import com.dorvirio.aidyeing.model.FtsModel;
import com.dorvirio.aidyeing.model.Plans;
import com.dorvirio.aidyeing.model.SelectBase;
import com.dorvirio.aidyeing.model.beans.FastnessResultBean;
import com.dorvirio.aidyeing.model.device.ComputationModel;
import com.dorvirio.aidyeing.model.device.FastnessInfoModel;
import com.dorvirio.aidyeing.model.device.MpModel;
import com.dorvirio.aidyeing.model.qc.productcontrol.IlluminantItem;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.model.Tag;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.Utils;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReportDetailActivity extends BaseActivity {
    private ActivityReportDetailBinding binding;
    /**
     * Adapters are created inside setData, not initView, so they stay null until a report arrives.
     * mFastnessAdapter is created only when the report has a standard name.
     */
    private FormulaProductAdapter mAdapter;
    private FastnessResultAdapter mFastnessAdapter;
    private TitleAdapter mAdapterL;
    private MatchColorLABCHAdapter mAdapterR;

    /**
     * The id travels in the "id_extra" extra, which initData reads back with -1 as the default.
     */
    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, ReportDetailActivity.class);
        intent.putExtra("id_extra", id);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityReportDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {
        // -1 means no id was passed; then no request is made and the screen keeps only its
        // inflated layout.
        int id = getIntent().getIntExtra("id_extra", -1);
        if (id != -1) {
            getColorFeasibilityById(id);
        }
    }

    @Override
    protected void initView() {

    }

    public void getColorFeasibilityById(int id) {
        // The loading dialog opened here is closed at the end of setData, and also in
        // setFastness's exception handler.
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getColorFeasibilityById(id).enqueue(new BaseCallBack<ColorfeasibilityInfoModel>() {
            @Override
            protected void onSuccess(ColorfeasibilityInfoModel data, String errMessage, int code) {
                // setData is called even when data is null; it then skips all view work and only
                // closes the dialog.
                setData(data);
            }

            @Override
            protected void onError(int errCode, String errMessage) {
                ToastUtil.showShortToast(errMessage);
            }
        });
    }

    /**
     * Every call builds fresh adapters and headers for the three lists, then writes swatch,
     * formula, dye-limit and fastness views in that order. The fastness step needs the formula
     * index computed earlier in this method.
     */
    private void setData(ColorfeasibilityInfoModel data) {
        if (data != null) {
            setRecycleView(binding.recyclerView);
            mAdapter = new FormulaProductAdapter(isChinese);
            binding.recyclerView.setAdapter(mAdapter);

            setRecycleView(binding.recyclerViewL);
            mAdapterL = new TitleAdapter();
            mAdapterL.openLoadAnimation();
            View headerViewLeft = getLayoutInflater().inflate(R.layout.header_view_recycler_title, binding.recyclerViewL, false);
            mAdapterL.addHeaderView(headerViewLeft);
            binding.recyclerViewL.setAdapter(mAdapterL);

            setRecycleView(binding.recyclerViewR);
            mAdapterR = new MatchColorLABCHAdapter();
            mAdapterR.openLoadAnimation();
            View headerViewRight = getLayoutInflater().inflate(R.layout.header_view_match_color_labch, binding.recyclerViewR, false);
            mAdapterR.addHeaderView(headerViewRight);
            binding.recyclerViewR.setAdapter(mAdapterR);

            // RGB and Lab parts are copied only when present; otherwise the bean keeps its own
            // defaults, and the swatch and text colour are computed from those.
            ColorCardBean bean = new ColorCardBean();
            if (data.RGB != null) {
                bean.red = data.RGB.R;
                bean.green = data.RGB.G;
                bean.blue = data.RGB.B;
            }
            if (data.Lab != null) {
                bean.l = ArgusUtils.formatDouble(data.Lab.L);
                bean.a = ArgusUtils.formatDouble(data.Lab.a);
                bean.b = ArgusUtils.formatDouble(data.Lab.b);
            }
            bean.no = data.Code;
            if (data.mps != null && data.mps.size() > 0) {
                bean.illuminantName = data.mps.get(0);
            }
            binding.llBackground.setBackground(ArgusUtils.getDrawable(Utils.getContext(), bean.red, bean.green, bean.blue, 5));
            // The text colour is chosen for contrast with the swatch: COLOR3 on a light
            // background, white on a dark one.
            int color = ArgusUtils.isLightColor(Color.rgb(bean.red, bean.green, bean.blue)) ? AppConstants.COLOR3 : AppConstants.WHITE;
            // Type 2 shows the code in tvNo and Lab in tvLab. Any other type hides tvLab and
            // tvColoro and puts the Lab line into tvNo instead.
            if (data.Type == 2) {
                binding.tvColoro.setVisibility(View.VISIBLE);
                binding.tvLab.setVisibility(View.VISIBLE);
                binding.tvNo.setText(bean.no.trim());
                binding.tvLab.setText("L:" + bean.l + "\t\t\t" + "a:" + bean.a + "\t\t\t" + "b:" + bean.b);
                binding.tvLab.setTextColor(color);
            } else {
                binding.tvColoro.setVisibility(View.GONE);
                binding.tvLab.setVisibility(View.GONE);
                binding.tvNo.setText("L:" + bean.l + "\t\t\t\t" + "a:" + bean.a + "\t\t\t\t" + "b:" + bean.b);
            }
            // The remark names the first illuminant in mps; with no mps it uses whatever
            // illuminantName the bean already holds.
            binding.tvRemark.setText(String.format(getString(R.string.match_based_on_display), bean.illuminantName));
            binding.tvRemark.setTextColor(color);
            // index stays 0 unless a formula is found below. It is passed on to setFastness so
            // both sections read the same formula.
            int index = 0;
            List<FtsModel> ftsList = data.fts;
            FtsModel model = null;
            if (ftsList != null && data.fts.size() > 0) {
                model = data.fts.get(0);
            }
            ComputationModel computationModel = null;
            if (model != null) {
                if (model.formulas != null && model.formulas.size() > 0) {
                    // With one formula ftsId is ignored and index is 0. With three formulas and
                    // ftsId 2, index is 2 and the title shows the comm_formula text followed by 3.
                    index = model.formulas.size() == 1 ? 0 : data.ftsId;
                    computationModel = model.formulas.get(index);
                    binding.tvFormula.setText(getString(R.string.comm_formula) + (data.ftsId + 1));
                    mAdapter.setNewData(computationModel.products);
                    // Type 3 lists only the first illuminant in the left column; other types list
                    // every entry of mps.
                    if (data.Type == 3) {
                        List<String> list = new ArrayList<>();
                        list.add(data.mps.get(0));
                        mAdapterL.setNewData(list);
                    } else {
                        mAdapterL.setNewData(data.mps);
                    }
                    if (computationModel != null) {
                        // The right list starts with one row of the formula's overall differences,
                        // then adds one row per entry of computationModel.mps. Each such row takes
                        // its mi from dMs at the same position, so dMs needs at least as many
                        // entries as mps.
                        List<IlluminantItem> itemList = new ArrayList<>();
                        IlluminantItem baseIlluminant = new IlluminantItem();
                        baseIlluminant.dL = computationModel.dL;
                        baseIlluminant.dA = computationModel.da;
                        baseIlluminant.dB = computationModel.db;
                        baseIlluminant.dC = computationModel.dC;
                        baseIlluminant.dH = computationModel.dH;
                        baseIlluminant.dE = computationModel.dE;
                        baseIlluminant.cmc11dE = computationModel.cmc11dE;
                        baseIlluminant.cmc21dE = computationModel.cmc21dE;
                        itemList.add(baseIlluminant);
                        if (computationModel.mps != null && computationModel.mps.size() > 0) {
                            for (int mpsI = 0; mpsI < computationModel.mps.size(); mpsI++) {
                                MpModel mp = computationModel.mps.get(mpsI);
                                IlluminantItem illuminant = new IlluminantItem();
                                illuminant.mi = computationModel.dMs.get(mpsI).floatValue();
                                illuminant.dL = mp.dL;
                                illuminant.dA = mp.da;
                                illuminant.dB = mp.db;
                                illuminant.dC = mp.dC;
                                illuminant.dH = mp.dH;
                                illuminant.dE = mp.dE;
                                illuminant.cmc11dE = mp.cmc11dE;
                                illuminant.cmc21dE = mp.cmc21dE;
                                itemList.add(illuminant);
                            }
                        }
                        mAdapterR.setNewData(itemList);
                    }
                }
            }
            // The dye-limit section is filled only when a formula was found; otherwise its value
            // text is left as inflated.
            if (computationModel != null) {
                if (data.eps != null && data.eps.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (Tag eps : data.eps) {
                        // Each name, in Chinese or English, is formatted and followed by "、". The
                        // trailing separator is then removed, so names X and Y give X、Y with each
                        // name formatted.
                        builder.append(ArgusUtils.formatBlueSign(isChinese ? eps.name : eps.nameEn)).append("、");
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    binding.tvDyeLimit.setText(getResources().getString(R.string.match_dye_limit));
                    binding.tvDyeLimitValue.setText(builder.toString());
                } else {
                    // Without eps, the label is the Oeko-Tex one when epLevel is set and the plain
                    // dye-limit one otherwise. The value is epLevel or epLevelEn depending on
                    // language.
                    if (!TextUtils.isEmpty(computationModel.epLevel)) {
                        binding.tvDyeLimit.setText(getResources().getString(R.string.match_oeko_tex_standard100));
                    } else {
                        binding.tvDyeLimit.setText(getResources().getString(R.string.match_dye_limit));
                    }
                    binding.tvDyeLimitValue.setText(isChinese ? computationModel.epLevel : computationModel.epLevelEn);
                }
            }
            // The whole dye-limit row is hidden whenever its value text ended up empty.
            if (binding.tvDyeLimitValue.getText().length() == 0) {
                binding.llDyeLimit.setVisibility(View.GONE);
            }
            // The fastness block appears only when the report names a standard. Its adapter is
            // set, the header is added and the block is shown before setFastness fills the rows.
            if (!TextUtils.isEmpty(data.standardName)) {
                binding.tvFastnessStd.setText(data.standardName);
                setRecycleView(binding.fastnessRecycler);
                mFastnessAdapter = new FastnessResultAdapter(isChinese);
                mFastnessAdapter.setFlag(true);
                binding.fastnessRecycler.setAdapter(mFastnessAdapter);
                View headerView = getLayoutInflater().inflate(R.layout.item_fastness_result_top, binding.fastnessRecycler, false);
                mFastnessAdapter.addHeaderView(headerView);
                binding.layoutFastness.setVisibility(View.VISIBLE);
                setFastness(data.fts, index);
            } else {
                binding.layoutFastness.setVisibility(View.GONE);
            }

        }
        // The dialog is closed whether or not data was null.
        LoadingDialog.close();
    }

    /**
     * Returns the first plan whose id equals the info's TypeId, or null when the list is null or
     * nothing matches.
     */
    public Plans getPlans(List<Plans> list, FastnessInfoModel fastnessInfoModel) {
        if (list == null) {
            return null;
        }
        Plans model = null;
        for (Plans plans : list) {
            if (fastnessInfoModel.TypeId == plans.id) {
                model = plans;
                break;
            }
        }
        return model;
    }

    /**
     * Returns the first child of fastnessInfo whose TypeId equals the option's id, or null when no
     * child matches.
     */
    private FastnessInfoModel getFastnessInfoModel(FastnessInfoModel fastnessInfo, SelectBase selectBase) {
        FastnessInfoModel match = null;
        Iterator<FastnessInfoModel> childIterator = fastnessInfo.Children.iterator();
        while (childIterator.hasNext()) {
            FastnessInfoModel info = childIterator.next();
            if (selectBase.id == info.TypeId) {
                match = info;
                break;
            }
        }
        return match;
    }

    /**
     * Builds the fastness rows in one of two ways. When the chosen formula carries fastnessInfo,
     * the rows come from the measured levels, filtered by the selected plans. Otherwise they are
     * built from the plans alone, with dash placeholders. Any exception is swallowed after closing
     * the dialog, and the adapter then keeps its earlier rows.
     */
    private void setFastness(List<FtsModel> ftsList, int index) {
        try {
            FtsModel ftsModel = null;
            if (ftsList != null && ftsList.size() > 0) {
                ftsModel = ftsList.get(0);
            }
            if (ftsModel != null) {
                if (ftsModel.formulas != null && ftsModel.formulas.size() > 0) {
                    // index is the formula index chosen in setData, so the products and the
                    // fastness rows match.
                    ComputationModel computationModel = ftsModel.formulas.get(index);

                    List<FastnessResultBean> resultList = new ArrayList<>();
                    List<FastnessInfoModel> fastnessInfos = new ArrayList<>();
                    if (computationModel.fastnessInfo != null && computationModel.fastnessInfo.size() > 0) {
                        Iterator<FastnessInfoModel> infoIterator = computationModel.fastnessInfo.iterator();
                        while (infoIterator.hasNext()) {
                            FastnessInfoModel fastnessInfoModel = infoIterator.next();
                            // A category is kept only if some selected plan has its TypeId and it
                            // has children; the rest are dropped here.
                            Plans plans = getPlans(ftsModel.selectedFastness, fastnessInfoModel);
                            if (plans != null && fastnessInfoModel.Children.size() > 0) {
                                FastnessInfoModel model = FastnessInfoModel.bean2bean(fastnessInfoModel);
                                List<FastnessInfoModel> list = new ArrayList<>();
                                List<FastnessInfoModel> unselected = new ArrayList<>();
                                if (plans.child != null) {
                                    Iterator<SelectBase> baseIterator = plans.child.iterator();
                                    while (baseIterator.hasNext()) {
                                        SelectBase selectBase = baseIterator.next();
                                        FastnessInfoModel info = getFastnessInfoModel(fastnessInfoModel, selectBase);
                                        // For plan options flagged 1, 0, 0, only the first
                                        // option's info goes into list. Options without a measured
                                        // child get a placeholder named after the option, with -1
                                        // as its third value.
                                        if (selectBase.IsSelct == 1) {
                                            list.add(info != null ? info : new FastnessInfoModel(selectBase.name, selectBase.nameEn, -1));
                                        } else {
                                            unselected.add(info != null ? info : new FastnessInfoModel(selectBase.name, selectBase.nameEn, -1));
                                        }
                                    }
                                }
                                // If no option is flagged as selected, every option of the plan is
                                // shown instead.
                                if (list.size() <= 0) {
                                    list = unselected;
                                }
                                // The model from bean2bean gets the filtered children, and
                                // fastnessInfoModel's own Children is left untouched.
                                model.Children = list;
                                fastnessInfos.add(model);
                            }
                        }
                        // If filtering kept no category, every raw category is used with its full
                        // child tree.
                        if (fastnessInfos.size() == 0) {
                            fastnessInfos.addAll(computationModel.fastnessInfo);
                        }
                        for (int i = 0; i < fastnessInfos.size(); i++) {
                            FastnessInfoModel fastnessInfo = fastnessInfos.get(i);
                            // A fresh collector is used for each category, so rows from different
                            // categories never mix.
                            List<FastnessInfoModel> childList = getChild(new ArrayList<>(), new FastnessInfoModel(), fastnessInfo.Children);
                            if (childList != null && childList.size() > 0) {
                                String prex = isChinese ? fastnessInfo.TypeName : fastnessInfo.TypeNameEn;
                                for (FastnessInfoModel model : childList) {
                                    // The row label is the category name plus the leaf path, e.g.
                                    // category Wash and TempTypeName A/B/C give Wash/A/B/C.
                                    FastnessResultBean resultBean = new FastnessResultBean(prex + "/" + model.TempTypeName);
                                    // A leaf with no children of its own becomes one sub-row of a
                                    // dash and its level, and an empty level is also shown as a
                                    // dash.
                                    if (model.Children == null || model.Children.size() == 0) {
                                        List<FastnessInfoModel> childrenList = new ArrayList<>();
                                        String level = model.FastnessLevel;
                                        if (TextUtils.isEmpty(level)) {
                                            level = "－";
                                        }
                                        childrenList.add(new FastnessInfoModel("－", level));
                                        resultBean.childList2 = childrenList;
                                    } else {
                                        resultBean.childList2 = model.Children;
                                    }
                                    resultList.add(resultBean);
                                }
                            }
                        }
                    } else {
                        // No measured fastness: with no plans either, the method returns and the
                        // adapter is not updated.
                        if (ftsModel.selectedFastness == null) {
                            return;
                        }
                        Iterator<Plans> planIterator = ftsModel.selectedFastness.iterator();
                        while (planIterator.hasNext()) {
                            Plans plan = planIterator.next();
                            List<SelectBase> selectList = new ArrayList<>();
                            List<SelectBase> noSelectList = new ArrayList<>();
                            Iterator<SelectBase> baseIterator = plan.child.iterator();
                            while (baseIterator.hasNext()) {
                                SelectBase selectBase = baseIterator.next();
                                if (selectBase.IsSelct == 1) {
                                    selectList.add(selectBase);
                                } else {
                                    noSelectList.add(selectBase);
                                }
                            }
                            // Same fallback as above: when nothing is flagged, every option of the
                            // plan is listed.
                            if (selectList.size() <= 0) {
                                selectList = noSelectList;
                            }
                            List<SelectBase> selected = new ArrayList<>(selectList);
                            Iterator<SelectBase> selectIterator = selected.iterator();
                            while (selectIterator.hasNext()) {
                                SelectBase selectBase = selectIterator.next();
                                FastnessResultBean resultBean;
                                if (isChinese) {
                                    resultBean = new FastnessResultBean(plan.name + "/" + selectBase.name);
                                } else {
                                    resultBean = new FastnessResultBean(plan.nameEn + "/" + selectBase.nameEn);
                                }
                                List<FastnessInfoModel> childrenList = new ArrayList<>();
                                String level = "－";
                                // Without measurements, each row carries a single sub-row whose
                                // two values are both dashes.
                                childrenList.add(new FastnessInfoModel(level,level));
                                resultBean.childList2 = childrenList;
                                resultList.add(resultBean);
                            }
                        }
                    }
                    mFastnessAdapter.setNewData(resultList);
                }
            }
        } catch (Exception e) {
            LoadingDialog.close();
        }
    }

    /**
     * Depth-first flattening of children into collector.Children. typeNameList is the path of ancestor
     * names. Each leaf's TempTypeName is set to the path plus its own name, e.g. ["A","B"] and
     * leaf "C" give "A/B/C". The models themselves are modified and returned.
     */
    public List<FastnessInfoModel> getChild(ArrayList<String> typeNameList, FastnessInfoModel collector, List<FastnessInfoModel> children) {
        String typeName = "";
        Iterator<FastnessInfoModel> modelIterator = children.iterator();
        while (modelIterator.hasNext()) {
            FastnessInfoModel child = modelIterator.next();
            // Before each sibling, entries equal to typeName are taken off the path. The name a
            // sibling pushes is popped after its subtree and typeName cleared, so none is left.
            Iterator<String> iterator = typeNameList.iterator();
            while (iterator.hasNext()) {
                String s = iterator.next();
                if (s.equals(typeName)) {
                    iterator.remove();
                }
            }
            // Items named "沾色" count as leaves even when they have children; those children later
            // become the row's sub-rows as childList2.
            if (!child.TypeName.equals("沾色")) {
                if (child.Children != null && child.Children.size() > 0) {
                    typeName = isChinese ? child.TypeName : child.TypeNameEn;
                    typeNameList.add(typeName);
                    // The recursion shares the same path list and collector, so leaves are
                    // gathered in depth-first order across all levels.
                    getChild(typeNameList, collector, child.Children);
                    typeNameList.remove(typeNameList.size() - 1);
                    // Already taken off, so the next sibling removes no ancestor of that name.
                    typeName = "";
                } else {
                    child.TempTypeName = getPrefix(typeNameList) + (isChinese ? child.TypeName : child.TypeNameEn);
                    collector.Children.add(child);
                }
            } else {
                child.TempTypeName = getPrefix(typeNameList) + (isChinese ? child.TypeName : child.TypeNameEn);
                collector.Children.add(child);
            }
        }
        // collector.Children has to be a list already, since leaves are appended to it; the same
        // list is returned.
        return collector.Children;
    }

    /**
     * Joins the path with a trailing slash, e.g. ["A","B"] gives "A/B/" and an empty path gives
     * "".
     */
    public static String getPrefix(ArrayList<String> typeNameList) {
        StringBuilder builder = new StringBuilder();
        Iterator<String> nameIterator = typeNameList.iterator();
        while (nameIterator.hasNext()) {
            String name = nameIterator.next();
            builder.append(name).append("/");
        }
        return builder.toString();
    }
}
