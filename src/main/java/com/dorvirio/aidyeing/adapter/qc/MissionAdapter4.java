/*
 * Binds a mission card like MissionAdapter3 but with its own layout and colour-separation button
 * labels. The flag picks the label, keeps the button always visible when set, and otherwise shows
 * it only when the mission has at least one entry. The swatch is coloured only when an RGB value
 * exists and either entries exist or the flag is set.
 */
package com.dorvirio.aidyeing.adapter.qc;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class MissionAdapter4 extends BaseQuickAdapter<MissionModel, BaseViewHolder> {

    private boolean mFlag;

    public MissionAdapter4() {
        super(R.layout.item_mission4);
    }

    public boolean isFlag() {
        return mFlag;
    }

    public void setFlag(boolean flag) {
        // Only stored; rows re-read it on their next bind, so callers notify the adapter after
        // changing it.
        mFlag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionModel item) {
        // Registered so the host's item-child click listener receives button taps.
        helper.addOnClickListener(R.id.tv_qc);
        helper.setText(R.id.tv_qc, mFlag ? "查看分色结果" : mContext.getString(R.string.qc_color_separ_start));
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
        if (rgbModel != null && (item.ProductCollersCount > 0 || mFlag)) {
            helper.setImageDrawable(R.id.iv_img, ArgusUtils.getDrawable(mContext, rgbModel.R, rgbModel.G, rgbModel.B));
        } else {
            helper.setImageDrawable(R.id.iv_img, ContextCompat.getDrawable(mContext, R.mipmap.m_def));
        }
    }
}
