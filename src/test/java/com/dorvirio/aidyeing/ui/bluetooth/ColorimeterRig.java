package com.dorvirio.aidyeing.ui.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.model.dao.DeviceAdjustModel;
import com.dorvirio.aidyeing.utils.DateUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Date;

import standin.instrument.Colorimeter;

/**
 * Test side of the instrument stand-in: binds a {@link Colorimeter} to Robolectric's Bluetooth
 * shadows. The phone gets BLE, an enabled adapter, location on and its permissions; the device is
 * known to the adapter by its address and name; each GATT connection to it is answered by the
 * stand-in.
 */
public final class ColorimeterRig {

    private ColorimeterRig() {
    }

    public static Colorimeter install(String name, String address) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = adapter();
        shadowOf(adapter).setEnabled(true);
        Colorimeter colorimeter = new Colorimeter(name, address);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        // Connecting: the stand-in answers on the GATT, and the link comes up (or, switched off,
        // fails as a connect timeout does) after connectGatt has returned.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            shadow.addDiscoverableService(colorimeter.service());
            shadow.setGattCallback(colorimeter.attach(shadow.getGattCallback()));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (colorimeter.switchedOn) {
                    shadow.notifyConnection(address);
                } else {
                    shadow.getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
                }
            });
        });
        return colorimeter;
    }

    /** One advertisement of each device that is switched on, to every scan running. */
    public static void advertise(Colorimeter... colorimeters) {
        BluetoothAdapter adapter = adapter();
        for (Colorimeter c : colorimeters) {
            if (!c.switchedOn) {
                continue;
            }
            BluetoothDevice device = adapter.getRemoteDevice(c.address);
            for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
                callback.onLeScan(device, -60, new byte[0]);
            }
            for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
                callback.onScanResult(1, new ScanResult(device, null, -60, 0));
            }
        }
    }

    private static BluetoothAdapter adapter() {
        return RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    }

    /** Stores a calibration of the device made now, as Step 4 does. */
    public static void calibrated(String address) {
        ArgusApp.getInstance().getSession().insertOrReplace(new DeviceAdjustModel(address, DateUtil.DateToStr(new Date())));
    }
}
