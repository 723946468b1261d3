/*
 * Lists named items with a check icon whose checked look depends on mFlag: 0 shows the
 * radio-button icon, and any other value shows the tick icon.
 */
package com.dorvirio.aidyeing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.ListItemBean;

public class ItemSingleAdapter extends BaseQuickAdapter<ListItemBean, BaseViewHolder> {
    public int mFlag;

    public ItemSingleAdapter() {
        super(R.layout.item_single_select);
    }

    public void setFlag(int flag) {
        mFlag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItemBean item) {
        helper.setText(R.id.tv_title, item.name);
        int checkIcon = (mFlag == 0 ? R.mipmap.radiobutton_checked : R.mipmap.right18);
        helper.setImageResource(R.id.iv_check, item.isChecked ? checkIcon : R.mipmap.radiobutton_normal);
    }

    /**
     * Clears every item's flag but does not notify, so rows keep their old icons until the adapter
     * is refreshed.
     */
    public void resetItem() {
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).isChecked = false;
        }
    }
}
