/*
 * Binds recommended colours as filled tiles drawn from each bean's RGB. A white 2dp outline marks
 * the one tile flagged isChecked. The tile at layout position 4 shows its L, a and b values, and
 * every other tile shows its colour number and DE. refresh moves the check to one position and
 * rebinds everything so the outline follows it.
 */
package com.dorvirio.aidyeing.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class ColorRecommendAdapter extends BaseQuickAdapter<ColorsBean, BaseViewHolder> {

    public ColorRecommendAdapter() {
        super(R.layout.item_color_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorsBean item) {
        // Beans whose trimmed number is empty get no text changes and no background at all.
        String colorNo = item.colors_no.trim();
        if (!TextUtils.isEmpty(colorNo)) {
            // Position 4 is handled differently from the others. The Lab text views are shown
            // there and the number and DE views are hidden, and every other position is the
            // reverse.
            if (helper.getLayoutPosition() == 4) {
                helper.setGone(R.id.tv_l, true);
                helper.setGone(R.id.tv_a, true);
                helper.setGone(R.id.tv_b, true);
                helper.setGone(R.id.tv_no, false);
                helper.setGone(R.id.tv_de, false);

                helper.setText(R.id.tv_l, "L: " + item.colors_l);
                helper.setText(R.id.tv_a, "a: " + item.colors_a);
                helper.setText(R.id.tv_b, "b: " + item.colors_b);
            } else {
                helper.setGone(R.id.tv_l, false);
                helper.setGone(R.id.tv_a, false);
                helper.setGone(R.id.tv_b, false);
                helper.setGone(R.id.tv_no, true);
                helper.setGone(R.id.tv_de, true);

                helper.setText(R.id.tv_no, colorNo);
                helper.setText(R.id.tv_de, "DE: " + ArgusUtils.formatNumber(item.de));
            }

            // A new drawable is built on each bind, so an unchecked tile has no stroke left over
            // from the tile it was recycled from.
            GradientDrawable bg = new GradientDrawable();
            if (item.isChecked) {
                bg.setStroke(2 * ArgusApp.DP1, mContext.getResources().getColor(R.color.white));
            }
            bg.setColor(Color.rgb(item.red, item.green, item.blue));

            helper.getView(R.id.root).setBackground(bg);
        }
    }

    /**
     * Keeps a single selection. Every bean is cleared before the chosen one is set, so two
     * outlines never show at once. The position must be inside the data, or get throws. A full
     * notifyDataSetChanged is used because the previously checked tile can be anywhere.
     */
    public void refresh(int position) {
        //刷新列表
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isChecked = false;
        }
        getData().get(position).isChecked = true;
        notifyDataSetChanged();
    }
}
