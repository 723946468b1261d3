/*
 * Lists dye factories as a single-choice list showing company name, contact and phone, with a
 * radio image that follows isChecked.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;

public class DyeFactoryAdapter extends BaseQuickAdapter<RadioButtonModel, BaseViewHolder> {

    public DyeFactoryAdapter() {
        super(R.layout.item_dye_factory_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RadioButtonModel item) {
        // The left and right views are registered so their taps reach the host's child-click
        // listener.
        helper.addOnClickListener(R.id.leftView).addOnClickListener(R.id.rightView);
        helper.setText(R.id.name, mContext.getString(R.string.common_company_name) + item.Name);
        helper.setText(R.id.contact, mContext.getString(R.string.creator_name) + item.Contact);
        helper.setText(R.id.phone, mContext.getString(R.string.qc_phone_) + item.Phone);
        helper.setBackgroundRes(R.id.radioButton, item.isChecked ? R.mipmap.radiobutton_checked : R.mipmap.radiobutton_normal);
    }


    /**
     * Unchecks every row and then checks the one at position, so exactly one stays selected.
     * position must be in range.
     */
    public void setItemChecked(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).isChecked = false;
        }
        getItem(position).isChecked = true;
        notifyDataSetChanged();
    }
}
