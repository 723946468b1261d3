/*
 * Creates or edits one color library entry: a measured color (Lab and RGB), up to three light
 * sources, fabric names, and rows of dye and concentration for each indicator tab, then posts it
 * to the server. initView picks the mode: a positive "id_extra" loads the entry by id and fills
 * the fields, otherwise the LabRgb extra is shown. Illuminants are fetched into mLightSourceList,
 * and each of the three light source adapters shows copies made by filter that hide ids held by
 * the other two slots. Fabric text split on commas builds the selected tab's dye rows;
 * syncDyestuffsName aligns the four tab lists before a tab switch and before save builds the
 * request and returns result 824 or 825.
 */
package com.dorvirio.aidyeing.ui.colorlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.FabricDyestuffAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.FlexLightSourceAdapter;
import com.dorvirio.aidyeing.databinding.ActivityColorLibraryDetailBinding;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.colorlibrary.ColorLibraryInfoModel;
import com.dorvirio.aidyeing.model.colorlibrary.DyestuffsInnerModel;
import com.dorvirio.aidyeing.model.colorlibrary.DyestuffsModel;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.model.enums.LightSourceType;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.model.qc.analysis.LabModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.IlluminantInfoModel;
import com.dorvirio.aidyeing.net.core.model.IlluminantResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ImageUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.ViewUtils;
import com.dorvirio.aidyeing.weight.ScaleTransitionPagerTitleView;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorLibraryDetailActivity extends BaseActivity implements View.OnClickListener {
    private ActivityColorLibraryDetailBinding binding;

    /**
     * add colorLibrary  type 0
     */
    public static void startActivityForResult(Activity activity, LabRgb labRgbModel, double[] qtx31Point) {
        // Add mode: no "id_extra" is put, so initView reads 0 and takes the LabRgb from
        // "arg_param1". The caller gets the result under request code 0.
        Intent intent = new Intent(activity, ColorLibraryDetailActivity.class);
        intent.putExtra("arg_param1", labRgbModel);
        intent.putExtra("arg_param2", qtx31Point);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Color shown on the standard card and sent as Lab and RGB by save. It stays null if the
     * add-mode extra is absent, or if a loaded entry lacks Lab or RGB.
     */
    private LabRgb mLabRgb;
    /**
     * Index 1 is the primary slot, 2 the auxiliary slot and 3 the third slot; a name is set to ""
     * when its slot is deselected.
     */
    private FlexLightSourceAdapter mFlexAdapter1, mFlexAdapter2, mFlexAdapter3;
    private String mLightSource1, mLightSource2, mLightSource3;

    /**
     * One list of dye rows per indicator tab, reached by index 0 to 3 through getDyestuffList.
     * These fields are never reassigned; the code clears and refills their contents, and save
     * sends them as tabList1 to tabList4.
     */
    private ArrayList<DyestuffsModel> mDyestuffList1 = new ArrayList<>();
    private ArrayList<DyestuffsModel> mDyestuffList2 = new ArrayList<>();
    private ArrayList<DyestuffsModel> mDyestuffList3 = new ArrayList<>();
    private ArrayList<DyestuffsModel> mDyestuffList4 = new ArrayList<>();
    /**
     * Full illuminant list from the server. It is never bound to an adapter itself; filter hands
     * out copies of its items.
     */
    private ArrayList<IlluminantInfoModel> mLightSourceList = new ArrayList<>();
    private FabricDyestuffAdapter mAdapter;
    /**
     * A value above 0 means edit mode; save(1) sends it as the entry Id.
     */
    private int mItemId;
    /**
     * Index of the selected indicator tab; it decides which tab list setAdapter, getDyestuffsData
     * and syncDyestuffsName read or write.
     */
    private int mIndicatorIndex = 0;
    /**
     * Selected illuminant id per slot, -1 when the slot is empty. filter compares against these to
     * keep a source from appearing in two slots.
     */
    private int id1 = -1, id2 = -1, id3 = -1;

    @Override
    protected void setLayoutView() {
        binding = ActivityColorLibraryDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.arrow1.setOnClickListener(this);
        binding.arrow2.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        binding.tvSave2.setOnClickListener(this);
        // Choose the mode before the adapters are built; in both branches the request callbacks
        // run after initView returns, so the adapters created below already exist when they are
        // used.
        mItemId = getIntent().getIntExtra("id_extra", 0);
        if (mItemId > 0) {
            binding.tvSave.setText(getString(R.string.cl_18));
            binding.tvSave.setBackgroundResource(R.drawable.selector_button_solid_bg);
            binding.tvSave2.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.tvCancel.setOnClickListener(view -> finish());
            // The fields, light source ids, tab lists and color card are filled later, in the
            // getColorLibraryById callback.
            getColorLibraryById(mItemId);/*请求数据*/
        } else {
            mLabRgb = getIntent().getParcelableExtra("arg_param1");
            showColorCard();
        }
        initLightSource();
        initIndicator();
        initAdapter();
        // The watcher is added last, so the text set by the load callback also triggers setAdapter
        // and rebuilds the current tab's rows from the loaded lists.
        addTextWatch();
    }

    private void showColorCard() {
        if (mLabRgb != null) {
            // The card image is tinted with the color, and the description text switches to a dark
            // or white color depending on ArgusUtils.isLightColor, so it stays readable on the
            // tint.
            int color = Color.rgb(mLabRgb.red, mLabRgb.green, mLabRgb.blue);
            binding.layoutStdCard.wave.setImageBitmap(ImageUtils.getComBitmap(getResources(), R.mipmap.wave_s3, color));
            String title = "L:" + ArgusUtils.formatNumber(mLabRgb.L) + "\t\t\t"
                    + "a:" + ArgusUtils.formatNumber(mLabRgb.a) + "\t\t\t"
                    + "b:" + ArgusUtils.formatNumber(mLabRgb.b);
            int textColor = ArgusUtils.isLightColor(color) ? AppConstants.COLOR3 : AppConstants.WHITE;
            binding.layoutStdCard.tvTitle.setText(title);
            binding.layoutStdCard.tvDesc.setTextColor(textColor);
            binding.layoutStdCard.tvDesc.setText(String.format(getString(R.string.match_based_on_display), "D65"));
        }
    }

    /**
     * 初始化 MagicIndicator
     */
    private void initIndicator() {
        // Chinese titles get 15 dp of side padding and other languages 8 dp.
        final int padding = isChinese ? ArgusApp.DP1 * 15 : ArgusApp.DP1 * 8;
        List<String> lst = Arrays.asList(getResources().getStringArray(R.array.cl_14));
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.85f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return lst == null ? 0 : lst.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(lst.get(index));
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                clipPagerTitleView.setPadding(padding, 0, padding, 0);
                clipPagerTitleView.setNormalColor(Color.LTGRAY);
                clipPagerTitleView.setSelectedColor(Color.WHITE);
                // Switching tabs copies the current tab into the target tab before mIndicatorIndex
                // changes, because syncDyestuffsName reads the list at mIndicatorIndex. For
                // example, if tab 0 holds rows A and B, and tab 1 had A with concentration "2" in
                // its first row, then after switching to tab 1 it holds A and B with tab 0's dyes,
                // A's first concentration "2" and the rest "".
                clipPagerTitleView.setOnClickListener(v -> {
                    // Tapping the tab already selected does nothing, so its rows are not resynced
                    // against themselves.
                    if (index == mIndicatorIndex) return;
                    ArrayList<DyestuffsModel> oldList = getDyestuffList(index);
                    syncDyestuffsName(oldList);
                    mIndicatorIndex = index;
                    mAdapter.setIndicatorIndex(mIndicatorIndex);
                    mAdapter.setDyestuffList(mDyestuffList1, mDyestuffList2, mDyestuffList3, mDyestuffList4);
                    binding.magicIndicator.onPageSelected(index);
                    // The adapter is given the new tab's list, after the four lists have been
                    // handed to it through setDyestuffList.
                    mAdapter.setNewData(getDyestuffList(mIndicatorIndex));
                    // The titles are redrawn so the selected and normal colors follow the new
                    // index.
                    commonNavigator.notifyDataSetChanged();
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(AppConstants.COLOR_THEME);
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Starts on tab 0, matching the initial mIndicatorIndex.
        binding.magicIndicator.onPageSelected(0);
    }

    private void initAdapter() {
        BaseActivity.setRecycleView(binding.recyclerView);
        mAdapter = new FabricDyestuffAdapter();
        // The add button appends one blank dye row to the tapped fabric, creating the row list
        // when it is null. notifyItemChanged redraws only that fabric.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DyestuffsModel item = (DyestuffsModel) adapter.getItem(position);
            if (view.getId() == R.id.ll_add_fabric) {
                if (item.FuelByconcentration == null) {
                    List<DyestuffsInnerModel> dyestuffsInnerList = new ArrayList<>();
                    DyestuffsInnerModel innerModel = new DyestuffsInnerModel();
                    dyestuffsInnerList.add(innerModel);
                    item.FuelByconcentration = dyestuffsInnerList;
                } else {
                    item.FuelByconcentration.add(new DyestuffsInnerModel());
                }
                adapter.notifyItemChanged(position);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getIlluminant();/*光源数据*/
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrow1:
                // The arrows expand or collapse the auxiliary and third light source lists and
                // flip their arrow icons.
                ViewUtils.setVisibility(binding.secondaryRecycler);
                ViewUtils.setArrowState(binding.ivArrow1);
                break;
            case R.id.arrow2:
                ViewUtils.setVisibility(binding.tertiaryRecycler);
                ViewUtils.setArrowState(binding.ivArrow2);
                break;
            case R.id.tv_save:
                // tv_save sends mItemId as Id, which updates the entry in edit mode; tv_save2 is
                // hidden in edit mode.
                save(1);
                break;
            case R.id.tv_save2:
                save(2);
                break;
        }
    }

    private void initLightSource() {
        binding.primaryRecycler.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter1 = new FlexLightSourceAdapter();
        binding.primaryRecycler.setAdapter(mFlexAdapter1);
        // Tapping the source already chosen in a slot clears that slot; tapping another source
        // clears every check in this adapter and selects it. The other two adapters are then
        // filtered again, so the new id disappears from them and any id freed here reappears.
        mFlexAdapter1.setOnItemClickListener((adapter, view, position) -> {
            IlluminantInfoModel lightSource = (IlluminantInfoModel) adapter.getItem(position);
            // With the slot empty, id1 is -1 and the first branch is never taken.
            if (id1 > -1 && lightSource.id == id1) {
                boolean isChecked = !lightSource.isChecked;
                lightSource.isChecked = isChecked;
                id1 = -1;
                mLightSource1 = "";
            } else {
                for (int i = 0; i < mFlexAdapter1.getData().size(); i++) {
                    IlluminantInfoModel item = mFlexAdapter1.getItem(i);
                    item.isChecked = false;
                }
                lightSource.isChecked = true;
                id1 = lightSource.id;
                mLightSource1 = lightSource.name;
            }
            // The items changed here are filter's copies, so only this adapter's flags change, and
            // mLightSourceList keeps no check state.
            mFlexAdapter1.notifyDataSetChanged();
            mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
            mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
        });
        binding.secondaryRecycler.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter2 = new FlexLightSourceAdapter();
        binding.secondaryRecycler.setAdapter(mFlexAdapter2);
        mFlexAdapter2.setOnItemClickListener((adapter, view, position) -> {
            IlluminantInfoModel lightSource = (IlluminantInfoModel) adapter.getItem(position);
            if (id2 > -1 && lightSource.id == id2) {
                boolean isChecked = !lightSource.isChecked;
                lightSource.isChecked = isChecked;
                id2 = -1;
                mLightSource2 = "";
            } else {
                for (int i = 0; i < mFlexAdapter2.getData().size(); i++) {
                    IlluminantInfoModel item = mFlexAdapter2.getItem(i);
                    item.isChecked = false;
                }
                lightSource.isChecked = true;
                id2 = lightSource.id;
                mLightSource2 = lightSource.name;
            }
            binding.tvAuxiliary.setText(mLightSource2);
            mFlexAdapter2.notifyDataSetChanged();
            mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
            mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
        });
        binding.tertiaryRecycler.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter3 = new FlexLightSourceAdapter();
        binding.tertiaryRecycler.setAdapter(mFlexAdapter3);
        mFlexAdapter3.setOnItemClickListener((adapter, view, position) -> {
            IlluminantInfoModel lightSource = (IlluminantInfoModel) adapter.getItem(position);
            if (id3 > -1 && lightSource.id == id3) {
                boolean isChecked = !lightSource.isChecked;
                lightSource.isChecked = isChecked;
                id3 = -1;
                mLightSource3 = "";
            } else {
                for (int i = 0; i < mFlexAdapter3.getData().size(); i++) {
                    IlluminantInfoModel item = mFlexAdapter3.getItem(i);
                    item.isChecked = false;
                }
                lightSource.isChecked = true;
                id3 = lightSource.id;
                mLightSource3 = lightSource.name;
            }
            binding.tvThirdLight.setText(mLightSource3);
            mFlexAdapter3.notifyDataSetChanged();
            mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
            mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
        });
    }

    /**
     * Builds fresh copies of the illuminants that the given slot may offer, skipping ids held by
     * the other two slots and checking the one that matches this slot's id. For example, with
     * sources 1, 2 and 3, id1 = 2, id2 = -1 and id3 = 3: PRIMARY gives 1 and 2 with 2 checked, and
     * AUXILIARY gives only 1, unchecked.
     */
    public ArrayList<IlluminantInfoModel> filter(LightSourceType lightSourceType) {
        ArrayList<IlluminantInfoModel> lightSourceList = new ArrayList<>();
        boolean isTrue = false;
        int checkId = -1;
        for (int i = 0; i < mLightSourceList.size(); i++) {
            IlluminantInfoModel lightSource = mLightSourceList.get(i);
            switch (lightSourceType) {
                case PRIMARY_LIGHT_SOURCE:
                    checkId = id1;
                    if (lightSource.id != id2 && lightSource.id != id3)
                        isTrue = true;
                    break;
                case AUXILIARY_LIGHT_SOURCES:
                    checkId = id2;
                    if (lightSource.id != id1 && lightSource.id != id3)
                        isTrue = true;
                    break;
                case THIRD_LIGHT_SOURCE:
                    checkId = id3;
                    if (lightSource.id != id1 && lightSource.id != id2)
                        isTrue = true;
                    break;
            }
            // isTrue is declared outside the loop, so it must be reset after each add, or every
            // later source would pass.
            if (isTrue) {
                IlluminantInfoModel copy = new IlluminantInfoModel();
                copy.isChecked = lightSource.id == checkId;
                copy.id = lightSource.id;
                copy.name = lightSource.name;
                copy.nameEn = lightSource.nameEn;
                copy.x0 = lightSource.x0;
                copy.y0 = lightSource.y0;
                copy.z0 = lightSource.z0;
                lightSourceList.add(copy);
                isTrue = false;
            }
        }
        return lightSourceList;
    }

    private void setAdapter() {
        // Rebuilds the current tab's rows from the fabric text. Each trimmed, non-empty name
        // becomes one model whose dye rows are taken over from the same name in the current tab,
        // or three blank rows. With empty text it returns early and leaves the adapter and tab
        // list as they were.
        String[] text = getFabric(binding.etFabric.getText().toString().trim());
        if (text == null || text.length == 0) return;
        ArrayList<DyestuffsModel> list = new ArrayList<>();
        for (String fabricName : text) {
            if (TextUtils.isEmpty(fabricName)) continue;
            DyestuffsModel model = new DyestuffsModel();
            model.Name = fabricName.trim();
            model.FuelByconcentration = getDyestuffsData(model.Name);
            list.add(model);
        }
        mAdapter.setNewData(list);
        // The tab list is replaced only after the loop, because getDyestuffsData looks up the old
        // rows in this same list while the new models are built.
        ArrayList<DyestuffsModel> oldList = getDyestuffList(mIndicatorIndex);/*同步旧的数据*/
        if (oldList != null) {
            if (oldList.size() > 0) {
                oldList.clear();
            }
            oldList.addAll(list);
        }
    }

    /**
     * Returns the dye rows of the first model in the current tab whose trimmed name matches.
     * addAll copies the references, so the rebuilt fabric keeps the same row objects and the
     * values already typed into them.
     */
    public ArrayList<DyestuffsInnerModel> getDyestuffsData(String name) {
        ArrayList<DyestuffsInnerModel> dyestuffsInnerList = new ArrayList<>();
        ArrayList<DyestuffsModel> oldList = getDyestuffList(mIndicatorIndex);
        if (oldList != null) {
            for (DyestuffsModel model : oldList) {
                if (name.trim().equals(model.Name.trim())) {
                    dyestuffsInnerList.addAll(model.FuelByconcentration);
                    break;
                }
            }
        }
        // A fabric not found in the current tab, or one with no rows, starts with three blank
        // rows.
        if (dyestuffsInnerList.size() == 0) {
            for (int i = 0; i < 3; i++) {
                DyestuffsInnerModel innerModel = new DyestuffsInnerModel();
                dyestuffsInnerList.add(innerModel);
            }
        }
        return dyestuffsInnerList;
    }

    /**
     * 同步染料名称
     */
    private void syncDyestuffsName(ArrayList<DyestuffsModel> olds) {
        // Rebuilds olds so it has the current tab's fabrics, in order, with the same names, ids
        // and dyes. The concentrations are taken from olds itself, by fabric name and row
        // position. New row objects are made, so olds never shares them with the current tab.
        ArrayList<DyestuffsModel> newList = new ArrayList<>();
        ArrayList<DyestuffsModel> oldDrawer = getDyestuffList(mIndicatorIndex);
        if (oldDrawer.size() > 0) {
            for (DyestuffsModel oldModel : oldDrawer) {
                DyestuffsModel newModel = new DyestuffsModel();
                newModel.Id = oldModel.Id;
                newModel.Name = oldModel.Name;
                List<DyestuffsInnerModel> tempList = new ArrayList<>();
                if (oldModel.FuelByconcentration != null && oldModel.FuelByconcentration.size() > 0) {
                    for (int i = 0; i < oldModel.FuelByconcentration.size(); i++) {
                        DyestuffsInnerModel old = oldModel.FuelByconcentration.get(i);
                        DyestuffsInnerModel newInner = new DyestuffsInnerModel();
                        newInner.Fuel = old.Fuel;
                        newInner.concentration = getConc(olds, oldModel.Name, i);
                        tempList.add(newInner);
                    }
                }
                newModel.FuelByconcentration = tempList;
                newList.add(newModel);
            }
        }
        // When the current tab has no fabrics, olds is left unchanged rather than emptied.
        if (newList.size() > 0) {
            olds.clear();
            olds.addAll(newList);
        }
    }

    /**
     * Returns the concentration at the given row position of a model with the given name, or ""
     * when there is none. The outer loop does not stop at the first match, so a later model with
     * the same name that has that position overrides an earlier one.
     */
    private String getConc(ArrayList<DyestuffsModel> list, String name, int position) {
        String conc = "";
        if (list == null || list.size() <= 0) return conc;
        for (DyestuffsModel model : list) {
            if (!TextUtils.isEmpty(model.Name) && model.Name.equals(name)) {
                if (model.FuelByconcentration != null && model.FuelByconcentration.size() > 0) {
                    for (int i = 0; i < model.FuelByconcentration.size(); i++) {
                        DyestuffsInnerModel dyeModel = model.FuelByconcentration.get(i);
                        if (i == position) {
                            conc = dyeModel.concentration;
                            break;
                        }
                    }
                }
            }
        }
        return conc;
    }

    /**
     * Indexes outside 0 to 3 give null; setAdapter and getDyestuffsData check for it.
     */
    private ArrayList<DyestuffsModel> getDyestuffList(int index) {
        switch (index) {
            case 0:
                return mDyestuffList1;
            case 1:
                return mDyestuffList2;
            case 2:
                return mDyestuffList3;
            case 3:
                return mDyestuffList4;
            default:
                return null;
        }
    }

    private void addTextWatch() {
        binding.etFabric.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit rebuilds the rows, including the programmatic setText made when an
                // entry is loaded.
                setAdapter();
            }
        });
    }

    /**
     * Splits on the ASCII comma or the full-width comma, without trimming; callers trim and skip
     * blanks. For example, "A, B，C" gives "A", " B" and "C", and String.split drops trailing empty
     * pieces, so "A," gives only "A". Empty text gives null.
     */
    private String[] getFabric(String text) {
        String[] strArr = null;
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("，") || text.contains(",")) {
                strArr = text.split(",|，");
            } else
                strArr = new String[]{text};
        }
        return strArr;
    }

    /**
     * Returns true when there are no duplicates, which is the opposite of its name. Pieces are
     * trimmed before comparison, and empty pieces are ignored. Empty text returns true, but save
     * rejects empty text before this.
     */
    private boolean isRepeat(String text) {
        if (TextUtils.isEmpty(text)) return true;
        if (text.contains("，") || text.contains(",")) {
            List<String> items = new ArrayList<>();
            for (String item : text.split(",|，")) {
                if (!TextUtils.isEmpty(item.trim())) items.add(item.trim());
            }
            // Duplicates shrink the set. For example, "A, B, A" gives 3 items but a set of 2, so
            // the result is false.
            Set<String> uniqueItems = new HashSet<>(items);
            return items.size() == uniqueItems.size();
        } else
            return true;
    }

    /**
     * Returns true when any non-blank concentration is not a number, or is above 20 or below 0. For example, "20"
     * passes and "20.5" fails. An empty or null list gives false.
     */
    private boolean onValidateConc(List<DyestuffsModel> dyestuffList) {
        boolean isVerify = false;
        if (dyestuffList == null || dyestuffList.size() == 0) return isVerify;
        for (DyestuffsModel model : dyestuffList) {
            if (model.FuelByconcentration == null || model.FuelByconcentration.size() <= 0)
                continue;/*Fuel为空不做处理*/
            for (DyestuffsInnerModel innerModel : model.FuelByconcentration) {
                if (TextUtils.isEmpty(innerModel.concentration)) continue;
                double conc;
                try {
                    conc = Double.parseDouble(innerModel.concentration);
                } catch (NumberFormatException e) {
                    isVerify = true;
                    // The break leaves only the inner loop, but isVerify stays true, so the method
                    // still returns true.
                    break;
                }
                if (conc > 20 || conc < 0) {
                    isVerify = true;
                    break;
                }
            }
        }
        return isVerify;
    }

    /**
     * 保存数据
     */
    private void save(final int index) {
        // Checks run in order (primary light source, non-empty fabric text, no duplicate names,
        // concentrations per tab), and the first one that fails shows a toast and returns before
        // any request is sent.
        boolean isChecked = mFlexAdapter1.isLightSourceSelected();
        if (!isChecked) {/*未选择主光源*/
            ToastUtil.showShortToast(getString(R.string.select_primary_light_source));
            return;
        }
        String text = binding.etFabric.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            //不能为空
            ToastUtil.showShortToast(binding.etFabric.getHint().toString().trim());
            return;
        }
        boolean repeat = isRepeat(text);
        if (!repeat) {
            //有重复的，请检查
            ToastUtil.showShortToast(getString(R.string.cl_27));
            return;
        }
        ColorLibraryInfoModel infoParam = new ColorLibraryInfoModel();
        // Every tab, including the current one, is aligned to the current tab's fabrics before
        // validation, so all four lists carry the same fabric names and dyes with their own
        // concentrations.
        syncDyestuffsName(mDyestuffList1);
        syncDyestuffsName(mDyestuffList2);
        syncDyestuffsName(mDyestuffList3);
        syncDyestuffsName(mDyestuffList4);
        if (onValidateConc(mDyestuffList1)) {
            //浓度值不能大于20或小于0
            ToastUtil.showShortToast(getString(R.string.cl_30));
            return;
        }
        infoParam.tabList1 = mDyestuffList1;
        if (onValidateConc(mDyestuffList2)) {
            //浓度值不能大于20或小于0
            ToastUtil.showShortToast(getString(R.string.cl_30));
            return;
        }
        infoParam.tabList2 = mDyestuffList2;
        if (onValidateConc(mDyestuffList3)) {
            //浓度值不能大于20或小于0
            ToastUtil.showShortToast(getString(R.string.cl_30));
            return;
        }
        infoParam.tabList3 = mDyestuffList3;
        if (onValidateConc(mDyestuffList4)) {
            //浓度值不能大于20或小于0
            ToastUtil.showShortToast(getString(R.string.cl_30));
            return;
        }
        infoParam.tabList4 = mDyestuffList4;

        // The loading dialog appears only after every check has passed; the success callback
        // closes it.
        LoadingDialog.show(this);
        // In add mode mItemId is 0, so save(1) sends Id 0.
        if (index == 1) infoParam.Id = mItemId;// add id
        if (mLabRgb != null) {
            infoParam.Lab = new LabModel(mLabRgb.L, mLabRgb.a, mLabRgb.b);
            infoParam.RGB = new RgbModel(mLabRgb.red, mLabRgb.green, mLabRgb.blue);
        }
        infoParam.Code = binding.etColorNo.getText().toString().trim();
        infoParam.library = binding.etLoc.getText().toString().trim();
        infoParam.OrderNumber = binding.etOrderId.getText().toString().trim();
        infoParam.remark = binding.etRemark.getText().toString().trim();

        List<Base> light = new ArrayList<>();
        // Light sources are added in slot order and empty slots are skipped, so the list positions
        // shift when a middle slot is empty.
        if (id1 != -1)
            light.add(new Base(id1, mLightSource1));

        if (id2 != -1)
            light.add(new Base(id2, mLightSource2));

        if (id3 != -1)
            light.add(new Base(id3, mLightSource3));

        infoParam.IlluminantNames = light;
        infoParam.FabricName = text;
        infoParam.DyeingFactoryId = MMKV.defaultMMKV().decodeInt("mmkv_color_library_dye_factory_id");

        RetrofitManager.getRestApi().postColorLibrary(infoParam).enqueue(new BaseCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer result, String message, int count) {
                LoadingDialog.close();
                ToastUtil.showFixedShortToast(getString(R.string.match_save_success));
                // Returns 824 for save(1); save(2) returns 825 with the server's integer result
                // under "item_id".
                if (index == 1) {
                    setResult(824);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("item_id", result);
                    setResult(825, intent);
                }
                finish();
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    private void getColorLibraryById(int id) {
        RetrofitManager.getRestApi().getColorLibraryById(id).enqueue(new BaseCallBack<ColorLibraryInfoModel>() {
            @Override
            protected void onSuccess(ColorLibraryInfoModel result, String message, int count) {
                try {
                    if (result != null) {
                        // The color card is rebuilt only when both Lab and RGB are present;
                        // otherwise mLabRgb keeps its earlier value.
                        if (result.Lab != null && result.RGB != null) {
                            mLabRgb = new LabRgb(result.Lab.L, result.Lab.a, result.Lab.b, result.RGB.R, result.RGB.G, result.RGB.B);
                            showColorCard();
                        }

                        binding.etColorNo.setText(TextUtils.isEmpty(result.Code) ? "" : result.Code);
                        binding.etLoc.setText(TextUtils.isEmpty(result.library) ? "" : result.library);
                        binding.etOrderId.setText(TextUtils.isEmpty(result.OrderNumber) ? "" : result.OrderNumber);
                        binding.etRemark.setText(TextUtils.isEmpty(result.remark) ? "" : result.remark);

                        // List positions 0, 1 and 2 map to the primary, auxiliary and third slots.
                        if (result.IlluminantNames != null) {
                            if (result.IlluminantNames.size() > 0) {
                                Base base = result.IlluminantNames.get(0);
                                id1 = base.id;
                                mLightSource1 = base.name;
                            }

                            if (result.IlluminantNames.size() > 1) {
                                Base base = result.IlluminantNames.get(1);
                                id2 = base.id;
                                mLightSource2 = base.name;
                                binding.tvAuxiliary.setText(mLightSource2);
                            }

                            if (result.IlluminantNames.size() > 2) {
                                Base base = result.IlluminantNames.get(2);
                                id3 = base.id;
                                mLightSource3 = base.name;
                                binding.tvThirdLight.setText(mLightSource3);
                            }
                        }
                        // If the illuminant list has not arrived yet, these lists are empty;
                        // getIlluminant's callback filters again later using the ids set above.
                        mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
                        mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
                        mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));

                        // The lists are refilled in place rather than replaced. A null tabList
                        // throws here, and the catch below only prints the stack trace.
                        mDyestuffList1.clear();
                        mDyestuffList1.addAll(result.tabList1);

                        mDyestuffList2.clear();
                        mDyestuffList2.addAll(result.tabList2);

                        mDyestuffList3.clear();
                        mDyestuffList3.addAll(result.tabList3);

                        mDyestuffList4.clear();
                        mDyestuffList4.addAll(result.tabList4);
                        // Triggers the text watcher, which rebuilds the current tab's rows; fabric
                        // names found in the loaded list keep their loaded dye rows.
                        binding.etFabric.setText(result.FabricName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // finally closes the loading dialog even when filling the fields throws.
                    LoadingDialog.close();
                }
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    private void getIlluminant() {
        LoadingDialog.show(this);
        // The three adapters are filled only here and in the load and click callbacks. initView
        // creates them before this request is started.
        CoreRetrofit.getCoreAPI().getIlluminant(1, 1000).enqueue(new CoreCallBack<IlluminantResult>() {
            @Override
            protected void onSuccess(IlluminantResult result) {
                LoadingDialog.close();
                // A null or empty result leaves mLightSourceList and the three adapters unchanged.
                if (result != null && result.illuminants != null && result.illuminants.size() > 0) {
                    mLightSourceList.clear();
                    mLightSourceList.addAll(result.illuminants);
                    mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
                    mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
                    mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
                    LoadingDialog.close();
                }
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }
}
