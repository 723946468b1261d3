/*
 * Shows quality-control parameters as a title and value, with an optional minimum value and
 * divider line.
 */
package com.dorvirio.aidyeing.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.QCParamModel;

public class QCParamAdapter extends BaseQuickAdapter<QCParamModel, BaseViewHolder> {

    public QCParamAdapter() {
        super(R.layout.item_qc_param);
    }

    @Override
    protected void convert(BaseViewHolder helper, QCParamModel item) {
        helper.setText(R.id.tv_title, item.title);

        // TextUtils.isEmpty treats null and "" alike, so both hide the minimum and the line. The
        // other branch shows both again because rows are recycled.
        if (!TextUtils.isEmpty(item.minValue)) {
            helper.setText(R.id.tv_min_value, item.minValue);
            helper.setGone(R.id.tv_min_value, true);
            helper.setGone(R.id.h_line, true);
        } else {
            helper.setGone(R.id.tv_min_value, false);
            helper.setGone(R.id.h_line, false);
        }
        helper.setText(R.id.tv_value, item.value);
    }
}
