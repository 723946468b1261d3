/*
 * Collects the matching parameters for data type 2 and saves them as a feasible plan: the fabric,
 * up to three light sources, a fastness standard with a fastness list for each fabric, tag
 * choices, and a qualified-product mode with its groups or dyestuffs. onCreateView builds the
 * adapters in initView and then starts a chain of requests, getFabricType → getIlluminant →
 * getFastnessStandard → getTagList → getFeasiblePlanInfoModel, which ends by restoring the saved
 * plan. The ids id1, id2 and id3, read through filter(), keep the three light-source lists from
 * offering the same illuminant twice. mSparseArray, keyed by fabric id, holds the fastness rows.
 * It is handed to AddFastnessActivity through SingletonFastness and replaced when an
 * AddIndependentFastnessEvent arrives. Confirm checks the selections, posts the plan, sets result
 * 804 and finishes the activity.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.BaseAdapter1;
import com.dorvirio.aidyeing.adapter.matchcolor.BaseAdapter2;
import com.dorvirio.aidyeing.adapter.matchcolor.FlexFabricAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.FlexFastnessStdAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.FlexLightSourceAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.ParamSettFastnessAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.TagAdapter;
import com.dorvirio.aidyeing.databinding.FragmentIndependentDataBinding;
import com.dorvirio.aidyeing.event.AddIndependentFastnessEvent;
import com.dorvirio.aidyeing.language.SupportLanguageUtil;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.Plan;
import com.dorvirio.aidyeing.model.Plans;
import com.dorvirio.aidyeing.model.SelectBase;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.enums.LightSourceType;
import com.dorvirio.aidyeing.model.enums.MatchColorType;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.FabricTypeBean;
import com.dorvirio.aidyeing.net.core.model.FabricTypeResult;
import com.dorvirio.aidyeing.net.core.model.FastnessStandardBean;
import com.dorvirio.aidyeing.net.core.model.FastnessStandardResult;
import com.dorvirio.aidyeing.net.core.model.FastnessTypeModel;
import com.dorvirio.aidyeing.net.core.model.IlluminantInfoModel;
import com.dorvirio.aidyeing.net.core.model.IlluminantResult;
import com.dorvirio.aidyeing.net.core.model.ProductBean;
import com.dorvirio.aidyeing.net.core.model.TagResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.ViewUtils;
import com.dorvirio.aidyeing.weight.dialog.ConfirmCancelDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.MultipleSelectDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick handles every registered view and dispatches on the view id. The adapters' own item
 * listeners handle list clicks.
 */
public class IndependentDataFragment extends Fragment implements View.OnClickListener {

    /**
     * Sent as the plan's Type, passed to child screens as "arg_param1", used to fetch the saved
     * plan, and stored in MMKV after a save succeeds.
     */
    private static final int DATA_TYPE = 2; // 独立数据
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_MATCH_COLOR_TYPE = "param1";
    private static final String ARG_IS_START_PAGE = "param2";
    private FragmentIndependentDataBinding binding;
    /**
     * When true, confirming with no fabric, no light source and no standard posts the plan without
     * running the other checks.
     */
    private boolean isStartPage = false;// 区分在开始匹配页面还是匹配结果参数设置页面
    private FlexFabricAdapter mFlexFabricAdapter;
    private FlexLightSourceAdapter mFlexAdapter1;
    private FlexLightSourceAdapter mFlexAdapter2;
    private FlexLightSourceAdapter mFlexAdapter3;
    private FlexFastnessStdAdapter mFlexFastnessStdAdapter;
    private ParamSettFastnessAdapter mAdapter;
    private MultipleSelectDialog mFastnessDialog;
    private TagAdapter mTagAdapter;
    /**
     * When it is LAB, the auxiliary and third light sources cannot be picked and are left out of
     * the posted plan.
     */
    private MatchColorType mType;
    /**
     * Full illuminant list from the server. The three light-source adapters never show it
     * directly; each gets filtered copies built by filter().
     */
    private ArrayList<IlluminantInfoModel> mLightSourceList = new ArrayList<>(); //光源
    /**
     * Selected illuminant ids for the primary, auxiliary and third slots. -1 means nothing is
     * chosen, and filter() hides an id chosen in one slot from the other two.
     */
    private int id1 = -1;
    private int id2 = -1;
    private int id3 = -1;
    /**
     * -1 and an empty name mean no standard is chosen. Add-fastness and confirm test the name, not
     * the id.
     */
    private int mFastnessStdId = -1;
    private String mFastnessStdName = "";
    /**
     * Names that go with id1..id3 and are posted beside them. They are null until a selection,
     * clear() or the saved plan sets them.
     */
    private String mLightSource1;
    private String mLightSource2;
    private String mLightSource3;
    private boolean isChinese; // 中文环境
    /**
     * Highlights a fastness row while it is dragged and restores the normal background when the
     * drag ends.
     */
    private OnItemDragListener mDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            ((BaseViewHolder) viewHolder).setBackgroundRes(R.id.ll_item, R.drawable.shape_color_664adcc0_38_r4);
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            ((BaseViewHolder) viewHolder).setBackgroundRes(R.id.ll_item, R.drawable.shape_color_2a2e37_h36_r4);
            // Refreshes the rows after the drop, then stores the adapter's list under the selected
            // fabric id (0 when none is selected), so the posted plan follows the new order.
            mAdapter.notifyDataSetChanged();
            mSparseArray.put(getFabricTypeId(), (ArrayList<FastnessTypeModel>) mAdapter.getData());
        }
    };
    private ConfirmCancelDialog mConfirmCancelDialog;
    private BaseAdapter1 mDyestuffAdapter;
    private BaseAdapter2 mGroupAdapter;
    private ConfirmCancelDialog mFastnessStdDialog;
    private ConfirmCancelDialog mClearDialog;
    /**
     * Also decides which check confirm runs: mode 2 needs at least one group and mode 3 needs at
     * least three dyestuffs.
     */
    private int mQualifiedProductId = 1; // 1:系统推荐  2:自定义分组 3:指定染料
    /**
     * Fabric whose fastness list is shown and posted. Its id is the key into mSparseArray, with 0
     * used when it is null.
     */
    private FabricTypeBean mFabricTypeInfoModel;
    /**
     * Replaced by a new empty array by clearFastness and by every standard change, and replaced by
     * the event's array in setFastnessEvent.
     */
    private SparseArray<ArrayList<FastnessTypeModel>> mSparseArray = new SparseArray<>();//面料id ：牢度集合，每个面料对应一组不同面料的自定义的

    public IndependentDataFragment() {
    }

    /**
     * Writes the match type and the start-page flag into the arguments. onCreate reads them back,
     * so they survive the fragment being recreated.
     */
    public static IndependentDataFragment newInstance(MatchColorType type, boolean isStartPage) {
        IndependentDataFragment fragment = new IndependentDataFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MATCH_COLOR_TYPE, type);
        args.putBoolean(ARG_IS_START_PAGE, isStartPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mType stays null and isStartPage stays false.
        if (getArguments() != null) {
            mType = (MatchColorType) getArguments().getSerializable(ARG_MATCH_COLOR_TYPE);
            isStartPage = getArguments().getBoolean(ARG_IS_START_PAGE, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentIndependentDataBinding.inflate(inflater, container, false);
        // The registration check stops a second register when the view is rebuilt while the
        // fragment lives. onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Chooses between name and nameEn throughout, and whether the OEKO label is shown.
        isChinese = SupportLanguageUtil.isZhLocale(getActivity());
        UserModel userModel = BaseActivity.getUserModel();
        // Without a user or a Fueldepot value, only the empty layout is shown. No adapter is
        // created and no request is made.
        if (userModel != null && !TextUtils.isEmpty(userModel.Fueldepot)) {
            binding.rlEmpty.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
            // Runs before initView and initData, and the chain that initData starts uses
            // CoreRetrofit.getIndependentAPI().
            CoreRetrofit.updateIndependentDataUrl(userModel.Fueldepot);
            // initView has to come first because every callback in the chain fills adapters that
            // initView creates.
            initView();
            initData();
        } else {
            binding.scrollView.setVisibility(View.GONE);
            binding.rlEmpty.setVisibility(View.VISIBLE);
            CoreRetrofit.updateIndependentDataUrl("");
        }

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops the shared reference that was handed over in the add-fastness click.
        SingletonFastness.getInstance().setSparseArray(null);
    }

    private void initView() {
        // The OEKO label is shown only in a Chinese locale.
        binding.tvOekoTexStd100.setVisibility(isChinese ? View.VISIBLE : View.GONE);
        binding.llExpandMore.setOnClickListener(this);
        binding.arrow7.setOnClickListener(this);//OEKO_TEX Standard 100
        binding.arrow6.setOnClickListener(this);//牢度要求标准
        binding.arrow6.setOnClickListener(this);//牢度要求标准
        binding.arrow3.setOnClickListener(this);//辅助光源
        binding.arrow4.setOnClickListener(this);//第三光源
        binding.llAddFastness.setOnClickListener(this);//添加牢度
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.llAddGroup.setOnClickListener(this); //添加自定义分组
        binding.llAddDyestuff.setOnClickListener(this); //添加染料
        initDialog();
        initFabrics();//面料
        initLightSource();//光源
        initFastnessStd();//牢度标准
        initFastness();//牢度
        initOEKO();
        // The flag is fixed at false here, so a radio change by the user swaps the panel but never
        // scrolls.
        initQualifiedProduct(false); // 合格品要求
        initCustomGroup(); // 自定义分组
        initDyestuff(); // 指定染料
    }

    protected void initData() {
        getFabricType();
    }


    /**
     * Re-applies the expand state that the expand click saved. If the stored tag equals
     * "NORMAL_DOWN", a simulated click runs the same onClick branch, which also rewrites the
     * stored value. Called when the saved plan has loaded.
     */
    private void setExpandMore() {
        String expandMoreState = MMKV.defaultMMKV().decodeString("mmkv_param_sett_is_expand_more");
        if (!TextUtils.isEmpty(expandMoreState)) {
            if (expandMoreState.equals("NORMAL_DOWN")) { // 展开状态
                binding.llExpandMore.performClick();
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_expand_more: // 展开
                // Saves the arrow's tag as it was before setArrowState changes it below, so
                // setExpandMore compares against the pre-click state.
                MMKV.defaultMMKV().encode("mmkv_param_sett_is_expand_more", binding.ivExpandMore.getTag().toString());
                ViewUtils.setVisibility(binding.expandMoreContainer);
                ViewUtils.setArrowState(binding.ivExpandMore);
                // The label is chosen after the toggle: a hidden container offers to expand, a
                // shown one offers to collapse.
                if (binding.expandMoreContainer.getVisibility() == View.GONE) {
                    binding.tvExpandMore.setText(getResources().getString(R.string.mc_expanding));

                } else {
                    binding.tvExpandMore.setText(getResources().getString(R.string.mc_collapsing));
                }
                break;

            // The four arrow cases each toggle one section's list and flip its arrow icon.
            case R.id.arrow7:
                ViewUtils.setVisibility(binding.flowRecycler4);
                ViewUtils.setArrowState(binding.ivArrow7);
                break;

            case R.id.arrow6:
                ViewUtils.setVisibility(binding.flowRecycler6);
                ViewUtils.setArrowState(binding.ivArrow6);
                break;

            case R.id.arrow3:
                ViewUtils.setVisibility(binding.flowRecycler2);
                ViewUtils.setArrowState(binding.ivArrow3);
                break;


            case R.id.arrow4:
                ViewUtils.setVisibility(binding.flowRecycler3);
                ViewUtils.setArrowState(binding.ivArrow4);
                break;

            case R.id.ll_add_fastness:// 添加牢度
                // Adding fastness needs a fabric and then a standard, because the new rows are
                // keyed by fabric id and belong to the standard id.
                if (!mFlexFabricAdapter.isFabricSelected()) {
                    ToastUtil.showShortToast(getString(R.string.match_please_select_fiber));
                    return;
                }
                if (TextUtils.isEmpty(mFastnessStdName)) {
                    ToastUtil.showShortToast(getString(R.string.match_please_select_fastness_std_first));
                    return;
                }
                // Shares the per-fabric map with AddFastnessActivity. The rows it adds come back
                // through AddIndependentFastnessEvent in setFastnessEvent.
                SingletonFastness.getInstance().setSparseArray(mSparseArray);
                AddFastnessActivity.startActivity(getActivity(), getFabricTypeId(), mFastnessStdId, DATA_TYPE);
                break;

            case R.id.tv_cancel: // 清空
                // The clear dialog's ok listener ignores the position, so -1 is only a filler.
                mClearDialog.show(-1);

                break;
            case R.id.tv_confirm: // 确认
                // Every selection flag is read once up front so the empty-state test and the
                // checks below see the same state.
                boolean isLightSourceSelected = mFlexAdapter1.isLightSourceSelected();
                boolean isFabricSelected = mFlexFabricAdapter.isFabricSelected();
                boolean isFastnessStdEmpty = TextUtils.isEmpty(mFastnessStdName);
                boolean isSecondLightSourceSelected = mFlexAdapter2.isLightSourceSelected();
                boolean isThirdLightSourceSelected = mFlexAdapter3.isLightSourceSelected();

                // On the start page, a form with no fabric, no light source and no standard is
                // posted at once, skipping even the group and dyestuff checks. Elsewhere the same
                // state stops at the fabric check below.
                if (!isLightSourceSelected && !isFabricSelected && isFastnessStdEmpty && isStartPage
                        && !isSecondLightSourceSelected && !isThirdLightSourceSelected) {
                    postFeasiblePlan();
                    return;
                }

                if (!isFabricSelected) {
                    ToastUtil.showShortToast(getString(R.string.match_please_select_fiber));
                    return;
                }
                if (!isLightSourceSelected) {
                    ToastUtil.showShortToast(getString(R.string.select_primary_light_source));
                    return;
                }
                // Only when a standard is chosen must each checked fabric have a non-empty
                // fastness list. Example: fabric id 5 is checked but mSparseArray has no entry 5,
                // so the toast names that fabric and nothing is posted.
                if (!isFastnessStdEmpty) {
                    boolean isAddFastness = false;
                    String fabricName = "";
                    if (mSparseArray != null) {
                        for (FabricTypeBean item : mFlexFabricAdapter.getData()) {
                            if (item.isChecked) {
                                ArrayList<FastnessTypeModel> list = mSparseArray.get(item.id);
                                if (list == null || list.size() == 0) {
                                    isAddFastness = true;
                                    fabricName = isChinese ? item.name : item.nameEn;
                                    break;
                                }
                            }
                        }
                    }
                    if (isAddFastness) {
                        ToastUtil.showLongToast(String.format(getString(R.string.match_add_fastness_on), fabricName));
                        return;
                    }
                }
                // A null adapter skips the group check. Mode 1 skips both this check and the
                // dyestuff check.
                if (mQualifiedProductId == 2 && mGroupAdapter != null && mGroupAdapter.getData().size() < 1) { // 自定义分组
                    ToastUtil.showShortToast(getString(R.string.match_select_at_least_one_group));
                    return;
                }
                if (mQualifiedProductId == 3 && mDyestuffAdapter != null && mDyestuffAdapter.getData().size() < 3) { // 指定染料
                    ToastUtil.showShortToast(getString(R.string.match_select_at_least_three_dyestuffs));
                    return;
                }
                postFeasiblePlan();
                break;

            case R.id.ll_add_group: // 自定义分组添加
                // At most 10 groups. The current groups go to the picker, and its result comes
                // back in onActivityResult with code 806.
                if (mGroupAdapter.getData().size() >= 10) {
                    ToastUtil.showShortToast(getString(R.string.match_add_10_groups_at_most));
                    return;
                }
                Intent intent = new Intent(getActivity(), DyestuffsGroupActivity.class);
                intent.putExtra("is_param_setting", true);
                // The fabric id is sent only when a fabric row is checked.
                Base fabric = getFabric();
                if (fabric != null) {
                    intent.putExtra("id_extra",fabric.id);
                }
                intent.putParcelableArrayListExtra("intent_list_extra", (ArrayList<? extends Parcelable>) mGroupAdapter.getData());
                intent.putExtra("arg_param1", DATA_TYPE); // 独立数据
                startActivityForResult(intent, 0);
                break;

            case R.id.ll_add_dyestuff: // 添加染料
                // At most 10 dyestuffs. The fabric id comes from mFabricTypeInfoModel, or 0 when
                // none is set, and the result returns with code 805.
                if (mDyestuffAdapter.getData().size() >= 10) {
                    ToastUtil.showShortToast(String.format(getString(R.string.match_add_limit_alert), String.valueOf(10)));
                    return;
                }
                Intent intent2 = new Intent(getActivity(), AddDyestuffActivity.class);
                intent2.putParcelableArrayListExtra("intent_list_extra", (ArrayList<? extends Parcelable>) mDyestuffAdapter.getData());
                intent2.putExtra("id_extra", mFabricTypeInfoModel != null ? mFabricTypeInfoModel.id : 0);
                intent2.putExtra("arg_param1", DATA_TYPE); // 独立数据
                startActivityForResult(intent2, 0);
                break;
        }
    }

    /**
     * Resets the whole form to its defaults, with mode 1 and no fabric, light sources, standard,
     * fastness, tags, groups or dyestuffs.
     */
    private void clear() {
        mFlexFabricAdapter.resetItems();
        mFabricTypeInfoModel = null;
        id1 = -1;
        id2 = -1;
        id3 = -1;
        mLightSource1 = "";
        mLightSource2 = "";
        mLightSource3 = "";
        // Must follow the id resets so that filter() neither marks nor hides any illuminant.
        mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
        mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
        mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
        binding.tvAuxiliary.setText("");
        binding.tvThirdLight.setText("");
        // Also clears the standard and every fabric's fastness rows.
        clearFastness();
        mTagAdapter.reset();
        mQualifiedProductId = 1;
        binding.radio1.setChecked(true);
        showLayout(mQualifiedProductId);
        mGroupAdapter.setNewData(null);
        mDyestuffAdapter.setNewData(null);
    }

    /**
     * Drops the standard and every fabric's fastness lists. The new empty array takes the place of
     * the one that may have been shared through SingletonFastness.
     */
    private void clearFastness() {
        binding.tvFastnessStd.setText("");
        mFastnessStdName = "";
        mFastnessStdId = -1;
        mFlexFastnessStdAdapter.reset();
        mSparseArray = new SparseArray<>();
        mAdapter.setNewData(null);
    }

    /**
     * Both child screens are started with request code 0, so the result code tells them apart: 806
     * returns groups under "result_list_extra" and 805 returns dyestuffs under
     * "intent_list_extra".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case 806: // 添加自定义分组
                    ArrayList list = data.getParcelableArrayListExtra("result_list_extra");
                    mGroupAdapter.setNewData(list);
                    break;
                case 805: // 指定染料
                    ArrayList<ProductBean> list2 = data.getParcelableArrayListExtra("intent_list_extra");
                    mDyestuffAdapter.setNewData(list2);
                    break;
            }
            // Any result that carries data scrolls to the bottom, where the group and dyestuff
            // lists sit, even for other result codes.
            fullScrollDown(true);
        }
    }

    /**
     * Builds the three confirmation dialogs. The position given to show() is passed back to each
     * ok listener.
     */
    private void initDialog() {
        mConfirmCancelDialog = new ConfirmCancelDialog(getActivity());
        mConfirmCancelDialog.setContent(getString(R.string.match_fabric_alert1));//更换面料时，原有数据将被清空，是否继续？
        // Switching fabric checks the new one and drops the standard, fastness rows, groups and
        // dyestuffs. Light sources and tags are kept.
        mConfirmCancelDialog.setOkClickListener(position -> {
            mFlexFabricAdapter.setItemChecked(position);
            mFabricTypeInfoModel = mFlexFabricAdapter.getItem(position);
            clearFastness();
            mGroupAdapter.setNewData(null); //添加面料清空数据
            mDyestuffAdapter.setNewData(null); //添加面料清空数据
            mConfirmCancelDialog.dismiss();
        });
        mFastnessStdDialog = new ConfirmCancelDialog(getActivity());
        mFastnessStdDialog.setContent(getString(R.string.match_fastness_alert1));//更换牢度标准时，原有已添加的牢度将被清空，是否继续？
        // The position is the bean's stored index, set in getFastnessStandard, so getItem finds
        // the item that was clicked.
        mFastnessStdDialog.setOkClickListener(position -> {
            onItemFastnessStd(mFlexFastnessStdAdapter.getItem(position));
            mFastnessStdDialog.dismiss();
        });
        mClearDialog = new ConfirmCancelDialog(getActivity());
        mClearDialog.setContent(getString(R.string.match_clear_alert));//确认清空？
        mClearDialog.setOkClickListener(position -> {
            clear();
            mClearDialog.dismiss();
        });
    }

    /**
     * Single choice. Clicking the checked fabric does nothing, so a fabric cannot be unchecked
     * here; only clear() resets it.
     */
    private void initFabrics() {
        binding.fabricRecycler.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexFabricAdapter = new FlexFabricAdapter(isChinese);
        binding.fabricRecycler.setAdapter(mFlexFabricAdapter);
        mFlexFabricAdapter.setOnItemClickListener((adapter, view, position) -> {
            FabricTypeBean item = ((FabricTypeBean) adapter.getItem(position));
            if (item.isChecked) {
                return;
            }
            // Switching from one fabric to another needs confirmation because it wipes the data
            // tied to the old fabric. The first pick is applied at once.
            if (mFlexFabricAdapter.isFabricSelected()) {
                mConfirmCancelDialog.show(position);
            } else {
                mFabricTypeInfoModel = item;
                item.isChecked = true;
                mFlexFabricAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the three light-source lists. In each one, clicking the selected item unchecks it and
     * sets its id to -1; any other click makes that item the only one checked. Each click then
     * rebuilds the other two lists through filter(). Example: choosing id 2 as primary removes 2
     * from the auxiliary and third lists.
     */
    private void initLightSource() {
        binding.flowRecycler1.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter1 = new FlexLightSourceAdapter();
        binding.flowRecycler1.setAdapter(mFlexAdapter1);
        mFlexAdapter1.setOnItemClickListener((adapter, view, position) -> {
            IlluminantInfoModel item = ((IlluminantInfoModel) adapter.getItem(position));
            if (id1 > -1 && item.id == id1) {
                item.isChecked = !item.isChecked;
                id1 = -1;
                mLightSource1 = "";
            } else {
                for (int i = 0; i < mFlexAdapter1.getData().size(); i++) {
                    mFlexAdapter1.getItem(i).isChecked = false;
                }
                item.isChecked = true;
                id1 = item.id;
                mLightSource1 = item.name;
            }
            mFlexAdapter1.notifyDataSetChanged();
            mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
            mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
        });
        binding.flowRecycler2.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter2 = new FlexLightSourceAdapter();
        mFlexAdapter2.setClicked(mType);
        binding.flowRecycler2.setAdapter(mFlexAdapter2);
        //辅助光源
        mFlexAdapter2.setOnItemClickListener((adapter, view, position) -> {
            // For LAB only the primary light source can be chosen, so this click shows a toast and
            // changes nothing.
            if (mType == MatchColorType.LAB) {
                Toast.makeText(getActivity(), getString(R.string.lab_measure_color_alert2), Toast.LENGTH_SHORT).show();// 仪器测色不能选择辅助光源
                return;
            }
            IlluminantInfoModel item = ((IlluminantInfoModel) adapter.getItem(position));
            if (id2 > -1 && item.id == id2) {
                item.isChecked = !item.isChecked;
                id2 = -1;
                mLightSource2 = "";
            } else {
                for (int i = 0; i < mFlexAdapter2.getData().size(); i++) {
                    mFlexAdapter2.getItem(i).isChecked = false;
                }
                item.isChecked = true;
                id2 = item.id;
                mLightSource2 = item.name;
            }
            // The auxiliary name also appears in the section's summary text, which is cleared on
            // deselect.
            binding.tvAuxiliary.setText(mLightSource2);
            mFlexAdapter2.notifyDataSetChanged();
            mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
            mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
        });
        binding.flowRecycler3.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter3 = new FlexLightSourceAdapter();
        mFlexAdapter3.setClicked(mType);
        binding.flowRecycler3.setAdapter(mFlexAdapter3);
        //第三光源
        mFlexAdapter3.setOnItemClickListener((adapter, view, position) -> {
            if (mType == MatchColorType.LAB) {
                Toast.makeText(getActivity(), getString(R.string.lab_measure_color_alert2), Toast.LENGTH_SHORT).show();// 仪器测色不能选择第三光源
                return;
            }
            IlluminantInfoModel item = ((IlluminantInfoModel) adapter.getItem(position));
            if (id3 > -1 && item.id == id3) {
                item.isChecked = !item.isChecked;
                id3 = -1;
                mLightSource3 = "";
            } else {
                for (int i = 0; i < mFlexAdapter3.getData().size(); i++) {
                    mFlexAdapter3.getItem(i).isChecked = false;
                }
                item.isChecked = true;
                id3 = item.id;
                mLightSource3 = item.name;
            }
            binding.tvThirdLight.setText(mLightSource3);
            mFlexAdapter3.notifyDataSetChanged();
            mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
            mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
        });
    }


    /**
     * Returns new copies of the server illuminants, leaving out ids chosen in the other two slots
     * and checking this slot's own id. Copies give each adapter its own isChecked flags. Example:
     * ids [1,2,3,4] with id1=2, id2=3, id3=-1 give THIRD [1,4] with none checked, and PRIMARY
     * [1,2,4] with 2 checked.
     */
    public ArrayList<IlluminantInfoModel> filter(LightSourceType type) {
        ArrayList<IlluminantInfoModel> list = new ArrayList<>();
        int existId = -1;
        switch (type) {
            case PRIMARY_LIGHT_SOURCE: // 主光源
                existId = id1;
                break;
            case AUXILIARY_LIGHT_SOURCES:// 辅助光源
                existId = id2;
                break;
            case THIRD_LIGHT_SOURCE: // 第三光源
                existId = id3;
                break;
        }
        for (int i = 0; i < mLightSourceList.size(); i++) {
            boolean isAdd = false;
            IlluminantInfoModel illuminant = mLightSourceList.get(i);
            switch (type) {
                case PRIMARY_LIGHT_SOURCE: // 主光源
                    isAdd = illuminant.id != id2 && illuminant.id != id3;
                    break;
                case AUXILIARY_LIGHT_SOURCES:// 辅助光源
                    isAdd = illuminant.id != id1 && illuminant.id != id3;
                    break;
                case THIRD_LIGHT_SOURCE: // 第三光源
                    isAdd = illuminant.id != id1 && illuminant.id != id2;
                    break;
            }
            if (isAdd) {
                IlluminantInfoModel infoModel = new IlluminantInfoModel();
                infoModel.isChecked = illuminant.id == existId;
                infoModel.id = illuminant.id;
                infoModel.name = illuminant.name;
                infoModel.nameEn = illuminant.nameEn;
                infoModel.x0 = illuminant.x0;
                infoModel.y0 = illuminant.y0;
                infoModel.z0 = illuminant.z0;
                list.add(infoModel);
            }
        }
        return list;
    }

    /**
     * Once fastness rows exist, changing the standard asks first because it wipes them. The dialog
     * gets the bean's stored index.
     */
    private void initFastnessStd() {
        binding.flowRecycler6.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexFastnessStdAdapter = new FlexFastnessStdAdapter(isChinese);
        binding.flowRecycler6.setAdapter(mFlexFastnessStdAdapter);
        mFlexFastnessStdAdapter.setOnItemClickListener((adapter, view, position) -> {
            FastnessStandardBean item = mFlexFastnessStdAdapter.getItem(position);
            //已经添加了牢度，更换牢度标准时会提醒
            if (mAdapter.getData().size() > 0) {
                mFastnessStdDialog.show(item.position);
            } else {
                onItemFastnessStd(item);
            }
        });
    }

    /**
     * Toggles the clicked standard. Either way every fabric's fastness rows are dropped, since
     * they belong to one standard. A null item does nothing.
     */
    private void onItemFastnessStd(FastnessStandardBean item) {
        if (item != null) {
            if (item.isChecked) {
                item.isChecked = false;
                mFastnessStdId = -1;
                mFastnessStdName = "";
                binding.tvFastnessStd.setText("");
            } else {
                // Unchecks every standard first so only one stays checked.
                mFlexFastnessStdAdapter.reset();
                item.isChecked = true;
                mFastnessStdId = item.id;
                mFastnessStdName = isChinese ? item.name : item.nameEn;
                binding.tvFastnessStd.setText(mFastnessStdName);
            }
            mSparseArray = new SparseArray<>();
            mAdapter.setNewData(null);
            mFlexFastnessStdAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Confirming child choices for one row marks the row checked and writes it into the selected
     * fabric's list by id. Matching entries are replaced, otherwise the row is appended. Example:
     * the row id is 7 and the stored list has no 7, so it is added.
     */
    private void initFastnessDialog() {
        mFastnessDialog = new MultipleSelectDialog(getActivity(), getString(R.string.match_select_fastness_type), isChinese);
        mFastnessDialog.setOnItemCheckedListener(data -> {
            mAdapter.notifyItemChanged(mFastnessDialog.getPosition()); //参数设置多重牢度选择监听
            FastnessTypeModel fastnessTypeModel = mAdapter.getItem(mFastnessDialog.getPosition());
            // The row comes from the position that the edit click saved with setPosition.
            int id = Objects.requireNonNull(fastnessTypeModel).id;
            int fabricId = getFabricTypeId();
            ArrayList<FastnessTypeModel> fastnessTypeModels = mSparseArray.get(fabricId);
            // A fabric with no stored list yet gets a new one, which the put below stores.
            if (fastnessTypeModels == null) {
                fastnessTypeModels = new ArrayList<>();
            }
            boolean isNeedAdd = true;
            if (fastnessTypeModels != null && fastnessTypeModels.size() > 0) {
                int size = fastnessTypeModels.size();
                for (int j = 0; j < size; j++) {
                    FastnessTypeModel typeModel = fastnessTypeModels.get(j);
                    // The loop has no break, so every entry with this id is replaced.
                    if (id == typeModel.id) {
                        isNeedAdd = false;
                        fastnessTypeModels.set(j, fastnessTypeModel);
                    }
                }
            }
            if (isNeedAdd) {
                fastnessTypeModels.add(fastnessTypeModel);
            }
            if (mSparseArray != null) {
                mSparseArray.put(fabricId, fastnessTypeModels);
            }
            fastnessTypeModel.isChecked = true;
            mAdapter.notifyDataSetChanged();
            mFastnessDialog.dismiss();
        });
    }

    /**
     * Vertical fastness list with drag-to-reorder on ll_item. Edit opens the child dialog only for
     * rows that have children; delete removes the row from the adapter.
     */
    private void initFastness() {
        initFastnessDialog();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ParamSettFastnessAdapter(isChinese, getActivity());
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        mAdapter.enableDragItem(itemTouchHelper, R.id.ll_item, true);
        mAdapter.setOnItemDragListener(mDragListener);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FastnessTypeModel item = (FastnessTypeModel) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.ll_edit: // 编辑
                    if (item.childrens != null && item.childrens.size() > 0) {
                        mFastnessDialog.setPosition(position);
                        mFastnessDialog.setNewData(item.childrens);
                        mFastnessDialog.showDialog();
                    }
                    break;
                case R.id.tv_delete: // 删除
                    mAdapter.remove(position);
                    break;
            }
        });
        // The adapter has no rows yet at this point, so the no-fastness view is always set here.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(R.layout.layout_no_fastness1, (ViewGroup) binding.recyclerView.getParent());
        }
    }

    /**
     * 0 stands for no selected fabric and is also the key that rows get while no fabric is set.
     */
    private int getFabricTypeId() {
        return mFabricTypeInfoModel == null ? 0 : mFabricTypeInfoModel.id;
    }


    /**
     * Multi-choice tags. The adapter toggles each clicked item, and the checked ones are posted as
     * eps.
     */
    private void initOEKO() {
        binding.flowRecycler4.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mTagAdapter = new TagAdapter(isChinese);
        binding.flowRecycler4.setAdapter(mTagAdapter);
        //多选
        mTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            mTagAdapter.setItemChecked(position);
        });
    }

    /**
     * Maps the three radios to modes 1–3 and shows the matching panel. isScroll is captured once,
     * when the listener is set.
     */
    private void initQualifiedProduct(boolean isScroll) {
        binding.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radio1:
                    mQualifiedProductId = 1;
                    break;
                case R.id.radio2:
                    mQualifiedProductId = 2;
                    break;
                case R.id.radio3:
                    mQualifiedProductId = 3;
                    break;
            }
            showLayout(mQualifiedProductId);
            fullScrollDown(isScroll);
        });
    }

    /**
     * Shows exactly one of the three panels for values 1–3. Any other value leaves the visibility
     * as it was.
     */
    private void showLayout(int i) {
        switch (i) {
            case 1:
                binding.llSystemRecommend.setVisibility(View.VISIBLE); // 1:系统推荐
                binding.llCombination.setVisibility(View.GONE);// 2:自定义分组
                binding.llDye.setVisibility(View.GONE);// 3:指定染料
                break;
            case 2:
                binding.llSystemRecommend.setVisibility(View.GONE); // 1:系统推荐
                binding.llCombination.setVisibility(View.VISIBLE);// 2:自定义分组
                binding.llDye.setVisibility(View.GONE);// 3:指定染料
                break;
            case 3:
                binding.llSystemRecommend.setVisibility(View.GONE); // 1:系统推荐
                binding.llCombination.setVisibility(View.GONE);// 2:自定义分组
                binding.llDye.setVisibility(View.VISIBLE);// 3:指定染料
                break;
        }
    }

    /**
     * Custom group list. The delete icon removes the row from the adapter that confirm and the
     * post read.
     */
    private void initCustomGroup() {
        BaseActivity.setRecycleView(binding.groupRecyclerView);
        mGroupAdapter = new BaseAdapter2();
        mGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_del) {
                mGroupAdapter.remove(position);
            }
        });
        binding.groupRecyclerView.setAdapter(mGroupAdapter);
    }

    /**
     * Chosen dyestuff list. The delete icon removes the row from the adapter that confirm and the
     * post read.
     */
    private void initDyestuff() {
        BaseActivity.setRecycleView(binding.dyeRecyclerView);
        mDyestuffAdapter = new BaseAdapter1(isChinese);
        mDyestuffAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_del) {
                mDyestuffAdapter.remove(position);
            }
        });
        binding.dyeRecyclerView.setAdapter(mDyestuffAdapter);
    }


    /**
     * Unchecks every item in the given list. A null list throws.
     */
    public void clear(List<IlluminantInfoModel> data) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isChecked = false;
        }
    }

    /**
     * Starts the load chain that runs once the view is built: fabrics, then illuminants, then
     * fastness standards, then tags, then the saved plan. Each step starts only from the previous
     * step's onSuccess, so the saved plan is applied only after the adapters it marks by id hold
     * their data. The loading dialog shown here is closed at the end of that chain, or where a
     * step ends it early.
     */
    private void getFabricType() {
        LoadingDialog.show(getActivity());
        CoreRetrofit.getIndependentAPI().getFabricType(1, 1000).enqueue(new CoreCallBack<FabricTypeResult>() {

            @Override
            protected void onSuccess(FabricTypeResult data) {
                // An empty or null response keeps the adapter's data, and the chain still moves
                // on.
                if (data != null && data.fabricTypes != null && data.fabricTypes.size() > 0) {
                    mFlexFabricAdapter.setNewData(data.fabricTypes);
                }
                getIlluminant();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                // The chain stops here, so no later step is requested.
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * Replaces the illuminant list and rebuilds all three light-source adapters. The chain goes on
     * only when illuminants arrive; with none, the loading dialog closes and the saved plan is
     * never fetched.
     */
    private void getIlluminant() {
        CoreRetrofit.getIndependentAPI().getIlluminant(1, 1000).enqueue(new CoreCallBack<IlluminantResult>() {
            @Override
            protected void onSuccess(IlluminantResult data) {
                if (data != null && data.illuminants != null && data.illuminants.size() > 0) {
                    mLightSourceList.clear();
                    mLightSourceList.addAll(data.illuminants);
                    mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
                    mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
                    mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
                    getFastnessStandard();
                } else {
                    LoadingDialog.close();
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * Gives each standard its list index as position before showing them. The change-standard
     * dialog uses that index to find the item again.
     */
    private void getFastnessStandard() {
        CoreRetrofit.getIndependentAPI().getFastnessStandard(1, 1000).enqueue(new CoreCallBack<FastnessStandardResult>() {
            @Override
            protected void onSuccess(FastnessStandardResult data) {
                if (data != null && data.fastnessStandards != null && data.fastnessStandards.size() > 0) {
                    for (int i = 0; i < data.fastnessStandards.size(); i++) {
                        data.fastnessStandards.get(i).position = i;
                    }
                    mFlexFastnessStdAdapter.setNewData(data.fastnessStandards);
                }
                getTagList();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * Runs on the main thread. It adopts the map returned from AddFastnessActivity and shows the
     * list stored under the event's key. A null or empty map becomes a new empty one with no rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFastnessEvent(AddIndependentFastnessEvent message) {
        mSparseArray = message.getSparseArray();
        if (mSparseArray != null && mSparseArray.size() > 0) {
            int fabricTypeId = message.getKey();
            mAdapter.setNewData(mSparseArray.get(fabricTypeId));
        } else {
            mSparseArray = new SparseArray<>();
            mAdapter.setNewData(null);
        }
    }

    /**
     * The 100 ms delay lets the panel or list change lay out before the ScrollView scrolls to the
     * bottom.
     */
    private void fullScrollDown(boolean isScroll) {
        if (isScroll) {
            binding.getRoot().postDelayed(() -> binding.scrollView.fullScroll(View.FOCUS_DOWN), 100);
        }
    }

    /**
     * Returns the first checked fabric as a Base, or null when none is checked.
     */
    private Base getFabric() {
        Base fabricBean = null;
        for (FabricTypeBean item : mFlexFabricAdapter.getData()) {
            if (item.isChecked) {
                fabricBean = new Base(item.id, item.name, item.nameEn);
                break;
            }
        }
        return fabricBean;
    }

    /**
     * 生成可行性方案
     */
    private void postFeasiblePlan() {
        LoadingDialog.show(getActivity());
        // The payload is built from the fields and adapters in a fixed order, and each numbered
        // block fills one part.
        FeasiblePlanInfoModel postData = new FeasiblePlanInfoModel();
        //1 面料
        Base fabricBean = getFabric();
        if (fabricBean != null) {
            postData.FabricName = fabricBean;
        }
        //2 光源集合
        List<Base> subList = new ArrayList<>();
        // The slots are added in primary, auxiliary, third order. getFeasiblePlanInfoModel reads
        // them back by index in the same order.
        if (id1 != -1) {
            subList.add(new Base(id1, mLightSource1));
        }
        if (mType != MatchColorType.LAB) { // LAB类型只提交主光源
            if (id2 != -1) {
                subList.add(new Base(id2, mLightSource2));
            }
            if (id3 != -1) {
                subList.add(new Base(id3, mLightSource3));
            }
        }
        postData.IlluminantNames = subList;
        //3 牢度标准
        Base fastnessStt = new Base(mFastnessStdId, mFastnessStdName);
        postData.Standrad = fastnessStt;
        //4 牢度集合
        if (mFabricTypeInfoModel != null) {
            List<Plan> fastnessList = new ArrayList<>();
            int selectedFabricId = mFabricTypeInfoModel.id;
            Plan fastness = new Plan();
            fastness.id = selectedFabricId;
            fastness.name = mFabricTypeInfoModel.name;
            fastness.nameEn = mFabricTypeInfoModel.nameEn;
            List<Plans> fastnessChildren = new ArrayList<>();
            ArrayList<FastnessTypeModel> fastChildList = mSparseArray.get(selectedFabricId);
            if (fastChildList != null && fastChildList.size() > 0) {
                int size = fastChildList.size();
                for (int j = 0; j < size; j++) {
                    FastnessTypeModel fastChildItem = fastChildList.get(j);
                    Plans plans = new Plans();
                    plans.id = fastChildItem.id;
                    plans.name = fastChildItem.fastnessName;
                    plans.nameEn = fastChildItem.fastnessNameEn;
                    plans.levelId = fastChildItem.fastnessLevelId;
                    if (fastChildItem.childrens != null && fastChildItem.childrens.size() > 0) {
                        List<SelectBase> children = new ArrayList<>();
                        List<SelectBase> allChildren = new ArrayList<>();
                        for (FastnessTypeModel noResultBean : fastChildItem.childrens) {
                            SelectBase selectBase = new SelectBase(noResultBean.id, noResultBean.fastnessName, noResultBean.fastnessNameEn, 0, noResultBean.fastnessLevelId);
                            allChildren.add(selectBase);
                            // Each child keeps its flag as 1 when checked and 0 otherwise, and the
                            // restore turns IsSelct == 1 back into isChecked.
                            children.add(new SelectBase(noResultBean.id, noResultBean.fastnessName, noResultBean.fastnessNameEn, noResultBean.isChecked ? 1 : 0, noResultBean.fastnessLevelId));
                        }
                        if (children.size() == 0) {
                            children.clear();
                            children.addAll(allChildren);
                        }
                        plans.child = children;
                    }
                    fastnessChildren.add(plans);
                }
            }
            fastness.child = fastnessChildren;
            fastnessList.add(fastness);
            postData.Fastness = fastnessList;
        }
        //5 eps标签
        postData.eps = mTagAdapter.getCheckedData();
        //6 合格产品要求
        postData.ProductSelect = mQualifiedProductId;
        // Groups and dyestuffs are sent in every mode. ProductSelect tells which of them applies.
        postData.Group = mGroupAdapter.getData();
        postData.Fuel = mDyestuffAdapter.getData();
        postData.Type = DATA_TYPE; // 独立数据
        RetrofitManager.getRestApi().postFeasiblePlan(postData).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String msg, int code) {
                // On success: close the dialog, show a toast, store the data type, return result
                // 804 with the primary light source's id and name, then finish the host activity.
                LoadingDialog.close();
                ToastUtil.showFixedShortToast(getString(R.string.match_save_success));// 保存成功
                MMKV.defaultMMKV().encode("mmkv_data_type", DATA_TYPE);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("primary_id", id1);
                intent.putExtra("primary_name", mLightSource1);
                getActivity().setResult(804, intent);
                getActivity().finish();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }


    /**
     * Last step of the load chain: restores the saved plan of this data type into the fields and
     * adapters.
     */
    private void getFeasiblePlanInfoModel() {
        RetrofitManager.getRestApi().getFeasiblePlanByType(DATA_TYPE).enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
            @Override
            protected void onSuccess(FeasiblePlanInfoModel data, String msg, int code) {
                try {
                    setExpandMore();
                    if (data != null) {
                        if (data.FabricName != null) {
                            // The fabric is rebuilt from the saved id and names, and the matching
                            // row is checked by id, which needs the fabric list to be loaded
                            // already.
                            mFabricTypeInfoModel = new FabricTypeBean(data.FabricName.id, data.FabricName.name, data.FabricName.nameEn);
                            mFlexFabricAdapter.setItemCheckedById(data.FabricName.id);
                        }

                        if (data.IlluminantNames != null) {
                            // Index 0 is primary, 1 auxiliary and 2 third. Example: a saved [id 4,
                            // id 7] sets id1=4 and id2=7 and leaves id3 at -1.
                            if (data.IlluminantNames.size() > 0) {
                                Base item = data.IlluminantNames.get(0);
                                id1 = item.id;
                                mLightSource1 = item.name;
                            }
                            if (data.IlluminantNames.size() > 1) {
                                Base item = data.IlluminantNames.get(1);
                                id2 = item.id;
                                mLightSource2 = item.name;
                                binding.tvAuxiliary.setText(mLightSource2);
                            }
                            if (data.IlluminantNames.size() > 2) {
                                Base item = data.IlluminantNames.get(2);
                                id3 = item.id;
                                mLightSource3 = item.name;
                                binding.tvThirdLight.setText(mLightSource3);
                            }
                        }
                        // Rebuilt after the ids are set so the saved choices appear checked and
                        // are hidden from the other slots.
                        mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
                        mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
                        mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));

                        if (data.Standrad != null) {
                            mFlexFastnessStdAdapter.setItemCheckedById(data.Standrad.id);
                            // The restored standard shows its name field whatever the locale.
                            mFastnessStdName = data.Standrad.name.trim();
                            mFastnessStdId = data.Standrad.id;
                            binding.tvFastnessStd.setText(mFastnessStdName);
                        }
                        // Only the first saved fastness entry is restored, under its own fabric
                        // id. Its rows come back checked and keep each child's saved flag.
                        if (data.Fastness != null && data.Fastness.size() > 0) {
                            Plan itemResult = data.Fastness.get(0);
                            ArrayList<FastnessTypeModel> fastList = new ArrayList<>();
                            for (Plans item : itemResult.child) {
                                FastnessTypeModel fastItem = new FastnessTypeModel(item.id, item.name, item.nameEn, true, item.levelId);
                                if (item.child != null && item.child.size() > 0) {
                                    List<FastnessTypeModel> children = new ArrayList<>();
                                    for (SelectBase noResultBean : item.child) {
                                        FastnessTypeModel child = new FastnessTypeModel(noResultBean.id, noResultBean.name, noResultBean.nameEn, noResultBean.IsSelct == 1, noResultBean.levelId);
                                        children.add(child);
                                    }
                                    fastItem.childrens = children;
                                }
                                fastList.add(fastItem);
                            }
                            mSparseArray.put(itemResult.id, fastList);
                            mAdapter.setNewData(mSparseArray.get(itemResult.id));
                        }

                        if (data.eps != null && data.eps.size() > 0) {
                            mTagAdapter.setItemChecked(data.eps);
                        }
                        // The radio check also fires the radio listener, which calls showLayout
                        // again. Saved dyestuffs are marked checked before they are shown.
                        if (data.ProductSelect > 0) {
                            mQualifiedProductId = data.ProductSelect;
                            showLayout(mQualifiedProductId);
                            switch (mQualifiedProductId) {
                                case 1:
                                    binding.radio1.setChecked(true);
                                    break;
                                case 2:
                                    binding.radio2.setChecked(true);
                                    break;
                                case 3:
                                    binding.radio3.setChecked(true);
                                    break;
                            }
                            mGroupAdapter.setNewData(data.Group);
                            if (data.Fuel != null) {
                                for (ProductBean fuel : data.Fuel) {
                                    fuel.isChecked = true;
                                }
                            }
                            mDyestuffAdapter.setNewData(data.Fuel);
                        }
                    } else {
                        mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
                        mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
                        mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
                        LoadingDialog.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    LoadingDialog.close();
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                // Error code 500 is not shown to the user.
                if (errorCode != 500)
                    ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * Tags are always replaced, with an empty list when none arrive. The chain then goes on to
     * load the saved plan.
     */
    private void getTagList() {
        CoreRetrofit.getIndependentAPI().getTagList(1, 1000).enqueue(new CoreCallBack<TagResult>() {
            @Override
            protected void onSuccess(TagResult data) {
                List tags = new ArrayList<>();
                if (data != null && data.tags != null && data.tags.size() > 0) {
                    tags.addAll(data.tags);
                }
                mTagAdapter.setNewData(tags);
                getFeasiblePlanInfoModel();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }


}
