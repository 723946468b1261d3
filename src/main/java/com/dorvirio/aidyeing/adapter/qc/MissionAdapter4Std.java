/*
 * Binds a read-only mission card with no click targets, adding a new badge whose rule depends on
 * the tab index fixed at construction. The swatch shows the mission's RGB colour only when an RGB
 * value exists and either entries exist or the flag is set, otherwise a default image.
 */
package com.dorvirio.aidyeing.adapter.qc;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class MissionAdapter4Std extends BaseQuickAdapter<MissionModel, BaseViewHolder> {
    private int mTabIndex;
    private boolean mFlag;

    public MissionAdapter4Std(int tabIndex) {
        super(R.layout.item_mission4std);
        mTabIndex = tabIndex;
    }

    public boolean isFlag() {
        return mFlag;
    }

    public void setFlag(boolean flag) {
        mFlag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionModel item) {
        // The badge shows only for missions with no entries on tabs below 3; for example, with
        // tabIndex 3 it never appears.
        helper.setGone(R.id.tv_new, item.ProductCollersCount == 0 && mTabIndex < 3);
        helper.setText(R.id.tv_title, mContext.getString(R.string.qc_color_) + item.Name);
        helper.setText(R.id.tv_dyeing_factory_name, item.DyeingFactory);
        helper.setText(R.id.tv_date, (mContext.getString(R.string.qc_create_time)) + item.CreateDate);
        helper.setText(R.id.tv_fabric_name, item.FabricName);
        RgbModel rgbModel = item.RGB;
        if (rgbModel != null && (item.ProductCollersCount > 0 || mFlag)) {
            helper.setImageDrawable(R.id.iv_img, ArgusUtils.getDrawable(mContext, rgbModel.R, rgbModel.G, rgbModel.B));
        } else {
            helper.setImageDrawable(R.id.iv_img, ContextCompat.getDrawable(mContext, R.mipmap.m_def));
        }
    }
}
