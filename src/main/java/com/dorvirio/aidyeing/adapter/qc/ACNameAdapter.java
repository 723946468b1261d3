/*
 * Lists colour-segment rows, each showing a one-based segment number and a nested list of batch
 * names drawn by ACInnerAdapter. The number cell is highlighted while the segment's batchChecked
 * is set. Otherwise the cell and the nested list share alternating row shading by layout position.
 * Taps on nested batch rows pass back through this adapter's onItemClick to the
 * OnItemCheckListener registered with setOnItemCheckedListener.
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

/**
 * 颜色分割
 */

public class ACNameAdapter extends BaseMultiItemQuickAdapter<ColorSegmentationInfoModel, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    public ACNameAdapter(List<ColorSegmentationInfoModel> data) {
        super(data);
        addItemType(0, R.layout.item_analyse_color_left);
    }


    @Override
    protected void convert(BaseViewHolder helper, ColorSegmentationInfoModel item) {
        helper.setNestView(R.id.recyclerView);
        // index is zero-based, so a segment with index 0 is labelled "1".
        helper.setText(R.id.tv_no, "" + (item.index + 1));
        if (item.batchChecked) {
            helper.setBackgroundRes(R.id.tv_no, R.color.colorTheme20);
            helper.setTextColor(R.id.tv_no, mContext.getResources().getColor(R.color.colorTheme));
        } else {
            // Unchecked cells follow the row stripe: position 0 gets listBackground, position 1
            // the 474a53 shade, and so on.
            helper.setBackgroundRes(R.id.tv_no, helper.getLayoutPosition() % 2 == 0 ?
                    R.color.listBackground : R.color.list_background_474a53);
            helper.setTextColor(R.id.tv_no, mContext.getResources().getColor(R.color.white));
        }

        RecyclerView nestRV = helper.getView(R.id.recyclerView);
        nestRV.setLayoutManager(new LinearLayoutManager(nestRV.getContext()));
        // A new inner adapter and layout manager are made on every bind, so the nested list
        // reflects the current item.batchs after each redraw.
        final ACInnerAdapter innerAdapter = new ACInnerAdapter();
        innerAdapter.setOnItemClickListener(this);
        nestRV.setAdapter(innerAdapter);
        innerAdapter.setNewData(item.batchs);
        nestRV.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ?
                R.color.listBackground : R.color.list_background_474a53);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is the nested one, so position indexes the tapped segment's
        // batchs.
        BatchModel model = (BatchModel) adapter.getItem(position);
        onItemClickListener.onCheckedListener(model);
    }

    private OnItemCheckListener<BatchModel> onItemClickListener;

    public void setOnItemCheckedListener(OnItemCheckListener<BatchModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
