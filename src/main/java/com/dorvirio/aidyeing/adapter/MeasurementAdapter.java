/*
 * Shows each instrument measurement as a row with its formatted L, a and b values, a colour swatch
 * built from its red, green and blue values, and a delete icon whose click reaches the host
 * through the child-click listener.
 */
package com.dorvirio.aidyeing.adapter;

import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.device.LabRgbModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

/**
 * 仪器测量记录adapter
 */
public class MeasurementAdapter extends BaseQuickAdapter<LabRgbModel, BaseViewHolder> {

    public MeasurementAdapter() {
        super(R.layout.item_measure_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabRgbModel item) {
        helper.addOnClickListener(R.id.iv_del);
        helper.setText(R.id.tv_color_L, ArgusUtils.formatNumber(item.getL()));
        helper.setText(R.id.tv_color_a, ArgusUtils.formatNumber(item.getA()));
        helper.setText(R.id.tv_color_b, ArgusUtils.formatNumber(item.getB()));
        // The swatch background is replaced only when ArgusUtils returns a drawable.
        GradientDrawable d = ArgusUtils.getDrawable(mContext, item.red, item.green, item.blue);
        if (d != null) {
            helper.getView(R.id.iv_coloro).setBackground(d);
        }
        // 颜色越界
        int colorId = item.isOutOfRange ? R.color.red : R.color.white;
        int filedColor = mContext.getResources().getColor(colorId);
        helper.setTextColor(R.id.tv_color_L, filedColor);
        helper.setTextColor(R.id.tv_color_a, filedColor);
        helper.setTextColor(R.id.tv_color_b, filedColor);
    }
}
