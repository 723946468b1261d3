/*
 * Shows the device home page with link state, battery and temperature/humidity of the paired
 * instrument, plus connect, calibrate and menu actions. Connecting goes through location
 * permission, then an enable-Bluetooth request if needed, then a timed LE scan whose results fill
 * DeviceScanDialog. Picking a device stores its address and name in MMKV and asks BLeService to
 * connect. Once connected, connection() starts a chain: the power reply always triggers a
 * temperature/humidity request. Replies are routed by the tag given to writeCharacteristic. Events
 * arrive through EventBus on the main thread, and registration follows the view lifecycle and the
 * fragment's hidden state.
 */
package com.dorvirio.aidyeing.ui.home;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.bluetooth.Command;
import com.dorvirio.aidyeing.bluetooth.CommandPacket;
import com.dorvirio.aidyeing.bluetooth.Instrument;
import com.dorvirio.aidyeing.bluetooth.PacketParser;
import com.dorvirio.aidyeing.databinding.FragmentDeviceBinding;
import com.dorvirio.aidyeing.event.BluetoothDataEvent;
import com.dorvirio.aidyeing.event.BluetoothGattCharacteristicEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.model.MenuPopupModel;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep3Activity;
import com.dorvirio.aidyeing.ui.bluetooth.DeviceInfoActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.DeviceIntroDialog;
import com.dorvirio.aidyeing.weight.dialog.DeviceScanDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.view.MenuPopupWindow;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives click events and EasyPermissions callbacks; the permission and settings-screen results
 * drive the scan flow through onNext.
 */
public class DeviceFragment extends Fragment implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, View.OnClickListener {

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }

    /**
     * Stays null when the device lacks BLE or no adapter is obtained; scanLeDevice and onNext
     * check it before use.
     */
    private BluetoothAdapter mBluetooth;
    /**
     * True between startLeScan and a stop; the device picker reads it to stop a running scan
     * before connecting.
     */
    private boolean mScanning;
    private static final long SCAN_PERIOD = 15 * 1000;// Stops scanning after 15 seconds.

    private FragmentDeviceBinding binding;
    private MenuPopupWindow popupWindow;
    private DeviceScanDialog mDeviceDialog;
    private DeviceIntroDialog mIntroDialog;
    private static final int RC_LOCATION_PERM = 123;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeviceBinding.inflate(inflater, container, false);
        // Registered here. It is unregistered when the fragment is hidden or its view destroyed,
        // and registered again when shown.
        EventBus.getDefault().register(this);
        // initView needs the binding, so it runs only after inflation.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The check matters because onHiddenChanged may already have unregistered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    protected void initView() {
        mIntroDialog = new DeviceIntroDialog(getActivity());
        binding.help.setOnClickListener(this);
        binding.menu.setOnClickListener(this);
        binding.adjust.setOnClickListener(this);
        binding.conn.setOnClickListener(this);

        initPopupWindow();
        // Must run before any scan, since it sets mBluetooth, or disables the connect button when
        // BLE is unavailable.
        initBluetooth();

        // Picking a device shows loading, stops a running scan, and saves the address and name
        // under the MMKV keys that connection() later reads. It then connects; the outcome comes
        // back as state or characteristic events, which close the loading dialog.
        mDeviceDialog = new DeviceScanDialog(getActivity(), (bd) -> {
            LoadingDialog.show(getActivity());
            if (mScanning) {
                mBluetooth.stopLeScan(leScanCallback);
                mScanning = false;
            }
            MMKV.defaultMMKV().encode("mmkv_device_address", bd.getAddress());
            MMKV.defaultMMKV().encode("mmkv_device_name", bd.getName());
            BLeService.getInstance().connect(bd.getAddress());
        });

        // The intro appears unless the stored flag equals "2"; an absent key falls back to the
        // default, so the intro shows.
        if (!MMKV.defaultMMKV().decodeString("mmkv_device_intro_not_alert", "").equals("2")) {
            if (mIntroDialog != null) {
                mIntroDialog.show();
            }
        }

        // If a link already exists when the view is built, the page shows connected and starts the
        // power query at once.
        connection();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help:
                mIntroDialog.show();
                break;

            case R.id.menu:
                popupWindow.show(binding.topLayout);
                break;

            case R.id.adjust:
                //校正啦
                startActivityForResult(new Intent(getActivity(), BleConnStep3Activity.class), 301);
                break;

            case R.id.conn:
                // Connecting always passes through the location permission check before the enable
                // request or scan.
                onLocationGrant();
                break;

            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden fragments stop receiving Bluetooth events; showing one registers it again.
        if (hidden) {
            EventBus.getDefault().unregister(this);
        } else {
            EventBus.getDefault().register(this);

            //当前的position==1时，才显示
            if (((MainActivity) getActivity()).getPosition() == 1) {
                if (!MMKV.defaultMMKV().decodeString("mmkv_device_intro_not_alert", "").equals("2")) {
                    if (mIntroDialog != null) {
                        mIntroDialog.show();
                    }
                }
            }
        }
    }

    /**
     * 蓝牙状态回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothStateEvent(BluetoothStateEvent bluetoothEvent) {
        switch (bluetoothEvent.status) {
            // connected
            case BLeService.STATE_CONNECTED:
                setViewState(true);
                break;
            // disconnected
            case BLeService.STATE_DISCONNECTED:
                // Closes any loading left by the device picker when the connection attempt ends in
                // disconnect.
                LoadingDialog.close();
                BLeService.getInstance().release();
                setViewState(false);
                break;
        }
    }

    /**
     * Does nothing when not connected. The power query is sent without a loading dialog, and its
     * reply triggers the temperature/humidity query.
     */
    private void connection() {
        if (BLeService.getInstance().isConnected()) {
            setViewState(true);
            String deviceName = MMKV.defaultMMKV().decodeString("mmkv_device_name", "");
            if (!TextUtils.isEmpty(deviceName)) {
                binding.deviceName.setText(deviceName);
            }
            writeData2Device(false, ArgusUtils.TAG_POWER);
        }
    }

    /**
     * 蓝牙特征回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothCharacteristicEvent(BluetoothGattCharacteristicEvent bluetoothEvent) {
        LoadingDialog.close();
        if (bluetoothEvent == null) return;

        //提下电量  温湿度
        connection();
    }

    /**
     * The type chooses the command and is passed to writeCharacteristic as the tag that data
     * events report through getTag. The write is posted to the root view's queue, so it runs after
     * the current callback.
     */
    private void  writeData2Device(boolean isShow, final int type) {
        LoadingDialog.show(getActivity(), isShow);
        binding.getRoot().post(() -> {
            CommandPacket commandPacket = null;
            switch (type) {
                //获取电量
                case ArgusUtils.TAG_POWER:
                    commandPacket = Command.GetInstrumentPower();
                    break;

                //获取温湿度
                case ArgusUtils.TAG_WDSD:
                    commandPacket = Command.GetTemperatureHumidity();
                    break;

                //获取设备信息
                case ArgusUtils.TAG_DEVICE_INFO:
                    commandPacket = Command.getDeviceInfo();
                    break;
            }
            BLeService.getInstance().writeCharacteristic(commandPacket.toPacketBytes(), type);
        });
    }

    /**
     * 蓝牙回调数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothDataEvent(BluetoothDataEvent bluetoothEvent) {
        if (bluetoothEvent == null) return;
        BluetoothGattCharacteristic characteristic = bluetoothEvent.getCharacteristic();
        byte[] data = characteristic.getValue();
        if (data == null || data.length < 0) return;
        // An empty value only closes the loading dialog.
        if (data != null && data.length > 0) {
            PacketParser parser = new PacketParser();
            parser.parse(data, 0, data.length);
            CommandPacket result = parser.getResult();

            switch (bluetoothEvent.getTag()) {
                case ArgusUtils.TAG_POWER:
                    // The power value is shown truncated by the int cast (87.6 shows 87). The
                    // temperature/humidity request follows whether or not unpacking succeeded.
                    Instrument.InstrumentPowerInfo instrumentPowerInfo = Command.unpackInstrumentPowerInfo(result);
                    if (instrumentPowerInfo != null) {
                        binding.power.setText((int) instrumentPowerInfo.data + "");
                        binding.powerSuffix.setVisibility(View.VISIBLE);
                    }
                    writeData2Device(false, ArgusUtils.TAG_WDSD);
                    break;

                case ArgusUtils.TAG_WDSD:
                    LoadingDialog.close();
                    Instrument.TemperatureHumidityInfo temperatureHumidityInfo = Command.unpackTemperatureHumidityInfo(result);
                    if (temperatureHumidityInfo != null) {
                        // Values are rounded to whole numbers: 23.5 shows 24 and 23.4 shows 23.
                        int temperature = Math.round(temperatureHumidityInfo.temperature);
                        binding.wendu.setText(temperature + "");
                        binding.wenduSuffix1.setVisibility(View.VISIBLE);
                        binding.wenduSuffix2.setVisibility(View.VISIBLE);
                        int humidity = Math.round(temperatureHumidityInfo.humidity);
                        binding.shidu.setText(humidity + "");
                        binding.shiduSuffix.setVisibility(View.VISIBLE);
                    }
                    break;

                case ArgusUtils.TAG_DEVICE_INFO:
                    LoadingDialog.close();
                    Instrument.DeviceInfo deviceInfo = Command.unpackDeviceInfo(result);
                    // A failed unpack shows a toast and opens nothing.
                    if (deviceInfo == null) {
                        ToastUtil.showShortToast(getString(R.string.ble_device_info_get_error));
                        return;
                    }

                    DeviceInfoActivity.startActivity(getActivity(), deviceInfo);
                    break;

            }
        } else {
            LoadingDialog.close();
        }
    }

    /**
     * Swaps the connected and not-connected layouts and the button sets. On disconnect the unit
     * suffixes become INVISIBLE, which keeps their layout space; the number texts are not reset
     * here.
     */
    private void setViewState(boolean isConnected) {
        if (isConnected) {
            binding.title.setText(getString(R.string.xiao_meng_is_connected));
            binding.help.setVisibility(View.GONE);
            binding.menu.setVisibility(View.VISIBLE);
            binding.conn.setVisibility(View.GONE);
            binding.adjust.setVisibility(View.VISIBLE);
            binding.llNotConnected.setVisibility(View.GONE);
            binding.llConnected.setVisibility(View.VISIBLE);
            binding.connState.setText(getString(R.string.xiao_meng_connection_is_normal));
            binding.connStateImg.setBackgroundResource(R.mipmap.right14);
        } else {
            binding.title.setText(getString(R.string.xiao_meng_is_not_connected));
            binding.help.setVisibility(View.VISIBLE);
            binding.menu.setVisibility(View.GONE);
            binding.conn.setVisibility(View.VISIBLE);
            binding.adjust.setVisibility(View.GONE);
            binding.llNotConnected.setVisibility(View.VISIBLE);
            binding.llConnected.setVisibility(View.GONE);
            binding.connState.setText(getString(R.string.xiao_meng_connection_error));
            binding.connStateImg.setBackgroundResource(R.mipmap.ex14);
            binding.powerSuffix.setVisibility(View.INVISIBLE);
            binding.wenduSuffix1.setVisibility(View.INVISIBLE);
            binding.wenduSuffix2.setVisibility(View.INVISIBLE);
            binding.shiduSuffix.setVisibility(View.INVISIBLE);
        }
    }

    private void initPopupWindow() {
        List<MenuPopupModel> dataList = new ArrayList<>();
        int[] res = new int[]{R.mipmap.device, R.mipmap.device_help, R.mipmap.exit};
        String[] titles = getResources().getStringArray(R.array.string_array_home_menu);
        // Icons and titles are paired by index, so the string array needs at least three entries.
        // The click handler below identifies the action by the icon resource id.
        for (int i = 0; i < 3; i++) {
            dataList.add(new MenuPopupModel(res[i], titles[i]));
        }

        popupWindow = new MenuPopupWindow(getActivity(), dataList, (model) -> {

            switch (model.resId) {
                case R.mipmap.device:
                    //获取设备信息
                    writeData2Device(true, ArgusUtils.TAG_DEVICE_INFO);
                    break;

                case R.mipmap.device_help:
                    mIntroDialog.show();
                    break;

                case R.mipmap.exit:
                    // Exit releases the link and switches the view to disconnected directly,
                    // without waiting for a state event.
                    BLeService.getInstance().release();
                    setViewState(false);
                    popupWindow.dismiss();
                    break;

                default:
                    break;
            }
        });
    }

    private void initBluetooth() {
        // Use this check to determine whether BLE is supported on the device.  Then you can
        // selectively disable BLE-related features.
        if (!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtil.showShortToast(getString(R.string.ble_not_support));
            binding.conn.setClickable(false);
            binding.conn.setBackgroundResource(R.drawable.selector_button_click_disable_bg);
            return;
        }

        // Initializes a Bluetooth adapter.  For API level 18 and above, get a reference to
        // BluetoothAdapter through BluetoothManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            final BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetooth = bluetoothManager.getAdapter();
        }

        // Checks if Bluetooth is supported on the device.
        if (mBluetooth == null) {
            ToastUtil.showShortToast(getString(R.string.ble_not_support));
            binding.conn.setClickable(false);
            binding.conn.setBackgroundResource(R.drawable.selector_button_click_disable_bg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the user enables Bluetooth, onNext runs again, now finds the adapter on, and
        // starts scanning.
        if (requestCode == AppConstants.REQUEST_ENABLE_CODE && resultCode == Activity.RESULT_OK) {
            onNext();
        }

        // returned from the app settings screen
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && hasPermission()) {
            onNext();
        }
    }

    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
            // Every scan result is passed to the picker dialog as it arrives.
            mDeviceDialog.addData(bluetoothDevice);
        }
    };

    private final Runnable mStopScan = () -> {
        mScanning = false;
        mBluetooth.stopLeScan(leScanCallback);
    };

    private void scanLeDevice(final boolean enable) {
        if (mBluetooth == null) return;
        if (enable) {
            // Stops scanning after a pre-defined scan period.
            binding.getRoot().removeCallbacks(mStopScan);
            binding.getRoot().postDelayed(mStopScan, SCAN_PERIOD);

            mScanning = true;
            mBluetooth.startLeScan(leScanCallback);
        } else {
            mScanning = false;
            mBluetooth.stopLeScan(leScanCallback);
        }
    }

    private void onNext() {
        // An adapter that is present but off leads to an enable request, answered in
        // onActivityResult. Otherwise the picker opens, and scanLeDevice returns early if the
        // adapter is null.
        if (mBluetooth != null && !mBluetooth.isEnabled()) {
            Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(i, AppConstants.REQUEST_ENABLE_CODE);
        } else {
            mDeviceDialog.showDialog();
            scanLeDevice(true);
        }
    }

    private boolean hasPermission() {
        // Both location permissions are checked together; if either is missing, this counts as not
        // granted.
        return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @AfterPermissionGranted(RC_LOCATION_PERM)
    public void onLocationGrant() {
        if (hasPermission()) {
            onNext();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.ble_location_permission_go_on), RC_LOCATION_PERM, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so EasyPermissions can call onPermissionsGranted or onPermissionsDenied
        // and the method annotated with RC_LOCATION_PERM.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; returning from settings is handled
        // in onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.alert)).setRationale(getString(R.string.ble_xiao_meng_needs_these_permissions_to_use)).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }
}
