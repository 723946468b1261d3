/*
 * Generic tag adapter that binds only FlowItemBean items, showing the name in a pill whose
 * background and text color switch with isChecked. Items of any other type leave the row's views
 * unbound.
 */
package com.dorvirio.aidyeing.adapter.util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.beans.FlowItemBean;

public class FlowAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    public FlowAdapter() {
        super(R.layout.item_flow);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof FlowItemBean) {
            FlowItemBean bean = (FlowItemBean) item;
            helper.setText(R.id.tv_value, bean.name);
            // Each branch sets both background and text color, so a recycled view drops its
            // previous state.
            if (bean.isChecked) {
                helper.setBackgroundRes(R.id.tv_value, R.drawable.shape_color_4adcc0_30_r15);
                helper.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.white));
            } else {
                helper.setBackgroundRes(R.id.tv_value, R.drawable.shape_color_474a53_r15);
                helper.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.colorCCC));
            }
        }
    }
}
