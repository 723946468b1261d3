/*
 * Shows illuminant names as chips styled by isChecked, with no language switch. The unchecked
 * background depends on the match color type set through setClicked, and isLightSourceSelected
 * reports whether any chip is checked.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.enums.MatchColorType;
import com.dorvirio.aidyeing.net.core.model.IlluminantInfoModel;

public class FlexLightSourceAdapter extends BaseQuickAdapter<IlluminantInfoModel, BaseViewHolder> {


    /**
     * Null until setClicked is called; null is treated like any type other than LAB.
     */
    public MatchColorType mType;

    public void setClicked(MatchColorType type) {
        mType = type;
    }

    public FlexLightSourceAdapter() {
        super(R.layout.item_light_source);
    }

    @Override
    protected void convert(BaseViewHolder helper, IlluminantInfoModel item) {
        helper.setText(R.id.tv_value, item.name);
        // Only LAB uses shape_color_ff2b2e39 for unchecked chips; checked chips use the theme
        // shape in both branches.
        if (mType != MatchColorType.LAB) {
            helper.setBackgroundRes(R.id.tv_value, item.isChecked ? R.drawable.shape_color_theme_h36_r4 : R.drawable.shape_color_4b4e57_h36_r4);
        } else {
            helper.setBackgroundRes(R.id.tv_value, item.isChecked ? R.drawable.shape_color_theme_h36_r4 : R.drawable.shape_color_ff2b2e39_h36_r4);
        }
        helper.setTextColor(R.id.tv_value, item.isChecked ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.white65));
    }

    public boolean isLightSourceSelected() {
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
