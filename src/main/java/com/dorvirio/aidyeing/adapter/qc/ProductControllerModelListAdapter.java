/*
 * Lists product-control records by creation date and creator, with the creator after the
 * creator_name string.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;

public class ProductControllerModelListAdapter extends BaseQuickAdapter<ProductControllerModel, BaseViewHolder> {

    public ProductControllerModelListAdapter() {
        super(R.layout.item_product_controller_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductControllerModel item) {
        // Registers both the delete area and the whole row as child-click targets, so a single
        // child-click listener must tell them apart by view ID.
        helper.addOnClickListener(R.id.ll_delete, R.id.root);

        helper.setText(R.id.tv_date, item.CreateDate);
        helper.setText(R.id.tv_creator, mContext.getString(R.string.creator_name) + item.CreaterName);
    }

}
