/*
 * Lets the user pick fastness types for one fabric type and hands the picks back over EventBus.
 * initData seeds the selection map from SingletonFastness, reads the fabric type id, standard id
 * and mode from the intent, and requests the type tree. The shared callback converts the response
 * into a model tree, re-marks items already selected, filters it by the search text and shows it.
 * Tapping a row's left view toggles it in the list stored under mFabricTypeId, while the right
 * view opens a multi-select dialog whose confirm stores the parent row. Confirm posts the whole
 * map as a system or independent event depending on mType and closes; cancel only resets row state
 * and the map.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.FastnessAdapter;
import com.dorvirio.aidyeing.databinding.ActivityAddFastnessBinding;
import com.dorvirio.aidyeing.event.AddIndependentFastnessEvent;
import com.dorvirio.aidyeing.event.AddSystemFastnessEvent;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.Fastness;
import com.dorvirio.aidyeing.net.core.model.FastnessTypeModel;
import com.dorvirio.aidyeing.net.core.model.FastnessTypeResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.MultipleSelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择牢度类型，选中结果按布料类型id存放在sparseArray中
 */
public class AddFastnessActivity extends BaseActivity {
    public ActivityAddFastnessBinding binding;
    private FastnessAdapter mAdapter;
    private MultipleSelectDialog mDialog;
    /**
     * Selected models keyed by fabric type id; this screen reads and writes only the entry for
     * mFabricTypeId, but confirm posts the whole map, so entries for other fabric types pass
     * through unchanged.
     */
    private SparseArray<ArrayList<FastnessTypeModel>> mSparseArray = new SparseArray<>();

    //布料类型id
    private int mFabricTypeId;
    //牢度标准id
    private int mFastnessStdId;
    //1:系统牢度 2:独立牢度
    private int mType;

    /**
     * The extra keys here must match the ones initData reads back, or the defaults there take
     * effect.
     */
    public static void startActivity(Activity ctx, int fabricTypeId, int fastnessStdId, int type) {
        Intent i = new Intent(ctx, AddFastnessActivity.class);
        i.putExtra("intent_fabric_type_id_extra", fabricTypeId);
        i.putExtra("intent_fastness_std_id_extra", fastnessStdId);
        i.putExtra("arg_param1", type);
        ctx.startActivity(i);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityAddFastnessBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {

        // A search refetches the full tree; the filtering itself happens in the callback against
        // whatever search text is current when the response arrives.
        binding.searchView.setEditorActionListener(searchValue -> getFastnessTypeByTree(true));
        initFastness();
        initDialog();
        binding.tvCancel.setOnClickListener(v -> {
            mAdapter.resetItemState();
            // A fresh empty map replaces the seeded one, so a later confirm posts no selections
            // for any fabric type, not just this one.
            mSparseArray = new SparseArray<>();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            // Any mode other than 1 or 2 posts nothing, but the screen still finishes.
            switch (mType) {
                case 1:
                    EventBus.getDefault().post(new AddSystemFastnessEvent(mSparseArray, mFabricTypeId));
                    break;
                case 2:
                    EventBus.getDefault().post(new AddIndependentFastnessEvent(mSparseArray, mFabricTypeId));
                    break;
                default:
                    break;
            }
            finish();
        });
    }

    @Override
    protected void initData() {
        //获取已选中的牢度数据
        mSparseArray = SingletonFastness.getInstance().getNewSparseArray();
        // Missing ids default to -1 and a missing mode to 1, which selects the core API below; the
        // request must come after these reads because it sends them.
        mFabricTypeId = getIntent().getIntExtra("intent_fabric_type_id_extra", -1);
        mFastnessStdId = getIntent().getIntExtra("intent_fastness_std_id_extra", -1);
        mType = getIntent().getIntExtra("arg_param1", 1);
        getFastnessTypeByTree(true);
    }

    private void initFastness() {
        setRecycleView(binding.recyclerView);
        mAdapter = new FastnessAdapter(isChinese);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FastnessTypeModel model = (FastnessTypeModel) adapter.getItem(position);

            int id = view.getId();
            if (id == R.id.leftView) {
                // Created on demand when this fabric type has no entry yet and put into the map
                // below.
                ArrayList<FastnessTypeModel> models = mSparseArray.get(mFabricTypeId);
                if (models == null) {
                    models = new ArrayList<>();
                }

                // isChecked still holds the state before this tap, because it is flipped only
                // afterwards; removal matches by id because after a reload the stored model and
                // the shown row are different objects.
                if (model.isChecked) {
                    for (int i = 0; i < models.size(); i++) {
                        if (models.get(i).id == model.id) {
                            models.remove(i);
                            break;
                        }
                    }
                } else {
                    models.add(model);
                }

                if (mSparseArray != null) {
                    mSparseArray.put(mFabricTypeId, models);
                }

                // Flipping after the list update keeps the list and the row in step: a checked row
                // is removed, an unchecked row is appended.
                model.isChecked = !model.isChecked;
                mAdapter.notifyDataSetChanged();
            } else if (id == R.id.rightView) {
                // The dialog remembers the row so its confirm listener can find the parent model
                // again.
                mDialog.setPosition(position);
                mDialog.setNewData(model.childrens);
                mDialog.showDialog();
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initDialog() {
        mDialog = new MultipleSelectDialog(this, getString(R.string.match_select_fastness_type), isChinese);
        // On confirm the parent row model itself is stored, and its childrens list is what the
        // reload logic reads to restore child checks.
        mDialog.setOnItemCheckedListener(checkedList -> {
            mAdapter.notifyItemChanged(mDialog.getPosition());
            FastnessTypeModel model = mAdapter.getItem(mDialog.getPosition());
            int checkId = Objects.requireNonNull(model).id;

            ArrayList<FastnessTypeModel> models = mSparseArray.get(mFabricTypeId);
            if (models == null) {
                models = new ArrayList<>();
            }

            // Every stored entry with the same id is replaced; only when none matches is the model
            // appended. Example: stored ids [3, 7]; confirming row 7 replaces slot 1, confirming
            // row 9 gives [3, 7, 9].
            boolean add = true;
            if (models.size() > 0) {
                int size = models.size();
                for (int i = 0; i < size; i++) {
                    if (checkId == models.get(i).id) {
                        models.set(i, model);
                        add = false;
                    }
                }
            }
            if (add) {
                models.add(model);
            }

            if (mSparseArray != null) {
                mSparseArray.put(mFabricTypeId, models);
            }

            // The parent counts as selected once the dialog is confirmed.
            model.isChecked = true;
            mAdapter.notifyDataSetChanged();
            mDialog.dismiss();
        });
    }

    /**
     * 获取牢度类型
     *
     * @param hasLoading 是否有等待动画
     */
    public void getFastnessTypeByTree(boolean hasLoading) {
        // The reload button in the error view passes false, so a retry runs without the loading
        // dialog.
        LoadingDialog.show(this, hasLoading);
        // Mode 2 queries the independent API, every other mode the core API; page 1 with size
        // 10000 fetches the tree in one page.
        if (mType == 2){
            CoreRetrofit.getIndependentAPI()
                    .getFastnessType(mFabricTypeId, mFastnessStdId, 1, 10000)
                    .enqueue(mCoreCallBack);
        }else {
            CoreRetrofit.getCoreAPI()
                    .getFastnessType(mFabricTypeId, mFastnessStdId, 1, 10000)
                    .enqueue(mCoreCallBack);
        }
    }

    /**
     * One callback serves both APIs, since both deliver a FastnessTypeResult.
     */
    private CoreCallBack mCoreCallBack = new CoreCallBack<FastnessTypeResult>() {
        @Override
        protected void onSuccess(FastnessTypeResult result) {
            List<FastnessTypeModel> source = new ArrayList<>();
            // A null result or an empty list leaves source empty, which ends in the empty view
            // below.
            if (result != null && result.fastnesses.size() > 0) {
                for (Fastness item : result.fastnesses) {
                    FastnessTypeModel model = FastnessTypeModel.convert(item);
                    model.childrens = getChild(item.childrens);
                    source.add(model);
                }
            }
            // Restores prior selections onto the new objects: a top-level item is checked when a
            // checked stored item has the same id, and its direct children are checked by id
            // against that stored item's checked children. Example: stored item 5 with checked
            // child 12 marks new item 5 and its child 12. Deeper levels are not restored.
            ArrayList<FastnessTypeModel> checkedList = mSparseArray.get(mFabricTypeId);
            if (checkedList != null && checkedList.size() > 0 && source.size() > 0) {
                for (FastnessTypeModel source_item : source) {
                    for (FastnessTypeModel checked_item : checkedList) {
                        if (checked_item.isChecked && source_item.id == checked_item.id) {
                            source_item.isChecked = true;

                            if (source_item.childrens != null && checked_item.childrens != null) {
                                for (FastnessTypeModel temp1 : source_item.childrens) {
                                    for (FastnessTypeModel temp2 : checked_item.childrens) {
                                        if (temp2.isChecked && temp1.id == temp2.id) {
                                            temp1.isChecked = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only top-level names are matched here; see getListBySearch.
            String searchValue = binding.searchView.getSearchValue();
            mAdapter.setNewData(TextUtils.isEmpty(searchValue) ? source : getListBySearch(searchValue, source));
            // The empty layout is shown whenever nothing remains, including when the search
            // filtered everything out.
            if (mAdapter.getData().size() == 0) {
                mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
            }
            LoadingDialog.close();
        }

        @Override
        protected void onError(int code, String msg) {

            // Code 411 shows the error layout with a reload action; other errors show the empty
            // layout only when no rows are already displayed, so existing rows stay visible.
            if (code == 411) {
                mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(v -> getFastnessTypeByTree(false));
            } else {
                if (mAdapter.getItemCount() == 0) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
            }
            ToastUtil.showShortToast(msg);
        }
    };

    /**
     * Recursively converts a server subtree; null or empty input yields an empty list rather than
     * null, so callers can iterate childrens directly.
     */
    private static List<FastnessTypeModel> getChild(List<Fastness> childrens) {
        //递归获取下级菜单
        List<FastnessTypeModel> children = new ArrayList<>();
        if (childrens != null && childrens.size() > 0) {
            for (Fastness item : childrens) {
                FastnessTypeModel model1 = FastnessTypeModel.convert(item);
                model1.childrens = getChild(item.childrens);
                children.add(model1);
            }
        }
        return children;
    }

    /**
     * Keeps top-level items whose Chinese or English name contains the text, case-sensitively as
     * String.contains does. Empty text, a null list or an empty list yields an empty list. The
     * contains check relies on FastnessTypeModel.equals to skip duplicates.
     */
    public static List<FastnessTypeModel> getListBySearch(String searchValue, List<FastnessTypeModel> result) {
        List<FastnessTypeModel> tempList = new ArrayList<>();
        if (!TextUtils.isEmpty(searchValue) && result != null && result.size() > 0) {
            for (FastnessTypeModel item : result) {
                if (item.fastnessName.contains(searchValue) || item.fastnessNameEn.contains(searchValue)) {
                    if (!tempList.contains(item)) {
                        tempList.add(item);
                    }
                }
            }
        }
        return tempList;
    }

    /**
     * Keeps each top-level item that has at least one child whose name contains the text; the
     * parent is added once even when several children match, and children are required to be
     * non-null.
     */
    public static List<FastnessTypeModel> getListBySearch2(String searchValue, List<FastnessTypeModel> result) {
        List<FastnessTypeModel> tempList = new ArrayList<>();
        if (!TextUtils.isEmpty(searchValue) && result != null && result.size() > 0) {
            for (FastnessTypeModel item : result) {
                for (int i = 0; i < item.childrens.size(); i++) {
                    FastnessTypeModel temp = item.childrens.get(i);
                    if (temp.fastnessName.contains(searchValue) || temp.fastnessNameEn.contains(searchValue)) {
                        if (!tempList.contains(item)) {
                            tempList.add(item);
                        }
                    }
                }
            }
        }
        return tempList;
    }
}
