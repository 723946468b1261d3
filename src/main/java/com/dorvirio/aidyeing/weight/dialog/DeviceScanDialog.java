/*
 * Bottom-sheet list of scanned Bluetooth devices that the caller fills through addData() while
 * scanning. Names are filtered and duplicates skipped before they reach the adapter, and the saved
 * address from MMKV key mmkv_device_address is passed to the adapter with a localized label.
 * Choosing a row closes the sheet and hands that BluetoothDevice to the listener.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.DeviceScanAdapter;
import com.dorvirio.aidyeing.listener.OnItemCheckListener;
import com.dorvirio.aidyeing.weight.view.RecycleViewDivider;
import com.tencent.mmkv.MMKV;

/**
 * 搜索仪器弹框
 *
 */

public class DeviceScanDialog {
    private Dialog mDialog;
    private DeviceScanAdapter mAdapter;
    private View view;

    public DeviceScanDialog(Context context, OnItemCheckListener<BluetoothDevice> listener) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_ble, null);
        TextView disconnect = view.findViewById(R.id.disconnect);
        // The disconnect view only closes the dialog.
        disconnect.setOnClickListener(v -> dismiss());

        mDialog = new Dialog(context, R.style.dialog_layout_bottom);
        mDialog.getWindow().setContentView(view);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Unlike the confirm dialogs, back press and outside touches may close this one.
        mDialog.setCancelable(true);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext()));
        // Built with the stored address, empty when none is saved, and a label string.
        mAdapter = new DeviceScanAdapter(MMKV.defaultMMKV().decodeString("mmkv_device_address", ""), context.getString(R.string.common_last));

        // With isFirstOnly(false), BaseQuickAdapter plays the alpha-in animation each time a row
        // comes into view, not only the first time.
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            // With no listener, tapping a row neither closes the dialog nor does anything else.
            if( listener != null ) {
                // Closed before the callback, so the sheet is already dismissing when the listener
                // runs.
                dismiss();
                listener.onCheckedListener(mAdapter.getItem(position));
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    public void addData(BluetoothDevice device) {
        // The duplicate check uses BluetoothDevice.equals, which compares hardware addresses, so
        // repeated scan results for one device are added once.
        if( !mAdapter.getData().contains(device)) {
            String name = device.getName();
            // A device is accepted only when its name is non-empty, is not the text "null", and
            // starts with "CL"; e.g. an unnamed device or one named "AB12" is dropped.
            if( !TextUtils.isEmpty(name) && !name.equals("null") && name.startsWith("CL")) {
                mAdapter.addData(device);
            }
        }
    }


    public void  showDialog() {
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
}
