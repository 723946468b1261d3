/*
 * Shows a list of Tag chips, each labelled with its Chinese or English name as picked at
 * construction, and tracks which are checked through each Tag's own isChecked flag. Callers can
 * toggle one chip by position, restore a selection from a list of tags matched by id, clear all,
 * and read back the checked tags. Every change redraws the whole list.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.net.core.model.Tag;
import com.dorvirio.aidyeing.utils.ArgusUtils;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseQuickAdapter<Tag, BaseViewHolder> {

    public TagAdapter(boolean isChinese) {
        super(R.layout.item_fabric);
        this.isChinese = isChinese;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tag item) {
        helper.setText(R.id.tv_value, ArgusUtils.formatBlueSign(isChinese ? item.name : item.nameEn));
        // Text colour and background both follow isChecked, so flipping the flag and redrawing is
        // enough to restyle a chip.
        helper.setTextColor(R.id.tv_value, item.isChecked ? mContext.getResources().getColor(R.color.white) :
                mContext.getResources().getColor(R.color.white65));
        helper.setBackgroundRes(R.id.tv_value, item.isChecked ? R.drawable.shape_color_theme_h36_r4 :
                R.drawable.shape_color_4b4e57_h36_r4);
    }

    private boolean isChinese;


    public void setItemChecked(int position) {
        if (mData == null || mData.size() == 0)
            return;
        Tag colorInfo = getItem(position);
        // This toggles rather than sets, so tapping the same position twice leaves the chip
        // unchecked.
        colorInfo.isChecked = !colorInfo.isChecked;
        notifyDataSetChanged();
    }

    public void setItemChecked(List<Tag> checkedDatas) {
        // A null or empty checkedDatas returns before the loop, so existing checks stay as they
        // were instead of being cleared; reset() is the way to clear them.
        if (mData == null || mData.size() == 0 || checkedDatas == null || checkedDatas.size() == 0)
            return;
        for (Tag tag : mData) {
            // Matching is by id only, so a different Tag object with the same id counts as
            // checked. Each tag is scanned against the whole list.
            tag.isChecked = find(checkedDatas, tag.id);
        }
        notifyDataSetChanged();
    }

    private boolean find(List<Tag> tags, int key) {
        for (Tag tag : tags) {
            if (tag.id == key)
                return true;
        }
        return false;
    }

    public void reset() {
        if (mData == null || mData.size() == 0)
            return;
        for (Tag item : mData) {
            item.isChecked = false;
        }
        notifyDataSetChanged();
    }

    public List<Tag> getCheckedData() {
        // A new list is returned even when there is no data, so callers never get null. It keeps
        // the adapter's order.
        List<Tag> checkedData = new ArrayList<>();
        if (mData == null || mData.size() == 0)
            return checkedData;
        for (Tag item : mData) {
            if (item.isChecked)
                checkedData.add(item);
        }
        return checkedData;
    }
}
