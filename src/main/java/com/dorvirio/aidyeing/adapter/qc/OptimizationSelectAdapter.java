/*
 * Shows each product-control record as a selectable row with its creation date, the creator name
 * after the creator_name string, and a check icon.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;

public class OptimizationSelectAdapter extends BaseQuickAdapter<ProductControllerModel, BaseViewHolder> {

    public OptimizationSelectAdapter() {
        super(R.layout.item_analyse_color_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductControllerModel item) {
        helper.setText(R.id.tv_date, item.CreateDate);
        helper.setText(R.id.tv_creator, mContext.getString(R.string.creator_name) + item.CreaterName);
        // The icon only reflects isChecked. This adapter never changes that value, so the row
        // changes only when the model changes and the row is rebound.
        helper.setImageResource(R.id.iv_check, item.isChecked ? R.mipmap.right18 : R.mipmap.radiobutton_normal);
    }
}
