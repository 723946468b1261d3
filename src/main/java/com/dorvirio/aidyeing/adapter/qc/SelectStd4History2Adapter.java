/*
 * Presents ProductControllerModel history entries for picking one. Each row shows date and
 * creator, a check image from isChecked, and one of two text colors depending on whether
 * Reflectivity holds data. setItemChecked sets the single selection and getCheckedItem reads it
 * back.
 */
package com.dorvirio.aidyeing.adapter.qc;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;

public class SelectStd4History2Adapter extends BaseQuickAdapter<ProductControllerModel, BaseViewHolder> {

    /**
     * These fields are static, so every instance shares the two colors and each construction
     * overwrites them from its context.
     */
    private static int color6;
    private static int colorC;

    public SelectStd4History2Adapter(Context context) {
        super(R.layout.item_select_std4_history2);
        color6 = context.getResources().getColor(R.color.color6);
        colorC = context.getResources().getColor(R.color.colorCCC);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductControllerModel item) {
        helper.setText(R.id.tv_date, item.CreateDate);
        helper.setText(R.id.tv_creator, mContext.getString(R.string.creator_name) + item.CreaterName);
        helper.setImageResource(R.id.iv_check, item.isChecked ? R.mipmap.right18 : R.mipmap.radiobutton_normal);

        // A non-empty Reflectivity list selects colorCCC; a null or empty one selects color6.
        if (item.Reflectivity != null && item.Reflectivity.size() != 0) {
            helper.setTextColor(R.id.tv_date, colorC);
            helper.setTextColor(R.id.tv_creator, colorC);
        } else {
            helper.setTextColor(R.id.tv_date, color6);
            helper.setTextColor(R.id.tv_creator, color6);
        }
    }

    public void setItemChecked(int position) {
        for (int i = 0; i < getData().size(); i++) {
            // Each flag becomes true only at index position, so a position outside the list leaves
            // nothing checked and getCheckedItem then returns null.
            getData().get(i).isChecked = i == position;
        }
        notifyDataSetChanged();
    }

    public ProductControllerModel getCheckedItem() {
        for (ProductControllerModel item : getData()) {
            if (item.isChecked) {
                return item;
            }
        }
        return null;
    }
}
