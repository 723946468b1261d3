/*
 * Shows a bottom sheet of IlluminantInfoModel items in which at most one stays checked. When
 * confirm is pressed, it reports the last tapped item together with the slot index given to
 * showDialog(int). Closing unchecks every item before dismissing, and confirming does not dismiss.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.IlluminantAdapter;
import com.dorvirio.aidyeing.net.core.model.IlluminantInfoModel;
import com.dorvirio.aidyeing.ui.BaseActivity;

import java.util.List;

public class IlluminantDialog {
    private IlluminantAdapter mAdapter;
    /**
     * Slot index passed back to the listener. It stays -1 if only the no-argument showDialog is
     * used.
     */
    private int mIndex = -1;
    private Dialog dialog;
    private IlluminantInfoModel mLastModel;
    private TextView tv_title;


    public IlluminantDialog(
            Context context, List<IlluminantInfoModel> list, OnSelectedListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_illuminant, null);
        view.findViewById(R.id.ll_close).setOnClickListener(v -> {
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getItem(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
            }
            dialog.dismiss();
        });

        tv_title = view.findViewById(R.id.tv_title);
        dialog = new Dialog(context, R.style.dialog_layout_bottom);
        dialog.getWindow().setContentView(view);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
        // content.
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        BaseActivity.setRecycleView(recyclerView);
        mAdapter = new IlluminantAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Counts checked items other than the tapped one. If there are any, all items are
            // unchecked before the tapped one is toggled. Example: with items 0 to 2 and item 0
            // checked, tapping 2 gives count 1, clears 0 and checks 2; tapping 2 again gives count
            // 0 and unchecks it.
            int count = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i).isChecked) {
                    if (position != i) {
                        count += 1;
                    }
                }
            }

            if (count >= 1) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getItem(i).isChecked = false;
                }
            }

            // mLastModel stays the tapped item even when this toggle unchecks it, so its isChecked
            // tells the listener whether it is selected.
            mLastModel = mAdapter.getItem(position);
            mLastModel.isChecked = !mLastModel.isChecked;
            mAdapter.notifyDataSetChanged();
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Passes mIndex and mLastModel, which is null until an item has been tapped.
            if (listener != null)
                listener.onSelectListener(mLastModel, mIndex);
        });
    }

    public List<IlluminantInfoModel> getList() {
        return mAdapter.getData();
    }

    public void setNewData(List<IlluminantInfoModel> list) {
        mAdapter.setNewData(list);
    }

    public void showDialog() {
        dialog.show();
    }

    public void showDialog(int index) {
        this.mIndex = index;
        int id = 0;
        // Indices 1, 2 and 3 pick the primary, auxiliary and third light source titles. Any other
        // index keeps the current title.
        switch (index) {
            case 1:
                id = R.string.select_primary_light_source;
                break;

            case 2:
                id = R.string.select_auxiliary_light_source;
                break;
            case 3:
                id = R.string.select_third_light_source;
                break;
        }

        if (id != 0) {
            tv_title.setText(tv_title.getContext().getString(id));
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

    public interface OnSelectedListener {
        public void onSelectListener(IlluminantInfoModel model, int index);
    }
}
