/*
 * Shows a calendar of days and lets the user pick either one day or a range between two days. The
 * selection lives in each DateEntity's isSelected flag inside mList, and a tap only changes those
 * flags and redraws every cell. Each bind then works out from the whole list how its own cell
 * should look. Selecting one day draws a filled circle. Selecting two or more draws circles on the
 * lowest and highest selected positions joined by a light band across every position between them.
 */
package com.dorvirio.aidyeing.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.date.DateEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 23 times ArgusApp.DP1, shared by the circle and by the rounded ends of the band so the ends
     * line up with the circles.
     */
    private static float radius = 23 * ArgusApp.DP1;
    private List<DateEntity> mList = new ArrayList<>();
    private Context mContext;
    private int lastSelectedIndex = -1; // 最新选中日期索引

    public DateAdapter(Context context, List<DateEntity> list) {
        mContext = context;
        // The caller's list is kept, not copied, so refresh and the selection flags change that
        // same list.
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_date, parent, false);
        return new DateHolder(view);
    }

    /**
     * @param collection 设置数据
     */
    public void refresh(Collection collection) {
        // Clearing first means that passing mList's own contents would leave it empty.
        mList.clear();
        mList.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DateHolder dateHolder = (DateHolder) holder;
        DateEntity entity = mList.get(position);
        dateHolder.tv_date.setText(entity.day);
        final DateEntity currentEntity = mList.get(position);
        dateHolder.tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cells with blank text are padding days, so taps on them are ignored.
                if (v instanceof TextView) {
                    if (TextUtils.isEmpty(((TextView) v).getText().toString().trim())) {
                        return;
                    }
                }
                // Tap example: tap day 5 with nothing selected and 5 alone is selected. Tap day 9
                // and the count is 1, so 5 and 9 form a range. Tap day 12 and the count of 2
                // triggers a reset, so 12 alone is selected. Tapping the only selected day clears
                // it again.
                if (getItemSelectedCount() > 1) {
                    resetSelectedState();    // 多个选中，重置让其只有一个选中
                }

                currentEntity.isSelected = !currentEntity.isSelected;
                lastSelectedIndex = position;

                // A full redraw is needed because adding or removing one selection changes the
                // look of every cell between the range ends.
                notifyDataSetChanged();
            }
        });

        // Rebuilt on every bind, which costs one pass over the list per visible cell.
        List<Integer> selectedList = new ArrayList<>();  // 选中的集合索引
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected) {
                selectedList.add(i);
            }
        }
        // Backgrounds are cleared first because cells are recycled, and with no selection the
        // method stops here with plain cells.
        dateHolder.tv_date.setBackground(null);
        dateHolder.ll_date.setBackground(null);
        if (selectedList.size() == 0) {
            return;
        }

        if (selectedList.size() == 1) {  // 单选：设置居中 + 设置背景
            dateHolder.ll_date.setGravity(Gravity.CENTER_VERTICAL);
            dateHolder.tv_date.setBackground(currentEntity.isSelected ? getGradientDrawable() : null);

        } else {                         // 多选：最大索引，最小索引
            // Only the two ends count. Positions between them get the band even when their own
            // flag is false.
            int min = Collections.min(selectedList);
            int max = Collections.max(selectedList);
            if (position == min) {
                dateHolder.ll_date.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                dateHolder.tv_date.setBackground(getGradientDrawable());
                dateHolder.ll_date.setBackground(getLeftGradientDrawable());
            } else if (position == max) {
                dateHolder.ll_date.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                dateHolder.tv_date.setBackground(getGradientDrawable());
                dateHolder.ll_date.setBackground(getRightGradientDrawable());
            } else if (position > min && position < max) {
                dateHolder.ll_date.setBackground(getMiddleGradientDrawable());
            }
        }
    }

    /**
     * Clears every flag, so the next toggle in the click handler leaves exactly one day selected.
     */
    private void resetSelectedState() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected) {
                mList.get(i).isSelected = false;
            }
        }
    }

    private int getItemSelectedCount() {
        int count = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class DateHolder extends RecyclerView.ViewHolder {
        public TextView tv_date;
        public LinearLayout ll_date;

        public DateHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            ll_date = itemView.findViewById(R.id.ll_date);
        }
    }

    /**
     * @return 选中日期的圆形Drawable
     */
    private GradientDrawable getGradientDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(mContext.getResources().getColor(R.color.colorTheme));
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * @return 中间方块的渐变Drawable
     */
    private GradientDrawable getMiddleGradientDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(mContext.getResources().getColor(R.color.colorTheme10));
        return gradientDrawable;
    }

    /**
     * @return 左边半圆矩形的渐变Drawable
     */
    private GradientDrawable getLeftGradientDrawable() {
        GradientDrawable gradientDrawable = getMiddleGradientDrawable();
        // The eight values are x and y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. Only the left corners are rounded here, giving the band a rounded
        // start.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
        return gradientDrawable;
    }

    /**
     * @return 右边半圆矩形的渐变Drawable
     */
    private GradientDrawable getRightGradientDrawable() {
        GradientDrawable gradientDrawable = getMiddleGradientDrawable();
        // Rounds the top-right and bottom-right corners, giving the band a rounded end under the
        // last selected day.
        gradientDrawable.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
        return gradientDrawable;
    }
}
