/*
 * Renders one row per light source with its name, its mi value, a small swatch from the item's
 * RGB, and a status dot or spinner. The row count handed in at construction lets each row decide
 * whether it is the last one, so the divider line appears between rows but not after the final
 * row.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.ybq.android.spinkit.SpinKitView;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.beans.SameColorDiffSpectrumItemBean;
import com.dorvirio.aidyeing.utils.ArgusUtils;

class SameColorDiffSpectrumAdapterInnerAdapter extends BaseQuickAdapter<SameColorDiffSpectrumItemBean, BaseViewHolder> {
    private int count;

    public SameColorDiffSpectrumAdapterInnerAdapter(int count) {
        super(R.layout.item_same_color_diff_spectrum_inner);
        this.count = count;
    }

    @Override
    protected void convert(BaseViewHolder holder, SameColorDiffSpectrumItemBean item) {
        holder.setText(R.id.tv_light_source, item.lightSourceName);
        // An mi of -1 is shown as a dash instead of the number, so 0.85 prints as "0.85" but -1
        // prints "－".
        holder.setText(R.id.tv_mi, item.mi == -1d ? "－" : String.valueOf(item.mi));
        // Without rgb, the swatch keeps whatever background the view already had.
        if (item.rgb != null) {
            holder.getView(R.id.iv_color).setBackground(ArgusUtils.getDrawable4Radius(mContext, item.rgb.red, item.rgb.green, item.rgb.blue, 1));
        }


        int color;
        int status = item.status;
        // Status values 1 to 3 give green, yellow and red dots, and any other value shows the
        // spinner instead.
        switch (status) {
            case 1:
                color = ContextCompat.getColor(mContext, R.color.green_light);
                break;
            case 2:
                color = ContextCompat.getColor(mContext, R.color.yellow_light);
                break;
            case 3:
                color = ContextCompat.getColor(mContext, R.color.red_light);
                break;
            default:
                color = 0;
                break;
        }
        if (color == 0) {
            holder.setGone(R.id.iv_fabric, false);
            holder.setGone(R.id.progress, true);
            SpinKitView progress = holder.getView(R.id.progress);
            progress.getIndeterminateDrawable().setScale(0.5f);
        } else {
            holder.setGone(R.id.iv_fabric, true);
            holder.setGone(R.id.progress, false);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            holder.getView(R.id.iv_fabric).setBackground(drawable);
        }


        // With count 3, positions 0 and 1 show the line and position 2 hides it.
        holder.setGone(R.id.line, holder.getLayoutPosition() != count - 1);
    }
}
