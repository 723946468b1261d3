/*
 * Shows the connected instrument's state (title, battery, temperature and humidity) and is the
 * entry point to calibration. initData picks which calibration panel to show from stored
 * calibration rows, then requests the battery level. Each reply arrives as an EventBus event
 * carrying the tag it was requested with, and the battery reply triggers the temperature and
 * humidity request, so the two readings always load in that order. Calibration opens
 * BleConnStep3Activity for a result, and the result code 0x321 coming back swaps in the
 * recalibrate panel.
 */
package com.dorvirio.aidyeing.ui.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.bluetooth.Command;
import com.dorvirio.aidyeing.bluetooth.CommandPacket;
import com.dorvirio.aidyeing.bluetooth.Instrument;
import com.dorvirio.aidyeing.bluetooth.PacketParser;
import com.dorvirio.aidyeing.databinding.ActivityBleConnStep2Binding;
import com.dorvirio.aidyeing.event.BluetoothDataEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.model.MenuPopupModel;
import com.dorvirio.aidyeing.model.dao.DeviceAdjustModel;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.view.MenuPopupWindow;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备连接-2
 */

public class BleConnStep2Activity extends BaseActivity {

    /**
     * Set in setLayoutView; initView and initData read it, so it must be set before they run.
     */
    private ActivityBleConnStep2Binding binding;
    /**
     * Built by initPopupWindow at the end of initView; the menu listener reads it only when
     * clicked, so it is set by then.
     */
    private MenuPopupWindow popupWindow;

    @Override
    protected void setLayoutView() {
        binding = ActivityBleConnStep2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Paired with the unregister in onDestroy, so replies and state changes stop reaching this
        // instance once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(v -> {
            finish();
        });

        binding.menu.setOnClickListener(v -> {
            popupWindow.show(binding.topLayout);
        });

        // The first-calibration panel and the recalibrate button start the same calibration flow.
        binding.llFirstAdjust.setOnClickListener(v -> {
            startActivityForR();
        });

        binding.adjust.setOnClickListener(v -> {
            startActivityForR();
        });

        binding.tvInstrumentColor.setOnClickListener(v -> {
            finish();
        });

        initPopupWindow();
    }

    private void startActivityForR() {
        // The request code 0x12D is the one onActivityResult checks for.
        Intent intent = new Intent(BleConnStep2Activity.this, BleConnStep3Activity.class);
        startActivityForResult(intent, 0x12D);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0x321 is the result BleConnStep4Activity sets after it saves a calibration row, and
        // BleConnStep3Activity passes it back unchanged. The panel swap here matches what initData
        // would show on the next visit.
        if (0x12D == requestCode && resultCode == 0x321) {
            binding.llFirstAdjust.setVisibility(View.GONE);
            binding.llAdjust.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

        // An empty address skips the query, so the first-calibration panel is shown.
        String address = getDeviceAddress();
        // A device with a stored calibration row opens with the recalibrate panel.
        boolean adjusted = !TextUtils.isEmpty(address)
                && !ArgusApp.getInstance().getSession().queryRaw(DeviceAdjustModel.class, "where address=?", address).isEmpty();
        binding.llFirstAdjust.setVisibility(adjusted ? View.GONE : View.VISIBLE);
        binding.llAdjust.setVisibility(adjusted ? View.VISIBLE : View.GONE);

        // The screen starts in the connected state; a later disconnect event switches it to the
        // error state.
        setViewState(true);

        // An empty stored name leaves the layout's default text in place.
        String deviceName = MMKV.defaultMMKV().decodeString("mmkv_device_name", "");
        if (!TextUtils.isEmpty(deviceName)) {
            binding.deviceName.setText(deviceName);
        }

        // Starts the reading chain: the battery reply handler sends the temperature and humidity
        // request.
        writeData2Device(true, ArgusUtils.TAG_POWER);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothStateEvent(BluetoothStateEvent messageEvent) {
        // Only the connected and disconnected statuses change the view; any other status is
        // ignored.
        switch (messageEvent.status) {
            case BLeService.STATE_CONNECTED://已连接
                setViewState(true);
                break;
            case BLeService.STATE_DISCONNECTED://已断开
                // No reply will arrive after a disconnect, so the loading dialog is closed here
                // rather than by a data event.
                LoadingDialog.close();
                setViewState(false);
                break;
        }
    }

    /**
     * flag is passed to LoadingDialog.show. The command is built and written inside a post to the
     * root view, so the write runs after the current UI work has finished. tag picks the command
     * and is handed to the service with the bytes; setBluetoothDataEvent switches on the same tag
     * values.
     */
    private void writeData2Device(boolean flag, int tag) {
        LoadingDialog.show(this, flag);

        binding.getRoot().post(() -> {
            CommandPacket commandPacket = null;
            switch (tag) {
                case ArgusUtils.TAG_POWER:
                    commandPacket = Command.GetInstrumentPower();//获取当前电池电量
                    break;
                case ArgusUtils.TAG_WDSD:
                    commandPacket = Command.GetTemperatureHumidity();//获取环境温度和湿度
                    break;
                case ArgusUtils.TAG_DEVICE_INFO:
                    commandPacket = Command.getDeviceInfo();//获取设备信息
                    break;
                default:
                    break;
            }

            BLeService.getInstance().writeCharacteristic(commandPacket.toPacketBytes(), tag);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothDataEvent(BluetoothDataEvent message) {

        // The dialog is closed for every data event, including events that the checks below then
        // ignore.
        LoadingDialog.close();

        // BleConnStep3Activity and BleConnStep4Activity register for the same events, so this
        // check stops this screen from acting on their calibration replies while one of them is on
        // top.
        if (!ActivityUtils.isForeground(this, this.getClass().getName())) {
            return;
        }
        if (message == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = message.getCharacteristic();
        byte[] value = characteristic.getValue();

        if (value == null) {
            return;
        }

        // The whole buffer is parsed as one packet, and each unpack method below gets the parsed
        // result. A null unpack result is handled per branch.
        if (value.length > 0) {
            PacketParser parser = new PacketParser();
            parser.parse(value, 0, value.length);
            CommandPacket result = parser.getResult();

            // Replies with any other tag are dropped.
            switch (message.getTag()) {
                case ArgusUtils.TAG_DEVICE_INFO:
                    LoadingDialog.close();
                    Instrument.DeviceInfo info = Command.unpackDeviceInfo(result);
                    if (info == null) {
                        ToastUtil.showShortToast(getString(R.string.ble_device_info_get_error));
                        return;
                    }

                    DeviceInfoActivity.startActivity(this, info);
                    break;
                case ArgusUtils.TAG_POWER:
                    Instrument.InstrumentPowerInfo powerInfo = Command.unpackInstrumentPowerInfo(result);
                    if (powerInfo != null) {
                        // The reading is cast to int, so a value such as 87.6 shows as 87; the
                        // unit suffix appears only once a value is shown.
                        binding.power.setText((int) powerInfo.data + "");
                        binding.powerSuffix.setVisibility(View.VISIBLE);
                    }

                    // The next request is sent even when the power reply could not be unpacked.
                    // Passing false as the dialog flag to LoadingDialog.show is what ends the
                    // loading dialog that the first request opened.
                    writeData2Device(false, ArgusUtils.TAG_WDSD);
                    break;
                case ArgusUtils.TAG_WDSD:
                    Instrument.TemperatureHumidityInfo temperatureHumidityInfo = Command.unpackTemperatureHumidityInfo(result);
                    if (temperatureHumidityInfo != null) {
                        // Math.round rounds half up, so 23.5 shows as 24 and 23.4 as 23.
                        binding.wendu.setText(Math.round(temperatureHumidityInfo.temperature) + "");
                        binding.wenduSuffix1.setVisibility(View.VISIBLE);
                        binding.wenduSuffix2.setVisibility(View.VISIBLE);

                        binding.shidu.setText(Math.round(temperatureHumidityInfo.humidity) + "");
                        binding.shiduSuffix.setVisibility(View.VISIBLE);
                    }
                    // This is the last step of the chain: resetTag is called on the service and no
                    // further request is sent.
                    BLeService.getInstance().resetTag();
                    break;
            }
        }
    }

    /**
     * The connected branch does not make the unit suffixes visible again; they reappear only when
     * new readings are shown.
     */
    private void setViewState(boolean flag) {
        if (flag) {
            binding.title.setText(getString(R.string.xiao_meng_is_connected));
            binding.connState.setText(R.string.xiao_meng_connected);
            binding.connStateImg.setBackgroundResource(R.mipmap.right14);
        } else {
            binding.title.setText(getString(R.string.xiao_meng_is_not_connected));
            binding.connState.setText(getString(R.string.xiao_meng_connection_error));
            binding.connStateImg.setBackgroundResource(R.mipmap.ex14);
            binding.powerSuffix.setVisibility(View.INVISIBLE);
            binding.wenduSuffix1.setVisibility(View.INVISIBLE);
            binding.wenduSuffix2.setVisibility(View.INVISIBLE);
            binding.shiduSuffix.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Icon i is paired with string i, so the string array needs at least as many entries as
     * resIds. Clicks are routed by the item's icon resource id.
     */
    private void initPopupWindow() {
        List<MenuPopupModel> list = new ArrayList<>();
        int[] resIds = new int[]{
                R.mipmap.device, R.mipmap.exit
        };

        String[] strings = getResources().getStringArray(R.array.string_array_menu);

        for (int i = 0; i < resIds.length; i++) {
            list.add(new MenuPopupModel(resIds[i], strings[i]));
        }

        popupWindow = new MenuPopupWindow(this, list, t -> {
            switch (t.resId) {
                case R.mipmap.device:
                    // The reply is handled in the TAG_DEVICE_INFO branch, which opens
                    // DeviceInfoActivity.
                    writeData2Device(true, ArgusUtils.TAG_DEVICE_INFO);
                    break;
                case R.mipmap.exit:
                    // Releases the service before going back to the first connection step and
                    // closing this screen.
                    BLeService.getInstance().release();
                    ActivityUtils.startActivity(this, BleConnStep1Activity.class, true);
                    finish();
                    break;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
