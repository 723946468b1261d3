/*
 * Shows one name per row for a list of either SampleAdapterBean or BatchInfoModel items. The
 * generic T lets both kinds of list share this adapter.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;
import com.dorvirio.aidyeing.net.core.model.qc.SampleAdapterBean;

public class BATNameAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BATNameAdapter() {
        super(R.layout.item_batch_sample_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // An item of any other type does not set tv_name, so the row keeps whatever text its
        // recycled view last had.
        if (item instanceof SampleAdapterBean) {
            helper.setText(R.id.tv_name, ((SampleAdapterBean) item).name);
        } else if (item instanceof BatchInfoModel) {
            helper.setText(R.id.tv_name, ((BatchInfoModel) item).Name);
        }
    }
}
