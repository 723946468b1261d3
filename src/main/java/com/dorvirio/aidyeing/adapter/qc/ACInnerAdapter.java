/*
 * Binds one BatchModel name per row of a nested list, giving the row the theme background and text
 * colour while isChecked is set and grey text otherwise.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.BatchModel;

class ACInnerAdapter extends BaseQuickAdapter<BatchModel, BaseViewHolder> {


    public ACInnerAdapter() {
        super(R.layout.item_analyse_color_recycle_slide4_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchModel item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setBackgroundRes(R.id.ll_background, item.isChecked ? R.color.colorTheme20 : R.color.transparent);
        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(item.isChecked ? R.color.colorTheme : R.color.colorCCC));
    }
}
