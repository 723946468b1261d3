/*
 * Lists dye products as rows showing a name and a radio-style background image that reflects each
 * model's isChecked flag. It also offers three scans over the current data for that checked state.
 * The flag lives on the model objects themselves, so whoever toggles it must refresh the adapter
 * for the image to change.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.ProductInfoModel;

import java.util.ArrayList;

public class AddDyeAdapter extends BaseQuickAdapter<ProductInfoModel, BaseViewHolder> {

    public AddDyeAdapter() {
        super(R.layout.item_add_dye);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductInfoModel item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setBackgroundRes(R.id.radioButton, item.isChecked ? R.mipmap.right18 : R.mipmap.radiobutton_normal);
    }

    /**
     * Returns true as soon as one item is checked, and false for an empty list or when none are.
     */
    public boolean isCheckedNull() {
        for (ProductInfoModel model : getData()) {
            if (model.isChecked) {
                return true;
            }
        }
        return false;
    }

    public int getCheckedItemCount() {
        int count = 0;
        for (ProductInfoModel model : getData()) {
            if (model.isChecked) {
                count++;
            }
        }
        return count;
    }

    public ArrayList<ProductInfoModel> getCheckedItemList() {
        ArrayList<ProductInfoModel> list = new ArrayList<>();
        for (ProductInfoModel model : getData()) {
            if (model.isChecked) {
                list.add(model);
            }
        }
        return list;
    }
}
