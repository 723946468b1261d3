/*
 * Lets the user choose the inputs for a feasible dyeing plan and saves them to the server. Those
 * inputs are a fabric, up to three distinct illuminants, a fastness standard with per-fabric
 * fastness rows, quality tags, and a product source (system recommendation, custom groups or
 * dyestuffs). Creating the view builds every adapter and dialog, then runs a chain of requests in
 * order: fabric types, illuminants, fastness standards, tags, and finally the plan saved for
 * DATA_TYPE, which restores earlier selections. The illuminant ids, the fastness standard and
 * mSparseArray (fabric id to fastness rows) are shared by the click handlers, the restore code and
 * postFeasiblePlan. Confirm validates these inputs, posts them, returns result 804 and finishes
 * the activity.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.content.Intent;
import android.os.Bundle;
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
import com.dorvirio.aidyeing.databinding.FragmentSystemDataBinding;
import com.dorvirio.aidyeing.event.AddSystemFastnessEvent;
import com.dorvirio.aidyeing.language.SupportLanguageUtil;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.Plan;
import com.dorvirio.aidyeing.model.Plans;
import com.dorvirio.aidyeing.model.SelectBase;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One listener serves every clickable view registered in initView; onClick dispatches on the view
 * id.
 */
public class SystemDataFragment extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters
    private final static String ARG_MATCH_COLOR_TYPE = "param1";
    /**
     * Bundle key for the start-page flag; onCreate reads it back with a default of false.
     */
    private final static String ARG_IS_START_PAGE = "param2";
    private FragmentSystemDataBinding binding;
    /**
     * Stays null when no arguments were set. LAB blocks clicks on the auxiliary and third
     * illuminant lists and keeps those two illuminants out of the posted plan.
     */
    private MatchColorType mType;
    /**
     * When true, confirming with no fabric, standard or illuminant chosen posts the empty plan and
     * skips every validation toast.
     */
    private boolean isStartPage = false; // 开始页面进入

    /**
     * Chooses name or nameEn throughout and decides whether the OEKO-Tex label is shown; the
     * adapters take it in their constructors, so it must be set before initView.
     */
    private boolean isChinese;
    /**
     * Asks before switching fabric when one is already checked; the adapter position given to
     * show() comes back to the OK listener.
     */
    private ConfirmCancelDialog mConfirmCancelDialog; // 提示框 --
    private FlexFabricAdapter mFlexFabricAdapter; // 布料适配器 --
    /**
     * The selected fabric; its id keys mSparseArray through getFabricTypeId, and a null value maps
     * to key 0.
     */
    private FabricTypeBean mFabricTypeInfoModel; // 布料数据 --
    private FlexLightSourceAdapter mFlexAdapter1; // 主要光源 --
    private FlexLightSourceAdapter mFlexAdapter2; // 辅助光源 --
    private FlexLightSourceAdapter mFlexAdapter3; // 第三光源 --
    /**
     * Master illuminant list from the server; filter builds each adapter's list as fresh copies of
     * it, so checking items in an adapter never changes this list.
     */
    private ArrayList<IlluminantInfoModel> mLightSourceList = new ArrayList<>(); // 光源数据 --
    /**
     * -1 means the slot is empty. Each id is removed from the other two slots' lists by filter, so
     * one illuminant can't be picked twice.
     */
    private int id1 = -1, id2 = -1, id3 = -1; // id --
    /**
     * Names shown in the headers and posted together with id1..id3; they are cleared to ""
     * together with the ids.
     */
    private String mLightSource1, mLightSource2, mLightSource3; //名称 --
    private ConfirmCancelDialog mFastnessStdDialog; // 提示框 --
    private FlexFastnessStdAdapter mFlexFastnessStdAdapter; // 染色牢度标准 --
    /**
     * -1 when no fastness standard is chosen; it is sent as the standard id and passed to
     * AddFastnessActivity.
     */
    private int mFastnessStdId = -1;
    /**
     * Non-empty only while a standard is chosen; onClick uses emptiness as its "standard selected"
     * test.
     */
    private String mFastnessStdName = "";
    /**
     * Shows the fastness rows of the current fabric; rows can be dragged, edited through
     * mFastnessDialog, or deleted.
     */
    private ParamSettFastnessAdapter mAdapter; // 染色牢度列表 --
    private MultipleSelectDialog mFastnessDialog; // 染色牢度 --
    private TagAdapter mTagAdapter; // 质量标准 --
    private ConfirmCancelDialog mClearDialog; // 提示框 --
    private BaseAdapter2 mGroupAdapter; // 自定义组 --
    private BaseAdapter1 mDyestuffAdapter; // 染料 --
    /**
     * Highlights the row while it is dragged. On release it restores the row and stores the
     * adapter's data under the current fabric id, so the new order is what postFeasiblePlan sends.
     */
    private OnItemDragListener mDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shape_color_664adcc0_38_r4);
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shape_color_2a2e37_h36_r4);
            // Redraw every row so positions shown after the move are current.
            mAdapter.notifyDataSetChanged();
            mSparseArray.put(getFabricTypeId(), (ArrayList<FastnessTypeModel>) mAdapter.getData());
        }
    }; // adapter拖动 --
    /**
     * Product source: 1 system recommendation, 2 custom groups, 3 dyestuffs. It drives showLayout,
     * the confirm checks and ProductSelect in the posted plan.
     */
    private int mQualifiedProductId = 1;
    /**
     * Fabric type id mapped to that fabric's fastness rows. clearFastness, onItemFastnessStd and
     * the event handler replace the object rather than empty it; the current object is handed to
     * SingletonFastness before AddFastnessActivity opens.
     */
    private SparseArray<ArrayList<FastnessTypeModel>> mSparseArray = new SparseArray<>();
    /**
     * One value shared by the fetch of the saved plan, the posted plan's Type, the group screen's
     * arg_param1 extra and the MMKV key written after a save.
     */
    private final static int DATA_TYPE = 1;


    /**
     * Kept empty so the framework can re-create the fragment; arguments must go through
     * newInstance.
     */
    public SystemDataFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the match type and start-page flag into the arguments bundle so they survive
     * re-creation.
     */
    public static SystemDataFragment newInstance(MatchColorType type, boolean isStartPage) {
        SystemDataFragment fragment = new SystemDataFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MATCH_COLOR_TYPE, type);
        args.putBoolean(ARG_IS_START_PAGE, isStartPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mType stays null and isStartPage stays false.
        if (getArguments() != null) {
            mType = (MatchColorType) getArguments().getSerializable(ARG_MATCH_COLOR_TYPE);
            isStartPage = getArguments().getBoolean(ARG_IS_START_PAGE, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSystemDataBinding.inflate(inflater, container, false);
        // EventBus throws if the same subscriber registers twice, so a view re-created for a live
        // fragment must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isChinese = SupportLanguageUtil.isZhLocale(getActivity());
        // Adapters and dialogs must exist before initData, because its callbacks fill them.
        initView();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, which runs once per fragment, while registration happens in
        // onCreateView; it also drops the array shared through SingletonFastness.
        EventBus.getDefault().unregister(this);
        SingletonFastness.getInstance().setSparseArray(null);
    }

    protected void initView() {
        // The OEKO-Tex label is shown only for a Chinese locale.
        binding.tvOekoTexStd100.setVisibility(isChinese ? View.VISIBLE : View.GONE);
        // 展开更多Layout --
        binding.llExpandMore.setOnClickListener(this);

        // Header toggles: arrow7 controls the tag list, arrow6 the fastness standards, arrow3 the
        // auxiliary illuminants and arrow4 the third illuminants.
        binding.arrow7.setOnClickListener(this);
        binding.arrow6.setOnClickListener(this);

        // 染色牢度标准Layout --
        binding.arrow6.setOnClickListener(this);

        // 标题Layout --
        binding.arrow3.setOnClickListener(this);
        // See onClick for which list each arrow controls.
        binding.arrow4.setOnClickListener(this);

        // 底部Button --
        binding.llAddFastness.setOnClickListener(this);
        // Cancel does not clear anything directly; it opens mClearDialog, and clear() runs only on
        // OK.
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.llAddGroup.setOnClickListener(this);
        binding.llAddDyestuff.setOnClickListener(this);

        // 初始化弹窗 --
        initDialog();

        // 初始化布料种类 --
        initFabrics();

        // 初始化光源 --
        initLightSource();

        // 初始化染色牢度标准 --
        initFastnessStd();

        // 初始化染色牢度 --
        initFastness();

        // 初始化质量标准 --
        initOEKO();

        // 初始化合格标准 --
        initQualifiedProduct(false);

        // 初始化自定义组 --
        initCustomGroup();

        // 初始化染料 --
        initDyestuff();
    }

    /**
     * Starts the request chain; every later step is started from the previous step's onSuccess.
     */
    protected void initData() {
        getFabricType();
    }

    /**
     * Restores the "expand more" section. onClick stores the arrow tag as it was before each
     * toggle, so a stored "NORMAL_DOWN" makes this method click the toggle once when the saved
     * plan arrives.
     */
    private void setExpandMore() {
        String mmkvIsExpandMore = MMKV.defaultMMKV().decodeString("mmkv_param_sett_is_expand_more");
        if (!TextUtils.isEmpty(mmkvIsExpandMore) && mmkvIsExpandMore.equals("NORMAL_DOWN")) {
            binding.llExpandMore.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_expand_more:
                // The tag is read before ViewUtils changes the arrow, so the saved value is the
                // state before this click.
                MMKV.defaultMMKV().encode("mmkv_param_sett_is_expand_more", binding.ivExpandMore.getTag().toString());
                ViewUtils.setVisibility(binding.expandMoreContainer);
                ViewUtils.setArrowState(binding.ivExpandMore);
                // If the container ended up GONE, the label offers mc_expanding; otherwise it
                // offers mc_collapsing.
                if (binding.expandMoreContainer.getVisibility() == View.GONE) {
                    binding.tvExpandMore.setText(getResources().getString(R.string.mc_expanding));
                } else {
                    binding.tvExpandMore.setText(getResources().getString(R.string.mc_collapsing));
                }
                break;
            // arrow3 controls flowRecycler2 (auxiliary illuminants) and its arrow icon ivArrow3.
            case R.id.arrow3:
                ViewUtils.setVisibility(binding.flowRecycler2);
                ViewUtils.setArrowState(binding.ivArrow3);
                break;
            // arrow4 controls flowRecycler3 (third illuminants) and ivArrow4.
            case R.id.arrow4:
                ViewUtils.setVisibility(binding.flowRecycler3);
                ViewUtils.setArrowState(binding.ivArrow4);
                break;
            // arrow6 controls flowRecycler6 (fastness standards) and ivArrow6.
            case R.id.arrow6:
                ViewUtils.setVisibility(binding.flowRecycler6);
                ViewUtils.setArrowState(binding.ivArrow6);
                break;
            // arrow7 controls flowRecycler4 (quality tags) and ivArrow7.
            case R.id.arrow7:
                ViewUtils.setVisibility(binding.flowRecycler4);
                ViewUtils.setArrowState(binding.ivArrow7);
                break;
            case R.id.ll_add_dyestuff:
                // At most 10 dyestuffs; with 10 already listed, the toast formats 10 into the
                // limit message and no screen opens.
                if (mDyestuffAdapter.getData().size() >= 10) {
                    ToastUtil.showShortToast(String.format(getString(R.string.match_add_limit_alert), String.valueOf(10)));
                    return;
                }
                Intent intent2 = new Intent(getActivity(), AddDyestuffActivity.class);
                // Sends the current dyestuffs and the fabric id (0 with no fabric); the edited
                // list returns in onActivityResult with result code 805.
                intent2.putParcelableArrayListExtra("intent_list_extra", (ArrayList) mDyestuffAdapter.getData());
                intent2.putExtra("id_extra", mFabricTypeInfoModel != null ? mFabricTypeInfoModel.id : 0);
                // The group screen also uses request code 0, so onActivityResult tells the two
                // apart by result code.
                startActivityForResult(intent2, 0);
                break;
            case R.id.ll_add_fastness:
                // Adding fastness rows needs a fabric first and then a fastness standard; each
                // missing choice shows its own toast.
                if (!mFlexFabricAdapter.isFabricSelected()) {
                    ToastUtil.showShortToast(getString(R.string.match_please_select_fiber));
                    return;
                }
                if (TextUtils.isEmpty(mFastnessStdName)) {
                    ToastUtil.showShortToast(getString(R.string.match_please_select_fastness_std_first));
                    return;
                }
                // Shares the live fabric-to-rows map with AddFastnessActivity; its answer comes
                // back as an AddSystemFastnessEvent handled by setFastnessEvent.
                SingletonFastness.getInstance().setSparseArray(mSparseArray);
                AddFastnessActivity.startActivity(getActivity(), mFabricTypeInfoModel != null ? mFabricTypeInfoModel.id : 0, mFastnessStdId, 1);
                break;
            case R.id.tv_cancel:
                // The clear dialog's OK listener ignores the position, so -1 is only a placeholder
                // argument.
                mClearDialog.show(-1);
                break;
            case R.id.tv_confirm:
                // All five flags are computed up front because the start-page shortcut below needs
                // every one of them.
                boolean isSelectLightSource = mFlexAdapter1.isLightSourceSelected(); // 主要光源是否选择
                boolean isFabricSelected = mFlexFabricAdapter.isFabricSelected(); // 布料是否选择
                boolean isSelectStandard = !TextUtils.isEmpty(mFastnessStdName); // 染色牢度
                boolean isSelectLightSource2 = mFlexAdapter2.isLightSourceSelected(); // 辅助光源是否选择
                boolean isSelectLightSource3 = mFlexAdapter3.isLightSourceSelected(); // 第三光源是否选择
                // Example: opened from the start page with nothing chosen, the plan is posted at
                // once, with standard id -1, no illuminants and no Fastness entry.
                if (!isSelectLightSource && !isFabricSelected && !isSelectStandard && !isSelectLightSource2 && !isSelectLightSource3 && isStartPage) {
                    postFeasiblePlan();
                    return;
                }
                // The checks then run in a fixed order: fabric, primary illuminant, fastness rows,
                // product source. Only the first failure is reported.
                if (!isFabricSelected) {
                    ToastUtil.showShortToast(getString(R.string.match_please_select_fiber));
                    return;
                }
                if (!isSelectLightSource) {
                    ToastUtil.showShortToast(getString(R.string.select_primary_light_source));
                    return;
                }

                // 检测染色牢度 --
                boolean isFabric = false;
                String mFabricName = "";
                if (isSelectStandard) {
                    if (mSparseArray != null) {
                        List<FabricTypeBean> uncheckedList = mFlexFabricAdapter.getData();
                        for (FabricTypeBean item : uncheckedList) {
                            if (item.isChecked) { // 如果已选择
                                ArrayList<FastnessTypeModel> temp = mSparseArray.get(item.id);
                                if (temp == null || temp.size() == 0) {
                                    isFabric = true;
                                    mFabricName = isChinese ? item.name : item.nameEn;
                                    break;
                                }
                            }
                        }
                    }
                    if (isFabric) {
                        ToastUtil.showLongToast(String.format(getString(R.string.match_add_fastness_on), mFabricName));
                        return;
                    }
                }

                // 自定义组或染料
                if (mQualifiedProductId == 2 && mGroupAdapter != null && mGroupAdapter.getData().size() < 1) {
                    ToastUtil.showShortToast(getString(R.string.match_select_at_least_one_group));
                    return;
                }
                if (mQualifiedProductId == 3 && mDyestuffAdapter != null && mDyestuffAdapter.getData().size() < 3) {
                    ToastUtil.showShortToast(getString(R.string.match_select_at_least_three_dyestuffs));
                    return;
                }
                postFeasiblePlan();
                break;
            case R.id.ll_add_group:
                // At most 10 custom groups can be added.
                if (mGroupAdapter.getData().size() >= 10) {
                    ToastUtil.showShortToast(getString(R.string.match_add_10_groups_at_most));
                    return;
                }
                Intent intent3 = new Intent(getActivity(), DyestuffsGroupActivity.class);
                intent3.putExtra("is_param_setting", true);
                // The fabric id is attached only when a fabric is checked; the chosen groups and
                // DATA_TYPE go along, and the result comes back with result code 806.
                Base mBase = getFabric();
                if (mBase != null) {
                    intent3.putExtra("id_extra", mBase.id);
                }
                intent3.putParcelableArrayListExtra("intent_list_extra", (ArrayList) mGroupAdapter.getData());
                intent3.putExtra("arg_param1", DATA_TYPE);
                startActivityForResult(intent3, 0);
                break;

        }
    }

    /**
     * Returns every section to its defaults. The ids are reset before filter runs, so each
     * illuminant list comes back complete with nothing checked.
     */
    private void clear() {
        mFlexFabricAdapter.resetItems(); // 布料种类 --
        mFabricTypeInfoModel = null;
        id1 = -1;
        id2 = -1;
        id3 = -1;
        mLightSource1 = "";
        mLightSource2 = "";
        mLightSource3 = "";
        mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE)); // 光源 --
        mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
        mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
        binding.tvAuxiliary.setText(""); // 辅助光源 --
        binding.tvThirdLight.setText(""); // 第三光源 --
        clearFastness(); // 染色牢度 + 染色牢度选择 --
        mTagAdapter.reset(); // 质量标准 --
        // Checking radio1 fires the group listener only if the check actually changes, so the id
        // and layout are also set directly.
        binding.radio1.setChecked(true); // 是否合格产品 --
        mQualifiedProductId = 1;
        showLayout(1);
        mGroupAdapter.setNewData(null); // 自定义组 --
        mDyestuffAdapter.setNewData(null); // 染料 --
    }

    /**
     * Drops the standard and all fastness rows. The new SparseArray leaves any map already handed
     * to SingletonFastness as it was.
     */
    private void clearFastness() {
        binding.tvFastnessStd.setText(""); // 染色牢度标准 --
        mFastnessStdName = "";
        mFastnessStdId = -1;
        mFlexFastnessStdAdapter.reset();
        mSparseArray = new SparseArray<>();
        mAdapter.setNewData(null);
    }

    /**
     * Branches on resultCode because both child screens use request code 0: 805 returns dyestuffs,
     * 806 returns groups. Any non-null data also scrolls the page to the bottom.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case 805: // 染料返回
                    ArrayList intent_list_extra = data.getParcelableArrayListExtra("intent_list_extra");
                    mDyestuffAdapter.setNewData(intent_list_extra);
                    break;
                case 806: // 自定义组返回
                    ArrayList list = data.getParcelableArrayListExtra("result_list_extra");
                    mGroupAdapter.setNewData(list);
                    break;
            }
            fullScrollDown(true);
        }
    }

    private void initDialog() {
        mConfirmCancelDialog = new ConfirmCancelDialog(getActivity());
        mConfirmCancelDialog.setContent(getString(R.string.match_fabric_alert1));
        mConfirmCancelDialog.setOkClickListener(position -> {
            // Confirmed fabric switch: checks the new fabric, then discards fastness rows, groups
            // and dyestuffs, since all of them belong to the previous fabric.
            mFlexFabricAdapter.setItemChecked(position);
            mFabricTypeInfoModel = mFlexFabricAdapter.getItem(position);
            clearFastness();
            mGroupAdapter.setNewData(null); // 自定义组 --
            mDyestuffAdapter.setNewData(null); // 染料 --
            mConfirmCancelDialog.dismiss();
        });

        mFastnessStdDialog = new ConfirmCancelDialog(getActivity());
        mFastnessStdDialog.setContent(getString(R.string.match_fastness_alert1));
        mFastnessStdDialog.setOkClickListener(position -> {
            // The position given to show() is the standard's position field, which
            // getFastnessStandard set to its list index, so getItem finds the tapped standard.
            FastnessStandardBean item = mFlexFastnessStdAdapter.getItem(position);
            onItemFastnessStd(item);
            mFastnessStdDialog.dismiss();
        });

        mClearDialog = new ConfirmCancelDialog(getActivity());
        mClearDialog.setContent(getString(R.string.match_clear_alert));
        // Confirmed clear: clear() resets every section, then the dialog closes.
        mClearDialog.setOkClickListener(position -> {
            clear();
            mClearDialog.dismiss();
        });

    }

    private void initFabrics() {
        binding.fabricRecycler.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexFabricAdapter = new FlexFabricAdapter(isChinese);
        binding.fabricRecycler.setAdapter(mFlexFabricAdapter);
        // Tapping the checked fabric does nothing, so a fabric can't be unchecked here. The first
        // pick is applied directly; any later switch goes through mConfirmCancelDialog.
        mFlexFabricAdapter.setOnItemClickListener((adapter, view, position) -> {
            FabricTypeBean item = (FabricTypeBean) adapter.getItem(position);
            if (item.isChecked) {
                return;
            }
            if (mFlexFabricAdapter.isFabricSelected()) {
                mConfirmCancelDialog.show(position);
            } else {
                mFabricTypeInfoModel = item;
                item.isChecked = true;
                mFlexFabricAdapter.notifyDataSetChanged();
            }

        });
    }

    private void initLightSource() {
        // 主光源 --
        binding.flowRecycler1.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter1 = new FlexLightSourceAdapter();
        binding.flowRecycler1.setAdapter(mFlexAdapter1);
        mFlexAdapter1.setOnItemClickListener((adapter, view, position) -> {
            IlluminantInfoModel item = (IlluminantInfoModel) adapter.getItem(position);
            // Tapping the chosen primary illuminant clears slot 1; tapping another unchecks all
            // items and selects it. Example: with id1 = 5, tapping id 5 sets id1 to -1, and the
            // other two lists can offer 5 again.
            if (id1 > -1 && item.id == id1) { // 相同
                item.isChecked = !item.isChecked;
                id1 = -1;
                mLightSource1 = "";
            } else {
                for (int i = 0; i < mFlexAdapter1.getData().size(); i++) {
                    IlluminantInfoModel temp = mFlexAdapter1.getItem(i);
                    temp.isChecked = false;
                }
                item.isChecked = true;
                id1 = item.id;
                mLightSource1 = item.name;
            }
            mFlexAdapter1.notifyDataSetChanged();
            // Only the other two lists are rebuilt, so they drop or regain the primary id; this
            // list is just redrawn.
            mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
            mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
        });

        // 辅助光源 --
        binding.flowRecycler2.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter2 = new FlexLightSourceAdapter();
        mFlexAdapter2.setClicked(mType);
        binding.flowRecycler2.setAdapter(mFlexAdapter2);
        mFlexAdapter2.setOnItemClickListener((adapter, view, position) -> {
            // LAB matching allows no auxiliary illuminant; the tap only shows a toast.
            if (mType == MatchColorType.LAB) {
                Toast.makeText(getActivity(), getString(R.string.lab_measure_color_alert2), Toast.LENGTH_SHORT).show();
                return;
            }
            IlluminantInfoModel item = (IlluminantInfoModel) adapter.getItem(position);
            if (id2 > -1 && item.id == id2) { // 相同
                item.isChecked = !item.isChecked;
                id2 = -1;
                mLightSource2 = "";
            } else {
                for (int i = 0; i < mFlexAdapter2.getData().size(); i++) {
                    IlluminantInfoModel temp = mFlexAdapter2.getItem(i);
                    temp.isChecked = false;
                }
                item.isChecked = true;
                id2 = item.id;
                mLightSource2 = item.name;
            }
            // Shows the auxiliary choice in the header, or "" after deselecting.
            binding.tvAuxiliary.setText(mLightSource2);
            mFlexAdapter2.notifyDataSetChanged();
            // The primary and third lists are rebuilt against the new id2.
            mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
            mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
        });

        // 第三光源 --
        binding.flowRecycler3.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexAdapter3 = new FlexLightSourceAdapter();
        mFlexAdapter3.setClicked(mType);
        binding.flowRecycler3.setAdapter(mFlexAdapter3);
        mFlexAdapter3.setOnItemClickListener((adapter, view, position) -> {
            // LAB matching also allows no third illuminant.
            if (mType == MatchColorType.LAB) {
                Toast.makeText(getActivity(), getString(R.string.lab_measure_color_alert2), Toast.LENGTH_SHORT).show();
                return;
            }
            IlluminantInfoModel item = (IlluminantInfoModel) adapter.getItem(position);
            if (id3 > -1 && item.id == id3) { // 相同
                item.isChecked = !item.isChecked;
                id3 = -1;
                mLightSource3 = "";
            } else {
                for (int i = 0; i < mFlexAdapter3.getData().size(); i++) {
                    IlluminantInfoModel temp = mFlexAdapter3.getItem(i);
                    temp.isChecked = false;
                }
                item.isChecked = true;
                id3 = item.id;
                mLightSource3 = item.name;
            }
            // Shows the third choice in the header and rebuilds the other two lists against the
            // new id3.
            binding.tvThirdLight.setText(mLightSource3);
            mFlexAdapter3.notifyDataSetChanged();
            mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
            mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
        });

    }

    /**
     * Builds a new list of copies of mLightSourceList for one slot. It leaves out ids chosen in
     * the other two slots and checks this slot's own id. Example: id1 = 2, id2 = 5, id3 = -1 and
     * type AUXILIARY_LIGHT_SOURCES gives every illuminant except 2, with 5 checked.
     */
    public ArrayList<IlluminantInfoModel> filter(LightSourceType type) {
        ArrayList<IlluminantInfoModel> list = new ArrayList<>();
        // Set inside the loop to the slot's own id; an empty master list returns an empty list.
        int id = -1;
        for (int i = 0; i < mLightSourceList.size(); i++) {
            IlluminantInfoModel item = mLightSourceList.get(i);
            boolean isAdd = false;
            switch (type) {
                case PRIMARY_LIGHT_SOURCE: // 主光源 --
                    isAdd = item.id != id2 && item.id != id3;
                    id = id1;
                    break;
                case AUXILIARY_LIGHT_SOURCES:
                    isAdd = item.id != id1 && item.id != id3;
                    id = id2;
                    break;
                case THIRD_LIGHT_SOURCE:
                    isAdd = item.id != id1 && item.id != id2;
                    id = id3;
                    break;
            }
            if (isAdd) {
                // Copies are made so that checked flags set by the adapters never reach the master
                // list.
                IlluminantInfoModel info = new IlluminantInfoModel();
                info.isChecked = item.id == id;
                info.id = item.id;
                info.name = item.name;
                info.nameEn = item.nameEn;
                info.x0 = item.x0;
                info.y0 = item.y0;
                info.z0 = item.z0;
                list.add(info);

            }
        }
        return list;
    }

    private void initFastnessStd() {
        binding.flowRecycler6.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mFlexFastnessStdAdapter = new FlexFastnessStdAdapter(isChinese);
        binding.flowRecycler6.setAdapter(mFlexFastnessStdAdapter);
        // If fastness rows exist, changing the standard asks first, because onItemFastnessStd
        // discards every row.
        mFlexFastnessStdAdapter.setOnItemClickListener((adapter, view, position) -> {
            FastnessStandardBean item = (FastnessStandardBean) adapter.getItem(position);
            if (mAdapter.getData().size() > 0) {
                mFastnessStdDialog.show(item.position);
            } else {
                onItemFastnessStd(item);
            }
        });
    }

    /**
     * Toggles a standard. Tapping the checked one clears id, name and header; tapping another
     * resets all, then checks it and shows its localized name. Null items are ignored.
     */
    private void onItemFastnessStd(FastnessStandardBean item) {
        if (item != null) {
            if (item.isChecked) {
                item.isChecked = false;
                mFastnessStdId = -1;
                mFastnessStdName = "";
                binding.tvFastnessStd.setText("");
            } else {
                mFlexFastnessStdAdapter.reset();
                item.isChecked = true;
                mFastnessStdId = item.id;
                mFastnessStdName = isChinese ? item.name : item.nameEn;
                binding.tvFastnessStd.setText(mFastnessStdName);
            }
            // Either way, the fastness rows of every fabric are discarded, because they depend on
            // the standard.
            mSparseArray = new SparseArray<>();
            mAdapter.setNewData(null);
            mFlexFastnessStdAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog edits the sub-levels of the row at getPosition(). On each change that row is
     * upserted into the current fabric's list. Example: with ids [3, 7], editing row 7 replaces
     * index 1, while editing row 9 appends it.
     */
    private void initFastnessDialog() {
        mFastnessDialog = new MultipleSelectDialog(getActivity(), getString(R.string.match_select_fastness_type), isChinese);
        mFastnessDialog.setOnItemCheckedListener(isChecked -> {
            mAdapter.notifyItemChanged(mFastnessDialog.getPosition());
            FastnessTypeModel item = mAdapter.getItem(mFastnessDialog.getPosition());
            int id = item.id;
            int fabricTypeId = getFabricTypeId();
            ArrayList<FastnessTypeModel> fastnessList = mSparseArray.get(fabricTypeId);
            // First row for this fabric; the new list is stored under the fabric id below.
            if (fastnessList == null) { // 第一次添加
                fastnessList = new ArrayList<>();
            }
            boolean isAdd = true;
            if (fastnessList.size() > 0) {
                int size = fastnessList.size();
                // The loop does not stop at a match, so every entry with the same id is replaced.
                for (int i = 0; i < size; i++) {
                    if (id == fastnessList.get(i).id) {
                        fastnessList.set(i, item);
                        isAdd = false;
                    }
                }
            }
            if (isAdd) {
                fastnessList.add(item);
            }
            if (mSparseArray != null) {
                mSparseArray.put(fabricTypeId, fastnessList);
            }
            // The row is marked checked after the upsert, and the list is redrawn.
            item.isChecked = true;
            mAdapter.notifyDataSetChanged();
            mFastnessDialog.dismiss();
        });
    }

    private void initFastness() {
        initFastnessDialog();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ParamSettFastnessAdapter(isChinese, getActivity());
        // ItemDragAndSwipeCallback connects the adapter to ItemTouchHelper; dragging starts from
        // the ll_item view.
        ItemDragAndSwipeCallback mDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(binding.recyclerView);
        mAdapter.enableDragItem(mItemTouchHelper, R.id.ll_item, true);
        mAdapter.setOnItemDragListener(mDragListener);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FastnessTypeModel item = (FastnessTypeModel) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.ll_edit:
                    // The level dialog opens only for rows that have sub-levels; rows without them
                    // do nothing on edit.
                    if (item.childrens != null && item.childrens.size() > 0) {
                        mFastnessDialog.setPosition(position);
                        mFastnessDialog.setNewData(item.childrens);
                        mFastnessDialog.showDialog();
                    }
                    break;
                case R.id.tv_delete:
                    mAdapter.remove(position);
                    break;

            }
        });
        // The adapter is still empty at this point, so the placeholder layout is installed here.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(R.layout.layout_no_fastness1, (ViewGroup) binding.recyclerView.getParent());
        }
    }

    /**
     * Key for mSparseArray; 0 stands for "no fabric selected".
     */
    private int getFabricTypeId() {
        return mFabricTypeInfoModel == null ? 0 : mFabricTypeInfoModel.id;
    }

    private void initOEKO() {
        binding.flowRecycler4.setLayoutManager(ViewUtils.getFlexLayoutManager());
        mTagAdapter = new TagAdapter(isChinese);
        binding.flowRecycler4.setAdapter(mTagAdapter);
        mTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tag adapter handles the check state itself; checked tags are read back by
            // getCheckedData when posting.
            mTagAdapter.setItemChecked(position);
        });
    }

    private void initQualifiedProduct(boolean isScroll) {
        // The flag is captured by the listener; initView passes false, so radio changes never
        // scroll the page.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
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
     * Shows exactly one of the three source sections for ids 1 to 3; any other value leaves
     * visibility unchanged.
     */
    private void showLayout(int productId) {
        switch (productId) {
            case 1: // 系统
                binding.llSystemRecommend.setVisibility(View.VISIBLE);
                binding.llCombination.setVisibility(View.GONE);
                binding.llDye.setVisibility(View.GONE);
                break;
            case 2: // 自定义组
                binding.llSystemRecommend.setVisibility(View.GONE);
                binding.llCombination.setVisibility(View.VISIBLE);
                binding.llDye.setVisibility(View.GONE);
                break;
            case 3: // 染料
                binding.llSystemRecommend.setVisibility(View.GONE);
                binding.llCombination.setVisibility(View.GONE);
                binding.llDye.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void initCustomGroup() {
        BaseActivity.setRecycleView(binding.groupRecyclerView);
        mGroupAdapter = new BaseAdapter2();
        // Only the delete icon inside a group row removes that group.
        mGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_del) {
                mGroupAdapter.remove(position);
            }
        });
        binding.groupRecyclerView.setAdapter(mGroupAdapter);
    }


    private void initDyestuff() {
        BaseActivity.setRecycleView(binding.dyeRecyclerView);
        mDyestuffAdapter = new BaseAdapter1(isChinese);
        // Only the delete icon inside a dyestuff row removes that dyestuff.
        mDyestuffAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.iv_del) {
                        mDyestuffAdapter.remove(position);
                    }
                }
        );
        binding.dyeRecyclerView.setAdapter(mDyestuffAdapter);
    }


    /**
     * Unchecks every item of the given list in place; an empty list does nothing.
     */
    public void clear(List<IlluminantInfoModel> list) {
        for (int i = 0; i < list.size(); i++) {
            IlluminantInfoModel item = list.get(i);
            item.isChecked = false;
        }
    }

    private void getFabricType() {
        // The loading dialog opened here is closed in the finally block of
        // getFeasiblePlanInfoModel once the chain ends.
        LoadingDialog.show(getActivity());
        CoreRetrofit.getCoreAPI().getFabricType(1, 1000).enqueue(new CoreCallBack<FabricTypeResult>() {
            @Override
            protected void onSuccess(FabricTypeResult data) {
                if (data != null) {
                    if (data.fabricTypes != null && data.fabricTypes.size() > 0) {
                        // An empty or missing fabric list leaves the adapter unchanged, but the
                        // chain still continues.
                        mFlexFabricAdapter.setNewData(data.fabricTypes);
                    }
                }
                // The next step runs only from onSuccess, so an error toast ends the chain and
                // later steps never load.
                getIlluminant();
            }

            @Override
            protected void onError(int code, String error) {
                ToastUtil.showShortToast(error);
            }

        });
    }

    private void getIlluminant() {
        CoreRetrofit.getCoreAPI().getIlluminant(1, 1000).enqueue(new CoreCallBack<IlluminantResult>() {
            @Override
            protected void onSuccess(IlluminantResult data) {
                if (data != null) {
                    if (data.illuminants != null && data.illuminants.size() > 0) {
                        // Replaces the master list, then rebuilds all three slot lists; at this
                        // point the ids are normally still -1, so nothing is checked.
                        mLightSourceList.clear();
                        mLightSourceList.addAll(data.illuminants);
                        mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE));
                        mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
                        mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
                    }
                }
                // Moves on to standards even when no illuminants were returned.
                getFastnessStandard();
            }

            @Override
            protected void onError(int code, String error) {
                ToastUtil.showShortToast(error);
            }

        });
    }

    private void getFastnessStandard() {
        CoreRetrofit.getCoreAPI().getFastnessStandard(1, 1000).enqueue(new CoreCallBack<FastnessStandardResult>() {
            @Override
            protected void onSuccess(FastnessStandardResult data) {
                if (data != null) {
                    if (data.fastnessStandards != null && data.fastnessStandards.size() > 0) {
                        // Each standard records its list index, which mFastnessStdDialog later
                        // uses to look it up.
                        for (int i = 0; i < data.fastnessStandards.size(); i++) {
                            FastnessStandardBean mFastnessStandard = data.fastnessStandards.get(i);
                            mFastnessStandard.position = i;
                        }
                        mFlexFastnessStdAdapter.setNewData(data.fastnessStandards);
                    }
                }
                // Tags load next; the saved plan can only check tags that are already loaded.
                getTagList();
            }

            @Override
            protected void onError(int code, String error) {
                ToastUtil.showShortToast(error);
            }
        });
    }

    /**
     * Runs on the main thread. Adopts the map from AddFastnessActivity and shows the rows stored
     * under the event's key; a null or empty map resets both the rows and the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFastnessEvent(AddSystemFastnessEvent f) {
        mSparseArray = f.getSparseArray();
        if (mSparseArray != null && mSparseArray.size() > 0) {
            int key = f.getKey();
            mAdapter.setNewData(mSparseArray.get(key));
        } else {
            mAdapter.setNewData(null);
            mSparseArray = new SparseArray<>();
        }
    }

    /**
     * With isScroll true, the scroll to the bottom is posted 100 ms later rather than run at once.
     */
    private void fullScrollDown(boolean isScroll) {
        if (isScroll) {
            binding.getRoot().postDelayed(() -> {
                binding.scrollView.fullScroll(View.FOCUS_DOWN);
            }, 100);
        }
    }

    /**
     * Returns the first checked fabric as a Base with both names, or null when none is checked.
     */
    private Base getFabric() {
        Base mBase = null;
        List<FabricTypeBean> uncheckedList = mFlexFabricAdapter.getData();
        for (FabricTypeBean item : uncheckedList) {
            if (item.isChecked) { // 如果已选择
                mBase = new Base(item.id, item.name, item.nameEn);
                break;
            }
        }
        return mBase;
    }

    /**
     * Builds the request from the current state. Illuminants are added in slot order, and
     * getFeasiblePlanInfoModel reads them back by index as primary, auxiliary and third.
     */
    private void postFeasiblePlan() {
        LoadingDialog.show(getActivity());
        FeasiblePlanInfoModel info = new FeasiblePlanInfoModel();
        Base mBase = getFabric();
        if (mBase != null) {
            info.FabricName = mBase;
        }
        List<Base> IlluminantNames = new ArrayList<>();
        if (id1 != -1) {
            IlluminantNames.add(new Base(id1, mLightSource1));
        }
        // LAB plans carry the primary illuminant only.
        if (mType != MatchColorType.LAB) {
            if (id2 != -1) {
                IlluminantNames.add(new Base(id2, mLightSource2));
            }
            if (id3 != -1) {
                IlluminantNames.add(new Base(id3, mLightSource3));
            }
        }
        info.IlluminantNames = IlluminantNames;
        // The standard is always sent, as id -1 with an empty name when none is chosen.
        info.Standrad = (new Base(mFastnessStdId, mFastnessStdName));
        // 设置牢度标准和任务的选择 --
        if (mFabricTypeInfoModel != null) {
            List<Plan> Fastness = new ArrayList<>();
            int fabricId = mFabricTypeInfoModel.id;
            Plan mPlan = new Plan();
            mPlan.id = fabricId;
            mPlan.name = mFabricTypeInfoModel.name;
            mPlan.nameEn = mFabricTypeInfoModel.nameEn;
            List<Plans> child = new ArrayList<>();
            ArrayList<FastnessTypeModel> list = mSparseArray.get(fabricId);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    FastnessTypeModel mFastnessTypeModel = list.get(i);
                    Plans mPlans = new Plans();
                    mPlans.id = mFastnessTypeModel.id;
                    mPlans.name = mFastnessTypeModel.fastnessName;
                    mPlans.nameEn = mFastnessTypeModel.fastnessNameEn;
                    mPlans.levelId = mFastnessTypeModel.fastnessLevelId;
                    if (mFastnessTypeModel.childrens != null && mFastnessTypeModel.childrens.size() > 0) {
                        List<SelectBase> mebm = new ArrayList<>();
                        List<SelectBase> temp = new ArrayList<>();
                        SelectBase detail;
                        for (FastnessTypeModel mSelectFastness : mFastnessTypeModel.childrens) {
                            detail = new SelectBase(mSelectFastness.id, mSelectFastness.fastnessName,
                                    mSelectFastness.fastnessNameEn, 0, mSelectFastness.fastnessLevelId);
                            temp.add(detail); // copy

                            // Each sub-level's select flag is 1 when it is checked and 0
                            // otherwise; getFeasiblePlanInfoModel treats IsSelct == 1 as checked.
                            detail = new SelectBase(mSelectFastness.id, mSelectFastness.fastnessName,
                                    mSelectFastness.fastnessNameEn, mSelectFastness.isChecked ? 1 : 0,
                                    mSelectFastness.fastnessLevelId);
                            mebm.add(detail);
                        }

                        if (mebm.size() == 0) {
                            mebm.clear();
                            mebm.addAll(temp);
                        }

                        mPlans.child = mebm;

                    }
                    // 添加标准 --
                    child.add(mPlans);
                }
            }
            mPlan.child = child;
            Fastness.add(mPlan);
            info.Fastness = Fastness;
        }
        // Checked tags, the product source, groups, dyestuffs and DATA_TYPE complete the request.
        info.eps = mTagAdapter.getCheckedData();
        info.ProductSelect = mQualifiedProductId;
        info.Group = mGroupAdapter.getData();
        info.Fuel = mDyestuffAdapter.getData();
        info.Type = DATA_TYPE;
        RetrofitManager.getRestApi().postFeasiblePlan(info).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String message, int count) {
                LoadingDialog.close();
                ToastUtil.showFixedShortToast(getString(R.string.match_save_success));
                // Records which data type was saved, then waits 300 ms on the callback thread
                // before leaving.
                MMKV.defaultMMKV().encode("mmkv_data_type", DATA_TYPE);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                // The caller receives result 804 with the primary illuminant id and name, then the
                // host activity finishes.
                intent.putExtra("primary_id", id1);
                intent.putExtra("primary_name", mLightSource1);
                getActivity().setResult(804, intent);
                getActivity().finish();

            }

            @Override
            protected void onError(int errorCode, String error) {
                ToastUtil.showShortToast(error);
            }
        });
    }

    /**
     * Last step of the chain: restores the saved plan. The expand state is applied first, then
     * each section in turn; an exception stops the remaining sections.
     */
    private void getFeasiblePlanInfoModel() {
        RetrofitManager.getRestApi().getFeasiblePlanByType(DATA_TYPE).enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
            @Override
            protected void onSuccess(FeasiblePlanInfoModel data, String message, int count) {
                try {
                    setExpandMore();
                    if (data != null) {
                        // 布料名称 --
                        Base FabricName = data.FabricName;
                        if (FabricName != null) {
                            // The fabric model is rebuilt from the saved id and names, and the
                            // adapter checks the matching fabric by id.
                            mFabricTypeInfoModel = new FabricTypeBean(FabricName.id, FabricName.name, FabricName.nameEn);
                            mFlexFabricAdapter.setItemCheckedById(FabricName.id);
                        }

                        // 光源 --
                        List<Base> IlluminantNames = data.IlluminantNames;
                        if (IlluminantNames != null) {
                            if (IlluminantNames.size() > 0) {
                                // 第一个为主要光源 --
                                Base temp = IlluminantNames.get(0);
                                // The saved illuminant list is positional: index 0 restores slot
                                // 1, index 1 slot 2, index 2 slot 3.
                                id1 = temp.id;
                                mLightSource1 = temp.name;
                            }
                            if (IlluminantNames.size() > 1) { // 第二个为辅助光源 --
                                Base temp = IlluminantNames.get(1);
                                id2 = temp.id;
                                mLightSource2 = temp.name;
                                binding.tvAuxiliary.setText(mLightSource2);
                            }
                            if (IlluminantNames.size() > 2) { // 第三个为第三光源 --
                                Base temp = IlluminantNames.get(2);
                                id3 = temp.id;
                                mLightSource3 = temp.name;
                                binding.tvThirdLight.setText(mLightSource3);
                            }
                        }
                        // The lists are rebuilt after the ids are restored, so the checked items
                        // and exclusions match the saved plan.
                        mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE)); // 光源 --
                        mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
                        mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));

                        // 染色牢度标准 --
                        Base Standrad = data.Standrad;
                        if (Standrad != null) {
                            mFlexFastnessStdAdapter.setItemCheckedById(Standrad.id);
                            // The trimmed saved name doubles as the "standard selected" flag used
                            // by onClick.
                            mFastnessStdName = Standrad.name.trim();
                            mFastnessStdId = Standrad.id;
                            binding.tvFastnessStd.setText(mFastnessStdName);
                        }

                        // 染色牢度标准选择 --
                        List<Plan> fastnessList = data.Fastness;
                        if (fastnessList != null && fastnessList.size() > 0) {
                            // 一个布料 --
                            Plan mPlan = fastnessList.get(0);
                            ArrayList<FastnessTypeModel> list = new ArrayList<>();
                            List<SelectBase> childList;
                            List<FastnessTypeModel> subList;
                            FastnessTypeModel temp;
                            if (mPlan.child != null) {
                                // 布料的标准级别 --
                                for (Plans item : mPlan.child) {
                                    temp = new FastnessTypeModel(item.id, item.name, item.nameEn, true, item.levelId);
                                    // 选择的标准级别 --
                                    childList = item.child;
                                    if (childList != null && childList.size() > 0) {
                                        subList = new ArrayList<>();
                                        for (SelectBase mSelectFastness : childList) {
                                            // A saved sub-level is checked only when IsSelct
                                            // equals 1.
                                            FastnessTypeModel subItem = new FastnessTypeModel(mSelectFastness.id, mSelectFastness.name, mSelectFastness.nameEn, mSelectFastness.IsSelct == 1, mSelectFastness.levelId);
                                            subList.add(subItem);
                                        }
                                        temp.childrens = subList;
                                    }
                                    list.add(temp); // add
                                }
                                mSparseArray.put(mPlan.id, list);
                                mAdapter.setNewData(mSparseArray.get(mPlan.id)); // 填充
                            }
                        }

                        // 质量标准 --
                        if (data.eps != null && data.eps.size() > 0) {
                            mTagAdapter.setItemChecked(data.eps);
                        }

                        // 合格产品选择 --
                        if (data.ProductSelect > 0) {
                            // Only a positive ProductSelect restores the source. Checking the
                            // radio also fires the group listener, which calls showLayout again
                            // without scrolling.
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
                                // Every restored dyestuff is marked checked before being shown.
                                for (ProductBean item : data.Fuel) {
                                    item.isChecked = true;
                                }
                            }
                            mDyestuffAdapter.setNewData(data.Fuel);
                        }
                    } else {
                        // Without a saved plan, the lists are built from the current ids, which
                        // are normally all -1 at this point.
                        mFlexAdapter1.setNewData(filter(LightSourceType.PRIMARY_LIGHT_SOURCE)); // 光源 --
                        mFlexAdapter2.setNewData(filter(LightSourceType.AUXILIARY_LIGHT_SOURCES));
                        mFlexAdapter3.setNewData(filter(LightSourceType.THIRD_LIGHT_SOURCE));
                        LoadingDialog.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Closes the loading dialog opened in getFabricType on every success path,
                    // including the one that threw.
                    LoadingDialog.close();
                }
            }

            @Override
            protected void onError(int errorCode, String error) {
                // 500 错误不提示
                if (errorCode != 500) {
                    ToastUtil.showShortToast(error);
                }
            }

        });
    }

    private void getTagList() {
        CoreRetrofit.getCoreAPI().getTagList(1, 1000).enqueue(new CoreCallBack<TagResult>() {
            @Override
            protected void onSuccess(TagResult data) {
                // Always replaces the tag list, with an empty one when none came back.
                List list = new ArrayList<>();
                if (data != null) {
                    if (data.tags != null && data.tags.size() > 0) {
                        list.addAll(data.tags);
                    }
                }
                mTagAdapter.setNewData(list);
                // Restoring the plan is started last because it checks fabrics, standards and tags
                // that must already be loaded.
                getFeasiblePlanInfoModel();
            }

            @Override
            protected void onError(int code, String error) {
                ToastUtil.showShortToast(error);
            }

        });
    }
}
