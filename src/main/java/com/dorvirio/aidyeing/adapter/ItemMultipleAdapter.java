/*
 * Shows a multi-select list of fastness types, each row with a localized name and a check icon,
 * and reports which rows are ticked. The ticked state lives in each model's isChecked flag, which
 * nothing in this class changes.
 */
package com.dorvirio.aidyeing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.net.core.model.FastnessTypeModel;

import java.util.ArrayList;
import java.util.List;

public class ItemMultipleAdapter extends BaseQuickAdapter<FastnessTypeModel, BaseViewHolder> {
    private boolean isChinese;

    public ItemMultipleAdapter(boolean isChinese) {
        super(R.layout.item_single_select);
        this.isChinese = isChinese;
    }

    /**
     * Walks the data in order and collects each item whose isChecked is set. No data or no ticks
     * gives an empty list.
     */
    public List<FastnessTypeModel> getSelectedList() {
        List<FastnessTypeModel> list = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            FastnessTypeModel item = getItem(i);
            if (item.isChecked) list.add(item);
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, FastnessTypeModel item) {
        // isChinese, fixed in the constructor, picks fastnessName or fastnessNameEn.
        helper.setText(R.id.tv_title, isChinese ? item.fastnessName : item.fastnessNameEn);
        helper.setImageResource(R.id.iv_check, item.isChecked ? R.mipmap.right18 : R.mipmap.radiobutton_normal);
    }
}
