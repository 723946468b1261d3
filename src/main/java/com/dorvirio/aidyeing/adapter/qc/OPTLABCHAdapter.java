/*
 * Binds one row per BatchInfoModel and highlights the single checked row. Each row shows the DL,
 * Da, Db, DC and DH values with a comment text beside each, and the DE and CMCDE values without
 * comments. setItemChecked moves the isChecked flag in the models, then convert repaints every row
 * from that flag, so the selection lives in the data rather than in the adapter.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class OPTLABCHAdapter extends BaseQuickAdapter<BatchInfoModel, BaseViewHolder> {

    public OPTLABCHAdapter() {
        super(R.layout.item_opt_labch);
    }

    /**
     * Clears isChecked on every item and sets it only at position, so exactly one row ends up
     * checked; position must index an existing item. A full refresh is needed because the
     * previously checked row can be anywhere in the list.
     */
    public void setItemChecked(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).isChecked = false;
        }
        getItem(position).isChecked = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchInfoModel item) {
        String tmp;
        tmp = ArgusUtils.formatNumber(item.DL);
        helper.setText(R.id.tv_dl, tmp);
        // "-" replaces the comment lookup when the formatted value reads exactly "0.00"; any other
        // formatted text gets ArgusUtils.getComment on the matching _Str field. Da, Db, DC and DH
        // below follow the same rule.
        helper.setText(R.id.tv_dl_comment, tmp.equals("0.00") ? "-" : ArgusUtils.getComment(mContext, item.DL_Str));

        tmp = ArgusUtils.formatNumber(item.Da);
        helper.setText(R.id.tv_da, tmp);
        helper.setText(R.id.tv_da_comment, tmp.equals("0.00") ? "-" : ArgusUtils.getComment(mContext, item.Da_Str));

        tmp = ArgusUtils.formatNumber(item.Db);
        helper.setText(R.id.tv_db, tmp);
        helper.setText(R.id.tv_db_comment, tmp.equals("0.00") ? "-" : ArgusUtils.getComment(mContext, item.Db_Str));


        tmp = ArgusUtils.formatNumber(item.DC);
        helper.setText(R.id.tv_dc, tmp);
        helper.setText(R.id.tv_dc_comment, tmp.equals("0.00") ? "-" : ArgusUtils.getComment(mContext, item.DC_Str));

        tmp = ArgusUtils.formatNumber(item.DH);
        helper.setText(R.id.tv_dh, tmp);
        helper.setText(R.id.tv_dh_comment, tmp.equals("0.00") ? "-" : ArgusUtils.getComment(mContext, item.DH_Str));

        helper.setText(R.id.tv_de, ArgusUtils.formatNumber(item.DE));
        helper.setText(R.id.tv_cmcde, ArgusUtils.formatNumber(item.CMCDE));

        helper.setBackgroundRes(R.id.ll_background, item.isChecked ? R.color.colorTheme20 : R.color.transparent);
        // One color serves every text in the row: colorTheme when checked and colorCCC otherwise.
        // It pairs with the colorTheme20 or transparent background set just above.
        int textColor = mContext.getResources().getColor(item.isChecked ? R.color.colorTheme : R.color.colorCCC);
        helper.setTextColor(R.id.tv_dl, textColor);
        helper.setTextColor(R.id.tv_dl_comment, textColor);

        helper.setTextColor(R.id.tv_da, textColor);
        helper.setTextColor(R.id.tv_da_comment, textColor);

        helper.setTextColor(R.id.tv_db, textColor);
        helper.setTextColor(R.id.tv_db_comment, textColor);

        helper.setTextColor(R.id.tv_dc, textColor);
        helper.setTextColor(R.id.tv_dc_comment, textColor);

        helper.setTextColor(R.id.tv_dh, textColor);
        helper.setTextColor(R.id.tv_dh_comment, textColor);

        helper.setTextColor(R.id.tv_de, textColor);

        helper.setTextColor(R.id.tv_cmcde, textColor);


    }
}
