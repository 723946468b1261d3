/*
 * Runs the black calibration step. The adjust button sends the calibration command with argument
 * 0. The reply's ack byte sets BlackAdjustDialog to success or failure, and the dialog's callback
 * either continues to BleConnStep4Activity or resends the command. When step 4 returns 0x321, that
 * code is passed back to the caller and this screen closes.
 */
package com.dorvirio.aidyeing.ui.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.bluetooth.Command;
import com.dorvirio.aidyeing.bluetooth.CommandPacket;
import com.dorvirio.aidyeing.bluetooth.PacketParser;
import com.dorvirio.aidyeing.databinding.ActivityBleConnStep3Binding;
import com.dorvirio.aidyeing.event.BluetoothDataEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.weight.dialog.BlackAdjustDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleConnStep3Activity extends BaseActivity {

    private ActivityBleConnStep3Binding binding;

    /**
     * Created in initView. Its callback receives true to go on to step 4 and false to resend the
     * command.
     */
    private BlackAdjustDialog mDialog;

    @Override
    protected void setLayoutView() {
        binding = ActivityBleConnStep3Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        binding.cancel.setOnClickListener(v -> {
            finish();
        });

        binding.adjust.setOnClickListener(v -> {
            writeData2Device(true, ArgusUtils.TAG_ADJUST_BLACK);
        });

        mDialog = new BlackAdjustDialog(this, flag -> {
            if (flag) {
                // The dialog is dismissed before step 4 opens, so it is not showing when the user
                // returns.
                mDialog.dismiss();
                startActivityForR();
            } else {
                writeData2Device(true, ArgusUtils.TAG_ADJUST_BLACK);
            }
        });
    }

    private void startActivityForR() {
        Intent intent = new Intent(BleConnStep3Activity.this, BleConnStep4Activity.class);
        // The request code 0x12E is the one onActivityResult checks for.
        startActivityForResult(intent, 0x12E);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is forwarded unchanged, so BleConnStep2Activity sees the same 0x321. Any
        // other result leaves this screen open so the user can try again.
        if (0x12E == requestCode && resultCode == 0x321) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void initData() {
        // When not yet connected, the title keeps its layout default until a connection state
        // event arrives.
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
                // No reply will arrive after a disconnect, so the loading dialog is closed here.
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
     * Every call sends the same black calibration command. tag only travels with the write and is
     * checked against the reply.
     */
    private void writeData2Device(boolean flag, int tag) {
        LoadingDialog.show(this, flag);

        binding.getRoot().post(() -> {
            CommandPacket commandPacket = Command.getAdjustInfo((byte) 0);//获取黑校
            BLeService.getInstance().writeCharacteristic(commandPacket.toPacketBytes(), tag);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothDataEvent(BluetoothDataEvent message) {

        // Closed for every data event, even those dropped by the checks below.
        LoadingDialog.close();

        // Other connection screens registered on the bus receive the same event; only the one in
        // the foreground acts on it.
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
            // Only a whole reply to the black calibration command counts.
            if (result == null || message.getTag() != ArgusUtils.TAG_ADJUST_BLACK) {
                return;
            }

            // An ack of 0x00 means success; any other value shows the dialog in its failed state.
            boolean flag = result.getAck().byteValue() == 0x00;
            // The state is set before show, so the dialog opens with the result of this reply.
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
