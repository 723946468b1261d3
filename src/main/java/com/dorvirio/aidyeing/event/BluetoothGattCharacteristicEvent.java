/*
 * Event object pairing a BluetoothGattCharacteristic with an int tag. The tag can be changed later
 * through setTag, but the characteristic is fixed at construction.
 */
package com.dorvirio.aidyeing.event;

import android.bluetooth.BluetoothGattCharacteristic;

public class BluetoothGattCharacteristicEvent {
    public int getTag() {
        return mTag;
    }

    public void setTag(int tag) {
        mTag = tag;
    }
    private int mTag;

    private BluetoothGattCharacteristic characteristic;

    public BluetoothGattCharacteristicEvent(BluetoothGattCharacteristic characteristic, int mTag) {
        this.characteristic = characteristic;
        this.mTag = mTag;
    }

    public BluetoothGattCharacteristic getGattCharacteristic(){
        return characteristic;
    }
}
