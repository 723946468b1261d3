package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;

/**
 * Plain column of names; each string is shown exactly as given.
 */
public class ColorCompareLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ColorCompareLeftAdapter() {
        super(R.layout.item_color_compare_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
