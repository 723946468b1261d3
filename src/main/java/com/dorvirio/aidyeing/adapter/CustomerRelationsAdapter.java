/*
 * Binds a customer-relations row showing the company name, contact and contact details, each after
 * its own localized label prefix.
 */
package com.dorvirio.aidyeing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;

public class CustomerRelationsAdapter extends BaseQuickAdapter<RadioButtonModel, BaseViewHolder> {

    public CustomerRelationsAdapter() {
        super(R.layout.item_customer_relations);
    }

    @Override
    protected void convert(BaseViewHolder helper, RadioButtonModel item) {
        helper.setText(R.id.tv_title, mContext.getString(R.string.common_company_name) + item.Name);
        helper.setText(R.id.tv_name, mContext.getString(R.string.my_contacts) + item.Contact);
        helper.setText(R.id.tv_phone, mContext.getString(R.string.my_contacts_details) + item.Phone);
    }
}
