/*
 * Lets the user pick a date range from a month grid shown as a bottom sheet, starting on the
 * current month. Arrow buttons move the displayed month or year through setNewData, which
 * recomputes the day list from mDateStr and refreshes the header. Taps on day cells build
 * mSelectedList, which holds at most two entries, and OK orders the pair and sends formatted start
 * and end strings to the listener before closing. Month changes do not clear mSelectedList, so a
 * range may start in one month and end in another.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.util.DateSelectAdapter;
import com.dorvirio.aidyeing.model.beans.DateBean;
import com.dorvirio.aidyeing.utils.DateUtil;
import com.dorvirio.aidyeing.weight.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择器
 *
 */

public class DateSelectDialog implements View.OnClickListener {

    private Dialog mDialog;
    private Context mContext;
    private View root;
    private RecyclerView recyclerView;
    private TextView tvCurDate;
    private DateSelectAdapter mAdapter;
    private List<DateBean> mDates;
    private OnItemClickListener mItemSelectListener;

    /**
     * Reference date for the displayed month, in yyyy-MM-dd form at start; every month move is
     * derived from it.
     */
    private String mDateStr;

    /**
     * Tapped days in tap order, never more than two; on OK the two entries are compared to decide
     * which is the start.
     */
    private List<DateBean> mSelectedList = new ArrayList<>();


    public DateSelectDialog(Context context, OnItemClickListener listener) {
        mContext = context;
        mItemSelectListener = listener;

        root = LayoutInflater.from(context).inflate(R.layout.dialog_date, null);
        root.findViewById(R.id.tv_ok).setOnClickListener(this);
        root.findViewById(R.id.iv_close).setOnClickListener(this);

        root.findViewById(R.id.iv_arrow_left1).setOnClickListener(this);
        root.findViewById(R.id.iv_arrow_left2).setOnClickListener(this);
        root.findViewById(R.id.iv_arrow_right1).setOnClickListener(this);
        root.findViewById(R.id.iv_arrow_right2).setOnClickListener(this);

        tvCurDate = root.findViewById(R.id.tv_cur_date);
        recyclerView = root.findViewById(R.id.recyclerView);

        // Today's date seeds both the header text and the first grid.
        mDateStr = DateUtil.getCurrDate("yyyy-MM-dd");
        tvCurDate.setText(DateUtil.formatShortDate(mDateStr));

        initAdapter();

        mDialog = new Dialog(context, R.style.dialog_layout_bottom);
        mDialog.getWindow().setContentView(root);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.setCancelable(false);
    }

    private void initAdapter() {
        mDates = DateUtil.getDayList(mDateStr);

        mAdapter = new DateSelectAdapter();
        mAdapter.setDateList(mSelectedList);
        recyclerView.setAdapter(mAdapter);
        // Seven columns give one row per week.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DateBean bean = (DateBean) adapter.getItem(position);
            // Cells with an empty day are not selectable and leave the selection unchanged.
            if (TextUtils.isEmpty(bean.day))
                return;

            // A third tap starts a new range: tapping A then B gives [A, B], and tapping C then
            // clears the list and leaves [C].
            if (mSelectedList.size() == 2) {
                mSelectedList.clear();
                mAdapter.reset();
            }
            // Toggling only happens with fewer than two entries: tapping the single selected day
            // removes it, so [A] becomes [].
            if (mSelectedList.contains(bean)) {
                mSelectedList.remove(bean);
            } else {
                mSelectedList.add(bean);
            }
            mAdapter.setDateList(mSelectedList);
            mAdapter.notifyDataSetChanged();
        });

        mAdapter.setNewData(mDates);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Without a listener OK does nothing, not even close the dialog.
                if (mItemSelectListener == null)
                    return;

                // Both checks require a full pair before anything is reported, each showing a
                // toast for the missing end of the range.
                if (mSelectedList.size() == 0) {
                    Toast.makeText(mContext, "请选择开始日期", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mSelectedList.size() == 1) {
                    Toast.makeText(mContext, "请选择结束日期", Toast.LENGTH_SHORT).show();
                    return;
                }

                String mStrartTime = "";
                String mEndTime = "";
                if (mSelectedList.size() == 2) {
                    // String.compareTo decides the order, so whichever string sorts lower becomes
                    // the start regardless of tap order; if the two compare equal, neither branch
                    // runs and both stay empty strings before formatting.
                    if(mSelectedList.get(0).date.compareTo(mSelectedList.get(1).date)>0){
                        mStrartTime = mSelectedList.get(1).date;
                        mEndTime = mSelectedList.get(0).date;
                    }else if(mSelectedList.get(0).date.compareTo(mSelectedList.get(1).date)<0){
                        mStrartTime = mSelectedList.get(0).date;
                        mEndTime = mSelectedList.get(1).date;
                    }
                }

                mStrartTime = DateUtil.formatDate2(mStrartTime);
                mEndTime = DateUtil.formatDate2(mEndTime);

                mItemSelectListener.onClickListener(mStrartTime, mEndTime);
                mDialog.dismiss();
                break;
            case R.id.iv_close:
                mDialog.dismiss();
                break;
            case R.id.iv_arrow_left1: // 上一年
                setNewData(-12);
                break;
            case R.id.iv_arrow_left2:// 上一月
                setNewData(-1);
                break;
            case R.id.iv_arrow_right1:// 下一月
                setNewData(1);
                break;
            case R.id.iv_arrow_right2:// 下一年
                setNewData(12);
                break;
        }
    }

    /**
     * The offset counts months, so plus or minus 12 moves a year and 0 changes nothing;
     * DateUtil.getSomeMonthDay shifts mDateStr and the grid and header are rebuilt from the
     * result.
     */
    private void setNewData(int month) {
        if (month != 0) {
            mDateStr = DateUtil.getSomeMonthDay(mDateStr, month);
            mDates = DateUtil.getDayList(mDateStr);

            List<DateBean> data = mDates;
            mAdapter.setNewData(data);
            tvCurDate.setText(DateUtil.formatShortDate(mDateStr));
        }
    }


    /**
     * Calls the adapter's reset only when something is selected; mSelectedList itself is not
     * emptied here.
     */
    public void clear() {
        if (mSelectedList.size() > 0) {
            mAdapter.reset();
        }
    }

    public void showDialog() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : false;
    }

    /**
     * Receives the ordered start and end strings as produced by DateUtil.formatDate2.
     */
    public interface OnItemClickListener {
        void onClickListener(String start, String end);
    }
}
