/*
 * Shows one card per fabric, each with a nested list of its dyestuff rows, and keeps four parallel
 * copies of the fabric data in step when a row is deleted. setDyestuffList and setIndicatorIndex
 * must be called before a delete, or the other copies are not updated. mIndicatorIndex marks which
 * of the four lists is the one being displayed. Deleting a row removes it from the nested adapter
 * and then from the same position in the matching fabric of the other three lists.
 */
package com.dorvirio.aidyeing.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.colorlibrary.DyestuffsModel;

import java.util.ArrayList;

public class FabricDyestuffAdapter extends BaseQuickAdapter<DyestuffsModel, BaseViewHolder> {
    /**
     * Marks which of the four lists (0–3) the shown data belongs to. remove skips that list.
     */
    private int mIndicatorIndex;
    private ArrayList<DyestuffsModel> mDyestuffList1;
    private ArrayList<DyestuffsModel> mDyestuffList2;
    private ArrayList<DyestuffsModel> mDyestuffList3;
    private ArrayList<DyestuffsModel> mDyestuffList4;

    public FabricDyestuffAdapter() {
        super(R.layout.item_fabric_dyestuff);
    }

    public void setDyestuffList(ArrayList<DyestuffsModel> mDyestuffList1, ArrayList<DyestuffsModel> mDyestuffList2,
                                ArrayList<DyestuffsModel> mDyestuffList3, ArrayList<DyestuffsModel> mDyestuffList4) {
        this.mDyestuffList1 = mDyestuffList1;
        this.mDyestuffList2 = mDyestuffList2;
        this.mDyestuffList3 = mDyestuffList3;
        this.mDyestuffList4 = mDyestuffList4;
    }

    public void setIndicatorIndex(int index) {
        this.mIndicatorIndex = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, DyestuffsModel item) {
        helper.addOnClickListener(R.id.ll_add_fabric);
        helper.setText(R.id.tv_fabric_name, item.Name);

        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        // The current row count is passed so the last row can hide its divider.
        DyestuffItemAdapter mAdapter = new DyestuffItemAdapter(item.FuelByconcentration != null ? item.FuelByconcentration.size() : 0);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_del:
                    //删除本地数据源
                    try {
                        // Refuses to delete the last remaining dyestuff, so every fabric keeps at
                        // least one row.
                        if (mAdapter.getData().size() == 1) return;
                        mAdapter.remove(position);
                        // Removes from all four lists at the same position. For example, with
                        // index 2 shown, deleting row 1 of fabric "X" removes element 1 from X's
                        // entry in lists 0, 1 and 3.
                        remove(mDyestuffList1, item.Name, position, 0);
                        remove(mDyestuffList2, item.Name, position, 1);
                        remove(mDyestuffList3, item.Name, position, 2);
                        remove(mDyestuffList4, item.Name, position, 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(item.FuelByconcentration);
    }

    /**
     * Changes only the first fabric in lst whose Name equals fabricName and that has any rows, and
     * removes its element at position. Entries with null or empty FuelByconcentration are passed
     * over in favour of a later entry with the same name.
     */
    private void remove(ArrayList<DyestuffsModel> lst, String fabricName, int position, int index) {
        if (mIndicatorIndex == index) return;
        if (TextUtils.isEmpty(fabricName) || lst == null) return;

        for (DyestuffsModel dye : lst) {
            if (!dye.Name.equals(fabricName)) continue;
            if (dye.FuelByconcentration == null || dye.FuelByconcentration.size() <= 0) continue;
            dye.FuelByconcentration.remove(position);
            break;
        }
    }
}
