/*
 * Draws a calendar grid of DateBean cells and marks a selection of one date or a range of two.
 * setDateList stores the selection and works out the range ends, and reset clears it. convert
 * styles each cell from that shared state: a filled circle for a single date or for range ends,
 * with caps and a band across a range. Cells with an empty date get no highlight.
 */
package com.dorvirio.aidyeing.adapter.util;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.beans.DateBean;

import java.util.ArrayList;
import java.util.List;

public class DateSelectAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {

    /**
     * Holds the selected beans; convert sets backgrounds only for sizes 0, 1 and 2.
     */
    private List<DateBean> mSelectedList = new ArrayList<>();

    /**
     * These are the range ends, compared as strings. Text order must therefore match date order,
     * as it does for zero-padded year-month-day strings.
     */
    private String min = "", max = "";

    public DateSelectAdapter() {
        super(R.layout.item_date);

    }

    /**
     * Copies the list and, for two dates, puts the earlier in min and the later in max whatever
     * their input order; [later, earlier] takes the first branch. It does not redraw, so the
     * caller must notify the adapter. A null list changes nothing, and two equal dates leave min
     * and max as they were.
     */
    public void setDateList(List<DateBean> list) {
        if (list != null) {
            mSelectedList.clear();
            mSelectedList.addAll(list);

            if (mSelectedList.size() == 2) {
                if ((mSelectedList.get(0).date).compareTo(mSelectedList.get(1).date) > 0) {
                    min = mSelectedList.get(1).date;
                    max = mSelectedList.get(0).date;
                } else if ((mSelectedList.get(0).date).compareTo(mSelectedList.get(1).date) < 0) {
                    min = mSelectedList.get(0).date;
                    max = mSelectedList.get(1).date;
                }
            }
        }
    }

    public void reset() {
        mSelectedList.clear();
        min = "";
        max = "";
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DateBean item) {
        LinearLayout ll_date = helper.getView(R.id.ll_date);
        TextView tv_date = helper.getView(R.id.tv_date);
        tv_date.setText(item.day);
        // Today gets one fixed ARGB color and other days another, set on every bind so a recycled
        // cell never keeps the old one.
        tv_date.setTextColor(item.isToday ? 0xFFFFA500 : 0xFFFFFFFF);
        // Gravity is reset here because only the selected-end branches set it again.
        ll_date.setGravity(Gravity.NO_GRAVITY);

        if (!TextUtils.isEmpty(item.date)) {
            if (mSelectedList.size() == 0) {
                ll_date.setBackground(null);
                tv_date.setBackground(null);
            } else if (mSelectedList.size() == 1) {
                if (item.date.equals(mSelectedList.get(0).date)) {
                    ll_date.setGravity(Gravity.CENTER_VERTICAL);
                    tv_date.setBackground(getGradientDrawable());
                    ll_date.setBackground(null);
                } else {
                    ll_date.setBackground(null);
                    tv_date.setBackground(null);
                }
            } else if (mSelectedList.size() == 2) {
                if (item.date.equals(min)) {
                    ll_date.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    tv_date.setBackground(getGradientDrawable());
                    ll_date.setBackground(getLeftDrawable());
                } else if (item.date.equals(max)) {
                    ll_date.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    tv_date.setBackground(getGradientDrawable());
                    ll_date.setBackground(getRightDrawable());
                } else if (item.date.compareTo(min) > 0 && item.date.compareTo(max) < 0) {
                    ll_date.setBackground(getMiddleDrawable());
                    tv_date.setBackground(null);
                } else {
                    ll_date.setBackground(null);
                    tv_date.setBackground(null);
                }
            }
        } else {
            ll_date.setBackground(null);
            tv_date.setBackground(null);
        }
    }

    private GradientDrawable getGradientDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(mContext.getResources().getColor(R.color.colorTheme));
        drawable.setCornerRadius(ArgusApp.DP1 * 23);
        return drawable;
    }

    /**
     * The corner radii run top-left, top-right, bottom-right, bottom-left, two values each, so
     * this rounds only the left side and getRightDrawable rounds only the right. Each starts from
     * a fresh getMiddleDrawable, so setting radii never alters another cell's drawable.
     */
    private GradientDrawable getLeftDrawable() {
        GradientDrawable drawable = getMiddleDrawable();
        drawable.setCornerRadii(
                new float[]{
                        ArgusApp.DP1 * 23,
                        ArgusApp.DP1 * 23,
                        0, 0, 0, 0,
                        ArgusApp.DP1 * 23,
                        ArgusApp.DP1 * 23});
        return drawable;
    }

    private GradientDrawable getRightDrawable() {
        GradientDrawable drawable = getMiddleDrawable();
        drawable.setCornerRadii(
                new float[]{
                        0, 0,
                        ArgusApp.DP1 * 23,
                        ArgusApp.DP1 * 23,
                        ArgusApp.DP1 * 23,
                        ArgusApp.DP1 * 23,
                        0, 0});
        return drawable;
    }

    private GradientDrawable getMiddleDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(mContext.getResources().getColor(R.color.colorTheme10));

        return drawable;
    }
}
