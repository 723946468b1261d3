/*
 * Shows one card per fabric, each holding a nested vertical list of that fabric's per-light-source
 * spectrum entries.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.beans.SameColorDiffSpectrumBean;

public class SameColorDiffSpectrumAdapter extends BaseQuickAdapter<SameColorDiffSpectrumBean, BaseViewHolder> {
    public SameColorDiffSpectrumAdapter() {
        super(R.layout.item_same_color_diff_spectrum);
    }

    @Override
    protected void convert(BaseViewHolder helper, SameColorDiffSpectrumBean item) {
        helper.setText(R.id.tv_fabric, item.fabric);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Each bind builds a new inner adapter and layout manager, because a recycled row would
        // otherwise keep the previous fabric's list. The list size is passed in so the inner
        // adapter can hide the divider under its last row.
        SameColorDiffSpectrumAdapterInnerAdapter innerAdapter = new SameColorDiffSpectrumAdapterInnerAdapter(item.spectrumList.size());
        recyclerView.setAdapter(innerAdapter);
        innerAdapter.setNewData(item.spectrumList);
    }
}
