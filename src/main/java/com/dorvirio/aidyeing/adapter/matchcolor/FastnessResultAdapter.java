/*
 * Shows each fastness result as a type label above a nested list of its levels. The flag, set
 * through setFlag before binding, chooses whether the nested list shows childList2 or childList.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.beans.FastnessResultBean;

public class FastnessResultAdapter extends BaseQuickAdapter<FastnessResultBean, BaseViewHolder> {

    private boolean isChinese;
    private boolean flag;

    public FastnessResultAdapter(boolean isChinese) {
        super(R.layout.item_fastness_result);
        this.isChinese = isChinese;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, FastnessResultBean item) {
        helper.setText(R.id.tv_fastness_type, item.fastnessType);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the previous item's nested list.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        if (flag) {
            // The list size is passed as count so the inner rows can size their divider and hide
            // the last separator; a null list gives 0.
            FastnessResultInnerAdapter adapter = new FastnessResultInnerAdapter(item.childList2 != null ? item.childList2.size() : 0);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.childList2);
        } else {
            FastnessResultInnerAdapter adapter = new FastnessResultInnerAdapter(item.childList != null ? item.childList.size() : 0);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.childList);
        }
    }
}
