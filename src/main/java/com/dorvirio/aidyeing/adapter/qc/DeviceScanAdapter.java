/*
 * Lists scanned Bluetooth devices by name, appending the given suffix to the one whose address
 * equals mAddress.
 */
package com.dorvirio.aidyeing.adapter.qc;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;

public class DeviceScanAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {
    /**
     * This field is public, so the host can change the marked device; the change takes effect on
     * the next redraw.
     */
    public String mAddress;
    private String mSuffix;

    public DeviceScanAdapter(String address, String suffix) {
        super(R.layout.item_bluetooth);
        mAddress = address;
        mSuffix = suffix;
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
        String name = item.getName();
        // With a null or empty mAddress, no row gets the suffix.
        helper.setText(R.id.name, !TextUtils.isEmpty(mAddress) && mAddress.equals(item.getAddress()) ?
                name + mSuffix : name);
    }
}
