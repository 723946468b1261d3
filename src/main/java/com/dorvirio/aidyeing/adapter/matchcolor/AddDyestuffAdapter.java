/*
 * Binds each ProductBean to an item_add_dyestuff row. The row shows the Chinese or English name,
 * run through ViewUtils.formatSpannableString with the current keyword, and a radio background
 * chosen from isChecked.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.net.core.model.ProductBean;
import com.dorvirio.aidyeing.utils.ViewUtils;

public class AddDyestuffAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    private String keyword;
    private boolean isChinese;

    public AddDyestuffAdapter(boolean isChinese) {
        super(R.layout.item_add_dyestuff);
        this.isChinese = isChinese;
    }

    /**
     * Takes effect only on rows bound after the call, because the adapter does not refresh itself
     * here.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        helper.setText(R.id.tv_name, ViewUtils.formatSpannableString(isChinese ? item.name : item.nameEn, keyword));
        helper.setBackgroundRes(R.id.radioButton, item.isChecked ? R.mipmap.right18 : R.mipmap.radiobutton_normal);
    }
}
