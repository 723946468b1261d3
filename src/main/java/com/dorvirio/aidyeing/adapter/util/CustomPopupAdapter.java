package com.dorvirio.aidyeing.adapter.util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.net.core.model.FabricTypeBean;

public class CustomPopupAdapter extends BaseQuickAdapter<FabricTypeBean, BaseViewHolder> {

    private boolean isChinese;

    /**
     * The language is fixed at construction. It decides whether name or nameEn is shown for every
     * item.
     */
    public CustomPopupAdapter(boolean isChinese) {
        super(R.layout.item_custom_popup);
        this.isChinese = isChinese;
    }

    @Override
    protected void convert(BaseViewHolder helper, FabricTypeBean item) {
        helper.setText(R.id.name, isChinese ? item.name : item.nameEn);
    }
}
