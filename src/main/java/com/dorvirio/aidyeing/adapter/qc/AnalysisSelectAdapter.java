/*
 * Lists product-control records for selection, showing creation date, creator and info count, with
 * a check icon that follows each record's isChecked flag.
 */
package com.dorvirio.aidyeing.adapter.qc;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class AnalysisSelectAdapter extends BaseQuickAdapter<ProductControllerModel, BaseViewHolder> {

    public AnalysisSelectAdapter() {
        super(R.layout.item_analysis_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductControllerModel item) {
        helper.setText(R.id.tv_date, item.CreateDate);
        helper.setText(R.id.tv_creator, mContext.getString(R.string.creator_name) + item.CreaterName);
        View view = helper.getView(R.id.tv_info_count);
        // The count badge gets a drawable built by ArgusUtils.getDrawable on every bind rather
        // than a layout resource.
        view.setBackground(ArgusUtils.getDrawable(mContext, 0x804adcc0, 2));
        helper.setImageResource(R.id.iv_check, item.isChecked ? R.mipmap.right18 : R.mipmap.radiobutton_normal);
        // Concatenating with an empty string turns the count into text, whatever its numeric type.
        helper.setText(R.id.tv_info_count, item.infoCount + "");
    }
}
