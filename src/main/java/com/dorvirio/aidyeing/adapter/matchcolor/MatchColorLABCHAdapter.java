/*
 * Fills one row of color difference values for each illuminant item, with every value formatted by
 * ArgusUtils.formatNumber.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.productcontrol.IlluminantItem;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class MatchColorLABCHAdapter<T> extends BaseQuickAdapter<IlluminantItem, BaseViewHolder> {

    public MatchColorLABCHAdapter() {
        super(R.layout.item_match_color_labch);
    }

    @Override
    protected void convert(BaseViewHolder helper, IlluminantItem item) {
        // The row at layout position 1 shows "-" in place of its mi value; every other row,
        // including position 0, shows mi formatted.
        helper.setText(R.id.tv_mi, helper.getLayoutPosition() == 1 ? "-" : ArgusUtils.formatNumber(item.mi));
        helper.setText(R.id.tv_dl, ArgusUtils.formatNumber(item.dL));
        helper.setText(R.id.tv_da, ArgusUtils.formatNumber(item.dA));
        helper.setText(R.id.tv_db, ArgusUtils.formatNumber(item.dB));
        helper.setText(R.id.tv_dc, ArgusUtils.formatNumber(item.dC));
        helper.setText(R.id.tv_dh, ArgusUtils.formatNumber(item.dH));
        helper.setText(R.id.tv_de, ArgusUtils.formatNumber(item.dE));
        // The last column takes cmc21dE, not dE, which already fills tv_de above.
        helper.setText(R.id.tv_cmcde, ArgusUtils.formatNumber(item.cmc21dE));
    }

}
