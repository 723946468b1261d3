/*
 * Runs the white calibration step, built like the black step but sending the calibration command
 * with argument 1. When the user confirms a successful result, it stores a DeviceAdjustModel row
 * for the device's address with the current date as text. It then returns 0x321, which
 * BleConnStep3Activity passes back to BleConnStep2Activity. BleConnStep2Activity looks up that
 * stored row by address on later visits to choose its recalibrate panel.
 */
package com.dorvirio.aidyeing.ui.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.bluetooth.Command;
import com.dorvirio.aidyeing.bluetooth.CommandPacket;
import com.dorvirio.aidyeing.bluetooth.PacketParser;
import com.dorvirio.aidyeing.databinding.ActivityBleConnStep4Binding;
import com.dorvirio.aidyeing.event.BluetoothDataEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.model.dao.DeviceAdjustModel;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.DateUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.WhiteAdjustDialog;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙连接-4
 */

public class BleConnStep4Activity extends BaseActivity {

    private ActivityBleConnStep4Binding binding;

    /**
     * Its callback receives true to save and finish, and false to resend the white calibration
     * command.
     */
    private WhiteAdjustDialog mDialog;

    @Override
    protected void setLayoutView() {
        binding = ActivityBleConnStep4Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {

        binding.cancel.setOnClickListener(v -> {
            finish();
        });

        binding.adjust.setOnClickListener(v -> {
            writeData2Device(true, ArgusUtils.TAG_ADJUST_WHITE);
        });

        mDialog = new WhiteAdjustDialog(this, t -> {
            if (t) {
                mDialog.dismiss();
                // BleConnStep2Activity's initData queries rows by this address, so saving here is
                // what makes later visits open with the recalibrate panel.
                ArgusApp.getInstance().getSession().insertOrReplace(new DeviceAdjustModel(getDeviceAddress(), DateUtil.DateToStr(new Date())));
                // 0x321 is the result code that BleConnStep3Activity forwards and
                // BleConnStep2Activity checks.
                setResult(0x321);
                finish();
            } else {
                writeData2Device(true, ArgusUtils.TAG_ADJUST_WHITE);
            }
        });
    }

    @Override
    protected void initData() {
        // When not yet connected, the title keeps its layout default until a state event arrives.
        if (BLeService.getInstance().isConnected()) {
            setViewState(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothStateEvent(BluetoothStateEvent messageEvent) {
        switch (messageEvent.status) {
            case BLeService.STATE_CONNECTED://已连接
                setViewState(true);
                break;
            case BLeService.STATE_DISCONNECTED://已断开
                LoadingDialog.close();
                setViewState(false);
                break;
        }
    }

    private void setViewState(boolean flag) {
        binding.titleView.setTitle(flag ? getString(R.string.xiao_meng_is_connected)
                : getString(R.string.xiao_meng_is_not_connected));
    }

    /**
     * Every call sends the white calibration command; tag goes with the write so the reply can be
     * matched.
     */
    private void writeData2Device(boolean flag, int tag) {
        LoadingDialog.show(this, flag);

        binding.getRoot().post(() -> {
            // Argument 1 selects white calibration, where BleConnStep3Activity sends 0 for black.
            CommandPacket commandPacket = Command.getAdjustInfo((byte) 1);//获取白校

            BLeService.getInstance().writeCharacteristic(commandPacket.toPacketBytes(), tag);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothDataEvent(BluetoothDataEvent message) {

        LoadingDialog.close();

        // Keeps background screens on the same event bus from acting on this reply.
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

        if (value.length > 0) {
            PacketParser parser = new PacketParser();
            parser.parse(value, 0, value.length);
            CommandPacket result = parser.getResult();
            // Only a whole reply to the white calibration command counts.
            if (result == null || message.getTag() != ArgusUtils.TAG_ADJUST_WHITE) {
                return;
            }

            // An ack of 0x00 is treated as success; any other value opens the dialog in its failed
            // state.
            boolean flag = result.getAck().byteValue() == 0x00;
            mDialog.setFlag(flag);
            mDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
