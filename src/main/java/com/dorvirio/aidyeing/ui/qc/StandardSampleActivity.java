/*
 * Drives a standard-sample measurement with a Bluetooth instrument. A measure tap passes a
 * calibration check and opens the measure dialog. Its listener sends a measure command, and the
 * reply arrives as a BluetoothDataEvent; it is parsed, its SCI spectrum is stored in the dialog,
 * and it is converted to Lab/RGB by the core API and compared with a reference. When the dialog's
 * listener finds that the dialog holds as many readings as the stored measure count, the spectra
 * are averaged, calculated once more, and BatchSampleQCActivity is opened with the result.
 * EventBus delivers connection and data events from registration in setLayoutView until onDestroy,
 * and result 813 from the next screen is passed back to the caller.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.bluetooth.Command;
import com.dorvirio.aidyeing.bluetooth.CommandPacket;
import com.dorvirio.aidyeing.bluetooth.Instrument;
import com.dorvirio.aidyeing.bluetooth.PacketParser;
import com.dorvirio.aidyeing.databinding.ActivityStardardSampleBinding;
import com.dorvirio.aidyeing.event.BluetoothDataEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep1Activity;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep2Activity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.MMKVUtil;
import com.dorvirio.aidyeing.utils.SpectrumUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.ViewUtils;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.MeasureColorDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardSampleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The mission travels as a Parcelable extra and the QC type as a Serializable one, under the
     * keys read in initView and initData.
     */
    public static void startActivityForResult(Activity activity, MissionModel mission, QCType type) {
        Intent intent = new Intent(activity, StandardSampleActivity.class);
        intent.putExtra("arg_param1", mission);
        intent.putExtra("arg_param2", type);
        activity.startActivityForResult(intent, 0);
    }

    private ActivityStardardSampleBinding binding;
    /**
     * Set in initView from the intent; it picks the title and is handed on to
     * BatchSampleQCActivity.
     */
    private QCType mType;
    private MissionModel mission;
    private MeasureColorDialog measureDialog;
    /**
     * The first id in mission.IlluminantIds, or 0 when there is none; both spectrum calculations
     * use it.
     */
    private int illuminantId;
    /**
     * Holds the last element of mission.ProductCollers and serves as the Lab reference for the
     * range check.
     */
    private ProductControllerModel mFirstReport;
    /**
     * Reflects only the most recent converted reading, since each successful conversion resets it
     * first.
     */
    private boolean isOutOfRange;

    @Override
    protected void setLayoutView() {
        binding = ActivityStardardSampleBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Registering here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        mType = (QCType) getIntent().getSerializableExtra("arg_param2");
        // Any other type leaves the title as the layout sets it.
        switch (mType) {
            case SAMPLE_QC:
                binding.titleView.setTitle(getString(R.string.home_tab2_title));
                break;
            case LARGE_SAMPLE_QC:
                binding.titleView.setTitle(getString(R.string.home_tab3_title));
                break;
        }

        binding.llConnState.setOnClickListener(this);
        binding.llParameter.setOnClickListener(this);
        binding.instrument.tvMeasure.setOnClickListener(this);

        measureDialog = new MeasureColorDialog(this, (data, position) -> {
            // all measurements taken: average them and calculate; otherwise measure the next one
            if (MMKVUtil.getMeasureCount() == measureDialog.getItemCount()) {
                // The final calculation is blocked only when the latest reading was out of range
                // and the mission reports at least one product record.
                if ((isOutOfRange) && (mission != null && mission.ProductCollersCount > 0)) {
                    Toast.makeText(ArgusApp.getInstance(), getString(R.string.qc_please_measure_again),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // The spectra collected by the dialog are averaged and sent in a single
                // calculation request.
                float[] result = SpectrumUtil.calcAvgValue(data);
                postCalculateSpectrum(illuminantId, result);
            } else {
                // Otherwise another reading is requested, with the loading indicator shown as a
                // dialog.
                writeData2Device(true, ArgusUtils.TAG_MEASURE);
            }
        });

    }

    @Override
    protected void initData() {
        mission = getIntent().getParcelableExtra("arg_param1");
        if (mission != null) {
            if (mission.ProductCollers != null && mission.ProductCollers.size() > 0)
                mFirstReport = mission.ProductCollers.get(mission.ProductCollers.size() - 1);
            if (!TextUtils.isEmpty(mission.IlluminantIds)) {
                String[] illuminatIds = mission.IlluminantIds.split(",");
                // For example, "3,5" selects illuminant 3.
                if (illuminatIds.length > 0) illuminantId = Integer.parseInt(illuminatIds[0]);
            }
        }

        binding.param.setMissionData(mission);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_measure:
                // The dialog opens only when onCheckCalibrationStatus returns true.
                if (onCheckCalibrationStatus()) measureDialog.showDialog();
                break;
            case R.id.ll_parameter:
                ViewUtils.setArrowState(binding.ivArrow);
                if (binding.param.isShowing() == View.GONE) {
                    binding.param.show();
                } else {
                    binding.param.hide();
                }
                break;
            case R.id.ll_conn_state:
                // When not connected, it opens the first connection step; when connected, the
                // second.
                if (!BLeService.getInstance().isConnected())
                    ActivityUtils.startActivity(this, BleConnStep1Activity.class, false);
                else ActivityUtils.startActivity(this, BleConnStep2Activity.class, false);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 813 from a child screen closes this screen too and passes 813 on to its own
        // caller.
        if (resultCode == 813) {
            setResult(813);
            finish();
        }
    }

    private void setConnState(boolean connState) {
        setViewConnState(connState, binding.tvConnState, binding.ivConnState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the indicator because the connection may have changed while another screen was
        // in front.
        setConnState(BLeService.getInstance().isConnected());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothStateEvent(BluetoothStateEvent messageEvent) {
        switch (messageEvent.status) {
            case BLeService.STATE_DISCONNECTED:
                LoadingDialog.close();
                setConnState(false);
                break;
            case BLeService.STATE_CONNECTED:
                setConnState(true);
                break;
        }
    }

    /**
     * When disconnected, it dismisses the measure dialog, shows mErrorDialog and sends nothing.
     * Otherwise the write is posted to the root view's queue, so it runs after the loading dialog
     * is shown; id tags the write.
     */
    private void writeData2Device(boolean isDialog, int id) {
        if (!(BLeService.getInstance().isConnected())) {
            measureDialog.dismissDialog();
            mErrorDialog.show();
            return;
        }

        LoadingDialog.show(this, isDialog);
        binding.getRoot().post(() -> {
            // Requests both SCI and SCE components with no UV filter.
            CommandPacket commandPacket = Command.measure(Instrument.SpecularComponent.SCI_AND_SCE,
                    Instrument.UVCode.None);
            BLeService.getInstance().writeCharacteristic(commandPacket.toPacketBytes(), id);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothDataEvent(BluetoothDataEvent message) {
        // The loading dialog is closed before any check, so every data event clears it even when
        // the data is then ignored.
        LoadingDialog.close();

        // Data is dropped unless this activity is in the foreground.
        if (!ActivityUtils.isForeground(this, this.getClass().getName())) {
            return;
        }
        if (message == null) {
            return;
        }
        byte[] data = message.getCharacteristic().getValue();
        if (null == data) return;
        PacketParser parser = new PacketParser();
        parser.parse(data, 0, data.length);

        // If the packet does not unpack into a measure result, the event ends here.
        Instrument.MeasureResult measureResult = Command.unpackMeasureResult(parser.getResult());
        if (measureResult != null) {
            if (measureResult._sci != null && measureResult._sci.length > 0) {
                // Only a non-empty SCI spectrum is stored for averaging, but the conversion below
                // is requested either way.
                measureDialog.addSpectrums(measureResult._sci);
            }
            postCalculateSpectrum4XIAOMENG(illuminantId, measureResult._sci);
        }
    }

    /**
     * On a non-null result it dismisses the measure dialog and opens BatchSampleQCActivity for a
     * result; a null result only closes the loading dialog.
     */
    public void postCalculateSpectrum(int illumId, float[] spectrum) {
        LoadingDialog.show(this);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum(SpectrumUtil.getSpectrumJson4XIAOMENG(illumId, spectrum))
                .enqueue(new CoreCallBack<CalcSpectrumResult>() {
                    @Override
                    protected void onSuccess(CalcSpectrumResult response) {
                        if (response != null) {
                            measureDialog.dismissDialog();
                            BatchSampleQCActivity.startActivityForResult(StandardSampleActivity.this, mission, response,
                                    mType);
                        }

                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int responseCode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    public void postCalculateSpectrum4XIAOMENG(int illumId, float[] spectrum) {
        LoadingDialog.show(this);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum(SpectrumUtil.getSpectrumJson4XIAOMENG(illumId, spectrum))
                .enqueue(new CoreCallBack<CalcSpectrumResult>() {
                    @Override
                    protected void onSuccess(CalcSpectrumResult response) {
                        if (response != null) {
                            LabRgb rgb = new LabRgb(response);
                            // compare against the last report, or the first measurement if there is none
                            LabRgb product = null;
                            if (mFirstReport != null) {
                                product = new LabRgb(mFirstReport.L, mFirstReport.a, mFirstReport.b);
                            } else {
                                product = measureDialog.getItem();
                            }
                            isOutOfRange = false;
                            // For example, a difference of 2.5 flags the reading and shows a
                            // toast, while 1.8 does not; flagged readings are still added to the
                            // dialog, marked isOutOfRange.
                            if (ArgusUtils.getAberrationValue(rgb, product) > 2) {
                                rgb.isOutOfRange = true;
                                isOutOfRange = true;
                                ToastUtil.showLongToast(getString(R.string.qc_please_measure_again));
                            }
                            measureDialog.add(rgb);
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int responseCode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the event delivery that began in setLayoutView.
        EventBus.getDefault().unregister(this);
    }
}
