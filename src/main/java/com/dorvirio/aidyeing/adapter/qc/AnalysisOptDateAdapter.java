/*
 * Shows each string in the list as one row of item_analysis_opt_result_date, with the
 * qc_report_date string put in front of it in tv_date.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;

public class AnalysisOptDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AnalysisOptDateAdapter() {
        super(R.layout.item_analysis_opt_result_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_date, mContext.getString(R.string.qc_report_date) + item);
    }
}
