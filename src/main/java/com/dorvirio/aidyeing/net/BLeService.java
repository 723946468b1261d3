/*
 * Keeps one GATT connection to a Bluetooth LE device and turns its callbacks into EventBus events.
 * connect opens or reuses a BluetoothGatt. When the link comes up, the callback posts a state
 * event and starts service discovery, which picks the write characteristic and posts it with the
 * current tag. writeCharacteristic then enables notifications, waits up to a timeout while the
 * stack reports busy, and writes the command. The next characteristic change clears isMeasuring
 * and posts the data with that tag. mStatus, mTag and isMeasuring are written both from caller
 * threads and from the callback.
 */
package com.dorvirio.aidyeing.net;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.dorvirio.aidyeing.event.BluetoothDataEvent;
import com.dorvirio.aidyeing.event.BluetoothGattCharacteristicEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.utils.LogTool;
import com.dorvirio.aidyeing.utils.Utils;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide single connection holder. A disconnect callback of the current instance or
 * release() clears instance, so
 * the next getInstance builds a fresh object with status disconnected, no saved address and no
 * write characteristic.
 */
public class BLeService {

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    private static BLeService instance;
    /**
     * Upper bound for the busy poll in writeCharacteristic: at 10 ms per sleep that is about 200
     * checks before the write is tried anyway.
     */
    private static long BUSY_WAIT_TIMEOUT_MS = 2000;
    private Context mContext;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;

    private BluetoothGattCharacteristic mWriteCharacteristic;
    private int mStatus;
    /**
     * Caller-chosen tag copied into each characteristic and data event posted from the callback;
     * writeCharacteristic overwrites it and resetTag sets it to -1.
     */
    private int mTag;
    private String mBluetoothAddress;
    /**
     * True from the start of a write until a notification arrives, the write fails or the link
     * drops; while it is true, writeCharacteristic returns without sending.
     */
    public boolean isMeasuring;

    private BLeService() {
        mContext = Utils.getContext();
        // The result of initialize is ignored; if it fails, mBluetoothAdapter stays null and every
        // connect returns false.
        initialize();
    }

    public static BLeService getInstance() {
        if (instance == null) {
            instance = new BLeService();
        }
        return instance;
    }

    /**
     * Fetches the system BluetoothManager once and the adapter on each call; if either is
     * unavailable, that is logged and the method returns false.
     */
    public boolean initialize() {
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                LogTool.e("Unable to initialize BluetoothManager.");
                return false;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            LogTool.e("Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    /**
     * Returns true once a connection attempt has started, not when the link is up; the callback
     * later moves mStatus to connected or disconnected. A null address or a missing adapter gives
     * false without touching state.
     */
    public boolean connect(final String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }

        // Previously connected device.  Try to reconnect.
        if (mBluetoothAddress != null && address.equals(mBluetoothAddress)
                && mBluetoothGatt != null) {
            // The existing GATT is reused only for the same address. The status becomes CONNECTING
            // before connect(), whose callback may already report the link as up.
            mStatus = STATE_CONNECTING;
            if (mBluetoothGatt.connect()) {
                return true;
            } else {
                // A refused reconnect keeps the existing GATT object but marks the status
                // disconnected.
                mStatus = STATE_DISCONNECTED;
                return false;
            }
        }

        // getRemoteDevice throws IllegalArgumentException for a malformed address instead of
        // returning null.
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            LogTool.e("Device not found.  Unable to connect.");
            return false;
        }
        // For a different address, the old GATT is disconnected and closed first, so only one GATT
        // client stays open.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        // autoConnect is false, so this is a direct attempt. The address is recorded only here, so
        // a later connect to the same address can reuse this GATT.
        mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);
        mBluetoothAddress = address;
        mStatus = STATE_CONNECTING;
        return true;
    }

    /**
     * Android calls these methods on a Binder thread, not the caller's thread, so the fields they
     * write are shared with connect and writeCharacteristic.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mStatus = STATE_CONNECTED;
                EventBus.getDefault().post(new BluetoothStateEvent(STATE_CONNECTED));
                // Discovery is started on the stored field, not the gatt argument; its result
                // arrives in onServicesDiscovered.
                mBluetoothGatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.close();
                    mBluetoothGatt = null;
                }
                LogTool.e("Disconnected from GATT server.");
                mStatus = STATE_DISCONNECTED;
                isMeasuring = false;
                // Only the current instance is cleared, so an old object's late callback leaves a
                // newer instance alone. Clearing happens before the event is posted, so a
                // subscriber that calls getInstance gets a fresh object.
                if (instance == BLeService.this) {
                    instance = null;
                }
                EventBus.getDefault().post(new BluetoothStateEvent(STATE_DISCONNECTED));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                List<BluetoothGattService> gattServices = mBluetoothGatt.getServices();
                // Use the first characteristic with the write UUID found across all services
                search:
                for (BluetoothGattService service : gattServices) {
                    List<BluetoothGattCharacteristic> gattCharacteristics = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {
                        if (characteristic.getUuid().toString().equals("0000ffe1-0000-1000-8000-00805f9b34fb")) {
                            mWriteCharacteristic = characteristic;
                            break search;
                        }
                    }
                }
                // Posted even when nothing matched, carrying whatever mWriteCharacteristic holds;
                // that is null on an instance that never found one.
                EventBus.getDefault().post(new BluetoothGattCharacteristicEvent(mWriteCharacteristic, mTag));
            } else {
                // On failure no characteristic event is posted at all.
                LogTool.e("onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Any notification ends the pending measurement, whichever characteristic it came
            // from, and the data event carries the tag of the last write.
            isMeasuring = false;
            EventBus.getDefault().post(new BluetoothDataEvent(characteristic, mTag));
        }

    };

    /**
     * Needs a GATT from connect and already discovered services. If the service or characteristic
     * is missing, it returns silently. The descriptor write is queued before notifications are
     * registered locally.
     */
    public void setCharacteristicNotification(boolean enabled) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            LogTool.e("BluetoothAdapter not initialized");
            return;
        }
        BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString("0000e0ff-3c17-d293-8e48-14fe2e4da212"));
        if (service != null) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb"));
            if (characteristic != null) {
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    mBluetoothGatt.writeDescriptor(descriptor);
                }
                mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
            }
        }
    }

    /**
     * Acts only when a GATT exists. It disconnects without closing, so the close happens in the
     * disconnect callback. It also removes the saved device name and address from the default MMKV
     * store.
     */
    public void release() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            instance = null;
            mStatus = STATE_DISCONNECTED;
            MMKV kv = MMKV.defaultMMKV();
            kv.remove("mmkv_device_name");
            kv.remove("mmkv_device_address");
            isMeasuring = false;
        }
    }

    public boolean isConnected() {
        return mStatus == STATE_CONNECTED;
    }

    public void setTag(int tag) {
        mTag = tag;
    }

    public void resetTag() {
        mTag = -1;
    }

    // Reads the hidden mDeviceBusy flag of BluetoothGatt via reflection
    private boolean isDeviceBusy() {
        boolean deviceBusy = false;
        try {
            Object busyValue = readField(mBluetoothGatt, "mDeviceBusy");
            if (busyValue != null) {
                deviceBusy = (boolean) busyValue;
            }
        } catch (IllegalAccessException | NoSuchFieldException e) {
            // A missing or inaccessible field is printed and treated as not busy, so the wait loop
            // in writeCharacteristic ends at once.
            e.printStackTrace();
        }
        return deviceBusy;
    }

    /**
     * getDeclaredField looks only at the target's exact runtime class, not its superclasses, and
     * setAccessible lifts Java access checks. A null target yields null instead of an exception.
     */
    public Object readField(Object target, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        Object result = null;
        if (target != null) {
            Field field = target.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(target);
        }
        return result;
    }

    /**
     * Returns silently when there is no GATT, the command is null or a write is already pending.
     * The busy poll blocks the caller's thread for up to BUSY_WAIT_TIMEOUT_MS.
     */
    public void writeCharacteristic(byte[] cmd, int tag) {
        if (mBluetoothGatt == null || cmd == null) {
            return;
        }
        if (isMeasuring) {
            return;
        }
        mTag = tag;
        isMeasuring = true;
        setCharacteristicNotification(true);
        long startTime = System.currentTimeMillis();
        // Example: if the stack stays busy, the loop exits after about 2000 ms and the write is
        // tried anyway; if the flag cannot be read, it exits on the first check.
        while (System.currentTimeMillis() - startTime < BUSY_WAIT_TIMEOUT_MS && isDeviceBusy()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is printed and the loop keeps polling until the timeout.
                e.printStackTrace();
            }
        }
        try {
            // If service discovery found no write characteristic, this throws and the catch clears
            // isMeasuring.
            mWriteCharacteristic.setValue(cmd);
            // A false return means the write was not started; clearing the flag lets the next call
            // try again.
            if (!mBluetoothGatt.writeCharacteristic(mWriteCharacteristic)) {
                isMeasuring = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isMeasuring = false;
        }
    }

}
