/*
 * Shows a fabric name per row with a status dot whose colour comes from the model's mFlag, or a
 * loading spinner when the flag is not a known value. list4List turns ListItemBean entries into
 * fresh SolutionBy31PointModel rows that carry only the name and id, which suits seeding the list
 * before results are filled in. convert reads mFlag on every bind, so updating a model and
 * notifying the adapter swaps the spinner for a dot.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.ybq.android.spinkit.SpinKitView;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.ListItemBean;
import com.dorvirio.aidyeing.model.device.SolutionBy31PointModel;

import java.util.ArrayList;
import java.util.List;

public class ColorFeasibilityAdapter extends BaseQuickAdapter<SolutionBy31PointModel, BaseViewHolder> {
    public ColorFeasibilityAdapter() {
        super(R.layout.item_color_feasibility);
    }

    /**
     * Builds one model per input entry, in the same order. An empty input yields an empty list,
     * and fields other than fabric and id keep the new model's defaults.
     */
    public List<SolutionBy31PointModel> list4List(List<ListItemBean> list) {
        List<SolutionBy31PointModel> newList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            ListItemBean model = list.get(i);
            SolutionBy31PointModel solutionBy31PointModel = new SolutionBy31PointModel();
            solutionBy31PointModel.fabric = model.name;
            solutionBy31PointModel.id = model.id;
            newList.add(solutionBy31PointModel);
        }
        return newList;
    }

    @Override
    protected void convert(BaseViewHolder helper, SolutionBy31PointModel item) {
        helper.setText(R.id.tv_fabric, item.fabric);
        int status = item.mFlag;
        int color;
        // Flags 1, 2 and 3 map to green, yellow and red. Any other value leaves color at 0, which
        // selects the spinner branch below.
        switch (status) {
            case 1:
                color = ContextCompat.getColor(mContext, R.color.green_light);
                break;
            case 2:
                color = ContextCompat.getColor(mContext, R.color.yellow_light);
                break;
            case 3:
                color = ContextCompat.getColor(mContext, R.color.red_light);
                break;
            default:
                color = 0;
                break;
        }
        if (color == 0) {
            helper.setGone(R.id.iv_fabric, false);
            helper.setGone(R.id.progress, true);
            SpinKitView progress = helper.getView(R.id.progress);
            progress.getIndeterminateDrawable().setScale(0.6f);
        } else {
            helper.setGone(R.id.iv_fabric, true);
            helper.setGone(R.id.progress, false);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            helper.getView(R.id.iv_fabric).setBackground(drawable);
        }
    }
}
