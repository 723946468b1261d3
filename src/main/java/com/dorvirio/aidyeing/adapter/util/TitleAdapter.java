/*
 * Shows each item as a title line. Only String items are written into tv_name; any other type
 * leaves the recycled view's text unchanged.
 */
package com.dorvirio.aidyeing.adapter.util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;

public class TitleAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    public TitleAdapter() {
        super(R.layout.item_recyclerview_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof String) {
            helper.setText(R.id.tv_name, (String) item);
        }


    }


}
