/*
 * Shows the connection screen for a Bluetooth LE device: when disconnected it offers a scan flow,
 * and when connected it shows battery, temperature and humidity read from the device. Tapping
 * start checks location services, then location permissions, then that Bluetooth is on, before
 * opening a scan dialog and running a 15-second LE scan; picking a device stores its address and
 * name in MMKV and asks BLeService to connect. EventBus events, delivered on the main thread,
 * drive the view: state events switch the layout, a characteristic event starts the readings, and
 * data events are routed by the tag sent with each write. Readings are chained, so a power reply
 * triggers the temperature-humidity request and that reply resets the service tag.
 */
package com.dorvirio.aidyeing.ui.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.bluetooth.Command;
import com.dorvirio.aidyeing.bluetooth.CommandPacket;
import com.dorvirio.aidyeing.bluetooth.Instrument;
import com.dorvirio.aidyeing.bluetooth.PacketParser;
import com.dorvirio.aidyeing.databinding.FragmentBleConnBinding;
import com.dorvirio.aidyeing.event.BluetoothDataEvent;
import com.dorvirio.aidyeing.event.BluetoothGattCharacteristicEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.model.MenuPopupModel;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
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
 * 蓝牙连接
 */
public class BleConnFragment extends Fragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Plain factory with no arguments; the fragment reads nothing from a Bundle.
     */
    public static BleConnFragment newInstance() {
        return new BleConnFragment();
    }

    /**
     * Set in onCreateView; setViewState and all event handlers reach the views through it.
     */
    private FragmentBleConnBinding binding;
    /**
     * Created once in initView and reused by the help button, the popup menu and the automatic
     * first-use display.
     */
    private DeviceIntroDialog mIntroDialog;
    private MenuPopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment registers on EventBus before initView because initView ends with
        // onConnected, which may send a power read whose reply arrives as a BluetoothDataEvent.
        binding = FragmentBleConnBinding.inflate(inflater, container, false);
        // EventBus throws if the same subscriber registers twice, so registration is guarded here
        // and in onHiddenChanged.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView so no event handler touches views after they
        // are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Builds the popup and Bluetooth adapter before the scan dialog, whose pick handler uses
     * mBluetooth, and finishes with onConnected so an already open connection is shown at once.
     */
    protected void initView() {
        mIntroDialog = new DeviceIntroDialog(getActivity());
        binding.help.setOnClickListener(this);
        binding.menu.setOnClickListener(this);
        binding.adjust.setOnClickListener(this);
        binding.startConn.setOnClickListener(this);

        initPopupWindow();
        //蓝牙相关初始化
        initBluetooth();

        // On a pick the spinner is shown, any running scan is stopped so it does not continue
        // during the connect, and the name is stored for onConnected to display; the spinner is
        // later closed by a characteristic event or a disconnect event.
        mDeviceDialog = new DeviceScanDialog(getActivity(), (device -> {
            // 连接蓝牙
            LoadingDialog.show(getActivity());
            //停止扫描
            if (mScanning) {
                mBluetooth.stopLeScan(leScanCallback);
                mScanning = false;
            }

            MMKV.defaultMMKV().encode("mmkv_device_address", device.getAddress());
            MMKV.defaultMMKV().encode("mmkv_device_name", device.getName());

            BLeService.getInstance().connect(device.getAddress());
        }));

        //设备引导页
        if (!"2".equals(MMKV.defaultMMKV().decodeString("mmkv_device_intro_not_alert", ""))) {
            mIntroDialog.show();
        }

        onConnected();
    }

    @Override
    public void onClick(View v) {
        // Only the four buttons wired in initView reach this switch.
        switch (v.getId()) {
            case R.id.help:
                mIntroDialog.show();
                break;
            case R.id.menu:
                popupWindow.show(binding.topLayout);
                break;
            case R.id.adjust:
                startActivityForResult(new Intent(getActivity(), BleConnStep3Activity.class), 301);
                break;
            case R.id.start_conn:
                // With location services off the user is sent to system location settings; request
                // code 0 is not acted on in onActivityResult, so the user taps again on return.
                if (!ArgusUtils.isLocationEnable(getActivity())) {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                } else {
                    requestPermissions();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used when the fragment is shown or hidden rather than recreated: hiding unregisters so data
     * events stop updating a hidden view, and showing re-registers, shows the intro only when
     * MainActivity reports position 1 and the flag allows it, and refreshes the state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            EventBus.getDefault().unregister(this);
        } else {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            if(((MainActivity) getActivity()).getPosition() == 1
                    && !"2".equals(MMKV.defaultMMKV().decodeString("mmkv_device_intro_not_alert",""))){
                mIntroDialog.show();
            }

            onConnected();
        }
    }

    /**
     * When connected, shows the connected layout and the stored device name, then starts the read
     * chain with a power request without a visible dialog; otherwise shows the disconnected
     * layout.
     */
    private void onConnected() {
        if (BLeService.getInstance().isConnected()) {
            setViewState(true);
            String deviceName = MMKV.defaultMMKV().decodeString("mmkv_device_name", "");
            if (!TextUtils.isEmpty(deviceName)) {
                binding.deviceName.setText(deviceName);
            }
            writeData2Device(false, ArgusUtils.TAG_POWER);
        } else {
            setViewState(false);
        }
    }

    //向蓝牙写入数据，tag: 51 设备信息，52 电量，53 温湿度
    private void writeData2Device(boolean isShownDialog, int tag) {
        // The flag is passed straight to LoadingDialog, so menu requests and background reads
        // differ only in how the loading dialog is shown.
        LoadingDialog.show(getActivity(), isShownDialog);
        // Posting to the root view's queue runs the write after the current main-thread work
        // finishes, for example after an event handler that called this returns.
        binding.getRoot().post(() -> {
            CommandPacket cp = null;
            switch (tag) {
                case ArgusUtils.TAG_POWER:
                    cp = Command.GetInstrumentPower();
                    break;
                case ArgusUtils.TAG_DEVICE_INFO:
                    cp = Command.getDeviceInfo();
                    break;
                case ArgusUtils.TAG_WDSD:
                    cp = Command.GetTemperatureHumidity();
                    break;
            }
            // The tag goes with the bytes so the reply's BluetoothDataEvent carries it back for
            // routing in setBluetoothDataEvent.
            BLeService.getInstance().writeCharacteristic(cp.toPacketBytes(), tag);
        });

    }

    //通知蓝牙消息订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothStateEvent(BluetoothStateEvent message) {
        // Only connected and disconnected statuses change the screen; a disconnect also closes any
        // spinner left from a connect or a read.
        switch (message.status) {
            case BLeService.STATE_CONNECTED:
                setViewState(true);
                break;
            case BLeService.STATE_DISCONNECTED:
                LoadingDialog.close();
                setViewState(false);
                break;
        }
    }

    //通知蓝牙字段属性改变的订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothCharacteristicEvent(BluetoothGattCharacteristicEvent message) {
        // Marks the point after connecting where the link is usable: the spinner from the device
        // pick closes and onConnected starts the power read.
        LoadingDialog.close();
        if (message != null) {
            onConnected();
        }
    }

    //通知获取蓝牙数据的订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothDataEvent(BluetoothDataEvent message) {
        // Replies are routed by the tag set at write time; an empty payload only closes the
        // spinner.
        if(null == message){
            return;
        }

        BluetoothGattCharacteristic characteristic = message.getCharacteristic();
        byte[] data = characteristic.getValue();
        if(null == data){
            return;
        }
        if (data.length > 0) {
            PacketParser packet = new PacketParser();
            packet.parse(data, 0, data.length);
            CommandPacket result = packet.getResult();
            switch (message.getTag()) {
                case ArgusUtils.TAG_POWER:
                    Instrument.InstrumentPowerInfo battery = Command.unpackInstrumentPowerInfo(result);
                    if (battery != null) {
                        // The reading is cast to int before display; the suffix becomes visible
                        // only once a value is shown.
                        binding.power.setText((int) battery.data + "");
                        binding.powerSuffix.setVisibility(View.VISIBLE);
                    }
                    // The temperature-humidity read is requested even when the power reply fails
                    // to unpack, so the chain always continues.
                    writeData2Device(false, ArgusUtils.TAG_WDSD);
                    break;

                case ArgusUtils.TAG_DEVICE_INFO:
                    LoadingDialog.close();
                    Instrument.DeviceInfo deviceInfo = Command.unpackDeviceInfo(result);
                    // A failed unpack shows a toast and returns; the spinner is already closed
                    // above.
                    if (deviceInfo == null) {
                        ToastUtil.showShortToast(getString(R.string.ble_device_info_get_error));
                        return;
                    }
                    DeviceInfoActivity.startActivity(getActivity(), deviceInfo);
                    break;

                case ArgusUtils.TAG_WDSD:
                    LoadingDialog.close();
                    Instrument.TemperatureHumidityInfo th = Command.unpackTemperatureHumidityInfo(result);
                    if (th != null) {
                        // Math.round gives a whole number, for example 23.5 shows as 24 and 23.4
                        // as 23.
                        binding.wendu.setText(Math.round(th.temperature) + "");
                        binding.wenduSuffix1.setVisibility(View.VISIBLE);
                        binding.wenduSuffix2.setVisibility(View.VISIBLE);
                        binding.shidu.setText(Math.round(th.humidity) + "");
                        binding.shiduSuffix.setVisibility(View.VISIBLE);
                    }

                    // Ends the read chain; nothing is requested after the temperature-humidity
                    // reply.
                    BLeService.getInstance().resetTag();
                    break;
            }

        } else {
            LoadingDialog.close();
        }
    }

    /**
     * Toggles header buttons, panels and status text; on disconnect the unit suffixes are hidden
     * again so they reappear only when a new reading arrives.
     */
    private void setViewState(boolean isConn) {
        if (isConn) {
            binding.title.setText(getString(R.string.xiao_meng_is_connected));
            binding.help.setVisibility(View.GONE);
            binding.menu.setVisibility(View.VISIBLE);
            binding.startConn.setVisibility(View.GONE);
            binding.adjust.setVisibility(View.VISIBLE);

            binding.llNotConnected.setVisibility(View.GONE);
            binding.llConnected.setVisibility(View.VISIBLE);

            binding.connState.setText(getString(R.string.xiao_meng_connected));
            binding.connStateImg.setBackgroundResource(R.mipmap.right14);
        } else {
            binding.title.setText(getString(R.string.xiao_meng_is_not_connected));
            binding.help.setVisibility(View.VISIBLE);
            binding.menu.setVisibility(View.GONE);
            binding.startConn.setVisibility(View.VISIBLE);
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
        List<MenuPopupModel> modelList = new ArrayList<>();
        // The loop reads three icons and three names, so the string array must hold at least three
        // entries.
        int[] drawables = {R.mipmap.device, R.mipmap.device_help, R.mipmap.exit};
        String[] names = getResources().getStringArray(R.array.string_array_home_menu);
        for (int i = 0; i < 3; i++) {
            MenuPopupModel model = new MenuPopupModel(drawables[i], names[i]);
            modelList.add(model);
        }
        // Menu clicks are dispatched by icon resource id: device info is read with a dialog, help
        // reopens the intro, and exit releases the service and switches the layout locally without
        // waiting for a state event.
        popupWindow = new MenuPopupWindow(getActivity(), modelList, model -> {
            switch (model.resId) {
                case R.mipmap.device:
                    writeData2Device(true, ArgusUtils.TAG_DEVICE_INFO);
                    break;
                case R.mipmap.device_help:
                    mIntroDialog.show();
                    break;
                case R.mipmap.exit:
                    BLeService.getInstance().release();
                    this.setViewState(false);
                    popupWindow.dismiss();
                    break;
            }
        });
    }

    //-----------------------------------------扫描相关-----------------------------------------
    // 需要的权限
    public static final String[] PERMS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    // 15s 后停止扫描设备
    private static final long SCAN_PERIOD = 15 * 1000L;

    /**
     * Created in initView; its pick callback and the scan callback both use it.
     */
    private DeviceScanDialog mDeviceDialog;
    /**
     * Stays null without LE support or an adapter; scanLeDevice and onNext check it.
     */
    private BluetoothAdapter mBluetooth;
    // 是否正在扫描
    private boolean mScanning;

    /**
     * Without LE support or an adapter the start button is made unclickable and greyed, so the
     * scan flow cannot begin.
     */
    private void initBluetooth() {
        if (!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtil.showLongToast(getString(R.string.ble_not_support));
            binding.startConn.setClickable(false);
            binding.startConn.setBackgroundResource(R.drawable.selector_button_click_disable_bg);
            return;
        }
        // BluetoothManager exists from API 18, hence the version check before asking for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BluetoothManager manager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetooth = manager.getAdapter();
        }

        if (mBluetooth == null) {
            ToastUtil.showLongToast(getString(R.string.ble_not_support));
            binding.startConn.setClickable(false);
            binding.startConn.setBackgroundResource(R.drawable.selector_button_click_disable_bg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two paths return to onNext: the user accepted enabling Bluetooth, or came back from app
        // settings with both location permissions granted.
        super.onActivityResult(requestCode, resultCode, data);
        // 打开蓝牙返回
        if (requestCode == AppConstants.REQUEST_ENABLE_CODE && resultCode == Activity.RESULT_OK) {
            onNext();
        }
        //从应用设置页返回后检查权限
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && EasyPermissions.hasPermissions(getActivity(), PERMS)) {
            onNext();
        }
    }

    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Each scan hit is handed to the dialog as it arrives.
            mDeviceDialog.addData(device);
        }
    };

    /**
     * Kept as a field so the same instance can be removed before it is posted again.
     */
    private final Runnable mStopScan = () -> {
        mScanning = false;
        mBluetooth.stopLeScan(leScanCallback);
    };

    /**
     * Removing the pending stop before posting restarts the 15 s window, so a scan restarted at 10
     * s stops at 25 s rather than 15 s.
     */
    private void scanLeDevice(final boolean enable) {
        if (mBluetooth == null) {
            return;
        }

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

    /**
     * With Bluetooth off the user is asked to enable it and the method returns; onActivityResult
     * calls back here on RESULT_OK. A null adapter skips this check, and scanLeDevice then does
     * nothing.
     */
    private void onNext() {
        if (mBluetooth != null && !mBluetooth.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, AppConstants.REQUEST_ENABLE_CODE);
            return;
        }
        mDeviceDialog.showDialog();
        scanLeDevice(true);
    }

    /**
     * 获取地理位置权限
     */
    @AfterPermissionGranted(AppConstants.RC_LOCATION_PERM)
    public void requestPermissions() {
        // AfterPermissionGranted makes EasyPermissions call this method again once
        // RC_LOCATION_PERM is granted, which is how onNext runs after the prompt and why
        // onPermissionsGranted is empty.
        if (EasyPermissions.hasPermissions(getActivity(), PERMS)) {
            // Have permission, do the thing!
            onNext();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.ble_xiao_meng_location_per),
                    AppConstants.RC_LOCATION_PERM, PERMS);
        }
    }

    private void requestPermissionsAgain(DialogInterface dialog, int which) {
        EasyPermissions.requestPermissions(this, getString(R.string.ble_xiao_meng_location_per), 123, PERMS);
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to the callbacks below and to the
        // AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog; returning from it reaches
        // onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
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
