/*
 * Backs a draggable list of fastness items in which row order is the priority order. Each bind
 * relabels the row from its current layout position, so after a drag the labels follow the new
 * order once the rows rebind.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.device.FastnessTypeItem;

import java.util.ArrayList;
import java.util.List;

public class EditFastnessAdapter extends BaseItemDraggableAdapter<FastnessTypeItem, BaseViewHolder> {
    public EditFastnessAdapter(List<FastnessTypeItem> data) {
        super(R.layout.item_edit_fastness, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastnessTypeItem item) {
        // Registers iv_del for child clicks so a tap on delete reaches the host's item-child-click
        // listener.
        helper.addOnClickListener(R.id.iv_del);
        // Position 0 gets the fixed 优先 label, and every other row shows its position, so position
        // 2 shows "2".
        helper.setText(R.id.tv_label, helper.getLayoutPosition() == 0 ? "优先" : helper.getLayoutPosition() + "");
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.tv_fastness_type_name, AddFastnessListAdapter.getFastnessType(item.fastnessType));
    }

    public ArrayList<FastnessTypeItem> getFastnessList() {
        ArrayList<FastnessTypeItem> datas = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).isChecked) {
                datas.add(getItem(i));
            }
        }
        return datas;
    }
}
