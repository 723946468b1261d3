/*
 * Shows fabric types as selectable chips whose text color and background follow isChecked.
 * setItemChecked and setItemCheckedById keep only one item checked, resetItems clears all, and
 * isFabricSelected reports whether any is checked. Each mutator refreshes the whole list.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.net.core.model.FabricTypeBean;

import java.util.List;

public class FlexFabricAdapter extends BaseQuickAdapter<FabricTypeBean, BaseViewHolder> {

    private boolean isChinese;

    /**
     * Overwrites the same language flag the first constructor sets: true shows name, false shows
     * nameEn.
     */
    public void setIgnoreChinese(boolean isIgnoreChinese) {
        this.isChinese = isIgnoreChinese;
    }

    public FlexFabricAdapter(boolean isChinese) {
        super(R.layout.item_fabric);
        this.isChinese = isChinese;
    }

    /**
     * Leaves isChinese false, so nameEn is shown until setIgnoreChinese(true) is called.
     */
    public FlexFabricAdapter() {
        super(R.layout.item_fabric);
    }

    @Override
    protected void convert(BaseViewHolder helper, FabricTypeBean item) {
        helper.setText(R.id.tv_value, isChinese ? item.name : item.nameEn);
        helper.setTextColor(R.id.tv_value, item.isChecked ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.white65));
        helper.setBackgroundRes(R.id.tv_value, item.isChecked ? R.drawable.shape_color_theme_h36_r4 : R.drawable.shape_color_4b4e57_h36_r4);
    }

    public List<FabricTypeBean> getData2() {
        return mData;
    }

    public void setItemChecked(int position) {
        // Returns with no change and no refresh on a null or empty list.
        if (mData == null || mData.size() == 0) return;
        for (FabricTypeBean item : mData) {
            item.isChecked = false;
        }
        getItem(position).isChecked = true;
        notifyDataSetChanged();
    }

    public void setItemCheckedById(int id) {
        for (FabricTypeBean lightSourceInfo : mData) {
            // Matches by id, so an id not in the list leaves nothing checked, and duplicate ids
            // leave several checked.
            lightSourceInfo.isChecked = (lightSourceInfo.id == id);
        }
        notifyDataSetChanged();
    }

    public void resetItems() {
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).isChecked = false;
        }
        notifyDataSetChanged();
    }

    public boolean isFabricSelected() {
        boolean isSelected = false;
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).isChecked) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }
}
