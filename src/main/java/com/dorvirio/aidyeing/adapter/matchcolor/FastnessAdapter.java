/*
 * Lists fastness types, each with a check state and a summary of its checked children, and sends
 * taps on leftView and rightView to the child click listener. setItemChecked toggles one parent,
 * and resetItemState clears parents and children; both then refresh the whole list so every row
 * redraws.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.net.core.model.FastnessTypeModel;

import java.util.List;

public class FastnessAdapter extends BaseQuickAdapter<FastnessTypeModel, BaseViewHolder> {
    private boolean isChinese;

    public FastnessAdapter(boolean isChinese) {
        super(R.layout.item_fastness);
        this.isChinese = isChinese;
    }

    @Override
    protected void convert(BaseViewHolder helper, FastnessTypeModel item) {
        helper.addOnClickListener(R.id.leftView).addOnClickListener(R.id.rightView);
        helper.setText(R.id.name, isChinese ? item.fastnessName : item.fastnessNameEn);
        helper.setText(R.id.tv_fastness_type_name, getChildFastnessType(item.childrens));
        helper.setBackgroundRes(R.id.radioButton, item.isChecked ? R.mipmap.right18 : R.mipmap.radiobutton_normal);
    }


    /**
     * Joins the display names of checked children with "、" and removes the trailing separator. For
     * example, checked A and C give "A、C、" and then "A、C". A null or empty list, or one with no
     * checked child, returns "".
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

    public void setItemChecked(int position) {
        // Toggles rather than sets, so a second call on the same position unchecks it.
        getItem(position).isChecked = !getItem(position).isChecked;
        notifyDataSetChanged();
    }

    public void resetItemState() {
        if (getData().size() == 0) return;
        for (FastnessTypeModel item : getData()) {
            item.isChecked = false;
            // Children are cleared too, so the summary text goes blank after the refresh.
            for (FastnessTypeModel child : item.childrens) {
                child.isChecked = false;
            }
        }
        notifyDataSetChanged();
    }
}
