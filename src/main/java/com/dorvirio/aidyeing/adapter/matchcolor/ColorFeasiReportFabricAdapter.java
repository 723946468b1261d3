/*
 * Renders each fabric-name string into the tv_name text of an item_color_feasi_report_fabirc row.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;

/**
 * Fabric-name chips of a feasibility report row.
 */
public class ColorFeasiReportFabricAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ColorFeasiReportFabricAdapter() {
        super(R.layout.item_color_feasi_report_fabirc);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
