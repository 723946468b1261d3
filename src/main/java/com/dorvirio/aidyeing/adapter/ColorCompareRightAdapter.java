/*
 * Binds one colour-difference row per batch: it shows ΔL, Δa and Δb as formatted numbers, each
 * with a direction label, followed by ΔC, ΔH, ΔE and CMC ΔE. Each label is chosen only from the
 * sign of its value, and it is hidden when the value is exactly zero.
 */
package com.dorvirio.aidyeing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class ColorCompareRightAdapter extends BaseQuickAdapter<BatchInfoModel, BaseViewHolder> {

    public ColorCompareRightAdapter() {
        super(R.layout.item_color_compare_labch);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchInfoModel item) {
        helper.setText(R.id.tv_dl, ArgusUtils.formatNumber(item.DL));
        helper.setText(R.id.tv_da, ArgusUtils.formatNumber(item.Da));
        helper.setText(R.id.tv_db, ArgusUtils.formatNumber(item.Db));

        // An exact zero counts as no shift. For example, DL = 0.5 shows the "lighter" text, DL =
        // -0.5 shows "darker", and DL = 0 hides the label.
        if (item.DL == 0) {
            helper.setGone(R.id.tv_dl_comment, false);
        } else {
            helper.setGone(R.id.tv_dl_comment, true);
            helper.setText(R.id.tv_dl_comment, mContext.getString((item.DL > 0 ? R.string.qc_lighter : R.string.qc_darker)));
        }

        // A positive Δa takes the red label and a negative one takes the green label. The rule is
        // the same as for ΔL.
        if (item.Da == 0) {
            helper.setGone(R.id.tv_da_comment, false);
        } else {
            helper.setGone(R.id.tv_da_comment, true);
            helper.setText(R.id.tv_da_comment, mContext.getString((item.Da > 0 ? R.string.qc_more_red : R.string.qc_more_green)));
        }

        // A positive Δb takes the yellow label and a negative one takes the blue label.
        if (item.Db == 0) {
            helper.setGone(R.id.tv_db_comment, false);
        } else {
            helper.setGone(R.id.tv_db_comment, true);
            helper.setText(R.id.tv_db_comment, mContext.getString((item.Db > 0 ? R.string.qc_more_yellow : R.string.qc_more_blue)));
        }

        helper.setText(R.id.tv_dc, ArgusUtils.formatNumber(item.DC));
        helper.setText(R.id.tv_dh, ArgusUtils.formatNumber(item.DH));
        helper.setText(R.id.tv_de, ArgusUtils.formatNumber(item.DE));
        helper.setText(R.id.tv_cmcde, ArgusUtils.formatNumber(item.CMCDE));
    }
}
