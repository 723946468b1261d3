/*
 * Drives a set of fabric-type chips whose checked state lives on the models and is drawn as one of
 * two rounded backgrounds. The selection methods clear every other item before marking one, then
 * call notifyDataSetChanged so all chips redraw together, which means the previous choice never
 * stays checked. getItemSelectedId falls back to the first item, so it yields the first item's id
 * when nothing is checked.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.device.FabricTypeInfoModel;

public class FabricItemAdapter extends BaseQuickAdapter<FabricTypeInfoModel, BaseViewHolder> {
    public FabricItemAdapter() {
        super(R.layout.layout_item_fastness);
    }

    @Override
    protected void convert(BaseViewHolder helper, FabricTypeInfoModel item) {
        helper.setText(R.id.tv_fastness_name, item.name);
        helper.setBackgroundRes(R.id.tv_fastness_name, item.isChecked ? R.drawable.shape_color_4adcc0_r15 : R.drawable.shape_color_474a53_r15);
    }

    public void removeItem(int id) {
        if (mData == null || mData.size() == 0) return;
        for (int i = 0; i < getData().size(); i++) {
            FabricTypeInfoModel model = getItem(i);
            if (model.id == id) {
                remove(i);
                break;
            }
        }
    }

    public void resetItem() {
        if (mData == null || mData.size() == 0) return;
        for (int i = 0; i < getData().size(); i++) {
            FabricTypeInfoModel model = getItem(i);
            model.isChecked = false;
        }
        notifyDataSetChanged();
    }

    public boolean isChecked() {
        if (mData == null || mData.size() == 0) return false;
        for (int i = 0; i < getData().size(); i++) {
            FabricTypeInfoModel model = getItem(i);
            if (model.isChecked) {
                return true;
            }
        }
        return false;
    }

    /**
     * position must index an existing item. Every flag is cleared first, so only the chip at that
     * position ends up checked.
     */
    public void setItemChecked(int position) {
        if (mData == null || mData.size() == 0) return;
        for (int i = 0; i < getData().size(); i++) {
            FabricTypeInfoModel model = getItem(i);
            model.isChecked = false;
        }
        FabricTypeInfoModel model = getItem(position);
        model.isChecked = true;
        notifyDataSetChanged();
    }

    /**
     * Checks every item whose id equals id and clears the rest, so an id that is not in the list
     * leaves nothing checked.
     */
    public void setItemCheckedById(int id) {
        if (mData == null || mData.size() == 0) return;
        for (int i = 0; i < getData().size(); i++) {
            FabricTypeInfoModel model = getItem(i);
            model.isChecked = model.id == id;
        }
        notifyDataSetChanged();
    }

    /**
     * 克隆 model
     *
     * @param model 需要克隆的model
     */
    public FabricTypeInfoModel objClone(FabricTypeInfoModel model) {
        // Only id, name, nameEn and concentrationUnit are copied, so the clone does not carry the
        // original's checked state. A null model yields an empty new instance.
        FabricTypeInfoModel cloneModel = new FabricTypeInfoModel();
        if (model != null) {
            cloneModel.id = model.id;
            cloneModel.name = model.name;
            cloneModel.nameEn = model.nameEn;
            cloneModel.concentrationUnit = model.concentrationUnit;
        }
        return cloneModel;
    }

    //获取选中项的id，无选中项时取第一项
    public int getItemSelectedId() {
        // With ids 4, 7 and 9 and the 7 checked, this returns 7. With none checked it returns 4,
        // and with an empty list it returns -1.
        int id = -1;
        for (int i = 0; i < getData().size(); i++) {
            FabricTypeInfoModel model = getItem(i);
            if (model.isChecked) {
                id = model.id;
                break;
            }
        }
        if (id == -1 && getData().size() > 0) {
            id = getItem(0).id;
        }
        return id;
    }
}
