/*
 * Lists candidate standards as rows of L, a, b, DE and pass rate, marking the first row with one
 * label and background and every other row with another. Two background drawables are built once
 * in the constructor and shared by all rows. setCheckedItem keeps at most one row checked, and
 * checked rows get a highlighted background and theme-coloured text.
 */
package com.dorvirio.aidyeing.adapter.qc;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.PlanA;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class NewStdAdapter extends BaseQuickAdapter<PlanA, BaseViewHolder> {

    private GradientDrawable primaryDrawable;
    private GradientDrawable newDrawable;

    public NewStdAdapter(Context context) {
        super(R.layout.item_new_std_sample);
        primaryDrawable = ArgusUtils.getDrawable(context, "#614BD3", 8);
        newDrawable = ArgusUtils.getDrawable(context, "#65B1EA", 8);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanA item) {
        helper.setText(R.id.tv_name, item.Name);
        // Chosen by layout position, so whichever item is first in the list gets the first-row
        // styling.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.ll_tv_name).setBackground(primaryDrawable);
            helper.setText(R.id.tv_name_label, "原");
        } else {
            helper.getView(R.id.ll_tv_name).setBackground(newDrawable);
            helper.setText(R.id.tv_name_label, "新");
        }
        helper.setText(R.id.tv_dl, ArgusUtils.formatNumber(item.L));
        helper.setText(R.id.tv_da, "" + ArgusUtils.formatNumber(item.a));
        helper.setText(R.id.tv_db, "" + ArgusUtils.formatNumber(item.b));
        helper.setText(R.id.tv_de, ArgusUtils.formatNumber(item.DE));
        // The rate is scaled and truncated, not rounded: 0.876 becomes 87.6 and then 87%.
        helper.setText(R.id.tv_percent_of_pass, (int)(item.PassRate * 100.0) + "%");
        helper.setBackgroundRes(R.id.ll_background, item.isChecked? R.color.colorTheme20:R.color.transparent);
        int color = mContext.getResources().getColor(item.isChecked? R.color.colorTheme: R.color.colorCCC);
        helper.setTextColor(R.id.tv_name, color);
        helper.setTextColor(R.id.tv_dl, color);
        helper.setTextColor(R.id.tv_da, color);
        helper.setTextColor(R.id.tv_db, color);
        helper.setTextColor(R.id.tv_de, color);
        helper.setTextColor(R.id.tv_percent_of_pass, color);
    }

    public void setCheckedItem(int pos) {
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).isChecked = false;
        }
        // A negative pos, such as -1, leaves every row unchecked; a non-negative pos must be a
        // valid index.
        if (pos >= 0) {
            getItem(pos).isChecked = true;
        }
        this.notifyDataSetChanged();
    }

}
