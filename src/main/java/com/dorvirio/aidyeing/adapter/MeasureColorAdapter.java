/*
 * Binds measured colour readings to rows showing formatted L, a and b values, a swatch built from
 * red, green and blue, and a delete icon whose taps reach the child-click listener.
 */
package com.dorvirio.aidyeing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class MeasureColorAdapter extends BaseQuickAdapter<LabRgb, BaseViewHolder> {
    public MeasureColorAdapter() {
        super(R.layout.item_measure_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabRgb item) {
        helper.addOnClickListener(R.id.iv_del);
        helper.setText(R.id.tv_color_L, ArgusUtils.formatNumber(item.getL()));
        helper.setText(R.id.tv_color_a, ArgusUtils.formatNumber(item.getA()));
        helper.setText(R.id.tv_color_b, ArgusUtils.formatNumber(item.getB()));
        helper.getView(R.id.iv_coloro).setBackground(ArgusUtils.getDrawable(mContext, item.red, item.green, item.blue));
        // Red marks an out-of-range reading and white marks a normal one. Both cases set the
        // colour on every bind, so a recycled row cannot keep red from an earlier item.
        int color = item.isOutOfRange ? R.color.red : R.color.white;
        color = mContext.getResources().getColor(color);
        helper.setTextColor(R.id.tv_color_L, color);
        helper.setTextColor(R.id.tv_color_a, color);
        helper.setTextColor(R.id.tv_color_b, color);
    }
}
