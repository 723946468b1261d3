/*
 * Lists BatchInfoModel names with a row number and highlights the one row whose isChecked flag is
 * set. It uses the same checked and unchecked backgrounds as the batch value list, but white
 * rather than colorCCC text for unchecked rows.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;

public class OPTNameAdapter extends BaseQuickAdapter<BatchInfoModel, BaseViewHolder> {


    public OPTNameAdapter() {
        super(R.layout.item_opt_name);
    }

    public void setItemChecked(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).isChecked = false;
        }
        getItem(position).isChecked = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchInfoModel item) {
        helper.setBackgroundRes(R.id.ll_background, item.isChecked ? R.color.colorTheme20 : R.color.transparent);
        int textColor = mContext.getResources().getColor(item.isChecked ? R.color.colorTheme : R.color.white);
        helper.setTextColor(R.id.tv_no, textColor);
        helper.setTextColor(R.id.tv_name, textColor);

        // The number is the holder's layout position, not an item field. It is concatenated into a
        // String so setText treats it as text rather than as a string resource id.
        helper.setText(R.id.tv_no, "" + helper.getLayoutPosition());
        helper.setText(R.id.tv_name, item.Name);
    }

}
