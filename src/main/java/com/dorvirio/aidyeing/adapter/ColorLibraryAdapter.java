/*
 * Binds colour-library entries. Each entry shows a swatch, its code with the current search
 * keyword highlighted, its library and dye factory, optionally a ΔE value, and its fabric names as
 * tags. The comma-separated FabricName text is split into those tags by getFabricList. The keyword
 * is held by the adapter and applied when rows are bound. After setKeyword, rows only change once
 * they are rebound.
 */
package com.dorvirio.aidyeing.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.ColorFeasiReportFabricAdapter;
import com.dorvirio.aidyeing.model.colorlibrary.ColorLibraryModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.Utils;
import com.dorvirio.aidyeing.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ColorLibraryAdapter extends BaseQuickAdapter<ColorLibraryModel, BaseViewHolder> {
    /**
     * This is the search term passed to ViewUtils.formatSpannableString so matches inside
     * item.Code are highlighted. It may be null when nothing has been searched.
     */
    public String keyword;
    /**
     * False by default, so the no-argument constructor never writes the ΔE text.
     */
    private boolean isShowDe;

    public ColorLibraryAdapter() {
        super(R.layout.item_color_libray);
    }

    public ColorLibraryAdapter(boolean isShowDe) {
        super(R.layout.item_color_libray);
        this.isShowDe = isShowDe;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorLibraryModel item) {
        helper.addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.ll_item);

        RgbModel rb = item.RGB;
        if (rb != null) {
            helper.setImageDrawable(R.id.iv_img, ArgusUtils.getDrawable(Utils.getContext(), rb.R, rb.G, rb.B));
        } else {
            helper.setImageDrawable(R.id.iv_img, ContextCompat.getDrawable(Utils.getContext(), R.mipmap.m_def));
        }

        // TextUtils.concat keeps the spans from formatSpannableString, so the highlight survives
        // being joined to the plain "code" prefix. Plain string concatenation would drop it.
        helper.setText(R.id.tv_no, TextUtils.concat(mContext.getString(R.string.cl_5), ViewUtils.formatSpannableString(item.Code, keyword)));
        helper.setText(R.id.tv_loc, mContext.getString(R.string.cl_6) + " " + item.library);
        helper.setText(R.id.tv_dye_factory_name, item.DyeingFactoryName);

        // The ΔE overlay sits on the swatch, so its text colour follows the swatch brightness. A
        // light colour gets the dark COLOR3 and a dark colour gets white. With no RGB the
        // placeholder is shown and white is kept.
        if (isShowDe) {
            int deColor = AppConstants.WHITE;
            if (rb != null) {
                deColor = ArgusUtils.isLightColor(Color.rgb(rb.R, rb.G, rb.B)) ? AppConstants.COLOR3 : AppConstants.WHITE;
            }

            helper.setText(R.id.tv_de, "ΔE：" + ArgusUtils.formatNumber(item.Decmc));
            helper.setTextColor(R.id.tv_de, deColor);
        }

        RecyclerView mFlowRecycler = helper.getView(R.id.flowRecycler);
        mFlowRecycler.setLayoutManager(ViewUtils.getFlexLayoutManager());
        ColorFeasiReportFabricAdapter mAdapter = new ColorFeasiReportFabricAdapter();
        mFlowRecycler.setAdapter(mAdapter);
        mAdapter.setNewData(getFabricList(item.FabricName));
    }

    /**
     * Splits on both the ASCII comma and the full-width comma and trims each piece. For example,
     * "Cotton, Polyester，Silk" gives ["Cotton", "Polyester", "Silk"]. Null or empty input gives an
     * empty list. An inner empty piece such as "a,,b" stays as "", while trailing empty pieces are
     * dropped by String.split.
     */
    private List<String> getFabricList(String fabric) {
        List<String> dataList = new ArrayList<>();
        if (!TextUtils.isEmpty(fabric)) {
            if (fabric.contains("，") || fabric.contains(",")) {
                String[] fabrics = fabric.split(",|，");
                for (String f : fabrics) {
                    dataList.add(f.trim());
                }
            } else {
                dataList.add(fabric.trim());
            }
        }

        return dataList;
    }
}
