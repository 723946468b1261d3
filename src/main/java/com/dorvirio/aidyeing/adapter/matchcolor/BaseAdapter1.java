/*
 * Binds each ProductBean to an item_base1 row that shows name or nameEn, depending on the language
 * flag fixed at construction. Taps on iv_del are forwarded to the adapter's child click listener.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.net.core.model.ProductBean;

public class BaseAdapter1 extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    private boolean isChinese;

    public BaseAdapter1(boolean isChinese) {
        super(R.layout.item_base1);
        this.isChinese = isChinese;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductBean item) {
        helper.addOnClickListener(R.id.iv_del);
        helper.setText(R.id.tv_name, isChinese ? item.name : item.nameEn);
    }
}
