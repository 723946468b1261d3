/*
 * Binds a mission card with a single action button, whose label and visibility depend on the
 * adapter-wide flag. With the flag set the button always shows the view-results label; without it
 * the button shows the start label and appears only for missions whose ProductCollersCount is
 * above zero. The swatch uses the mission's RGB colour when present and either entries exist or
 * the flag is set, else a default image.
 */
package com.dorvirio.aidyeing.adapter.qc;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class MissionAdapter3 extends BaseQuickAdapter<MissionModel, BaseViewHolder> {

    private boolean mFlag;

    public MissionAdapter3() {
        super(R.layout.item_mission3);
    }

    public boolean isFlag() {
        return mFlag;
    }

    public void setFlag(boolean flag) {
        // Rows already on screen keep their old state until the adapter is notified.
        mFlag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionModel item) {
        // Taps on the button reach the host through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_qc);
        helper.setText(R.id.tv_qc, mFlag ? mContext.getString(R.string.qc_view_analysis_results) : mContext.getString(R.string.qc_start));
        if (mFlag) {
            helper.setGone(R.id.tv_qc, true);
        } else {
            helper.setGone(R.id.tv_qc, item.ProductCollersCount > 0);
        }
        helper.setText(R.id.tv_title, mContext.getString(R.string.qc_color_) + item.Name);
        helper.setText(R.id.tv_dyeing_factory_name, item.DyeingFactory);
        helper.setText(R.id.tv_info_count, mContext.getString(R.string.qc_total_batch) + item.infoCount);
        helper.setText(R.id.tv_date, (mContext.getString(R.string.qc_create_time)) + item.CreateDate);
        helper.setText(R.id.tv_fabric_name, item.FabricName);
        RgbModel rgbModel = item.RGB;
        if (rgbModel != null  && (item.ProductCollersCount > 0 || mFlag)) {
            helper.setImageDrawable(R.id.iv_img, ArgusUtils.getDrawable(mContext, rgbModel.R, rgbModel.G, rgbModel.B));
        } else {
            helper.setImageDrawable(R.id.iv_img, ContextCompat.getDrawable(mContext, R.mipmap.m_def));
        }
    }
}
