/*
 * Binds one feasibility-report card per ColorfeasibilityModel. The card has a colour swatch, the
 * title, creator and creation-time lines with localized prefixes, and a flex-wrapped row of
 * fabric-type tags. The isChinese flag, fixed at construction, chooses between the Chinese and
 * English fabric-name lists for every card. Clicks on the delete button and on the whole item go
 * to the adapter's child-click listener.
 */
package com.dorvirio.aidyeing.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.ColorFeasiReportFabricAdapter;
import com.dorvirio.aidyeing.model.ColorfeasibilityModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.Utils;
import com.dorvirio.aidyeing.utils.ViewUtils;

public class ColorFeasiReportAdapter extends BaseQuickAdapter<ColorfeasibilityModel, BaseViewHolder> {
    /**
     * Set once by the constructor and read in every convert. Changing it later only affects rows
     * bound after the change.
     */
    public boolean isChinese;

    public ColorFeasiReportAdapter(boolean isChinese) {
        super(R.layout.item_feasi_report);
        this.isChinese = isChinese;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorfeasibilityModel item) {
        // Registers both views so the host receives taps through the item-child-click callback.
        // This lets it tell a delete tap apart from opening the report.
        helper.addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.ll_item);

        RgbModel rb = item.RGB;
        // A report without RGB data gets the default placeholder image instead of a swatch built
        // from its colour.
        if (rb != null) {
            helper.setImageDrawable(R.id.iv_img, ArgusUtils.getDrawable(Utils.getContext(), rb.R, rb.G, rb.B));
        } else {
            helper.setImageDrawable(R.id.iv_img, ContextCompat.getDrawable(Utils.getContext(), R.mipmap.m_def));
        }
        helper.setText(R.id.tv_title, mContext.getString(R.string.match_report_name) + item.Title);
        helper.setText(R.id.tv_creator, mContext.getString(R.string.my_creator) + item.CreateName);
        helper.setText(R.id.tv_create_date, mContext.getString(R.string.my_create_time) + item.CreateDate);

        // A nested flex list is set up on each bind with a fresh adapter. This way a recycled card
        // never keeps the previous report's fabric tags.
        RecyclerView mFlowRecycler = helper.getView(R.id.flowRecycler);
        mFlowRecycler.setLayoutManager(ViewUtils.getFlexLayoutManager());
        ColorFeasiReportFabricAdapter mAdapter = new ColorFeasiReportFabricAdapter();
        mFlowRecycler.setAdapter(mAdapter);
        mAdapter.setNewData(isChinese ? item.ftName : item.ftNameEn);
    }
}
