/*
 * Lists colour-difference schemes, each with a difference value and a pass rate, where one row at
 * a time can be marked chosen. deType, given at construction, picks whether CMCDE or DE is shown.
 * setItemChecked clears all flags, sets one and redraws.
 */
package com.dorvirio.aidyeing.adapter.qc;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.enums.DEType;
import com.dorvirio.aidyeing.model.qc.analysis.PlanB;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class ColorDiffSchemeAdapter extends BaseQuickAdapter<PlanB, BaseViewHolder> {
    /**
     * These colours are static, so constructing any new adapter overwrites them for all instances.
     * They are resolved once in the constructor rather than on each bind.
     */
    private static int mThemeColor;
    private static int transparent;
    private static int white;
    private static int mThemeColor20;
    private int deType;

    public ColorDiffSchemeAdapter(Context c, int deType) {
        super(R.layout.item_analysis_opt_result_chart3);
        mThemeColor = ContextCompat.getColor(c, R.color.colorTheme);
        mThemeColor20 = ContextCompat.getColor(c, R.color.colorTheme20);
        white = ContextCompat.getColor(c, R.color.white);
        transparent = ContextCompat.getColor(c, R.color.transparent);
        this.deType = deType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanB item) {
        helper.setBackgroundColor(R.id.ll_item, item.isChecked ? mThemeColor20 : transparent);
        helper.setTextColor(R.id.tv_color_diff_value, item.isChecked ? mThemeColor : white);
        helper.setTextColor(R.id.tv_percent_of_pass, item.isChecked ? mThemeColor : white);
        helper.setVisible(R.id.iv_opt_checked, item.isChecked);
        // Only a deType equal to DEType.CMCDE21's type shows CMCDE; any other value falls back to
        // DE.
        helper.setText(R.id.tv_color_diff_value, ArgusUtils.formatNumber(deType == DEType.CMCDE21.getType() ? item.CMCDE : item.DE));
        // PassRate is treated as a fraction: 0.85 is multiplied to 85 before formatting and then
        // gets a percent sign.
        helper.setText(R.id.tv_percent_of_pass, ArgusUtils.formatNumber(item.PassRate * 100.0) + "%");
    }

    public void setItemChecked(int position) {
        // Clearing every flag first keeps at most one scheme checked. position must be within the
        // data.
        for (int i = 0; i < getData().size(); i++)
            getItem(i).isChecked = false;
        getItem(position).isChecked = true;
        notifyDataSetChanged();
    }

}
