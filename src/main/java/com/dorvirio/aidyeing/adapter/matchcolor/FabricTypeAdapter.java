/*
 * Binds fabric-type models into a dropdown layout and sets only the name text on each row. The
 * adapter keeps no selection state of its own.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.device.FabricTypeInfoModel;

public class FabricTypeAdapter extends BaseQuickAdapter<FabricTypeInfoModel, BaseViewHolder> {
    public FabricTypeAdapter() {
        super(R.layout.item_dropdown);
    }

    @Override
    protected void convert(BaseViewHolder helper, FabricTypeInfoModel item) {
        helper.setText(R.id.tv_name, item.name);
    }
}
