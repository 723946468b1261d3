/*
 * Renders ProductControllerModel rows with creation date, creator name and an info count on a
 * badge. Taps on the delete area and on the whole row are reported through the adapter's child
 * click listener.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class ProductControllerModelAdapter extends BaseQuickAdapter<ProductControllerModel, BaseViewHolder> {

    public ProductControllerModelAdapter() {
        super(R.layout.item_product_controller);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductControllerModel item) {
        helper.addOnClickListener(R.id.ll_delete, R.id.root);
        helper.setText(R.id.tv_date, item.CreateDate);
        helper.getView(R.id.tv_info_count).setBackground(ArgusUtils.getDrawable(mContext, 0x804ADCC0, 2));
        helper.setText(R.id.tv_creator, mContext.getString(R.string.creator_name) + item.CreaterName);
        // The int count is turned into a String first, because an int passed to setText is read as
        // a string resource id.
        helper.setText(R.id.tv_info_count, "" + item.infoCount);

    }
}
