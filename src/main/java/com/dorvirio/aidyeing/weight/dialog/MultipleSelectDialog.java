/*
 * Shows a bottom sheet of FastnessTypeModel items that toggle on tap, and passes the adapter's
 * selected list to the listener on confirm. setNewData keeps a snapshot of each item's checked
 * state. Closing writes that state back by id, so changes made since the last non-empty setNewData
 * are undone. Confirm neither dismisses nor updates the snapshot.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.ItemMultipleAdapter;
import com.dorvirio.aidyeing.listener.OnMultipleSelectListener;
import com.dorvirio.aidyeing.net.core.model.FastnessTypeModel;
import com.dorvirio.aidyeing.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectDialog {
    private View mView;
    private TextView tv_title;
    private ItemMultipleAdapter mAdapter;
    private OnMultipleSelectListener mListener;
    private Dialog mDialog;
    /**
     * Caller-held tag that the dialog only stores and returns. It starts at 0.
     */
    private int position;
    /**
     * Snapshot built from what FastnessTypeModel.bean2bean returns for each item. It changes only
     * in setNewData.
     */
    private List<FastnessTypeModel> mList = new ArrayList<>();

    public MultipleSelectDialog(Context context, String title, boolean isChinese) {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
        tv_title = mView.findViewById(R.id.tv_title);
        setTitle(title);
        mView.findViewById(R.id.ll_close).setOnClickListener(view -> {

            // Items are matched by id. An adapter item whose id is not in the snapshot keeps its
            // current check.
            if (mList.size() > 0) {
                for (FastnessTypeModel item : mList) {
                    for (FastnessTypeModel model : mAdapter.getData()) {
                        if (model.id == item.id) {
                            model.isChecked = item.isChecked;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            mDialog.dismiss();
        });
        mView.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onCheckedListener(mAdapter.getSelectedList());
            }
        });
        initRecyclerView(isChinese);
        mDialog = new Dialog(context, R.style.dialog_layout_bottom);
        mDialog.getWindow().setContentView(mView);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Not cancelable, so the back key leaves the sheet open; the only way to close it here is
        // ll_close, which restores the snapshot.
        mDialog.setCancelable(false);
        mDialog.setOnCancelListener(dialogInterface -> {
        });
    }

    private void initRecyclerView(boolean isChinese) {
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        BaseActivity.setRecycleView(recyclerView);
        mAdapter = new ItemMultipleAdapter(isChinese);
        mAdapter.openLoadAnimation();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FastnessTypeModel item = mAdapter.getItem(position);
            item.isChecked = !item.isChecked;
            mAdapter.notifyDataSetChanged();
        });
    }

    public void setOnItemCheckedListener(OnMultipleSelectListener<FastnessTypeModel> listener) {
        this.mListener = listener;
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    public void setNewData(List<FastnessTypeModel> list) {
        // A null or empty list keeps the old snapshot, while the adapter still takes the new list.
        if (list != null && list.size() > 0) {
            mList.clear();
            for (FastnessTypeModel item : list) {
                mList.add(FastnessTypeModel.bean2bean(item));
            }
        }

        mAdapter.setNewData(list);
    }

    public List<FastnessTypeModel> getData() {
        return mAdapter.getData();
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
        return mDialog.isShowing();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
