/*
 * Shows one colour-matching result as three kinds of tables: the formula's products, a
 * colour-difference table and a fastness table, each in its own RecyclerView. newInstance packs
 * the formula, the feasible-plan settings and the dye-limit tags into arguments, and onCreate
 * reads them back. onCreateView must run initView before initData, because initData fills the
 * adapters that initView creates. initData lays out the product and colour-difference rows, then
 * setFastness joins the tags, shows the standard, and flattens the fastness trees through getChild
 * and getPrefix into one row per leaf test. Any exception while filling data is caught and
 * printed, so the views can be left partly filled.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.FastnessResultAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.FormulaProductAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.MatchColorLABCHAdapter;
import com.dorvirio.aidyeing.adapter.util.TitleAdapter;
import com.dorvirio.aidyeing.databinding.FragmentMatchColorResultBinding;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.Plan;
import com.dorvirio.aidyeing.model.Plans;
import com.dorvirio.aidyeing.model.SelectBase;
import com.dorvirio.aidyeing.model.beans.FastnessResultBean;
import com.dorvirio.aidyeing.model.qc.productcontrol.IlluminantItem;
import com.dorvirio.aidyeing.net.core.model.FastnessLevelType;
import com.dorvirio.aidyeing.net.core.model.Tag;
import com.dorvirio.aidyeing.net.core.model.formula.FormulaFastness;
import com.dorvirio.aidyeing.net.core.model.formula.Formulas;
import com.dorvirio.aidyeing.net.core.model.formula.IlluminantResult;
import com.dorvirio.aidyeing.net.core.model.qc.DeInfo;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MatchColorResultFragment extends Fragment {

    /**
     * Argument keys. The third key, for the tag list, is written inline in both newInstance and
     * onCreate, and the two must match.
     */
    private static final String ARG_FORMULA = "param1";
    private static final String ARG_PLAN = "param2";
    /**
     * Formula result to display. When it is null, initData skips all filling and every list stays
     * empty.
     */
    private Formulas formula;
    /**
     * Plan settings: Standrad drives the fastness header, and the first Fastness plan decides
     * which fastness tests and selections appear.
     */
    private FeasiblePlanInfoModel mParamSettResult;

    private FormulaProductAdapter mAdapter;
    private TitleAdapter mAdapterL;
    private MatchColorLABCHAdapter mAdapterR;

    private FragmentMatchColorResultBinding binding;
    private FastnessResultAdapter mFastnessAdapter;
    private List<Tag> mTagList;
    /**
     * Copied from the host activity in initView. It picks name or nameEn for every label built
     * here.
     */
    private boolean isChinese;

    public static MatchColorResultFragment newInstance(Formulas formula, FeasiblePlanInfoModel plan, ArrayList<Tag> tags) {
        MatchColorResultFragment fragment = new MatchColorResultFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_FORMULA, formula);
        args.putParcelable(ARG_PLAN, plan);
        args.putParcelableArrayList("arg_param3", tags);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            formula = getArguments().getParcelable(ARG_FORMULA);
            mParamSettResult = getArguments().getParcelable(ARG_PLAN);
            mTagList = getArguments().getParcelableArrayList("arg_param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMatchColorResultBinding.inflate(inflater, container, false);
        initView();
        initData();
        return binding.getRoot();
    }

    private void initView() {
        // The host must be a MatchColorResultActivity; the cast fails with any other activity.
        isChinese = ((MatchColorResultActivity) getActivity()).isChinese;
        BaseActivity.setRecycleView(binding.recyclerView);
        mAdapter = new FormulaProductAdapter(isChinese);
        binding.recyclerView.setAdapter(mAdapter);

        BaseActivity.setRecycleView(binding.recyclerViewL);
        mAdapterL = new TitleAdapter();
        mAdapterL.openLoadAnimation();
        // The left and right lists each get a header above their rows, and initData gives them the
        // same number of entries.
        View headerViewL = getLayoutInflater().inflate(R.layout.header_view_recycler_title, binding.recyclerViewL, false);
        mAdapterL.addHeaderView(headerViewL);
        binding.recyclerViewL.setAdapter(mAdapterL);

        BaseActivity.setRecycleView(binding.recyclerViewR);
        mAdapterR = new MatchColorLABCHAdapter();
        mAdapterR.openLoadAnimation();
        View headerViewR = getLayoutInflater().inflate(R.layout.header_view_match_color_labch, binding.recyclerViewR, false);
        mAdapterR.addHeaderView(headerViewR);
        binding.recyclerViewR.setAdapter(mAdapterR);

        BaseActivity.setRecycleView(binding.fastnessRecycler);
        mFastnessAdapter = new FastnessResultAdapter(isChinese);
        binding.fastnessRecycler.setAdapter(mFastnessAdapter);
        // Column header row for the fastness table.
        View headerViewTop = getLayoutInflater().inflate(R.layout.item_fastness_result_top, binding.fastnessRecycler, false);
        mFastnessAdapter.addHeaderView(headerViewTop);
    }

    private void initData() {
        try {
            if (formula != null) {
                // Reserves 43.5 × ArgusApp.DP1 per product; for example, 4 products give 174 ×
                // DP1.
                binding.recyclerView.setMinimumHeight((int) (43.5f * ArgusApp.DP1 * formula.products.size()));
                mAdapter.setNewData(formula.products);
                List<String> list = new ArrayList<>();
                List<IlluminantItem> listItem = new ArrayList<>();
                // The first right-hand row holds the overall difference, labelled on the left with
                // formula.mpName.
                IlluminantItem itemModel = new IlluminantItem();
                if (formula.deInfos != null && formula.deInfos.size() > 0) {
                    // deInfos[0] gives dL through dE. deInfos[1], when present, supplies only its
                    // dE as cmc21dE, so with a single entry cmc21dE keeps its default.
                    DeInfo model = formula.deInfos.get(0);
                    itemModel.dL = model.dL;
                    itemModel.dA = model.dA;
                    itemModel.dB = model.dB;
                    itemModel.dC = model.dC;
                    itemModel.dH = model.dH;
                    itemModel.dE = model.dE;
                    if (formula.deInfos.size() > 1) {
                        itemModel.cmc21dE = formula.deInfos.get(1).dE;
                    }
                    listItem.add(itemModel);
                    list.add(formula.mpName);
                }
                if (formula.illuminants != null && formula.illuminants.size() > 0) {
                    // Only illuminants with deInfos add a name on the left and a row on the
                    // right, so the two lists stay in line.
                    for (IlluminantResult model : formula.illuminants) {
                        if (model.deInfos != null && model.deInfos.size() > 0) {
                            list.add(model.name);
                            DeInfo deInfoModel = model.deInfos.get(0);
                            itemModel = new IlluminantItem();
                            itemModel.mi = model.mi;
                            itemModel.dL = deInfoModel.dL;
                            itemModel.dA = deInfoModel.dA;
                            itemModel.dB = deInfoModel.dB;
                            itemModel.dC = deInfoModel.dC;
                            itemModel.dH = deInfoModel.dH;
                            itemModel.dE = deInfoModel.dE;
                            if (model.deInfos.size() > 1) {
                                itemModel.cmc21dE = model.deInfos.get(1).dE;
                            }
                            listItem.add(itemModel);
                        }
                    }
                }
                // Both lists have equal length because each right-hand row added above was paired
                // with one left-hand name.
                mAdapterL.setNewData(list);
                mAdapterR.setNewData(listItem);

                // setFastness runs only with a non-null formula, since it reads
                // formula.fastnesses.
                setFastness();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does a linear search of model.children for the entry whose id equals the selection's id. It
     * returns null when none matches, and the caller replaces null with a name-only placeholder.
     */
    private FormulaFastness getFastnessInfoModel(FormulaFastness model, SelectBase model2) {
        FormulaFastness itemModel = null;
        for (FormulaFastness item : model.children) {
            if (model2.id == item.id) {
                itemModel = item;
                break;
            }
        }

        return itemModel;
    }

    private void setFastness() {
        // Each tag name goes through ArgusUtils.formatBlueSign and is followed by "、", and the
        // trailing separator is then dropped. For example, tags A and B give formatted A, then
        // "、", then formatted B.
        if (mTagList != null && mTagList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Tag model : mTagList) {
                sb.append(ArgusUtils.formatBlueSign(isChinese ? model.name : model.nameEn));
                sb.append("、");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            binding.tvDyeLimitValue.setText(sb.toString());
        }
        // The fastness standard section shows only for a standard with a positive id.
        if (mParamSettResult.Standrad != null && mParamSettResult.Standrad.id > 0) {
            binding.layoutFastness.setVisibility(View.VISIBLE);
            binding.tvFastnessStd.setText(mParamSettResult.Standrad.name);
        } else {
            binding.layoutFastness.setVisibility(View.GONE);
        }
        List<FastnessResultBean> list = new ArrayList<>();
        // Only the first Fastness plan is used; a null or empty list leaves model null.
        Plan model = mParamSettResult.Fastness != null ?
                (mParamSettResult.Fastness.size() > 0 ? mParamSettResult.Fastness.get(0) : null) : null;
        // With formula fastness data, the tests come from the plan merged with the formula's
        // results. Without that data, rows come from the plan alone and every level is "－".
        if (formula.fastnesses != null && formula.fastnesses.size() > 0) {
            List<FormulaFastness> fastnessItems = new ArrayList<>();
            // For each test in the plan, find the formula's test with the same id and work on the
            // object returned by cloneObj.
            if (model != null) for (Plans item : model.child) {
                FormulaFastness itemModel = null;
                for (FormulaFastness model2 : formula.fastnesses) {
                    if (item.id == model2.id) {
                        itemModel = FormulaFastness.cloneObj(model2);
                        break;
                    }
                }
                List<FormulaFastness> childList = new ArrayList<>();
                // No formula data for this test: build a name-only test with a name-only child for
                // every selection. Each pass replaces itemModel but reuses childList, so the last
                // one carries all the children.
                if (itemModel == null) {
                    for (SelectBase base : item.child) {
                        itemModel = new FormulaFastness(item.name, item.nameEn);
                        childList.add(new FormulaFastness(base.name, base.nameEn));
                        itemModel.children = childList;
                    }
                } else {
                    // Selected entries (IsSelct == 1) are kept, and unselected ones are used only
                    // when nothing is selected. Entries with no formula data become name-only
                    // placeholders.
                    List<FormulaFastness> listNo = new ArrayList<>();
                    for (SelectBase model2 : item.child) {
                        FormulaFastness fastnessModel = getFastnessInfoModel(itemModel, model2);
                        if (model2.IsSelct == 1) {
                            if (fastnessModel == null)
                                fastnessModel = new FormulaFastness(model2.name, model2.nameEn);
                            childList.add(fastnessModel);
                        } else {
                            if (fastnessModel == null)
                                fastnessModel = new FormulaFastness(model2.name, model2.nameEn);
                            listNo.add(fastnessModel);
                        }
                    }
                    if (childList.size() <= 0)
                        childList = listNo;
                    itemModel.children = childList;
                }
                fastnessItems.add(itemModel);
            }
            // With no plan tests, either because there is no plan or its child list is empty,
            // every formula fastness test is shown unfiltered.
            if (fastnessItems.size() == 0) fastnessItems.addAll(formula.fastnesses);
            for (int i = 0; i < fastnessItems.size(); i++) {
                FormulaFastness fastnessItem = fastnessItems.get(i);
                ArrayList<String> path = new ArrayList<>();
                // path starts empty for each top-level item, so one item's path never leaks into
                // the next item's rows.
                List<FormulaFastness> listNewTemp = getChild(path, new FormulaFastness(), fastnessItem.children);
                // getChild returns the leaves of this test's tree with TempTypeName set to their
                // path. For example, leaf L inside group G gives "G/L", so under top test T the
                // row reads "T/G/L".
                if (listNewTemp != null && listNewTemp.size() > 0) {
                    String name = isChinese ? fastnessItem.name : fastnessItem.nameEn;
                    for (FormulaFastness itemModel : listNewTemp) {
                        FastnessResultBean row = new FastnessResultBean(name + "/" + itemModel.TempTypeName);
                        // A node that still has children becomes one row whose cells are those
                        // children. A plain leaf gets one cell holding its level name, or "－" when
                        // it has no level or the name is empty.
                        if (itemModel.children != null && itemModel.children.size() != 0) {
                            row.childList = (itemModel.children);
                        } else {
                            List<FormulaFastness> itemList = new ArrayList<>();
                            String nameItem = itemModel.fastnessLevel != null ?
                                    (isChinese ? itemModel.fastnessLevel.name : itemModel.fastnessLevel.nameEn) : "";
                            if (TextUtils.isEmpty(nameItem)) nameItem = "－";
                            FastnessLevelType fastnessLevel = new FastnessLevelType(nameItem);
                            FormulaFastness fastnessModel = new FormulaFastness("－", fastnessLevel);
                            itemList.add(fastnessModel);
                            row.childList = (itemList);
                        }

                        list.add(row);
                    }
                }
            }
        } else {
            // Plan-only branch: the same selected-or-else-unselected rule applies, giving one row
            // per selection labelled test/selection, each with a single "－" cell.
            for (Plans item : model.child) {
                List<SelectBase> childList = new ArrayList<>();
                List<SelectBase> listNo = new ArrayList<>();
                for (SelectBase model2 : item.child) {
                    if (model2.IsSelct == 1) {
                        childList.add(model2);
                    } else {
                        listNo.add(model2);
                    }
                }
                if (childList.size() <= 0) childList = listNo;
                for (SelectBase itemModel : new ArrayList<SelectBase>(childList)) {
                    FastnessResultBean itemModel2;
                    if (isChinese)
                        itemModel2 = new FastnessResultBean(item.name + "/" + itemModel.name);
                    else
                        itemModel2 = new FastnessResultBean(item.nameEn + "/" + itemModel.nameEn);
                    List<FormulaFastness> itemList = new ArrayList<>();
                    FastnessLevelType fastnessLevel = new FastnessLevelType("－");
                    FormulaFastness fastnessModel = new FormulaFastness("－", fastnessLevel);
                    itemList.add(fastnessModel);
                    itemModel2.childList = (itemList);
                    list.add(itemModel2);
                }
            }
        }

        // Replaces the whole fastness table in one call; an empty list clears it.
        mFastnessAdapter.setNewData(list);
    }

    /**
     * Walks nextList depth-first, appends every leaf to model.children and returns that list, so
     * all recursion levels share one result. temp holds the names of the groups above the current
     * node: it is pushed before recursing and popped after, so a leaf's TempTypeName is the group
     * path plus its own name.
     */
    public List<FormulaFastness> getChild(ArrayList<String> temp, FormulaFastness model, List<FormulaFastness> nextList) {
        // prefix added by the previous sibling group in this call, dropped before the next sibling
        String prefix = "";
        for (FormulaFastness f : nextList) {
            Iterator<String> iterator = temp.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(prefix)) {
                    iterator.remove();
                }
            }
            // A node named "沾色" is taken as a leaf even when it has children, so its whole subtree
            // reaches setFastness as one row.
            if (!f.name.equals("沾色")) {
                if (f.children != null && f.children.size() > 0) {
                    prefix = isChinese ? f.name : f.nameEn;
                    temp.add(prefix);
                    getChild(temp, model, f.children);
                    temp.remove(temp.size() - 1);
                } else {
                    f.TempTypeName = getPrefix(temp) + (isChinese ? f.name : f.nameEn);
                    model.children.add(f);
                }
            } else {
                f.TempTypeName = getPrefix(temp) + (isChinese ? f.name : f.nameEn);
                model.children.add(f);
            }
        }
        return model.children;
    }

    /**
     * Joins the names with each one followed by "/". For example, [A, B] gives "A/B/", and an
     * empty list gives an empty string, so callers can append the leaf name directly.
     */
    public static String getPrefix(ArrayList<String> temp) {
        StringBuilder sb = new StringBuilder();
        for (String st : temp) {
            sb.append(st);
            sb.append("/");
        }
        return sb.toString();
    }
}
