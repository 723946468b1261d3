/*
 * Lists batch samples, each with a numbered title, name, measured L, a and b values, a looked-up
 * colour number and a colour swatch. Taps on the measure, modify and delete views are registered
 * per row so the host's child-click listener receives them. addItem puts new batches at the top.
 */
package com.dorvirio.aidyeing.adapter.qc;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.model.qc.productcontrol.BatchItemBean;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.SpectrumUtil;

public class BatchAdapter extends BaseQuickAdapter<BatchItemBean, BaseViewHolder> {

    public BatchAdapter() {
        super(R.layout.item_batch);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchItemBean item) {
        helper.addOnClickListener(R.id.iv_measure).addOnClickListener(R.id.iv_modify).addOnClickListener(R.id.tv_delete);
        helper.setGone(R.id.ll_batch_top, true);
        // item.index is appended straight after the label, so the number shown is whatever the
        // caller stored.
        helper.setText(R.id.tv_title, mContext.getString(R.string.batches_sample) + item.index);
        helper.setText(R.id.tv_sample_name, item.name);
        LabRgb labRgb = item.labRgbModel;
        // With no measurement, the L, a, b, colour number and swatch are cleared on this bind.
        if (labRgb != null) {
            helper.setText(R.id.tv_color_L, "L:" + ArgusUtils.formatNumber(labRgb.getL()));
            helper.setText(R.id.tv_color_a, "a:" + ArgusUtils.formatNumber(labRgb.getA()));
            helper.setText(R.id.tv_color_b, "b:" + ArgusUtils.formatNumber(labRgb.getB()));
            // SpectrumUtil looks up a ColorsBean from the Lab values, and its colors_no is trimmed
            // before display.
            ColorsBean colorsBean = SpectrumUtil.getColorsBeanByLab(labRgb);
            // The colour number is shown only when a matching colour is found.
            if (colorsBean != null) {
                helper.setText(R.id.tv_color_no, colorsBean.colors_no.trim());
            } else {
                helper.setText(R.id.tv_color_no, "");
            }
            View view = helper.getView(R.id.iv_coloro);
            // The swatch is drawn from the stored red, green and blue, not recomputed from Lab.
            view.setBackground(ArgusUtils.getDrawable(mContext, labRgb.red, labRgb.green, labRgb.blue));
        } else {
            helper.setText(R.id.tv_color_L, "");
            helper.setText(R.id.tv_color_a, "");
            helper.setText(R.id.tv_color_b, "");
            helper.setText(R.id.tv_color_no, "");
            helper.getView(R.id.iv_coloro).setBackground(null);
        }
    }

    /**
     * Inserting at index 0 and redrawing everything puts the newest batch first, and every
     * existing row's position shifts by one.
     */
    public void addItem(BatchItemBean item) {
        getData().add(0, item);
        notifyDataSetChanged();
    }
}
