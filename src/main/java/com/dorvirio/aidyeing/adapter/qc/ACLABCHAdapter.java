/*
 * Lists colour-segment rows, each holding its own nested vertical list of batches whose
 * colour-difference values are drawn by ACLABCHInnerAdapter. Every bind builds a fresh layout
 * manager and inner adapter for the row and fills it with that segment's batchs. Taps on inner
 * rows come back through this adapter's onItemClick and go on to the OnItemCheckListener set by
 * setOnItemCheckedListener.
 */
package com.dorvirio.aidyeing.adapter.qc;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnItemCheckListener;
import com.dorvirio.aidyeing.model.qc.BatchModel;
import com.dorvirio.aidyeing.model.qc.ColorSegmentationInfoModel;

import java.util.List;

public class ACLABCHAdapter extends BaseMultiItemQuickAdapter<ColorSegmentationInfoModel, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    public ACLABCHAdapter(List<ColorSegmentationInfoModel> data) {
        super(data);
        addItemType(0, R.layout.item_analyse_color_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorSegmentationInfoModel item) {
        helper.setNestView(R.id.recyclerView);
        RecyclerView nestRV = helper.getView(R.id.recyclerView);
        nestRV.setLayoutManager(new LinearLayoutManager(nestRV.getContext()));
        final ACLABCHInnerAdapter innerAdapter = new ACLABCHInnerAdapter();
        innerAdapter.setOnItemClickListener(this);
        nestRV.setAdapter(innerAdapter);
        innerAdapter.setNewData(item.batchs);
        // Rows alternate background by layout position: even positions (0, 2, ...) use
        // listBackground, odd ones the 474a53 shade.
        if (helper.getLayoutPosition() % 2 == 0) {
            nestRV.setBackgroundResource(R.color.listBackground);
        } else {
            nestRV.setBackgroundResource(R.color.list_background_474a53);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is the nested adapter of whichever row was tapped, so position
        // indexes that row's batchs, not this adapter's segments.
        BatchModel model = (BatchModel) adapter.getItem(position);
        onItemClickListener.onCheckedListener(model);
    }

    private OnItemCheckListener<BatchModel> onItemClickListener;

    /**
     * This must be set before any inner row is tapped, because onItemClick calls the listener
     * directly.
     */
    public void setOnItemCheckedListener(OnItemCheckListener<BatchModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
