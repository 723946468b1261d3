/*
 * Bottom-anchored dialog that shows colour swatches in a five-column grid, with at most one swatch
 * checked at a time. setData loads a list and checks the entry at event.index, and a tap moves the
 * check to another swatch. mPosition holds the checked index and is shared by the tap handler and
 * the confirm button. Confirm hands the checked ColorModel to the listener without closing the
 * dialog; only the close area dismisses it.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.event.ColorsEvent;
import com.dorvirio.aidyeing.listener.OnItemCheckedListener;
import com.dorvirio.aidyeing.model.qc.ColorModel;

import java.util.List;

/**
 * 染色方案，选择颜色
 */

public class ColorSelectDialog {

    private Dialog mDialog;
    private View mView;
    private Context mContext;
    private BaseQAdapter mAdapter;
    private OnItemCheckedListener mListener;
    private int mPosition;

    public ColorSelectDialog(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_color_select, null);
        mContext = context;
        // mDialog is read only when the click happens, by which point the constructor has assigned
        // it below.
        mView.findViewById(R.id.ll_close).setOnClickListener(v -> mDialog.dismiss());
        mView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCheckedListener(mAdapter.getItem(mPosition));
            }
        });
        initAdapter();

        mDialog = new Dialog(context, R.style.dialog_layout_bottom);
        mDialog.getWindow().setContentView(mView);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.setCancelable(true);
    }

    private void initAdapter() {
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAdapter = new BaseQAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every check first so only the tapped swatch stays checked, then redraws the
            // whole grid.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).isChecked = false;
            }
            mPosition = position;
            mAdapter.getItem(position).isChecked = true;
            mAdapter.notifyDataSetChanged();
        });
    }

    public void setData(ColorsEvent event) {
        // Null or empty input is ignored, and the previously loaded list stays shown.
        if (event != null && event.contents != null && event.contents.size() > 0) {
            List<ColorModel> contents = event.contents;
            for (int i = 0; i < contents.size(); i++) {
                contents.get(i).isChecked = false;
            }
            mPosition = event.index;
            // event.index must lie inside contents; otherwise get throws
            // IndexOutOfBoundsException.
            contents.get(mPosition).isChecked = true;
            // The old list is cleared and the change is notified before the new items are added.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.addData(contents);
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

    public void setOnItemClickListener(OnItemCheckedListener listener) {
        mListener = listener;
    }

    public class BaseQAdapter extends BaseQuickAdapter<ColorModel, BaseViewHolder> {

        public BaseQAdapter() {
            super(R.layout.item_dialog_color_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, ColorModel item) {
            // Fills the swatch from the model's R, G and B components, each expected in 0–255. The
            // number label and check mark appear only on the checked item.
            helper.setBackgroundColor(R.id.fl_layout, Color.rgb(item.R, item.G, item.B));
            if (item.isChecked) {
                helper.setText(R.id.tv_no, item.No);
                helper.setVisible(R.id.iv_checked, true);
            } else {
                helper.setVisible(R.id.iv_checked, false);
                helper.setText(R.id.tv_no, "");
            }
        }
    }
}
