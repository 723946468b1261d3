/*
 * Lists ProductControllerConfigModel schemes by name and creation date in one of two row layouts,
 * chosen once by the constructor flag. With the flag set, rows report delete and item taps.
 * Without it, rows report left and right taps and show a radio image driven by isChecked, which
 * setItemChecked moves to one position.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.ProductControllerConfigModel;
import com.dorvirio.aidyeing.utils.DateUtil;

public class SchemeAdapter extends BaseQuickAdapter<ProductControllerConfigModel, BaseViewHolder> {

    private boolean isPersonalComing;

    public SchemeAdapter(boolean isPersonalComing) {
        super(isPersonalComing ? R.layout.item_scheme2 : R.layout.item_scheme);
        this.isPersonalComing = isPersonalComing;
    }

    /**
     * Unchecks every model, then checks the one at position, which must exist. All rows are
     * redrawn so the old radio image resets.
     */
    public void setItemChecked(int position) {
        for (ProductControllerConfigModel model : getData()) {
            model.isChecked = false;
        }
        getItem(position).isChecked = true;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductControllerConfigModel item) {
        if (isPersonalComing) {
            helper.addOnClickListener(R.id.tv_delete, R.id.ll_item);
        } else {
            helper.addOnClickListener(R.id.leftView).addOnClickListener(R.id.rightView);
            helper.setGone(R.id.iv_radiobutton, true);
            helper.setVisible(R.id.iv_radiobutton2, false);
            helper.setBackgroundRes(R.id.iv_radiobutton, item.isChecked ? R.mipmap.radiobutton_checked : R.mipmap.radiobutton_normal);
            helper.setBackgroundRes(R.id.imageView, R.mipmap.right_arrow14);
        }
        helper.setText(R.id.scheme_name, item.Name);
        // With a null CreateDate the date view is not written, so it keeps whatever text it
        // already held.
        if (item.CreateDate != null) {
            helper.setText(R.id.date, mContext.getString(R.string.qc_create_time) + DateUtil.DateToStr(item.CreateDate));
        }
    }
}
