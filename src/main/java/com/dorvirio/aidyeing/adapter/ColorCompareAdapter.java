/*
 * Fills one item_color_compare_labch row per batch with a 1-based row number, each
 * colour-difference value formatted by ArgusUtils, and a short word giving the direction of DL, Da
 * and Db.
 */
package com.dorvirio.aidyeing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class ColorCompareAdapter extends BaseQuickAdapter<BatchInfoModel, BaseViewHolder> {
    public ColorCompareAdapter() {
        super(R.layout.item_color_compare_labch);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchInfoModel item) {
        // The layout position is zero-based, so the row at position 0 shows "1".
        helper.setText(R.id.tv_no, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_dl, ArgusUtils.formatNumber(item.DL));
        // The sign picks the word: a positive DL reads as lighter, and zero or a negative value
        // reads as darker. Da (red versus green) and Db (yellow versus blue) below follow the same
        // rule, with zero on the second side.
        helper.setText(R.id.tv_dl_comment, item.DL > 0 ? "偏浅" : "偏深");

        helper.setText(R.id.tv_da, ArgusUtils.formatNumber(item.Da));
        helper.setText(R.id.tv_da_comment, item.Da > 0 ? "偏红" : "偏绿");

        helper.setText(R.id.tv_db, ArgusUtils.formatNumber(item.Db));
        helper.setText(R.id.tv_db_comment, item.Db > 0 ? "偏黄" : "偏蓝");

        helper.setText(R.id.tv_dc, ArgusUtils.formatNumber(item.DC));

        helper.setText(R.id.tv_dh, ArgusUtils.formatNumber(item.DH));

        helper.setText(R.id.tv_de, ArgusUtils.formatNumber(item.DE));

        helper.setText(R.id.tv_cmcde, ArgusUtils.formatNumber(item.CMCDE));
    }
}
