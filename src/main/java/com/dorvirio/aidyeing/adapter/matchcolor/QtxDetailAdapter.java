/*
 * Shows each spectrum entry with its name, a wave image tinted with its RGB color, its L, a and b
 * values, and a check mark that follows isChecked.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.net.core.model.SpectrumQTXModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ImageUtils;

public class QtxDetailAdapter extends BaseQuickAdapter<SpectrumQTXModel, BaseViewHolder> {

    public QtxDetailAdapter() {
        super(R.layout.item_qtx_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpectrumQTXModel item) {
        helper.setText(R.id.tv_name, item.name);
        // With a null rgb the wave image is not set on this bind; a null lab likewise leaves
        // tv_lab untouched.
        if (item.rgb != null) {
            ImageView ivColor = helper.getView(R.id.wave);
            ivColor.setImageBitmap(ImageUtils.getComBitmap(mContext.getResources(), R.mipmap.wave_s4, Color.rgb(item.rgb.r, item.rgb.g, item.rgb.b)));
        }
        if (item.lab != null) {

            // The three components carry the labels L:, a: and b:, with three tab characters
            // between each pair.
            helper.setText(R.id.tv_lab, "L:" + ArgusUtils.formatNumber(item.lab.l) + "\t\t\t" + "a:" + ArgusUtils.formatNumber(item.lab.a) + "\t\t\tb:" + ArgusUtils.formatNumber(item.lab.b));
        }
        helper.setImageResource(R.id.iv_check, item.isChecked ? R.mipmap.right18 : R.mipmap.radiobutton_normal);
    }
}
