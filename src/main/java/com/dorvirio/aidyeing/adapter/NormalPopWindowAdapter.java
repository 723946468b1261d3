/*
 * Lists popup-window options by title, colouring the checked option with the theme colour and the
 * rest with a grey.
 */
package com.dorvirio.aidyeing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.NormalPopWindowModel;
import com.dorvirio.aidyeing.utils.Utils;

public class NormalPopWindowAdapter extends BaseQuickAdapter<NormalPopWindowModel, BaseViewHolder> {

    public NormalPopWindowAdapter() {
        super(R.layout.item_normal_popwindow);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalPopWindowModel item) {

        helper.setText(R.id.tv_title, item.title);

        // Each branch sets a colour, so a recycled row never keeps the previous item's colour.
        int color = item.isChecked ? R.color.colorTheme : R.color.colorCCC;
        color = Utils.getContext().getResources().getColor(color);
        helper.setTextColor(R.id.tv_title, color);
    }
}
