/*
 * Shows one colour-difference conclusion per row: a title, up to three light-source status icons,
 * a conclusion text and a grade. The second and third light-source columns, with their dividers,
 * are hidden when their status is -1.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.ConclusionModel;

public class ConclusionAdapter extends BaseQuickAdapter<ConclusionModel, BaseViewHolder> {

    public ConclusionAdapter() {
        super(R.layout.item_color_diff_conclusion);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConclusionModel item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setBackgroundRes(R.id.iv_light_source1, getResId(item.status1));
        // setGone takes a visibility flag here, so false removes ll_light_source2 and its divider
        // from the layout when status2 is -1.
        if (item.status2 == -1) {
            helper.setGone(R.id.ll_light_source2, false);
            helper.setGone(R.id.view_line2, false);
        } else {
            helper.setGone(R.id.ll_light_source2, true);
            helper.setGone(R.id.view_line2, true);
            helper.setBackgroundRes(R.id.iv_light_source2, getResId(item.status2));
        }

        if (item.status3 == -1) {
            helper.setGone(R.id.ll_light_source3, false);
            helper.setGone(R.id.view_line3, false);
        } else {
            helper.setGone(R.id.ll_light_source3, true);
            helper.setGone(R.id.view_line3, true);
            helper.setBackgroundRes(R.id.iv_light_source3, getResId(item.status3));
        }
        helper.setText(R.id.tv_conclusion, item.conclusion);
        // grade is concatenated with an empty string so that it is set as text.
        helper.setText(R.id.tv_grade, "" + item.grade);
    }

    /**
     * Maps status 1, 2 and 3 to the right13, ex14 and fail13 icons. Any other value returns 0,
     * which clears the view's background.
     */
    private int getResId(int status) {
        switch (status) {
            case 1:
                return R.mipmap.right13;
            case 2:
                return R.mipmap.ex14;
            case 3:
                return R.mipmap.fail13;
        }
        return 0;
    }
}
