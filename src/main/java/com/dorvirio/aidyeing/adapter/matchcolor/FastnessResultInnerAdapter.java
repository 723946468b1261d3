/*
 * Renders one fastness level row for either a FormulaFastness or a FastnessInfoModel, picking the
 * fields by runtime type; any other item type fails the cast. The count given at construction must
 * equal the list size, because it drives the row height and decides which row drops its separator.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.device.FastnessInfoModel;
import com.dorvirio.aidyeing.net.core.model.formula.FormulaFastness;

public class FastnessResultInnerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private int count;

    public boolean flag;

    public FastnessResultInnerAdapter(int count) {
        super(R.layout.item_fastness_result_inner);
        this.count = count;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof FormulaFastness) {
            FormulaFastness formula = (FormulaFastness) item;
            helper.setText(R.id.tv_type_name, formula.name);
            // A missing level clears tv_level.
            if (formula.fastnessLevel != null) {
                helper.setText(R.id.tv_level, formula.fastnessLevel.name);
            } else {
                helper.setText(R.id.tv_level, "");
            }
        } else {
            FastnessInfoModel device = (FastnessInfoModel) item;
            helper.setText(R.id.tv_type_name, device.TypeName);
            helper.setText(R.id.tv_level, device.FastnessLevel);
        }

        View vLine = helper.getView(R.id.tv_v_line);
        ViewGroup.LayoutParams layoutParams = vLine.getLayoutParams();
        // More than one row gives 34 × ArgusApp.DP1, and a single row gives 48 × ArgusApp.DP1.
        layoutParams.height = count > 1 ? ArgusApp.DP1 * 34 : ArgusApp.DP1 * 48;
        // The separator shows on every row but the last. With count 3, positions 0 and 1 show it
        // and position 2 hides it.
        helper.setGone(R.id.line, helper.getLayoutPosition() != count - 1);
    }
}
