/*
 * Lists product combinations with title, fibre, creator and creation date. setFlag switches rows
 * into a choose mode in which a radio image and left and right click targets are active, and
 * setItemChecked keeps exactly one combination marked as checked.
 */
package com.dorvirio.aidyeing.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.GroupModel;

public class ProductCombinationAdapter extends BaseQuickAdapter<GroupModel, BaseViewHolder> {

    public void setFlag(boolean flag) {
        mFlag = flag;
    }

    private boolean mFlag;
    public ProductCombinationAdapter() {
        super(R.layout.item_product_combination);
    }

    /**
     * 设置选中项
     */
    public void setItemChecked(int pos) {
        // Clears every item first so that only pos stays checked afterwards, then redraws all rows
        // so the previous choice's radio image goes back to normal.
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).isChecked = false;
        }
        getItem(pos).isChecked = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupModel item) {
        // setVisible(false) hides iv_radiobutton2 but keeps its space in choose mode, while both
        // radio views are removed from layout otherwise.
        if(mFlag){
            helper.addOnClickListener(R.id.leftView).addOnClickListener(R.id.rightView);
            helper.setGone(R.id.iv_radiobutton, true);
            helper.setVisible(R.id.iv_radiobutton2, false);
        }else {
            helper.setGone(R.id.iv_radiobutton, false);
            helper.setGone(R.id.iv_radiobutton2, false);
        }

        helper.setText(R.id.tv_name, item.Title);
        helper.setText(R.id.tv_fabric, "纤维:\t" + item.FtName);
        helper.setText(R.id.tv_creator, "创建人:\t" + item.CreateName);
        if (!TextUtils.isEmpty(item.CreateDate)) {
            // Keeps only the text before the first space. For example, a value of "D T" shows only
            // "D".
            String[] dates = item.CreateDate.split(" ");
            if (dates.length > 0) {
                helper.setText(R.id.tv_date, dates[0]);
            }
        }
        helper.setBackgroundRes(R.id.iv_radiobutton, item.isChecked ? R.mipmap.radiobutton_checked : R.mipmap.radiobutton_normal);
    }
}
