/*
 * Shows fastness standards as chips in the item_light_source layout, styled by isChecked, in the
 * language chosen at construction. setItemCheckedById checks only items whose id matches, and
 * reset unchecks all; both refresh the whole list.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.net.core.model.FastnessStandardBean;

public class FlexFastnessStdAdapter extends BaseQuickAdapter<FastnessStandardBean, BaseViewHolder> {

    private boolean isChinese;

    public FlexFastnessStdAdapter(boolean isChinese) {
        super(R.layout.item_light_source);
        this.isChinese = isChinese;
    }

    @Override
    protected void convert(BaseViewHolder helper, FastnessStandardBean item) {
        helper.setText(R.id.tv_value, isChinese ? item.name : item.nameEn);
        helper.setTextColor(R.id.tv_value, item.isChecked ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.white65));
        helper.setBackgroundRes(R.id.tv_value, item.isChecked ? R.drawable.shape_color_theme_h36_r4 : R.drawable.shape_color_4b4e57_h36_r4);
    }

    public void setItemCheckedById(int id) {
        for (FastnessStandardBean lightSourceInfo : mData) {
            // An id absent from the list unchecks everything, the same end state as reset.
            lightSourceInfo.isChecked = (lightSourceInfo.id == id);
        }
        notifyDataSetChanged();
    }

    public void reset() {
        // Each call rebinds every row, even when nothing was checked.
        for (FastnessStandardBean fastnessStandardBean : mData) {
            fastnessStandardBean.isChecked = false;
        }
        notifyDataSetChanged();
    }

}
