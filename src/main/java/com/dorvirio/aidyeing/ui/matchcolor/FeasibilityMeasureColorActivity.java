/*
 * Measures a sample colour with a Bluetooth instrument, averages the required number of readings
 * and hands the result to the feasibility result screen. On load it fetches the feasible plan for
 * the stored data type, takes the plan's first illuminant and fetches that illuminant's wave data.
 * Pressing OK checks the connection and the device's last calibration before opening the
 * measurement dialog. Each reading arrives as a BluetoothDataEvent: its SCI values go into sciList
 * and a preview goes into the dialog. When the dialog holds measureCount readings, the averaged
 * values are converted under the fetched illuminant, shown, and stored in a ColorCardBean that is
 * sent on Next.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.bluetooth.Command;
import com.dorvirio.aidyeing.bluetooth.CommandPacket;
import com.dorvirio.aidyeing.bluetooth.Instrument;
import com.dorvirio.aidyeing.bluetooth.PacketParser;
import com.dorvirio.aidyeing.databinding.ActivityFeasibilityMeasureColorBinding;
import com.dorvirio.aidyeing.event.BluetoothDataEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.dao.DeviceAdjustModel;
import com.dorvirio.aidyeing.model.device.LabRgbModel;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.IlluminantWaveResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep1Activity;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep2Activity;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep3Activity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ColorsUtil;
import com.dorvirio.aidyeing.utils.LabRgbUtil;
import com.dorvirio.aidyeing.utils.LogTool;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.date.DateUtil;
import com.dorvirio.aidyeing.weight.dialog.AdjustDialog;
import com.dorvirio.aidyeing.weight.dialog.ConnStateAlertDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;
import com.dorvirio.aidyeing.weight.dialog.MeasurementDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
  染色可行性分析 ，仪器测色
 */
public class FeasibilityMeasureColorActivity extends BaseActivity implements View.OnClickListener {
    private ActivityFeasibilityMeasureColorBinding binding;
    private ConnStateAlertDialog mErrorDialog;
    private AdjustDialog mAdjustDialog;
    private MeasurementDialog measureDialog;
    /**
     * Becomes true once a measured colour is shown, and is passed to ParameterSettingActivity
     * under intent_measure_color_extra.
     */
    private boolean isMeasureColor = false;
    /**
     * Target number of readings. It is re-read from getMeasureCount on every resume.
     */
    private int measureCount; // 测量次数
    /**
     * Name of the first illuminant in the fetched plan; when it is empty, the result is labelled
     * D65.
     */
    private String lightSource; // 基于
    /**
     * SCI array of the latest reading; the saved card's spectrum copies this one, while its Lab
     * values come from the average of sciList.
     */
    public float[] qtx31Point;
    /**
     * One SCI array per reading, kept in the dialog's order so that a deleted reading can be
     * removed by the same index.
     */
    private List<float[]> sciList = new ArrayList<>();
    private ColorCardBean mColorCardBean;
    /**
     * Stays null until getIlluminantWave succeeds; the final conversion uses whatever it holds at
     * that time.
     */
    private IlluminantWaveResult illuminantModel;

    @Override
    protected void setLayoutView() {
        binding = ActivityFeasibilityMeasureColorBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // The settings screen's result comes back through onActivityResult, which refetches the
        // plan on result code 804.
        binding.titleView.setRightListener(v -> {
            Intent intent = new Intent(this, ParameterSettingActivity.class);
            intent.putExtra("intent_measure_color_extra", isMeasureColor);
            startActivityForResult(intent, 0);
        });
        binding.llConnState.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);

        mErrorDialog = new ConnStateAlertDialog(this, v -> {
            ActivityUtils.startActivity(this, BleConnStep1Activity.class, false);//连接蓝牙
        });

        mAdjustDialog = new AdjustDialog(this, v -> {
            ActivityUtils.startActivity(this, BleConnStep3Activity.class, false);//校准
        });

        measureDialog = new MeasurementDialog(this, true, isSuccess -> {
            // The dialog's button either finishes or asks for one more reading. With measureCount
            // 3 and two readings it sends another measure command; with three readings it averages
            // them.
            if (measureCount == measureDialog.getItemCount()) {
                float[] avgXYZ = ColorsUtil.calcAvgValue(sciList);
                // With no average, nothing is shown and the dialog stays open.
                if (avgXYZ == null) {
                    return;
                }
                LabRgbModel model = LabRgbUtil.xyz2LabRgb(avgXYZ, illuminantModel);
                if (model != null) {
                    int color;
                    if (ArgusUtils.isLightColor(Color.rgb(model.red, model.green, model.blue))) {
                        color = AppConstants.COLOR3;
                    } else {
                        color = AppConstants.WHITE;
                    }
                    String name;
                    if (TextUtils.isEmpty(lightSource)) {
                        name = "D65";
                    } else {
                        name = lightSource;
                    }

                    binding.tvRemark.setText("基于" + name + "展示颜色");
                    binding.tvRemark.setTextColor(color);
                    binding.tvRemark.setVisibility(View.VISIBLE);
                    binding.tvL.setText("L:" + model.L);
                    binding.tvA.setText("a:" + model.a);
                    binding.tvB.setText("b:" + model.b);
                    binding.llBackground.setBackground(ArgusUtils.getDrawable(this, model.red, model.green, model.blue, 8));

                    binding.tvOk.setVisibility(View.GONE);
                    binding.tvNext.setVisibility(View.VISIBLE);
                    isMeasureColor = true;

                    mColorCardBean = new ColorCardBean();
                    // A null latest reading gives an empty spectrum array, and the copy loop does
                    // nothing.
                    mColorCardBean.spectrums = new double[qtx31Point == null ? 0 : qtx31Point.length];
                    for (int i = 0; i < mColorCardBean.spectrums.length; i++) mColorCardBean.spectrums[i] = qtx31Point[i];
                    mColorCardBean.illuminantName = name;
                    mColorCardBean.l = model.L;
                    mColorCardBean.a = model.a;
                    mColorCardBean.b = model.b;
                    mColorCardBean.red = model.red;
                    mColorCardBean.green = model.green;
                    mColorCardBean.blue = model.blue;
                }
                // The dialog closes once the count is reached, even if the conversion returned
                // null.
                measureDialog.dismiss();
            } else {
                writeData2Device(true, ArgusUtils.TAG_MEASURE);
            }
        });
        // Closing the dialog drops all readings, so the next session starts empty.
        measureDialog.setCloseListener(v -> clear());
        measureDialog.setDeleteListener(position -> {
            // The button shows how many readings are still needed; for example, with 3 wanted and
            // 1 left in the dialog it shows 2.
            measureDialog.setButtonText(measureCount - measureDialog.getItemCount());
            // Removing the same index keeps sciList aligned with the dialog's rows.
            sciList.remove(position);
        });
    }

    @Override
    protected void initData() {
        getFeasiblePlanInfoModel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_conn_state:
                if (BLeService.getInstance().isConnected()) {
                    ActivityUtils.startActivity(this, BleConnStep2Activity.class, false);
                } else {
                    ActivityUtils.startActivity(this, BleConnStep1Activity.class, false);
                }
                break;
            case R.id.tv_ok:
                if (!BLeService.getInstance().isConnected()) {
                    mErrorDialog.show(); //弹出错误对话框
                } else {
                    String deviceAddress = getDeviceAddress();
                    // Without a stored device address, the tap does nothing.
                    if (!TextUtils.isEmpty(deviceAddress)) {
                        List<DeviceAdjustModel> models = (List<DeviceAdjustModel>) ArgusApp.getInstance().getSession().queryRaw(DeviceAdjustModel.class, "where address=?", deviceAddress);
                        LogTool.e("DeviceAdjustModel: " + models.toString());
                        //判断是否校准过
                        if (models == null || models.size() == 0) {
                            mAdjustDialog.show();
                        } else {
                            // Uses the first record's lastAdjustDate; if DateUtil.dateDiff between
                            // now and that date is above 480, calibration is asked for again.
                            Date beforeDate = DateUtil.StrToDate(models.get(0).lastAdjustDate);
                            if (DateUtil.dateDiff(new Date(), beforeDate) > 480) {
                                mAdjustDialog.show();
                            } else {
                                // The dialog is told how many readings to collect before it is
                                // shown.
                                measureDialog.setCount(measureCount);
                                measureDialog.show();
                            }
                        }
                    }
                }
                break;
            case R.id.tv_next:
                Intent intent = new Intent(this, ColorFeasibilityResultActivity.class);
                // The result screen gets the flag and the card built from the averaged reading.
                intent.putExtra("intent_measure_color_extra", true);
                intent.putExtra("color_card_extra", mColorCardBean);
                startActivityForResult(intent, 0);
                break;
        }
    }

    private void setConnState(boolean isConnState) {
        setViewConnState(isConnState, binding.tvConnState, binding.ivConnState);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Partial readings are discarded every time the screen comes back to the front.
        clear();
        measureCount = getMeasureCount();
        setConnState(BLeService.getInstance().isConnected());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The activity registers in onResume and unregisters here, so Bluetooth events reach it
        // only between those two calls.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothStateEvent(BluetoothStateEvent event) {
        switch (event.status) {
            case BluetoothGatt.STATE_CONNECTED:  // 连接
                setConnState(true);
                break;
            case BluetoothGatt.STATE_DISCONNECTED:  // 断开
                // A disconnect releases the Bluetooth service before the state view is updated.
                BLeService.getInstance().release();
                setConnState(false);
                break;
        }
    }

    private void writeData2Device(boolean showLoading, int tag) {
        // The loading dialog stays until the next BluetoothDataEvent closes it.
        LoadingDialog.show(this, showLoading);
        // The tag is set on the service and is also passed with the write.
        BLeService.getInstance().setTag(tag);
        // The write is posted to the root view's queue, so it runs after the current UI work.
        binding.getRoot().post(() -> {
            //写入测量命令
            CommandPacket packet = Command.measure(Instrument.SpecularComponent.SCI_AND_SCE, Instrument.UVCode.None);
            // The command asks for both SCI and SCE with UV code None; only _sci is read back.
            BLeService.getInstance().writeCharacteristic(packet.toPacketBytes(), tag);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothDataEvent(BluetoothDataEvent bluetoothDataEvent) {
        // The loading dialog closes on any data event, even one that is then ignored.
        LoadingDialog.close();
        if (bluetoothDataEvent == null) {
            return;
        }
        byte[] data = bluetoothDataEvent.getCharacteristic().getValue();
        if (data == null || data.length < 0) {
            return;
        }
        PacketParser parser = new PacketParser();
        parser.parse(data, 0, data.length);
        Instrument.MeasureResult result = Command.unpackMeasureResult(parser.getResult());

        // A null result ends the handler without touching the readings or the dialog.
        if (result == null) {
            return;
        }

        qtx31Point = result._sci;
        // Missing or empty SCI data is not added to sciList.
        if (qtx31Point != null && qtx31Point.length > 0) {
            sciList.add(qtx31Point);
        }
        // This preview conversion takes no illuminant, unlike the final one, which uses
        // illuminantModel.
        LabRgbModel model = LabRgbUtil.xyz2LabRgb(qtx31Point);
        if (model != null) {
            measureDialog.add(model);
            measureDialog.setButtonText(measureCount - measureDialog.getItemCount());
        }
    }

    private void clear() {
        if (sciList != null) {
            sciList.clear();
        }
        measureDialog.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 804 reloads the plan and its illuminant.
        if (resultCode == 804) {
            getFeasiblePlanInfoModel();
        }
    }

    private void getFeasiblePlanInfoModel() {
        LoadingDialog.show(this);
        // The plan type is read from the MMKV key mmkv_data_type and defaults to 1.
        RetrofitManager.getRestApi().getFeasiblePlanByType(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1)).enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
            @Override
            protected void onSuccess(FeasiblePlanInfoModel model, String message, int count) {
                if (model != null) {
                    List<Base> list = model.IlluminantNames;
                    if (list != null && list.size() > 0) {
                        // Only the plan's first illuminant is used; its id is used to fetch the
                        // wave data.
                        lightSource = list.get(0).name;
                        getIlluminantWave(list.get(0).id);
                    }
                }
                // Closes the loading dialog after the illuminant request has been started.
                LoadingDialog.close();
            }

            @Override
            protected void onError(int errorCode, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    public void getIlluminantWave(int id) {
        LoadingDialog.show(this);
        CoreRetrofit.getCoreAPI().getIlluminantWave(id).enqueue(new CoreCallBack<IlluminantWaveResult>() {
            @Override
            protected void onSuccess(IlluminantWaveResult model) {
                if (model != null) {
                    // A null body keeps the previous illuminant data.
                    illuminantModel = model;
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int errorCode, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }
}
