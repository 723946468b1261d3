/*
 * Collects colour measurements in a non-cancelable dialog. Each add call appends a LabRgb row, and
 * addSpectrums keeps a parallel list of spectra that the action button hands to the
 * OnMeasureListener with a caller-set position. The target count is read from
 * MMKVUtil.getMeasureCount() when the dialog is built, and the action text switches to confirm
 * once the row count equals it. Deleting a row removes the same index from both lists and tells
 * the delete listener; closing tells the close listener and clears everything.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import com.dorvirio.aidyeing.adapter.MeasureColorAdapter;
import com.dorvirio.aidyeing.listener.OnItemClickListener;
import com.dorvirio.aidyeing.listener.OnMeasureListener;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.MMKVUtil;
import com.dorvirio.aidyeing.weight.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MeasureColorDialog {
    private MeasureColorAdapter mAdapter;
    private Dialog mDialog;
    private RecyclerView mRecyclerView;
    /**
     * Kept in line with the adapter rows by index, since delete removes the same position from
     * each. That holds only if addSpectrums is called once per add.
     */
    private List<float[]> mSCIList = new ArrayList<>();

    private TextView tv_qc_count,tv_action;
    /**
     * Read once in the constructor, so a later change to the stored count shows only in a new
     * dialog.
     */
    private int measureCount;
    private LinearLayout mEmptyLayout;
    private Context mContext;
    private OnItemClickListener mDeleteListener,mCloseListener;
    /**
     * Caller-set value passed back unchanged with the spectra. It is -1 until setPosition is
     * called.
     */
    private int position = -1;


    public MeasureColorDialog(Context context,OnMeasureListener mListener) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_measure_color, null);
        tv_qc_count = view.findViewById(R.id.tv_qc_count);
        measureCount = MMKVUtil.getMeasureCount();
        view.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCloseListener != null){
                    // Closing reports -1 rather than a row index, then dismissDialog drops all
                    // rows and spectra.
                    mCloseListener.onClickListener(-1);
                }
                dismissDialog();
            }
        });
        tv_action = view.findViewById(R.id.tv_action);
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null)
                    mListener.onMeasureListener(mSCIList,position);
            }
        });
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mEmptyLayout = view.findViewById(R.id.ll_separator_layout);
        initAdapter();
        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        mDialog.getWindow().setContentView(view);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(false);
    }


    private void initAdapter() {
        BaseActivity.setRecycleView(mRecyclerView,mContext,new RecycleViewDivider(mContext,LinearLayoutManager.HORIZONTAL, ArgusApp.DP1/2, Color.parseColor("#4B4E57")));
        mAdapter = new MeasureColorAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del){
                    // The row and its spectrum are removed at the same index before the delete
                    // listener is told, so the listener sees the shortened lists.
                    mAdapter.remove(position);
                    mSCIList.remove(position);
                    // Example: with measureCount 3, deleting from 3 rows down to 2 turns the text
                    // back from confirm to measuring.
                    tv_action.setText(measureCount - getItemCount() == 0?mContext.getString(R.string.confirm):mContext.getString(R.string.match_dialog_measuring));
                    setViewState();
                    if (mDeleteListener != null){
                        mDeleteListener.onClickListener(position);
                    }
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    public void addSpectrums(float[] spectrums){
        // Null or empty arrays are not stored.
        if (spectrums != null && spectrums.length > 0)
            mSCIList.add(spectrums);
    }
    public void add(LabRgb model){
        mAdapter.addData(model);
        tv_action.setText(measureCount - getItemCount() == 0?mContext.getString(R.string.confirm):mContext.getString(R.string.match_dialog_measuring));
        setViewState();
    }
    public int getItemCount(){
        return mAdapter.getItemCount();
    }

    public LabRgb getItem(){
        return mAdapter.getItem(0);
    }

    public void showDialog(){
        mDialog.show();
        // The count label and the empty-state view are refreshed on every show.
        tv_qc_count.setText(String.valueOf(measureCount));
        setViewState();
    }

    public void clear(){
        // Adapter data is cleared and the rows are refreshed at once.
        if (mSCIList.size() > 0)
            mSCIList.clear();
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    public void dismissDialog(){
        clear();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        } else {
            return false;
        }
    }

    private void setViewState(){
        // An empty adapter shows the placeholder layout instead of the list.
        if (mAdapter.getItemCount() > 0){
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }else {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
