/*
 * Lists chosen colours with their number, formatted L, a and b values, a swatch and a delete icon,
 * and can add a source label. The constructor fixes whether the source label shows and a
 * background resource for every row. mSourceFlag values 1, 2 and 3 each select one of the three
 * label constants.
 */
package com.dorvirio.aidyeing.adapter;

import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class SelectColorsAdapter extends BaseQuickAdapter<ColorsBean,BaseViewHolder> {

    private int resid = -1;
    public boolean isShowSource;
    public final static String FLAG_COLORO_CODE = "coloro code";
    public final static String FLAG_DEVICE = "小蒙测量";
    public final static String FLAG_LARGE_STANDARD_SAMPLE = "大货标样";


    public SelectColorsAdapter(boolean isShowSource, int resid) {
        super(R.layout.item_select_colors);
        this.isShowSource = isShowSource;
        this.resid = resid;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorsBean item) {
        int id = resid;
        // A resid of -1 means no override, so each row keeps the layout's own background.
        if (id != -1) {
            helper.setBackgroundRes(R.id.ll_root, id);
        }
        helper.addOnClickListener(R.id.iv_del);
        // Surrounding spaces are trimmed before the colon is added. For example, " A1 " becomes
        // "A1:".
        helper.setText(R.id.tv_color_no, item.colors_no.trim() + ":");
        helper.setText(R.id.tv_color_L, "L:" + ArgusUtils.formatNumber(item.colors_l));
        helper.setText(R.id.tv_color_a, "a:" + ArgusUtils.formatNumber(item.colors_a));
        helper.setText(R.id.tv_color_b, "b:" + ArgusUtils.formatNumber(item.colors_b));
        if (isShowSource) {
            String source = "";
            // A flag outside 1 to 3 leaves source empty, so only the prefix shows.
            switch (item.mSourceFlag) {
                case 1:
                    source = FLAG_COLORO_CODE;
                    break;
                case 2:
                    source = FLAG_DEVICE;
                    break;
                case 3:
                    source = FLAG_LARGE_STANDARD_SAMPLE;
                    break;
            }
            // setVisible keeps the view's space in the layout, while the else branch uses setGone,
            // which removes it.
            helper.setVisible(R.id.tv_source, true);
            helper.setText(R.id.tv_source, "来源：" + source);

        } else {
            helper.setGone(R.id.tv_source, false);
        }
        GradientDrawable drawable = ArgusUtils.getDrawable(mContext, item.red, item.green, item.blue);
        // A null drawable skips the call, so the swatch keeps whatever background it had.
        if (drawable != null) {
            helper.getView(R.id.iv_coloro).setBackground(drawable);
        }
    }
}
