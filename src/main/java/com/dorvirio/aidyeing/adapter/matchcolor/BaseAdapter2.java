/*
 * Binds each GroupModel to the same item_base1 row layout used for products, showing its Title
 * with no language switch. Taps on iv_del go to the child click listener.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.GroupModel;

public class BaseAdapter2 extends BaseQuickAdapter<GroupModel, BaseViewHolder> {

    public BaseAdapter2() {
        super(R.layout.item_base1);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupModel item) {
        helper.addOnClickListener(R.id.iv_del);
        helper.setText(R.id.tv_name, item.Title);
    }
}
