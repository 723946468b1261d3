/*
 * Renders ProductControllerModel rows as history report entries: creation date, creator name after
 * a localized label, and an info count on a badge background. The delete area and the row root are
 * registered as clickable children.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class QCHistoryReportAdapter extends BaseQuickAdapter<ProductControllerModel, BaseViewHolder> {

    public QCHistoryReportAdapter() {
        super(R.layout.item_qc_history_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductControllerModel item) {
        helper.addOnClickListener(R.id.ll_delete, R.id.root);
        helper.setText(R.id.tv_date, item.CreateDate);
        helper.setText(R.id.tv_creator, mContext.getString(R.string.creator_name) + item.CreaterName);
        helper.getView(R.id.tv_info_count).setBackground(ArgusUtils.getDrawable(mContext, 0x804ADCC0, 2));
        // Concatenation produces the count text; an int passed alone would be taken as a string
        // resource id.
        helper.setText(R.id.tv_info_count, "" + item.infoCount);
    }

}
