/*
 * Binds each mission to an item_mission2 row: title, dyeing factory, creation date, fabric, a
 * color swatch and a tv_qc action button. The tab index, fixed at construction, and mFlag, changed
 * through setFlag, together decide the button's text and visibility and whether the real color
 * shows. Clicks on tv_qc go to the adapter's child-click listener.
 */
package com.dorvirio.aidyeing.adapter.qc;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class MissionAdapter2 extends BaseQuickAdapter<MissionModel, BaseViewHolder> {
    /**
     * convert reads this only while binding, so rows already on screen keep their old state until
     * they are rebound.
     */
    private boolean mFlag;
    private int mTabIndex;

    public MissionAdapter2(int tabIndex) {
        super(R.layout.item_mission2);
        this.mTabIndex = tabIndex;
    }

    public boolean isFlag() {
        return mFlag;
    }

    public void setFlag(boolean flag) {
        this.mFlag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionModel item) {
        helper.addOnClickListener(R.id.tv_qc);
        // Only tabs 3 and 4 set the button text; any other tab keeps the text from the layout.
        switch (mTabIndex) {
            case 3:
                helper.setText(R.id.tv_qc, mContext.getString(mFlag ? R.string.qc_view_analysis_results : R.string.qc_start));
                break;
            case 4:
                helper.setText(R.id.tv_qc, mFlag ? "查看分色结果" : mContext.getString(R.string.qc_color_separ_start));
                break;
        }
        // The second argument to setGone means visible. Tabs below 3 and flagged rows always show
        // tv_qc; otherwise it shows only when ProductCollersCount is above 0.
        if (mTabIndex >= 3) {
            if (mFlag) {
                helper.setGone(R.id.tv_qc, true);
            } else {
                helper.setGone(R.id.tv_qc, item.ProductCollersCount > 0);
            }
        } else {
            helper.setGone(R.id.tv_qc, true);
        }
        helper.setText(R.id.tv_title, mContext.getString(R.string.qc_color_) + item.Name);
        helper.setText(R.id.tv_dyeing_factory_name, item.DyeingFactory);
        helper.setText(R.id.tv_date, mContext.getString(R.string.qc_create_time) + item.CreateDate);
        helper.setText(R.id.tv_fabric_name, item.FabricName);
        RgbModel rgb = item.RGB;
        // A count of 0 with the flag off shows m_def even when RGB is set.
        if (rgb == null || (item.ProductCollersCount <= 0 && !mFlag)) {
            helper.setImageDrawable(R.id.iv_img, ContextCompat.getDrawable(mContext, R.mipmap.m_def));
        } else {
            helper.setImageDrawable(R.id.iv_img, ArgusUtils.getDrawable(mContext, rgb.R, rgb.G, rgb.B));
        }
    }
}
