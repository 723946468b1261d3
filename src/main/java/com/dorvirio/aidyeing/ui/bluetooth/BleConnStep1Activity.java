/*
 * Runs the first connection step for a Bluetooth LE device: a button checks location permissions
 * and that Bluetooth is on, then opens a scan dialog fed by a 15-second BluetoothLeScanner scan.
 * Picking a device stops the scan, stores its address and name in MMKV and asks BLeService to
 * connect. When the service posts a characteristic event the spinner closes and step 2 is started;
 * a disconnect event only closes the spinner. The activity listens on EventBus from onResume to
 * onStop.
 */
package com.dorvirio.aidyeing.ui.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityBleConnStep1Binding;
import com.dorvirio.aidyeing.event.BluetoothGattCharacteristicEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.DeviceScanDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动
 */
public class BleConnStep1Activity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private ActivityBleConnStep1Binding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityBleConnStep1Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // The button goes straight to the permission check and then onNext.
        binding.conn.setOnClickListener(view -> onLocationGrant());

        //蓝牙相关初始化
        initBluetooth();

        // A pick stops any running scan before connecting and shows a spinner, which a
        // characteristic event or a disconnect event closes.
        mDeviceDialog = new DeviceScanDialog(this, (device -> {
            // 连接蓝牙
            LoadingDialog.show(BleConnStep1Activity.this);
            //停止扫描
            if (mScanning) {
                mBluetoothLeScanner.stopScan(mScanCallback);
                mScanning = false;
            }

            MMKV.defaultMMKV().encode("mmkv_device_address", device.getAddress());
            MMKV.defaultMMKV().encode("mmkv_device_name", device.getName());

            BLeService.getInstance().connect(device.getAddress());
        }));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run again after onPause without onStop, so the registration is guarded
        // against EventBus's double-registration error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //通知蓝牙消息订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothStateEvent(BluetoothStateEvent message) {
        // A connect that fails ends with status 0, which closes the spinner of the pick.
        if (message.status == BLeService.STATE_DISCONNECTED) {
            LoadingDialog.close();
        }
    }

    //通知蓝牙字段属性改变的订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothCharacteristicEvent(BluetoothGattCharacteristicEvent message) {
        // The characteristic event signals the link is ready, so the spinner closes and the
        // activity moves on to step 2.
        if (message != null) {
            LoadingDialog.close();
            ActivityUtils.startActivityForResult(this, BleConnStep2Activity.class, true);
        }
    }

    //-----------------------------扫描相关-------------------------------------
    // 15s 后停止扫描设备
    private static final long SCAN_PERIOD = 15 * 1000L;
    /**
     * Created during activity construction, so it posts to the main thread's looper, where the
     * scan stop runs.
     */
    public Handler mHandler = new Handler(Looper.myLooper());

    private DeviceScanDialog mDeviceDialog;
    private BluetoothAdapter mBluetooth;
    // 是否正在扫描
    private boolean mScanning;
    /**
     * Fetched anew each time a scan starts; both stop paths use the instance from the last start.
     */
    private BluetoothLeScanner mBluetoothLeScanner;

    private void initBluetooth() {
        // Without LE support or an adapter the connect button is disabled and greyed.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtil.showLongToast(getString(R.string.ble_not_support));
            binding.conn.setClickable(false);
            binding.conn.setBackgroundResource(R.drawable.selector_button_click_disable_bg);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetooth = manager.getAdapter();
        }

        if (mBluetooth == null) {
            ToastUtil.showLongToast(getString(R.string.ble_not_support));
            binding.conn.setClickable(false);
            binding.conn.setBackgroundResource(R.drawable.selector_button_click_disable_bg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Scanning resumes after the user enables Bluetooth, or after returning from app settings
        // with both permissions held.
        super.onActivityResult(requestCode, resultCode, data);
        // 打开蓝牙返回
        if (requestCode == AppConstants.REQUEST_ENABLE_CODE && resultCode == Activity.RESULT_OK) {
            onNext();
        }
        //从应用设置页返回后检查权限
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && hasPermission()) {
            onNext();
        }
    }

    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Non-null results hand their device to the dialog one at a time.
            if (result != null) {
                mDeviceDialog.addData(result.getDevice());
            }
        }
    };

    private void scanLeDevice(final boolean enable) {
        if (mBluetooth == null) {
            return;
        }

        if (enable) {
            // Stops scanning after a pre-defined scan period.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(() -> {
                mScanning = false;
                mBluetoothLeScanner.stopScan(mScanCallback);
            }, SCAN_PERIOD);

            mScanning = true;
            // onNext makes sure Bluetooth is on before this runs, which getBluetoothLeScanner
            // needs to return a scanner.
            mBluetoothLeScanner = mBluetooth.getBluetoothLeScanner();
            mBluetoothLeScanner.startScan(mScanCallback);
        } else {
            mScanning = false;
            mBluetoothLeScanner.stopScan(mScanCallback);
        }
    }

    private void onNext() {
        // With Bluetooth off the enable prompt is shown and onActivityResult re-enters on
        // RESULT_OK.
        if (mBluetooth != null && !mBluetooth.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, AppConstants.REQUEST_ENABLE_CODE);
            return;
        }
        mDeviceDialog.showDialog();
        scanLeDevice(true);
    }

    /**
     * 是否已获取权限
     */
    private boolean hasPermission() {
        // Both coarse and fine location must be granted for this to return true.
        return EasyPermissions.hasPermissions(this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 获取地理位置权限
     */
    @AfterPermissionGranted(AppConstants.RC_LOCATION_PERM)
    public void onLocationGrant() {
        // After the system grant, EasyPermissions calls this again through AfterPermissionGranted,
        // which reaches onNext.
        if (hasPermission()) {
            onNext();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.ble_xiao_meng_location_per),
                    AppConstants.RC_LOCATION_PERM, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions run the callbacks and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial leads to the app settings dialog, whose return is handled in
        // onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }
}
