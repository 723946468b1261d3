/*
 * Shows colour cards for a standard block and for batch blocks, each with a title, number,
 * formatted L, a and b values and a swatch. Delete and match taps go to the child-click listener.
 */
package com.dorvirio.aidyeing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class StandardColorCardAdapter extends BaseQuickAdapter<ColorsBean, BaseViewHolder> {

    public StandardColorCardAdapter() {
        super(R.layout.item_standard_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorsBean item) {
        helper.addOnClickListener(R.id.iv_del, R.id.tv_match);

        // An index equal to the comm_standard string marks the standard block. Any other index is
        // appended to the batch title, so index "2" gives the batch label followed by 2. index
        // must be non-null because equals is called on it.
        if (item.index.equals(mContext.getResources().getString(R.string.comm_standard))) {
            helper.setText(R.id.tv_title, mContext.getString(R.string.coloro_std_block));
        } else {
            helper.setText(R.id.tv_title, mContext.getString(R.string.coloro_batch_block) + item.index);
        }

        helper.setText(R.id.tv_color_L, "L:" + ArgusUtils.formatNumber(item.colors_l));
        helper.setText(R.id.tv_color_a, "a:" + ArgusUtils.formatNumber(item.colors_a));
        helper.setText(R.id.tv_color_b, "b:" + ArgusUtils.formatNumber(item.colors_b));
        helper.setText(R.id.tv_color_no, item.colors_no.trim());

        helper.getView(R.id.iv_coloro).setBackground(ArgusUtils.getDrawable(mContext, item.red, item.green, item.blue));
    }
}
