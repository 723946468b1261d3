/*
 * Shows each string as one row, prefixing it with the localized report-date label. The string is
 * appended as it is, with no parsing or formatting.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;

public class AnalysisDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AnalysisDateAdapter() {
        super(R.layout.item_analysis_opt_result_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_date, mContext.getString(R.string.qc_report_date) + item);
    }

}
