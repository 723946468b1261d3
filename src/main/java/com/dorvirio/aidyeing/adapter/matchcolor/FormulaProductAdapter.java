/*
 * Lists formula products with the name in the chosen language and the concentration. The
 * concentration is formatted by ArgusUtils.scientificNotation2String and followed directly by the
 * unit, with no space between them.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.net.core.model.formula.Product;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class FormulaProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    private boolean isChinese;

    public FormulaProductAdapter(boolean isChinese) {
        super(R.layout.item_product);
        this.isChinese = isChinese;
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        helper.setText(R.id.tv_name, isChinese ? item.name : item.nameEn);
        helper.setText(R.id.tv_concentration, ArgusUtils.scientificNotation2String(item.concentration) + item.unit);
    }
}
