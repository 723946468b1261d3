/*
 * Lets the user measure a sample's colour with a connected Bluetooth instrument and turns the
 * readings into a colour card. Tapping OK opens a measuring dialog. Each measure command sent to
 * the device comes back as a packet on the EventBus. Its SCI spectrum is added to the dialog and
 * checked against the dialog's current reading through the spectrum service. Once the dialog holds
 * as many readings as the stored measure count, their average is sent for Lab/RGB calculation
 * under the first illuminant from the feasible-plan list. The result is then shown and can be
 * taken to the matching result screen. Illuminant and average are shared fields, so reloading the
 * illuminant list recalculates the last average.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.bluetooth.Command;
import com.dorvirio.aidyeing.bluetooth.CommandPacket;
import com.dorvirio.aidyeing.bluetooth.Instrument;
import com.dorvirio.aidyeing.bluetooth.PacketParser;
import com.dorvirio.aidyeing.databinding.ActivityMeasureColorBinding;
import com.dorvirio.aidyeing.event.BluetoothDataEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.model.enums.MatchColorType;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep1Activity;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep2Activity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.MMKVUtil;
import com.dorvirio.aidyeing.utils.SpectrumUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.MeasureColorDialog;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeasureColorActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMeasureColorBinding binding;

    private MeasureColorDialog measureDialog;

    /**
     * Set from the first entry of the feasible-plan illuminant list; it stays 0 and null until
     * that request succeeds and is used for every spectrum calculation.
     */
    private int illuminantId;
    private String illuminantName;
    /**
     * Average of the dialog's readings, kept so that a reloaded illuminant list can recalculate it
     * without measuring again.
     */
    private float[] spectrums;

    /**
     * Colour card from the last successful calculation; Next does nothing while it is null.
     */
    private ColorCardBean mColor;
    /**
     * Becomes true after the first successful calculation and is passed to the settings screen as
     * is_show_color_no_extra.
     */
    private boolean isMeasureColor = false;

    @Override
    protected void setLayoutView() {
        binding = ActivityMeasureColorBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Registered here and unregistered in onDestroy, so the Bluetooth state and data
        // subscribers below receive events for the whole life of the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        binding.titleView.setRightListener(v -> {
            Intent intent = new Intent(this, ParameterSettingActivity.class);
            intent.putExtra("is_show_color_no_extra", isMeasureColor);
            startActivityForResult(intent, 0);
        });
        binding.llConnState.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);

        // The dialog hands back its readings. When its item count equals the measure count saved
        // through MMKVUtil, the readings are averaged and calculated; otherwise another measure
        // command is sent. For example, with a count of 3, two items trigger a third measurement
        // and three items trigger the average.
        measureDialog = new MeasureColorDialog(this, (adapterData, measure_count) -> {
            if (MMKVUtil.getMeasureCount() == measureDialog.getItemCount()) {
                float[] avg = SpectrumUtil.calcAvgValue(adapterData);
                spectrums = avg;
                postCalculateSpectrum(illuminantId, spectrums, illuminantName);
            } else {
                // 继续测量
                writeData2Device(true, ArgusUtils.TAG_MEASURE);
            }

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
                // Routes to the first connection step when no device is connected and to the
                // second step otherwise.
                if (!BLeService.getInstance().isConnected()) {
                    ActivityUtils.startActivity(MeasureColorActivity.this, BleConnStep1Activity.class, false);
                } else {
                    ActivityUtils.startActivity(MeasureColorActivity.this, BleConnStep2Activity.class, false);
                }
                break;

            case R.id.tv_ok:
                // The measuring dialog opens only when onCheckCalibrationStatus returns true.
                if (onCheckCalibrationStatus()) {
                    measureDialog.showDialog();
                }
                break;

            case R.id.tv_next:
                if (mColor != null) {
                    Intent intent = new Intent(this, MatchColorResultActivity.class);
                    intent.putExtra("color_card_extra", mColor);
                    intent.putExtra("match_color_type_extra", MatchColorType.XIAOMENG);
                    startActivityForResult(intent, 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on result code, not request code. Any child screen returning 809 also closes
        // this one and passes 809 on. 804 reloads the illuminant list, which recalculates an
        // existing average.
        switch (resultCode) {
            case 809:
                setResult(809);
                finish();
                break;

            case 804:
                getFeasiblePlanInfoModel();
                break;
        }
    }

    private void setConnState(boolean isConn) {
        setViewConnState(isConn, binding.tvConnState, binding.ivConnState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the live connection state each time the screen resumes.
        setConnState(BLeService.getInstance().isConnected());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothStateEvent(BluetoothStateEvent messageEvent) {
        switch (messageEvent.status) {
            case BluetoothProfile.STATE_DISCONNECTED:// 连接断开
                // A disconnect closes any loading dialog, so a pending measurement does not leave
                // it open.
                LoadingDialog.close();
                setConnState(false);
                break;

            case BluetoothProfile.STATE_CONNECTED: // 连接成功
                setConnState(true);
                break;
        }
    }

    /**
     * 方法描述：向设备发送测量指令
     */
    private void writeData2Device(boolean isContinueMeasuring, int cmdTag) {
        // Without a connection, the measuring dialog is dismissed and the base class's error
        // dialog is shown instead of writing.
        if (!BLeService.getInstance().isConnected()) {
            measureDialog.dismissDialog();
            mErrorDialog.show();
            return;
        }

        LoadingDialog.show(this, isContinueMeasuring);
        // The tag is set on the service before the write and is also passed with the write itself.
        BLeService.getInstance().setTag(cmdTag);

        // The write is posted to the root view's message queue, so it runs after the current
        // callback returns and after LoadingDialog.show has been called.
        binding.getRoot().post(() -> {
            // Each command asks for both SCI and SCE components with no UV setting; only the SCI
            // spectrum is used later.
            CommandPacket cp = Command.measure(Instrument.SpecularComponent.SCI_AND_SCE, Instrument.UVCode.None);
            BLeService.getInstance().writeCharacteristic(cp.toPacketBytes(), cmdTag);
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothDataEvent(BluetoothDataEvent message) {
        // The loading dialog is closed before the foreground check, so it closes even when the
        // event is then ignored.
        LoadingDialog.close();
        // Data events are ignored while isForeground reports that this screen is not in front.
        if (!ActivityUtils.isForeground(this, this.getClass().getName())) return;
        if (message == null) return;

        BluetoothGattCharacteristic characteristic = message.getCharacteristic();
        byte[] values = characteristic.getValue();
        if (values == null) return;

        PacketParser pp = new PacketParser();
        // The whole characteristic value is parsed as one packet.
        pp.parse(values, 0, values.length);
        CommandPacket data = pp.getResult();

        Instrument.MeasureResult result = Command.unpackMeasureResult(data);
        // When unpackMeasureResult returns null, nothing further happens for this packet.
        if (result != null) {

            // This local shadows the averaged spectrums field, which is left unchanged here.
            float[] spectrums = result._sci;
            if (spectrums != null && spectrums.length > 0) {
                measureDialog.addSpectrums(spectrums);
            }

            // Each single reading is converted to Lab/RGB for the deviation check in
            // postCalculateSpectrum4XiaoMeng.
            postCalculateSpectrum4XiaoMeng(illuminantId, spectrums);
        }

    }

    /**
     * 方法描述：获取可行的光源列表
     */
    private void getFeasiblePlanInfoModel() {
        LoadingDialog.show(this);
        // The plan type comes from MMKV key mmkv_data_type and defaults to 1 when unset.
        RetrofitManager.getRestApi().getFeasiblePlanByType(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1))
                .enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
                    @Override
                    protected void onSuccess(FeasiblePlanInfoModel resultData, String errorInfo, int code) {
                        if (resultData != null) {
                            List<Base> lightList = resultData.IlluminantNames;
                            if (lightList != null && lightList.size() > 0) {
                                // Only the first illuminant of the list is used.
                                illuminantId = lightList.get(0).id;
                                illuminantName = lightList.get(0).name;
                                // On the first load no average exists yet, so only the illuminant
                                // is stored. After 804 from settings, the stored average is
                                // recalculated with the new illuminant.
                                if (spectrums != null) {
                                    postCalculateSpectrum(illuminantId, spectrums, illuminantName);
                                }
                            }
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        ToastUtil.showShortToast(errorInfo);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 方法描述：模拟小盟的数据结构，由反射率计算 Lab
     */
    public void postCalculateSpectrum(int illuminantID, float[] sampleCodes, final String illuminantName) {

        LoadingDialog.show(this);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum(SpectrumUtil.getSpectrumJson4XIAOMENG(illuminantID, sampleCodes))
                .enqueue(new CoreCallBack<CalcSpectrumResult>() {
                    @Override
                    protected void onSuccess(CalcSpectrumResult resultData) {
                        if (resultData != null) {
                            mColor = new ColorCardBean(resultData);
                            mColor.illuminantName = illuminantName;
                            mColor.spectrums = resultData.spectrums;

                            // The text colour of tvRemark follows the lightness of the measured
                            // RGB, so it stays readable on the coloured background set below.
                            boolean isLightColor = ArgusUtils.isLightColor(Color.rgb(mColor.red, mColor.green, mColor.blue));
                            int color = isLightColor ? AppConstants.COLOR3 : AppConstants.WHITE; // 浅色 / 深色背景下 tvRemark 的文字颜色

                            binding.tvRemark.setText(String.format(getString(R.string.match_based_on_display), illuminantName));
                            binding.tvRemark.setTextColor(color);
                            binding.tvRemark.setVisibility(View.VISIBLE);

                            binding.tvL.setText("L:" + mColor.l);
                            binding.tvA.setText("a:" + mColor.a);
                            binding.tvB.setText("b:" + mColor.b);
                            binding.llBackground.setBackground(ArgusUtils.getDrawable(MeasureColorActivity.this, mColor.red, mColor.green, mColor.blue, 8));

                            // OK is swapped for Next, so after a result the user moves on rather
                            // than measuring again from this button.
                            binding.tvOk.setVisibility(View.GONE);
                            binding.tvNext.setVisibility(View.VISIBLE);

                            isMeasureColor = true;
                            measureDialog.dismissDialog();
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        ToastUtil.showShortToast(errorInfo);
                    }
                });
    }

    public void postCalculateSpectrum4XiaoMeng(int illuminantID, float[] sampleCodes) {

        LoadingDialog.show(this);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum(SpectrumUtil.getSpectrumJson4XIAOMENG(illuminantID, sampleCodes))
                .enqueue(new CoreCallBack<CalcSpectrumResult>() {
                    @Override
                    protected void onSuccess(CalcSpectrumResult resultData) {
                        if (resultData != null) {

                            LabRgb labRgb = new LabRgb(resultData);
                            // The new reading is compared with the dialog's current item, and a
                            // difference above 2 marks it out of range. For example, 2.0 passes,
                            // while 2.3 is flagged and the user is asked to measure again. The
                            // reading is added to the dialog either way.
                            double aberrationValue = ArgusUtils.getAberrationValue(labRgb, measureDialog.getItem());

                            if (aberrationValue > 2d) {
                                labRgb.isOutOfRange = true;
                                ToastUtil.showLongToast(getString(R.string.qc_please_measure_again));
                            }

                            measureDialog.add(labRgb);
                            binding.titleView.setTitle(getResources().getString(R.string.home_tab1_title));
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        ToastUtil.showShortToast(errorInfo);
                    }
                });
    }
}
