/*
 * Shows each fabric's name, the decmc and de numbers formatted by ArgusUtils.formatNumber, and a
 * status indicator. The indicator is a coloured oval for a known status and a shrunken spinner
 * otherwise. The two views are toggled as a pair, so only one of them is visible in a row.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.ybq.android.spinkit.SpinKitView;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.beans.FabricImplBean;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class FabricFeasibilityAdapter extends BaseQuickAdapter<FabricImplBean, BaseViewHolder> {
    public FabricFeasibilityAdapter() {
        super(R.layout.item_fabric_feasibility);
    }

    @Override
    protected void convert(BaseViewHolder helper, FabricImplBean item) {
        helper.setText(R.id.tv_fabric, item.fabricName);
        helper.setText(R.id.tv_decmc, ArgusUtils.formatNumber(item.decmc));
        helper.setText(R.id.tv_de, ArgusUtils.formatNumber(item.de));
        int status = item.status;
        int color;
        // Status 1, 2 and 3 choose green, yellow and red. Anything else, such as 0, leaves color
        // at 0 and falls through to the spinner.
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
        // setGone shows a view when its flag is true, so this branch hides the dot and shows the
        // spinner, scaled to half its drawable size.
        if (color == 0) {
            helper.setGone(R.id.iv_fabric, false);
            helper.setGone(R.id.progress, true);
            SpinKitView progress = helper.getView(R.id.progress);
            progress.getIndeterminateDrawable().setScale(0.5f);
        } else {
            helper.setGone(R.id.iv_fabric, true);
            helper.setGone(R.id.progress, false);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            helper.getView(R.id.iv_fabric).setBackground(drawable);
        }
    }
}
