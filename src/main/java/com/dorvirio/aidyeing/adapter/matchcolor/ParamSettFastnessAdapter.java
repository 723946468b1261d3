/*
 * Drives a draggable list of chosen fastness types. Each row has a numbered label, the type name,
 * its checked child names joined into one line, and delete and edit tap targets. It is built with
 * null data, so rows appear only once data is set. The label follows layout position, so dragging
 * changes which row reads as priority.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.net.core.model.FastnessTypeModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

import java.util.List;

public class ParamSettFastnessAdapter extends BaseItemDraggableAdapter<FastnessTypeModel, BaseViewHolder> {

    private boolean isChinese;

    /**
     * Built once in the constructor by ArgusUtils.getDrawable and set on every row's delete
     * button.
     */
    private GradientDrawable mDrawable;

    public ParamSettFastnessAdapter(boolean isChinese, Context context) {
        super(R.layout.item_param_sett_fastness, null);
        this.isChinese = isChinese;
        mDrawable = ArgusUtils.getDrawable(context, "#DD3549", 4);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FastnessTypeModel item) {
        helper.addOnClickListener(R.id.tv_delete, R.id.ll_edit);
        // Position 0 shows the match_priority string, and other rows show their 1-based position,
        // so position 2 reads "3".
        helper.setText(R.id.tv_label, helper.getLayoutPosition() == 0 ? mContext.getString(R.string.match_priority) : "" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.name, isChinese ? item.fastnessName : item.fastnessNameEn);
        helper.setText(R.id.tv_fastness_type_name, getChildFastnessType(item.childrens));
        helper.getView(R.id.tv_delete).setBackground(mDrawable);
    }


    /**
     * Works like the summary in FastnessAdapter: checked names are separated by "、" with the
     * trailing one removed, or "" when none is checked.
     */
    private String getChildFastnessType(List<FastnessTypeModel> child) {
        StringBuilder builder = new StringBuilder();
        if (child != null && child.size() > 0) {
            for (FastnessTypeModel item : child) {
                if (item.isChecked) {
                    builder.append(isChinese ? item.fastnessName : item.fastnessNameEn).append("、");
                }
            }

            if (!TextUtils.isEmpty(builder.toString())) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }

        return builder.toString();
    }
}
