/*
 * Shows a single-choice list of named options, with the checked row drawn in the theme colour and
 * a visible check icon. getDate builds the option models from a string array resource, and
 * setItemChecked moves the single check mark and redraws all rows.
 */
package com.dorvirio.aidyeing.adapter.qc;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;

import java.util.ArrayList;
import java.util.List;

public class ListRadioButtonAdapter extends BaseQuickAdapter<RadioButtonModel, BaseViewHolder> {

    public ListRadioButtonAdapter() {
        super(R.layout.item_list_radio);
    }

    /**
     * Returns a fresh list without loading it into the adapter, so the caller must set it as data.
     * Index i becomes the model's id, and only the entry whose index equals groupType starts
     * checked, so an out-of-range groupType such as -1 leaves none checked.
     */
    public List<RadioButtonModel> getDate(Context context, int groupType) {
        List<RadioButtonModel> list = new ArrayList<>();
        String[] array = context.getResources().getStringArray(R.array.sample_qc_date);
        if (array != null && array.length > 0) {
            for (int i = 0; i < array.length; i++) {
                RadioButtonModel model = new RadioButtonModel(i == groupType ? true : false, i, array[i]);
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Clears every item and then checks position, which must be a valid index.
     */
    public void setItemChecked(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).isChecked = false;
        }
        getItem(position).isChecked = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RadioButtonModel item) {
        helper.setText(R.id.tv_name, item.Name);
        if (item.isChecked) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorTheme));
            helper.setImageResource(R.id.iv_check, R.mipmap.right18);
            helper.setGone(R.id.iv_check, true);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorCCC));
            helper.setGone(R.id.iv_check, false);
        }
    }
}
