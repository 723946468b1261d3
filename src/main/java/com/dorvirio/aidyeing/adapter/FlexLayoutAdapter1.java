/*
 * Binds selectable pill chips whose background shows the isChecked state. getDate builds chip
 * models from the sample_qc_date string array, with one preselected. setItemChecked moves the
 * single selection and rebinds every chip.
 */
package com.dorvirio.aidyeing.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;

import java.util.ArrayList;
import java.util.List;

public class FlexLayoutAdapter1 extends BaseQuickAdapter<RadioButtonModel, BaseViewHolder> {

    public FlexLayoutAdapter1() {
        super(R.layout.layout_fabric_type_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, RadioButtonModel item) {
        helper.setText(R.id.tv_value, item.Name);
        helper.setBackgroundRes(R.id.tv_value, item.isChecked ? R.drawable.shape_color_4adcc0_30_r15 : R.drawable.shape_color_474a53_r15);
    }

    /**
     * Turns each string into a RadioButtonModel whose id is its index, and checks only the entry
     * at position. For example, position 1 in a three-entry array checks index 1 alone. A position
     * outside the array leaves nothing checked.
     */
    public List<RadioButtonModel> getDate(Context c, int position) {
        List<RadioButtonModel> list = new ArrayList<>();
        String[] array = c.getResources().getStringArray(R.array.sample_qc_date);
        if (array != null && array.length > 0) {
            for (int i = 0; i < array.length; i++) {
                list.add(new RadioButtonModel(i, array[i], i == position));
            }
        }
        return list;
    }

    /**
     * Clears every chip before checking one, so at most one chip is ever highlighted. The position
     * must be inside the data.
     */
    public void setItemChecked(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).isChecked = false;
        }
        getItem(position).isChecked = true;
        notifyDataSetChanged();
    }
}
