/*
 * Drives colour measurement from a Bluetooth instrument for the colour library. Tapping measure,
 * after a calibration check, opens MeasureColorDialog. Each dialog callback either writes another
 * SCI-and-SCE measure command to the device or averages the collected spectra and posts them for
 * Lab conversion; it averages once the dialog holds as many items as the stored measure count.
 * Each device reply arrives as a BluetoothDataEvent, and its SCI spectrum is added to the dialog
 * and converted on its own so outlying readings can be flagged. The final result opens the search
 * screen when index_extra is 1 or the detail screen when it is 2, and result codes 824 and 825
 * carry refresh requests back to the caller.
 */
package com.dorvirio.aidyeing.ui.colorlibrary;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.bluetooth.Command;
import com.dorvirio.aidyeing.bluetooth.CommandPacket;
import com.dorvirio.aidyeing.bluetooth.Instrument;
import com.dorvirio.aidyeing.bluetooth.PacketParser;
import com.dorvirio.aidyeing.databinding.ActivityColorLibraryMeasureBinding;
import com.dorvirio.aidyeing.event.BluetoothDataEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.model.device.LabRgb;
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
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.MeasureColorDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ColorLibraryMeasureActivity extends BaseActivity {
    private ActivityColorLibraryMeasureBinding binding;
    /**
     * mIndex comes from index_extra and picks the screen opened with the averaged result; mItemId
     * is set from a child's 825 result and, when positive, makes leaving this screen return 824.
     */
    private int mIndex, mItemId;
    private MeasureColorDialog measureDialog;

    @Override
    protected void setLayoutView() {
        binding = ActivityColorLibraryMeasureBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Registration here is paired with unregistering in onDestroy; without it the Bluetooth
        // state and data subscribers below never run.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The title back arrow and the hardware back key both go through finishActivity, so the
        // caller gets the same result either way.
        binding.titleView.setLeftListener(view -> finishActivity(mItemId > 0));
        mIndex = getIntent().getIntExtra("index_extra", -1);
        if (mIndex == 2) {
            binding.tvDesc.setText(getString(R.string.cl_31));
        }
        // Opens the step-two Bluetooth screen when already connected, otherwise step one.
        binding.llConnState.setOnClickListener(view ->
                ActivityUtils.startActivity(this,
                        BLeService.getInstance().isConnected() ? BleConnStep2Activity.class : BleConnStep1Activity.class, false));
        binding.instrument.tvMeasure.setOnClickListener(view -> {
            if (onCheckCalibrationStatus()) {
                measureDialog.showDialog();
            }
        });

        // Called by the dialog between readings: while the stored measure count differs from the
        // dialog's item count another reading is requested; once they match, e.g. 3 of 3, the
        // readings' SCI values are averaged and posted as the final spectrum.
        measureDialog = new MeasureColorDialog(this, (sciValues, index) -> {
            if (MMKVUtil.getMeasureCount() == measureDialog.getItemCount()) {
                postCalculateSpectrum(0, SpectrumUtil.calcAvgValue(sciValues));
            } else {
                writeData2Device(true, ArgusUtils.TAG_MEASURE);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 824 means a child already changed data, so this screen closes and passes 824 on; 825
        // only records the item id, so the refresh request waits until the user leaves.
        if (resultCode == 824) {
            finishActivity(true);
        } else if (resultCode == 825) {
            if (data != null) {
                mItemId = data.getIntExtra("item_id", 0);
            }
        }
    }

    /**
     * Sets 824 only when a refresh is needed; otherwise no result is set before finishing.
     */
    private void finishActivity(boolean isForceRefresh) {
        if (isForceRefresh) {
            setResult(824);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                finishActivity(mItemId > 0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setConnState(boolean connState) {
        setViewConnState(connState, binding.tvConnState, binding.ivConnState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the connection indicator each time the screen comes back to the front.
        setConnState(BLeService.getInstance().isConnected());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothStateEvent(BluetoothStateEvent messageEvent) {
        switch (messageEvent.status) {
            // connected
            case BLeService.STATE_CONNECTED:
                setConnState(true);
                break;

            // disconnected
            case BLeService.STATE_DISCONNECTED:
                // A disconnect closes any loading dialog so a pending measurement does not leave
                // it open.
                LoadingDialog.close();
                setConnState(false);
                break;
            default:
                break;
        }
    }

    private void writeData2Device(boolean showDialog, int writeTag) {
        // Without a connection the measure dialog is closed and the base class's error dialog is
        // shown instead of writing.
        if (!BLeService.getInstance().isConnected()) {
            measureDialog.dismissDialog();
            mErrorDialog.show();
            return;
        }
        LoadingDialog.show(this, showDialog);
        // The command is built and written in a post to the root view, so it runs on the main
        // thread after the current handler returns.
        binding.getRoot().post(() -> {
            CommandPacket commandPacket = Command.measure(Instrument.SpecularComponent.SCI_AND_SCE, Instrument.UVCode.None);
            BLeService.getInstance().writeCharacteristic(commandPacket.toPacketBytes(), writeTag);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothDataEvent(BluetoothDataEvent message) {
        // The loading dialog is closed for every data event, even ones dropped by the foreground
        // check below.
        LoadingDialog.close();
        // Only handles replies while this screen is in front, since the subscription stays
        // registered until onDestroy.
        if (!ActivityUtils.isForeground(this, this.getClass().getName())) {
            return;
        }
        if (message == null) return;
        BluetoothGattCharacteristic characteristic = message.getCharacteristic();
        byte[] data = characteristic.getValue();
        if (data == null) return;
        PacketParser parser = new PacketParser();
        parser.parse(data, 0, data.length);
        // The whole characteristic value is parsed as one packet; a null unpacked result ends
        // handling without adding anything to the dialog.
        Instrument.MeasureResult measureResult = Command.unpackMeasureResult(parser.getResult());

        if (measureResult == null) return;
        float[] spectrums = measureResult._sci;
        if (spectrums != null && spectrums.length > 0) {
            measureDialog.addSpectrums(spectrums);
        }
        // Each single reading is also converted to Lab so it can be compared with the previous
        // one; this runs even when the SCI array is null or empty, which posts an empty list.
        postCalculateSpectrum4XiaoMeng(0, spectrums);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each reflectance value is scaled by 100 before sending, e.g. 0.452 becomes about 45.2, with
     * fixed viewing and refllow fields. On success the LabRgb goes to the search screen for index
     * 1 or to the detail screen, opened for result, for index 2, and the measure dialog is
     * dismissed; any other index only dismisses the dialog.
     */
    public void postCalculateSpectrum(int sceneID, float[] spectrums) {
        LoadingDialog.show(this);
        JsonObject postBody = new JsonObject();
        JsonArray arraySpectrums = new JsonArray();
        if (spectrums != null) {
            for (float spectrum : spectrums) {
                arraySpectrums.add(spectrum * 100);
            }
        }
        postBody.add("spectrums", arraySpectrums);
        postBody.addProperty("viewing", "\u03a68mm %R SCI");
        postBody.addProperty("refllow", 400);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum(postBody).enqueue(new CoreCallBack<CalcSpectrumResult>() {
            @Override
            protected void onSuccess(CalcSpectrumResult result) {
                if (result != null) {
                    LabRgb labRgb = new LabRgb(result);
                    switch (mIndex) {
                        case 1: {
                            XiaoMengSearchResultActivity.startActivity(ColorLibraryMeasureActivity.this, labRgb);
                        }
                        break;

                        case 2: {
                            ColorLibraryDetailActivity.startActivityForResult(ColorLibraryMeasureActivity.this, labRgb, result.spectrums);
                        }
                        break;
                    }
                    measureDialog.dismissDialog();
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * Builds the same request as postCalculateSpectrum for one reading, then compares its Lab
     * value with the dialog's current item through ArgusUtils.getAberrationValue; the reading is
     * added to the dialog either way, only carrying the isOutOfRange flag when it differs.
     */
    public void postCalculateSpectrum4XiaoMeng(int sceneID, float[] spectrums) {
        LoadingDialog.show(this);
        JsonObject postBody = new JsonObject();
        JsonArray arraySpectrums = new JsonArray();
        if (spectrums != null) {
            for (float spectrum : spectrums) {
                arraySpectrums.add(spectrum * 100);
            }
        }
        postBody.add("spectrums", arraySpectrums);
        postBody.addProperty("viewing", "\u03a68mm %R SCI");
        postBody.addProperty("refllow", 400);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum(postBody).enqueue(new CoreCallBack<CalcSpectrumResult>() {
            @Override
            protected void onSuccess(CalcSpectrumResult result) {
                if (result != null) {
                    LabRgb labRgb = new LabRgb(result);
                    // a color difference above 2.0 to the previous measurement asks for a new measurement
                    if (ArgusUtils.getAberrationValue(labRgb, measureDialog.getItem()) > 2.0) {
                        labRgb.isOutOfRange = true;
                        ToastUtil.showLongToast(getString(R.string.qc_please_measure_again));
                    }
                    measureDialog.add(labRgb);
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }
}
