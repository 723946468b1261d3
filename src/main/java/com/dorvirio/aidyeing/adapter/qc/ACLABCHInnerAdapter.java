/*
 * Binds one BatchModel per row as seven formatted colour-difference values (dL, dA, dB, dC, dH, dE
 * and cmc21dE). The whole row takes the theme highlight when the batch is checked.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.BatchModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

class ACLABCHInnerAdapter extends BaseQuickAdapter<BatchModel, BaseViewHolder> {


    public ACLABCHInnerAdapter() {
        super(R.layout.item_analyse_color_recycle_slide4_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchModel item) {
        // Each value goes through ArgusUtils.formatNumber, so all seven columns share one display
        // format.
        helper.setText(R.id.tv_dl, ArgusUtils.formatNumber(item.dL));
        helper.setText(R.id.tv_da, ArgusUtils.formatNumber(item.dA));
        helper.setText(R.id.tv_db, ArgusUtils.formatNumber(item.dB));
        helper.setText(R.id.tv_dc, ArgusUtils.formatNumber(item.dC));
        helper.setText(R.id.tv_dh, ArgusUtils.formatNumber(item.dH));
        helper.setText(R.id.tv_de, ArgusUtils.formatNumber(item.dE));
        helper.setText(R.id.tv_cmcde, ArgusUtils.formatNumber(item.cmc21dE));
        helper.setBackgroundRes(R.id.ll_background, item.isChecked ? R.color.colorTheme20 : R.color.transparent);

        // The colour is resolved once and applied to all seven text views, so their colour always
        // matches the row's background state.
        int color = mContext.getResources().getColor(item.isChecked ? R.color.colorTheme : R.color.colorCCC);
        helper.setTextColor(R.id.tv_dl, color);
        helper.setTextColor(R.id.tv_da, color);
        helper.setTextColor(R.id.tv_db, color);
        helper.setTextColor(R.id.tv_dc, color);
        helper.setTextColor(R.id.tv_dh, color);
        helper.setTextColor(R.id.tv_de, color);
        helper.setTextColor(R.id.tv_cmcde, color);
    }
}
