/*
 * Renders colour-card rows whose background is a drawable built from the item's RGB, with text
 * colour chosen for contrast against it. The row at layout position 0 is laid out differently from
 * the rest: it hides the Coloro and Lab views and puts the L, a and b values into the number
 * field. Later rows show the trimmed card number in that field and the Lab values in their own
 * view.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.Utils;

public class ColorCardAdapter extends BaseQuickAdapter<ColorCardBean, BaseViewHolder> {
    public ColorCardAdapter() {
        super(R.layout.item_coloro_page);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorCardBean item) {
        int textColor;
        // Light backgrounds get the dark COLOR3 text and dark ones get white, so the remark and
        // Lab text stay readable.
        if (ArgusUtils.isLightColor(Color.rgb(item.red, item.green, item.blue))) {
            textColor = AppConstants.COLOR3;
        } else {
            textColor = AppConstants.WHITE;
        }
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.tv_coloro, false);
            helper.setGone(R.id.tv_lab, false);
            helper.setText(R.id.tv_remark, "基于" + item.illuminantName + "展示颜色");
            helper.setText(R.id.tv_no, "L:" + item.l + "\t\t\t\ta:" + item.a + "\t\t\t\tb:" + item.b);
        } else {
            helper.setGone(R.id.tv_coloro, true);
            helper.setGone(R.id.tv_lab, true);
            helper.setText(R.id.tv_no, item.no.trim());
            helper.setText(R.id.tv_lab, "L:" + item.l + "\t\t\ta:" + item.a + "\t\t\tb:" + item.b);
            helper.setTextColor(R.id.tv_lab, textColor);
            helper.setText(R.id.tv_remark, "Coloro 色卡基于" + item.illuminantName + "展示颜色");
        }
        helper.setTextColor(R.id.tv_remark, textColor);
        helper.getView(R.id.ll_background).setBackground(ArgusUtils.getDrawable(Utils.getContext(), item.red, item.green, item.blue, 5));
    }
}
