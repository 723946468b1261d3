/*
 * Shows 31 spectrum points passed in by the caller in a three-column grid, lets the user fill them
 * in, and returns them. On confirm, the points are accepted only if at most four are blank and the
 * blank-point check passes. The accepted points are sent back with result code 810 under the
 * "spectrums" extra.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.Point31Adapter;
import com.dorvirio.aidyeing.databinding.ActivityViewReflectance31Binding;
import com.dorvirio.aidyeing.model.beans.Point31ItemBean;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 31点 Spectrums
 */
public class ViewReflectance31Activity extends BaseActivity {
    private ActivityViewReflectance31Binding binding;
    private Point31Adapter mAdapter;
    /**
     * mData holds the points received in initData and is also the list returned on confirm.
     */
    private List<Point31ItemBean> mData = new ArrayList<>();

    public static void startActivityForResult(Activity activity, ArrayList<Point31ItemBean> list) {
        Intent intent = new Intent(activity, ViewReflectance31Activity.class);
        intent.putParcelableArrayListExtra("arg_param1", list);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityViewReflectance31Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // Three columns per row for the point grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new Point31Adapter();
        binding.recyclerView.setAdapter(mAdapter);
        binding.tvConfirm.setOnClickListener(view -> {
            //空的不能多于 4 位
            int count = 0;
            for (Point31ItemBean bean : mAdapter.getData()) {
                if (TextUtils.isEmpty(bean.value)) {
                    count++;
                }
            }
            if (count > 4) {
                ToastUtil.showLongToast(getString(R.string.ref_1));
                return;
            }
            //第一个非空的值的索引
            int index = -1;
            // Only the first four points are searched, so mData needs at least four entries. If
            // all four are blank, index stays -1 and is passed on like that.
            for (int i = 0; i < 4; i++) {
                if (!TextUtils.isEmpty(mData.get(i).value)) {
                    index = i;
                    break;
                }
            }
            //验证不连续的点
            boolean temp = ArgusUtils.isDiscontinuous(index, mData);
            if (temp) {
                ToastUtil.showLongToast(getString(R.string.ref_2));
                return;
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("spectrums", (ArrayList<? extends Parcelable>) mData);
            // Callers can tell a confirmed result by code 810 and read the points from
            // "spectrums".
            setResult(810, intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        ArrayList<Point31ItemBean> itemList = getIntent().getParcelableArrayListExtra("arg_param1");
        if (itemList != null) {
            mData.clear();
            mData.addAll(itemList);
            // This relies on mAdapter already being created in initView; a missing extra leaves
            // the grid empty.
            mAdapter.setNewData(mData);
        }
    }
}
