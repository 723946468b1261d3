/*
 * Non-cancelable dialog that lists LabRgbModel records, with a count label, a confirm button and a
 * delete control on each row. Callers add records one at a time. When the list is empty, the
 * recycler is hidden and ll_separator_layout is shown instead; this is rechecked on add, on delete
 * and on show. Confirm passes the current list to the listener given at construction. Close
 * dismisses the dialog and reports -1 to the close listener, and each delete reports the removed
 * row's position to the delete listener.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.MeasurementAdapter;
import com.dorvirio.aidyeing.listener.OnItemClickListener;
import com.dorvirio.aidyeing.listener.OnListCheckedListener;
import com.dorvirio.aidyeing.model.device.LabRgbModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.weight.view.RecycleViewDivider;

public class MeasurementDialog implements View.OnClickListener {

    public LoadingDialog loadingDialog;

    private Dialog mDialog;

    private View mView;

    private Context mContext;

    private LinearLayout ll_separator_layout;

    private TextView btn_ok, tv_qc_count;

    private OnListCheckedListener<LabRgbModel> mListener;

    private OnItemClickListener mCloseListener;
    private MeasurementAdapter mAdapter;
    private OnItemClickListener mDeleteListener;

    private RecyclerView recyclerView;

    private boolean mFlag;

    public MeasurementDialog(Context context, boolean flag, OnListCheckedListener<LabRgbModel> listener) {
        mContext = context;
        mListener = listener;
        mFlag = flag;
        loadingDialog = new LoadingDialog(mContext);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_measure_record, null);
        tv_qc_count = mView.findViewById(R.id.tv_qc_count);
        mView.findViewById(R.id.ll_close).setOnClickListener(this);
        btn_ok = mView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        ll_separator_layout = mView.findViewById(R.id.ll_separator_layout);

        initAdapter(listener);

        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        mDialog.getWindow().setContentView(mView);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps do not close it; only the close button or dismiss() do.
        mDialog.setCancelable(false);
    }

    private void initAdapter(OnListCheckedListener<LabRgbModel> listener) {
        recyclerView = mView.findViewById(R.id.recyclerView);
        // The divider size is DP1/2, computed with integer division.
        BaseActivity.setRecycleView(recyclerView, mContext, new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, ArgusApp.DP1/2, Color.parseColor("#4B4E57")));

        mAdapter = new MeasurementAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_del:
                    // position is the row's index before removal, and the delete listener receives
                    // that same index.
                    mAdapter.remove(position);

                    // Deleting the last row swaps the recycler for the separator layout.
                    if (mAdapter.getItemCount() <= 0) {
                        recyclerView.setVisibility(View.GONE);
                        ll_separator_layout.setVisibility(View.VISIBLE);
                    }
                    if (mDeleteListener != null) {
                        mDeleteListener.onClickListener(position);
                    }
                    break;
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                dismiss();
                if (mCloseListener != null) {
                    mCloseListener.onClickListener(-1);
                }
                break;

            case R.id.btn_ok:

                // With no listener, the click does nothing.
                if (null == mListener) {
                    return;
                }
                // Sends every remaining record in list order; the dialog stays open.
                mListener.onListCheckedListener(mAdapter.getData());
                break;
        }
    }

    public int getCount() {
        // Reads back the number set by setCount. Empty text counts as 0, but any other non-numeric
        // text makes parseInt throw NumberFormatException.
        String count = tv_qc_count.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            return 0;
        }
        return Integer.parseInt(count);
    }

    public void setCount(int count) {
        tv_qc_count.setText(count + "");
    }

    public void setButtonText(int qc_type) {
        // qc_type 0 gets the confirm label; any other value gets the colour-pick label.
        btn_ok.setText(qc_type == 0 ? "确定" : "取色");
    }

    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    public void add(LabRgbModel data) {
        mAdapter.addData(data);
        // After an add the list is non-empty, so the recycler is shown and the separator hidden.
        if (mAdapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            ll_separator_layout.setVisibility(View.GONE);
        }
    }

    public LabRgbModel getItem() {
        return mAdapter.getItem(0);
    }

    public void clear() {
        // Empties the backing list without changing visibility; show() applies the empty-state
        // layout the next time it runs.
        mAdapter.getData().clear();
    }

    public void show() {
        mDialog.show();
        // Emptiness is rechecked every time the dialog is shown, which also covers lists emptied
        // through clear().
        if (mAdapter.getItemCount() <= 0) {
            recyclerView.setVisibility(View.GONE);
            ll_separator_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        if (null != mDialog) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : false;
    }

    public void setCloseListener(OnItemClickListener listener) {
        mCloseListener = listener;
    }

    public void setDeleteListener(OnItemClickListener listener) {
        mDeleteListener = listener;
    }
}
