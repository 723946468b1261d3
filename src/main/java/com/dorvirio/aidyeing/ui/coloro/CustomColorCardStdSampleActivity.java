/*
 * Collects several instrument readings of a sample and opens the custom code screen with their
 * average. Tapping the start button checks the Bluetooth link and a stored calibration record for
 * the device address, then opens the measurement dialog sized to measureCount. Each confirm in
 * that dialog either sends another measure command or, once the dialog holds measureCount rows,
 * averages the stored SCI arrays and passes the Lab model and LabRgbUtil.getDeValueList(lab, 8) to
 * CustomCodeActivity. Replies arrive as EventBus events on the main thread and append to both
 * sciList and the dialog. The delete listener drops the same position from sciList, so the two are
 * expected to share indices.
 */
package com.dorvirio.aidyeing.ui.coloro;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.bluetooth.Command;
import com.dorvirio.aidyeing.bluetooth.CommandPacket;
import com.dorvirio.aidyeing.bluetooth.Instrument;
import com.dorvirio.aidyeing.bluetooth.PacketParser;
import com.dorvirio.aidyeing.databinding.ActivityCustomColorCardStdSampleBinding;
import com.dorvirio.aidyeing.event.BluetoothDataEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.model.dao.DeviceAdjustModel;
import com.dorvirio.aidyeing.model.device.LabRgbModel;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep1Activity;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep2Activity;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep3Activity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ColorsUtil;
import com.dorvirio.aidyeing.utils.LabRgbUtil;
import com.dorvirio.aidyeing.utils.LogTool;
import com.dorvirio.aidyeing.weight.date.DateUtil;
import com.dorvirio.aidyeing.weight.dialog.AdjustDialog;
import com.dorvirio.aidyeing.weight.dialog.ConnStateAlertDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.MeasurementDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 来样自定义色卡
 */
public class CustomColorCardStdSampleActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCustomColorCardStdSampleBinding binding;

    private ConnStateAlertDialog mErrorDialog;
    private AdjustDialog mAdjustDialog;
    private MeasurementDialog measureDialog;

    /**
     * SCI array from the most recent measure reply; the same array object is what gets appended to
     * sciList.
     */
    public float[] qtx31Point;

    /**
     * One SCI array per accepted reading, in arrival order; averaged by ColorsUtil.calcAvgValue
     * once the target count is reached, and emptied by clear().
     */
    private List<float[]> sciList = new ArrayList<>();
    /**
     * Target number of readings. It is reloaded from getMeasureCount() on every resume.
     */
    private int measureCount;

    @Override
    protected void setLayoutView() {
        binding = ActivityCustomColorCardStdSampleBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.llConnState.setOnClickListener(this);
        binding.instrument.tvStartQc.setOnClickListener(this);

        // Confirming the not-connected alert opens the first Bluetooth connection step.
        mErrorDialog = new ConnStateAlertDialog(this, (o) -> ActivityUtils.startActivity(CustomColorCardStdSampleActivity.this, BleConnStep1Activity.class, false));
        // Confirming the calibration prompt opens BleConnStep3Activity.
        mAdjustDialog = new AdjustDialog(this, (unused) -> ActivityUtils.startActivity(this, BleConnStep3Activity.class, false));

        // The list argument is not read; progress is judged by the dialog's row count. With
        // measureCount 3, a confirm at 2 rows sends another measure command with loading shown,
        // while a confirm at 3 rows averages and navigates.
        measureDialog = new MeasurementDialog(this, true, list -> {
            if (measureCount == measureDialog.getItemCount()) {
                float[] xyz = ColorsUtil.calcAvgValue(sciList);
                // A null average leaves the dialog open and navigates nowhere.
                if (xyz == null) return;
                LabRgbModel lab = LabRgbUtil.xyz2LabRgb(xyz);
                CustomCodeActivity.startActivity(CustomColorCardStdSampleActivity.this, LabRgbUtil.getDeValueList(lab, 8), lab);
                measureDialog.dismiss();
            } else {
                writeData2Device(true, ArgusUtils.TAG_MEASURE);
            }
        });
        // Closing the dialog discards all readings so the next session starts empty.
        measureDialog.setCloseListener(o -> clear());
        // The button shows measureCount minus the dialog's current row count; the SCI entry at the
        // same position is then removed to keep sciList aligned with the rows.
        measureDialog.setDeleteListener(position -> {
            measureDialog.setButtonText(measureCount - measureDialog.getItemCount());
            sciList.remove(position);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_qc:
                // Without a live link only the error dialog appears, and no address or calibration
                // lookup happens.
                if (!BLeService.getInstance().isConnected()) {
                    mErrorDialog.show();
                    return;
                }

                String address = getDeviceAddress();
                // An empty address ends the tap with no dialog shown.
                if (!TextUtils.isEmpty(address)) {

                    // Calibration records are looked up by device address; only the first record's
                    // lastAdjustDate is used below.
                    List<DeviceAdjustModel> adjustList = ArgusApp.getInstance().getSession().queryRaw(DeviceAdjustModel.class, "where address=?", address);
                    LogTool.e("DeviceAdjustModel: " + adjustList.toString());
                    if (adjustList == null || adjustList.size() == 0) {
                        mAdjustDialog.show();
                        return;
                    }

                    // If DateUtil.dateDiff between now and the stored date exceeds 480, the user
                    // is sent to calibrate again instead of measuring.
                    if (DateUtil.dateDiff(new Date(), DateUtil.StrToDate(adjustList.get(0).lastAdjustDate)) > 480) {
                        mAdjustDialog.show();
                        return;
                    }

                    // The dialog gets the target count before it is shown.
                    measureDialog.setCount(measureCount);
                    measureDialog.show();
                }

                break;

            case R.id.ll_conn_state:
                if (!BLeService.getInstance().isConnected()) {
                    ActivityUtils.startActivity(CustomColorCardStdSampleActivity.this, BleConnStep1Activity.class, false);
                } else {
                    ActivityUtils.startActivity(CustomColorCardStdSampleActivity.this, BleConnStep2Activity.class, false);
                }

                break;
        }
    }

    private void setConnState(boolean isConnected) {
        setViewConnState(isConnected, binding.tvConnState, binding.ivConnState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus rejects a second registration of the same subscriber, so the check matters when
        // onResume runs while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Resuming drops any partial readings, and the target count is then reloaded.
        clear();
        measureCount = getMeasureCount();
        setConnState(BLeService.getInstance().isConnected());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // After onStop, no Bluetooth events reach this screen until onResume registers it again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 蓝牙状态回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothStateEvent(BluetoothStateEvent bluetoothEvent) {
        switch (bluetoothEvent.status) {
            // connected
            case BLeService.STATE_CONNECTED:
                setConnState(true);
                break;
            // disconnected
            case BLeService.STATE_DISCONNECTED:
                // The service is released before the indicator is switched to disconnected.
                BLeService.getInstance().release();
                setConnState(false);
                break;
        }
    }

    /**
     * Sets the tag on BLeService before posting, so the reply event carries it. The write is
     * posted to the root view's queue and runs after the current callback. The command is always a
     * measure with SCI and SCE and no UV, whatever type is passed; type is only forwarded as the
     * tag.
     */
    private void writeData2Device(boolean isShow, final int type) {
        LoadingDialog.show(this, isShow);
        BLeService.getInstance().setTag(type);
        binding.getRoot().post(() -> {
            CommandPacket commandPacket = Command.measure
                    (
                            Instrument.SpecularComponent.SCI_AND_SCE,
                            Instrument.UVCode.None
                    );
            BLeService.getInstance().writeCharacteristic(commandPacket.toPacketBytes(), type);
        });
    }

    /**
     * 蓝牙回调数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothDataEvent(BluetoothDataEvent bluetoothEvent) {
        // Loading is closed for every data event, including ones that are later ignored.
        LoadingDialog.close();
        if (bluetoothEvent == null) return;
        BluetoothGattCharacteristic characteristic = bluetoothEvent.getCharacteristic();
        byte[] data = characteristic.getValue();
        if (data == null || data.length < 0) return;

        // The whole characteristic value is parsed as one packet.
        PacketParser parser = new PacketParser();
        parser.parse(data, 0, data.length);
        CommandPacket result = parser.getResult();

        // Replies that do not unpack as a measure result are ignored.
        Instrument.MeasureResult measureResult = Command.unpackMeasureResult(result);

        if (measureResult != null) {
            //QTX-31
            qtx31Point = measureResult._sci;//sci
            if (qtx31Point != null && qtx31Point.length > 0) {
                sciList.add(qtx31Point);
            }

            // The dialog gains a row only when conversion yields a model. The button then shows
            // what remains: with measureCount 5 and 2 rows it shows 3.
            LabRgbModel labRgbModel = LabRgbUtil.xyz2LabRgb(qtx31Point);
            if (labRgbModel != null) {
                measureDialog.add(labRgbModel);
                measureDialog.setButtonText(measureCount - measureDialog.getItemCount());
            }

        }

    }

    /**
     * Empties both lists whose positions must stay matched.
     */
    private void clear() {
        if (sciList != null) {
            sciList.clear();
        }
        measureDialog.clear();
    }
}
