/*
 * Draws tab items with a title, a description and an indicator, where the checked tab gets the
 * indicator, a larger title and a highlighted description box. Selection lives in each bean's
 * isChecked. resetItem clears it for every bean and redraws, and getSelectedIndex reports the
 * index field of the first checked bean.
 */
package com.dorvirio.aidyeing.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.beans.TabIndicatorBean;

public class TabIndicatorAdapter extends BaseQuickAdapter<TabIndicatorBean, BaseViewHolder> {

    public TabIndicatorAdapter() {
        super(R.layout.item_tab_indicator);
    }

    /**
     * notifyDataSetChanged rebinds every row, so they all drop the checked styling at once.
     */
    public void resetItem() {
        for (TabIndicatorBean bean : getData()) {
            bean.isChecked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the bean's own index field, not its list position. It returns -1 when nothing is
     * checked or the list is empty, and when several beans are checked the first in list order
     * wins.
     */
    public int getSelectedIndex() {
        int index = -1;
        for (TabIndicatorBean bean : getData()) {
            if (bean.isChecked) {
                index = bean.index;
                break;
            }
        }
        return index;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabIndicatorBean item) {
        {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.title);

            final TextView tvDesc = helper.getView(R.id.tv_desc);
            tvDesc.setText(item.desc);

            LinearLayout llDesc = helper.getView(R.id.ll_desc);
            // Both branches set the indicator, size, background and colour, so a recycled row from
            // the other state is fully restyled. The title is 17sp when checked and 14sp
            // otherwise, with a normal typeface either way.
            if (item.isChecked) {
                helper.setVisible(R.id.indicator, true);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                llDesc.setBackgroundResource(R.drawable.shape_color_ccffffff_r8_checkcd);
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.background));
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                helper.setVisible(R.id.indicator, false);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                llDesc.setBackgroundResource(R.drawable.shape_color_ccffffff_r8_normal);
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.white));
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // isShowDesc shows or removes the description box independently of selection.
            llDesc.setVisibility(item.isShowDesc ? View.VISIBLE : View.GONE);
        }
    }
}
