/*
 * Lets the user edit, for one fabric type, which fastness test types are chosen and in what order.
 * initData copies the shared fastness picks of every fabric into a sparse array of rows keyed by
 * fabric type id, then shows the rows for the id passed in the intent. Tapping a row that has
 * children opens a multi-select dialog seeded with that row's current choices. Confirming the
 * dialog writes the choices back into the row and stores the adapter's rows under the current
 * fabric id. The title's right button posts the whole array with that id on the event bus and
 * closes the screen.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.EditFastnessAdapter;
import com.dorvirio.aidyeing.databinding.ActivityEditFastnessBinding;
import com.dorvirio.aidyeing.event.AddFastnessEvent;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.device.FastnessTypeItem;
import com.dorvirio.aidyeing.net.core.model.FastnessTypeModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.weight.dialog.MultipleSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
  编辑牢度类型
 */
public class EditFastnessActivity extends BaseActivity {
    /**
     * Intent key for the fabric type id; startActivity writes it and initData reads it back with
     * -1 as the default.
     */
    public static final String FABRIC_TYPE_ID_EXTRA = "fabric_type_id_extra";
    private ActivityEditFastnessBinding binding;
    /**
     * Rows for every fabric, keyed by fabric type id, not only for the one shown; only the edited
     * id's entry is ever replaced, so the other fabrics go back in the event as they were loaded.
     */
    private SparseArray<ArrayList<FastnessTypeItem>> mSparseArray = new SparseArray<>();
    private int mFabricTypeId;
    private EditFastnessAdapter mAdapter;
    private MultipleSelectDialog mDialog;
    /**
     * Reused buffer for the dialog's entries; it is cleared and refilled on each row tap.
     */
    private List<FastnessTypeModel> mFastnessList = new ArrayList<>();


    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, EditFastnessActivity.class);
        intent.putExtra(FABRIC_TYPE_ID_EXTRA, id);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityEditFastnessBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.titleView.setRightListener(v -> {
            // Sends the rows of all fabrics together with the id that was edited.
            EventBus.getDefault().post(new AddFastnessEvent(mSparseArray, mFabricTypeId));
            finish();
        });
        initFastness();
        initDialog();
    }

    @Override
    public void initData() {
        // showFastness reads mAdapter, so initFastness must already have run. A missing extra
        // gives -1, and a type id with no entry gives null from SparseArray.get.
        // The picked fastness types of each fabric become rows: the type with its children to
        // choose from, and the checked children as the chosen types.
        SparseArray<ArrayList<FastnessTypeModel>> fastnessArray = SingletonFastness.getInstance().getNewSparseArray();
        for (int i = 0; i < fastnessArray.size(); i++) {
            ArrayList<FastnessTypeItem> items = new ArrayList<>();
            for (FastnessTypeModel model : fastnessArray.valueAt(i)) {
                FastnessTypeItem item = new FastnessTypeItem();
                item.id = model.id;
                item.name = isChinese ? model.fastnessName : model.fastnessNameEn;
                item.child = new ArrayList<>();
                item.fastnessType = new ArrayList<>();
                if (model.childrens != null) {
                    for (FastnessTypeModel child : model.childrens) {
                        FastnessTypeItem childItem = new FastnessTypeItem();
                        childItem.id = child.id;
                        childItem.name = isChinese ? child.fastnessName : child.fastnessNameEn;
                        item.child.add(childItem);
                        if (child.isChecked) item.fastnessType.add(new Base(child.id, childItem.name));
                    }
                }
                items.add(item);
            }
            mSparseArray.put(fastnessArray.keyAt(i), items);
        }
        Intent intent = getIntent();
        mFabricTypeId = intent.getIntExtra(FABRIC_TYPE_ID_EXTRA, -1);
        showFastness();
    }

    private void initFastness() {
        setRecycleView(binding.recyclerView);
        // Built with no data; rows arrive later through showFastness.
        mAdapter = new EditFastnessAdapter(null);
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        // Dragging is bound to the iv_drag handle view with long press enabled, and
        // ItemDragAndSwipeCallback reorders the adapter's rows as items move.
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_drag, true);
        mAdapter.setOnItemDragListener(mDragListener);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FastnessTypeItem fastnessTypeItem = (FastnessTypeItem) adapter.getItem(position);
            // Rows without children have nothing to choose from, so a tap on them is ignored.
            if (fastnessTypeItem.child != null && fastnessTypeItem.child.size() > 0) {
                mFastnessList.clear();
                List<Base> typeNameList = new ArrayList<>();
                if (fastnessTypeItem.fastnessType != null && fastnessTypeItem.fastnessType.size() > 0) {
                    typeNameList.addAll(fastnessTypeItem.fastnessType);
                }
                FastnessTypeItem tempItem;
                for (int i = 0; i < fastnessTypeItem.child.size(); i++) {
                    tempItem = fastnessTypeItem.child.get(i);
                    // Each child becomes a dialog entry that is checked only if its id is among
                    // the row's chosen types; the display name fills both name fields. For
                    // example, children 5, 6 and 7 with chosen types [6] open the dialog with only
                    // 6 checked.
                    mFastnessList.add(new FastnessTypeModel(tempItem.id, tempItem.name, tempItem.name, Base.exists(tempItem.id, typeNameList)));
                }
                // The dialog keeps the tapped position so its checked listener knows which row to
                // update.
                mDialog.setPosition(position);
                mDialog.setNewData(mFastnessList);
                mDialog.showDialog();
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_del) {
                // Deleting removes the row from the adapter without opening the dialog.
                mAdapter.remove(position);
            }
        });

        // The adapter was just built with null data, so the empty layout shows until showFastness
        // supplies rows.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
        }
    }

    private void showFastness() {
        ArrayList<FastnessTypeItem> data = mSparseArray.get(mFabricTypeId);
        mAdapter.setNewData(data);
        // BRVAH turns a null list into an empty data list, so a fabric id with no entry or with no
        // rows also ends here with the empty layout.
        if (mAdapter.getData().size() == 0) {
            mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
        }
    }

    private void initDialog() {
        mDialog = new MultipleSelectDialog(this, "请选择牢度类型", isChinese);
        mDialog.setOnItemCheckedListener(itemInfo -> {
            // Reads the row saved by the item click, so the dialog's stored position must still
            // point at the row it was opened for.
            FastnessTypeItem fastnessTypeItem = mAdapter.getItem(mDialog.getPosition());
            List<Base> nameList = new ArrayList<>();
            FastnessTypeModel itemInfoModel;
            for (int i = 0; i < itemInfo.size(); i++) {
                itemInfoModel = itemInfo.get(i);
                // fastnessName here holds the display name set when the dialog list was built, so
                // the saved Base uses the same language as the row.
                nameList.add(new Base(itemInfoModel.id, itemInfoModel.fastnessName));
            }
            fastnessTypeItem.fastnessType = nameList;
            mAdapter.setData(mDialog.getPosition(), fastnessTypeItem);
            // Stores the adapter's rows under the edited fabric id, so the event posted on exit
            // carries the new choices.
            mSparseArray.put(mFabricTypeId, mAdapter.getFastnessList());
            mDialog.dismiss();
        });
    }

    private OnItemDragListener mDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            // Tints the row while it is being dragged; onItemDragEnd sets it back to transparent.
            holder.setBackgroundRes(R.id.root, R.color.colorTheme40);
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            holder.setBackgroundRes(R.id.root, R.color.transparent);
            // Rebinds all rows after the move so each one is redrawn in its new place.
            mAdapter.notifyDataSetChanged();
        }
    };


}
