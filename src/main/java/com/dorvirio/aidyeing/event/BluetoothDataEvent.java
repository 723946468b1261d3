/*
 * Event object that wraps a BluetoothGattCharacteristic with an int tag. Both are public fields
 * and can also be read through the getters.
 */
package com.dorvirio.aidyeing.event;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * 蓝牙数据返回
 */
public class BluetoothDataEvent {

    public  BluetoothGattCharacteristic data;

    public  BluetoothGattCharacteristic getCharacteristic() {
        return data;
    }

    /**
     * Leaves data null and mTag at 0.
     */
    public BluetoothDataEvent(){
    }

    public int getTag() {
        return mTag;
    }

    public int mTag;

    public BluetoothDataEvent(BluetoothGattCharacteristic message,int tag) {
        this.data = message;
        this.mTag = tag;
    }

}
