/*
 * Shows one page of colour swatches as a vertical stack of horizontal rows. Each swatch is filled
 * with its colour and tagged with its record. getColorByPage loads a page through the DAO helper
 * and groups it into row lists sorted by column. setAdapter then rebuilds all rows from those
 * lists and records each swatch in a map keyed by colour number. Row sizes come from the view's
 * own width and height, so they are computed again after each size change, and a swatch click is
 * passed to the listener as the swatch view itself.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.greendao.ColorsBeanDaoHelper;
import com.dorvirio.aidyeing.listener.OnItemCheckListener;
import com.dorvirio.aidyeing.model.dao.ColorsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorsView extends LinearLayout {

    private static final int ROW = 10;
    private static final int COLUMN = 10;
    private Context mContext;
    private OnItemCheckListener mListener;
    /**
     * Gap between neighbouring swatches; the row formula assumes nine such gaps across ten
     * columns.
     */
    private final int mLeftRightInterval = (int) (ArgusApp.DP1 * 5);
    /**
     * Maps each colour number to its swatch view on the page now shown. It is cleared and refilled
     * by each setAdapter call, and a repeated colour number keeps only the later swatch.
     */
    private final Map mViews = new HashMap<>();

    public ColorsView(Context context) {
        super(context);
        initView(context);
    }

    public ColorsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ColorsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ColorsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        mContext = context;
        this.setOrientation(VERTICAL);
    }

    /**
     * Expects at least ROW inner lists, since get(i) runs for i from 0 to 9. A null list leaves
     * the current rows untouched.
     */
    public void setAdapter(List<List<ColorsBean>> lst) {
        if (lst == null) return;
        LinearLayout.LayoutParams param = getLinearLayoutParams();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        removeAllViews();
        mViews.clear();
        for (int i = 0; i < ROW; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setLayoutParams(param);
            List<ColorsBean> childList = lst.get(i);
            for (int j = 0; j < childList.size(); j++) {
                LinearLayout item = (LinearLayout) mInflater.inflate(R.layout.item_colors_item, linearLayout, false);
                LinearLayout.LayoutParams child_lp = (LayoutParams) item.getLayoutParams();
                // The last column gets no right margin, so ten swatches and nine gaps span the
                // row.
                child_lp.setMargins(0, 0, j == COLUMN - 1 ? 0 : mLeftRightInterval, 0);
                item.setLayoutParams(child_lp);
                TextView tv_no = item.findViewById(R.id.tv_num);
                ColorsBean bean = childList.get(j);
                int color = Color.rgb(bean.red, bean.green, bean.blue);
                tv_no.setTextColor(color);
                item.setBackgroundColor(color);
                mViews.put(bean.colors_no, item);
                item.setTag(bean);
                // Hands the listener the view rather than the bean; callers read the bean back
                // from the tag.
                item.setOnClickListener(v -> {
                    if (v.getTag() instanceof ColorsBean) {
                        if (mListener != null) mListener.onCheckedListener(v);
                    }
                });
                linearLayout.addView(item);
            }
            this.addView(linearLayout);
        }
    }


    /**
     * Rows built before the first layout had no size to work from; they are resized once it is
     * known.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the new params are applied after the current layout pass instead of during it.
        post(() -> {
            LinearLayout.LayoutParams param = getLinearLayoutParams();
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setLayoutParams(param);
        });
    }

    private LinearLayout.LayoutParams getLinearLayoutParams() {
        // Example: a width of 1000 px and a 10 px gap give (1000 - 90) / 10 = 91 px per swatch,
        // which is also used as the row height so swatches are square. A height of 1000 then
        // leaves (1000 - 910) / 10 = 9 px of margin below each row.
        float left_w = (float) ((getMeasuredWidth() - (mLeftRightInterval * 9)) / 10.0);
        float top_h = (getHeight() - (left_w * 10.0f)) / 10;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) left_w);
        param.setMargins(0, 0, 0, (int) top_h);
        return param;
    }

    /**
     * Returns the live map, whose contents change on the next setAdapter call.
     */
    public Map getCurrentPageViews() {
        return mViews;
    }


    public void setOnItemCheckedListener(OnItemCheckListener listener) {
        mListener = listener;
    }

    /**
     * Example: a bean with row 3 and column 2 lands in the third list, after any column 1 bean.
     * Rows with no beans give empty lists, and beans outside rows 1 to 10 are dropped. A null DAO
     * result yields an empty outer list.
     */
    public List<List<ColorsBean>> getColorByPage(int page) {
        List<List<ColorsBean>> lst = new ArrayList<>();
        List<ColorsBean> list = ColorsBeanDaoHelper.getDataByPage(page);
        if (list != null) {

            for (int i = 1; i <= ROW; i++) {
                List<ColorsBean> childList = new ArrayList<>();
                for (ColorsBean bean : list) {
                    if (bean.row == i) {
                        childList.add(bean);
                    }
                }
                Collections.sort(childList, (o1, o2) -> o1.column < o2.column ? -1 : 1);
                lst.add(childList);
            }
        }
        return lst;
    }

}
