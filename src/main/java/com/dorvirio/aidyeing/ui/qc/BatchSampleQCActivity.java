/*
 * Runs a colour quality-control screen that compares batch samples with a standard colour, which
 * the device measures over Bluetooth and a remote service evaluates. The start button or a row's
 * measure icon opens measureDialog. Its callback sends a measure command to the device through
 * writeData2Device. Each reply arrives as a BluetoothDataEvent, is parsed, and is checked through
 * postCalculateSpectrum4XiaoMeng. Once the configured number of readings is reached, the averaged
 * spectrum goes to postCalculateSpectrum, which adds a batch row or updates one. The
 * colour-difference button then posts the standard and all batches to postProductControl and opens
 * SaveQCResultActivity with the result.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.BatchAdapter;
import com.dorvirio.aidyeing.bluetooth.Command;
import com.dorvirio.aidyeing.bluetooth.CommandPacket;
import com.dorvirio.aidyeing.bluetooth.Instrument;
import com.dorvirio.aidyeing.bluetooth.PacketParser;
import com.dorvirio.aidyeing.databinding.ActivityBatchSampleQcBinding;
import com.dorvirio.aidyeing.event.BluetoothDataEvent;
import com.dorvirio.aidyeing.event.BluetoothStateEvent;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.productcontrol.BatchItemBean;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.net.core.model.qc.QualityControlResult;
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
import com.dorvirio.aidyeing.weight.dialog.SaveDialog;
import com.dorvirio.aidyeing.weight.view.RecycleViewDivider;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchSampleQCActivity extends BaseActivity implements View.OnClickListener {

    /**
     * startActivityForResult writes these three Intent extra keys and initView and initData read
     * them back. TAB_INDEX_EXTRA carries a QCType value, not a number.
     */
    public static final String TAB_INDEX_EXTRA = "tab_index_extra";
    public static final String MISSION_EXTRA = "mission_extra";
    public static final String CALC_SPECTRUM_RESULT_EXTRA = "calc_spectrum_result_extra";

    private ActivityBatchSampleQcBinding binding;
    private QCType mType;
    /**
     * Copied from the standard's result in initData. It stays 0 when no result was passed, and the
     * product-control request then leaves the "refllow" property out.
     */
    private int refllow;
    /**
     * Standard spectrum taken from the incoming CalcSpectrumResult. It is null when none was
     * passed, and the request then leaves out the top-level "spectrums".
     */
    private double[] mStdSpectrums;

    /**
     * Uses request code 0. onActivityResult ignores the request code and reacts only to result
     * code 813.
     */
    public static void startActivityForResult(Activity activity, MissionModel mission,
                                              CalcSpectrumResult result, QCType type) {
        Intent intent = new Intent(activity, BatchSampleQCActivity.class);
        intent.putExtra(MISSION_EXTRA, mission);
        intent.putExtra(CALC_SPECTRUM_RESULT_EXTRA, result);
        intent.putExtra(TAB_INDEX_EXTRA, type);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityBatchSampleQcBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so both @Subscribe methods keep receiving
        // events while other screens are on top.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The extra must be present, because switching on a null enum throws NullPointerException.
        // A QCType other than the two listed leaves the title unchanged.
        mType = (QCType) getIntent().getSerializableExtra(TAB_INDEX_EXTRA);
        switch (mType) {
            case SAMPLE_QC:
                binding.titleView.setTitle(getString(R.string.home_tab2_title));
                break;
            case LARGE_SAMPLE_QC:
                binding.titleView.setTitle(getString(R.string.home_tab3_title));
                break;
        }
        // The dialogs are built before the click handlers and adapter callbacks that use them are
        // attached.
        initDialog();
        binding.tvCheckColorDiff.setOnClickListener(this);
        binding.llArrow.setOnClickListener(this);
        binding.batch.tvStartQc.setOnClickListener(this);
        binding.addBatchSample.setOnClickListener(this);
        binding.restart.setOnClickListener(this);
        binding.llConnState.setOnClickListener(this);
        binding.std.setClickListener(v -> {
            saveDialog.show(binding.std.getStdName());
        });
        // Default standard name. Tapping the standard view opens saveDialog to rename it.
        binding.std.setStdName("Std-1");
        initAdapter();
    }

    private BatchAdapter mAdapter;

    private void initAdapter() {
        // Divider for the batch list, sized ArgusApp.DP10 and coloured with the background colour.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, ArgusApp.DP10,
                getResources().getColor(R.color.background));
        setRecycleView(binding.recyclerView, recycleViewDivider);
        mAdapter = new BatchAdapter();

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_measure:
                    // 测量色样
                    if (onCheckCalibrationStatus()) {
                        // The position tells postCalculateSpectrum which existing row to overwrite
                        // with a new averaged reading, instead of appending a row.
                        measureDialog.setPosition(position);
                        measureDialog.showDialog();
                    }
                    break;
                case R.id.iv_modify:
                    // 修改命名
                    batchSaveDialog.setPosition(position);
                    // batchSaveDialog hands the position back to its callback, so the new name
                    // lands on this row.
                    batchSaveDialog.show(mAdapter.getItem(position).name);
                    break;
                case R.id.tv_delete:
                    // The delete button sits inside a SwipeMenuLayout row, and that menu is closed
                    // before the row is removed.
                    if (view.getParent() instanceof SwipeMenuLayout) {
                        ((SwipeMenuLayout) view.getParent()).quickClose();
                    }
                    mAdapter.remove(position);
                    mAdapter.notifyDataSetChanged();
                    // The title shows the number of the next batch, which is the row count plus
                    // one. For example, deleting one of three rows leaves two and the title ends
                    // in 3.
                    binding.batch.tvTitle.setText(getString(R.string.batches_sample) + (mAdapter.getItemCount() + 1));
                    // When the last row goes, the compare button hides and the entry card for the
                    // first batch shows again.
                    if (mAdapter.getItemCount() == 0) {
                        binding.tvCheckColorDiff.setVisibility(View.GONE);
                        binding.batch.batchLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the indicator on every resume, because connecting or disconnecting happens on
        // the BLE connection screens opened from this one.
        setConnState(BLeService.getInstance().isConnected());
    }

    private void setConnState(boolean connState) {
        setViewConnState(connState, binding.tvConnState, binding.ivConnState);
    }


    @Override
    protected void initData() {
        CalcSpectrumResult result = getIntent().getParcelableExtra(CALC_SPECTRUM_RESULT_EXTRA);
        if (result != null) {
            refllow = result.refllow;
            mStdSpectrums = result.spectrums;
            binding.std.setData(new LabRgb(result.lab, result.rgb));
        }
        mission = getIntent().getParcelableExtra(MISSION_EXTRA);
        binding.param.setMissionData(mission);
        // Only the first id is kept for the per-reading calculations. For example, "3,5" gives
        // illuminantId 3. With no ids, illuminantId stays 0, and a non-numeric first id makes
        // parseInt throw.
        if (mission != null && !TextUtils.isEmpty(mission.IlluminantIds)) {
            String[] ids = mission.IlluminantIds.split(",");
            if (ids.length > 0) {
                illuminantId = Integer.parseInt(ids[0]);
            }
        }
    }

    private MissionModel mission;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_arrow:
                ViewUtils.setArrowState(binding.ivArrow);
                // isShowing returns a visibility constant, and comparing it with View.GONE toggles
                // the parameter panel.
                if (binding.param.isShowing() == View.GONE) {
                    binding.param.show();
                } else {
                    binding.param.hide();
                }
                break;
            case R.id.add_batch_sample:
                // This button only reveals the entry card and never hides it.
                if (binding.batch.batchLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                binding.batch.batchLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.restart:
                // Restart leaves the screen only when no batch rows exist. Otherwise the tap does
                // nothing.
                if (mAdapter.getItemCount() == 0) {
                    finish();
                }
                break;
            case R.id.tv_start_qc:
                // 开始QC
                if (onCheckCalibrationStatus()) {
                    // Position -1 marks a new batch, and postCalculateSpectrum appends a row for
                    // any negative position.
                    measureDialog.setPosition(-1);
                    measureDialog.showDialog();
                }
                break;
            case R.id.tv_check_color_diff:
                // Builds a request body with optional refllow and spectrums for the standard, a
                // batchs array, and illuminantIds.
                JsonObject jsonObject = new JsonObject();
                if (refllow != 0) {
                    jsonObject.addProperty("refllow", refllow);
                }
                if (mStdSpectrums != null && mStdSpectrums.length > 0) {
                    JsonArray spectrums = new JsonArray();
                    for (double sp : mStdSpectrums) {
                        spectrums.add(sp);
                    }
                    jsonObject.add("spectrums", spectrums);
                }
                JsonArray batchs = new JsonArray();
                // Walks the list from last to first, so batches are sent in the reverse of their
                // display order.
                for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                    BatchItemBean batchItemBean = mAdapter.getData().get(i);
                    JsonObject _obj = new JsonObject();
                    _obj.addProperty("key", batchItemBean.name);
                    // A batch without a stored reflectivity is still sent, but only with its "key"
                    // name.
                    if (batchItemBean.reflectivity != null && batchItemBean.reflectivity.length > 0) {
                        JsonArray spectrums = new JsonArray();
                        for (float sp : batchItemBean.reflectivity) {
                            // Batch reflectivity is scaled by 100, so 0.42 is sent as 42.0. The
                            // standard spectrum is sent unscaled, as received.
                            spectrums.add(sp * 100.0f);
                        }
                        _obj.add("spectrums", spectrums);
                    }
                    batchs.add(_obj);
                }
                jsonObject.add("batchs", batchs);

                // Every illuminant id is sent here, while initData keeps only the first.
                if (mission != null && !TextUtils.isEmpty(mission.IlluminantIds)) {
                    JsonArray illuminantIds = new JsonArray();
                    String[] ids = mission.IlluminantIds.split(",");
                    if (ids.length > 0) {
                        for (String id : ids) {
                            illuminantIds.add(Integer.parseInt(id));
                        }
                    }
                    jsonObject.add("illuminantIds", illuminantIds);
                }
                postProductControl(jsonObject);
                break;
            case R.id.ll_conn_state:
                // 连接/断开设备
                if (!BLeService.getInstance().isConnected()) {
                    ActivityUtils.startActivity(this, BleConnStep1Activity.class, false);
                } else {
                    ActivityUtils.startActivity(this, BleConnStep2Activity.class, false);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothStateEvent(BluetoothStateEvent messageEvent) {
        switch (messageEvent.status) {
            case BLeService.STATE_CONNECTED:// 已连接
                setConnState(true);
                break;
            case BLeService.STATE_DISCONNECTED:// 连接断开
                // Closes any loading dialog so a measurement interrupted by the disconnect does
                // not leave it open.
                LoadingDialog.close();
                setConnState(false);
                break;
        }
    }

    /**
     * Requires a live connection. Without one, the measure dialog is dismissed and the error
     * dialog is shown instead of sending.
     */
    private void writeData2Device(boolean shouldShowLoading, int requestId) {
        if (!BLeService.getInstance().isConnected()) {
            measureDialog.dismissDialog();
            mErrorDialog.show();
            return;
        }
        LoadingDialog.show(this, shouldShowLoading);
        // The write is posted to the root view's message queue, so it runs on the main thread
        // after the loading dialog call has returned.
        binding.getRoot().post(() -> {
            // Asks the instrument for both SCI and SCE components with no UV setting. Only the SCI
            // values are used later.
            CommandPacket commandPacket = Command.measure(Instrument.SpecularComponent.SCI_AND_SCE, Instrument.UVCode.None);
            BLeService.getInstance().writeCharacteristic(commandPacket.toPacketBytes(), requestId);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBluetoothDataEvent(BluetoothDataEvent message) {
        // Loading is closed before any check, so it also closes when the event is ignored.
        LoadingDialog.close();
        // Events arrive while the activity is only registered, so readings are handled only while
        // this screen is in the foreground.
        if (!ActivityUtils.isForeground(this, getClass().getName())) {
            return;
        }
        if (message == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = message.getCharacteristic();
        byte[] _data = characteristic.getValue();
        if (_data == null) {
            return;
        }
        PacketParser packetParser = new PacketParser();
        // The whole characteristic value is parsed as one packet, starting at offset 0.
        packetParser.parse(_data, 0, _data.length);
        Instrument.MeasureResult result = Command.unpackMeasureResult(packetParser.getResult());
        if (result == null) {
            return;
        }
        float[] sciValues = result._sci;
        if (sciValues != null && sciValues.length > 0) {
            // The raw SCI spectrum is stored in the dialog, and the dialog later averages these
            // spectra once enough readings exist.
            measureDialog.addSpectrums(sciValues);
        }
        // Each single reading is also turned into a colour and compared with the dialog's
        // reference.
        postCalculateSpectrum4XiaoMeng(illuminantId, sciValues);
    }

    private int illuminantId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 813 from a child screen is passed on to this screen's caller before
        // finishing, so the whole chain closes.
        if (resultCode == 813) {
            setResult(813);
            finish();
        }
    }

    private SaveDialog saveDialog;
    private SaveDialog batchSaveDialog;
    private MeasureColorDialog measureDialog;
    /**
     * Counts batches ever added and is never decremented on delete. For example, add two, delete
     * one, and the next batch gets index 3 and its name from getBatchName(3).
     */
    private int mIndex;

    private void initDialog() {
        // A blank name shows a toast and keeps the dialog open. Otherwise it renames the standard.
        saveDialog = new SaveDialog(this, (name, position) -> {
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShortToast(getString(R.string.my_enter_name));
                return;
            }
            saveDialog.dismiss();
            binding.std.setStdName(name);
        });
        batchSaveDialog = new SaveDialog(this, (name, position) -> {
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShortToast(getString(R.string.my_enter_name));
                return;
            }
            if (!TextUtils.isEmpty(name)) {
                // Renames the row at the position set before show, then refreshes only that row.
                mAdapter.getItem(position).name = name;
                mAdapter.notifyItemChanged(position);
            }
            batchSaveDialog.dismiss();
        });
        measureDialog = new MeasureColorDialog(this, (list, position) -> {

            // Decides between averaging and taking another reading. For example, with a measure
            // count of 3, the first and second callbacks request another device reading, and the
            // third averages the list and posts it.
            if (MMKVUtil.getMeasureCount() == measureDialog.getItemCount()) {

                float[] avg = SpectrumUtil.calcAvgValue(list);
                // A null average posts nothing and the dialog stays open.
                if (avg == null) {
                    return;
                }
                postCalculateSpectrum(illuminantId, avg, position);
            } else {
                writeData2Device(true, ArgusUtils.TAG_MEASURE);
            }
        });
    }

    /**
     * Turns a spectrum into Lab/RGB for the illuminant. A position of 0 or more updates that row's
     * colour and reflectivity, and a negative position creates a new batch row.
     */
    public void postCalculateSpectrum(int illuminantId, float[] sciValues, int position) {
        LoadingDialog.show(this);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum(SpectrumUtil.getSpectrumJson4XIAOMENG(illuminantId, sciValues))
                .enqueue(new CoreCallBack<CalcSpectrumResult>() {
            @Override
            protected void onSuccess(CalcSpectrumResult res) {
                if (res != null) {
                    LabRgb labRgb = new LabRgb(res);
                    if (position >= 0) {
                        BatchItemBean itemBean = mAdapter.getItem(position);
                        if (itemBean != null) {
                            itemBean.labRgbModel = labRgb;
                            itemBean.reflectivity = sciValues;
                            mAdapter.notifyItemChanged(position);
                        }
                    } else {
                        BatchItemBean itemBean = new BatchItemBean();
                        // The index is taken before the row is added, so the first batch gets
                        // index 1.
                        mIndex += 1;
                        itemBean.index = mIndex;
                        itemBean.labRgbModel = labRgb;
                        itemBean.name = ArgusUtils.getBatchName(mIndex);
                        itemBean.reflectivity = sciValues;
                        mAdapter.addItem(itemBean);

                        // Same title rule as on delete: the next batch number is the row count
                        // plus one.
                        binding.batch.tvTitle.setText(getString(R.string.batches_sample) + (mAdapter.getItemCount() + 1));
                        // With at least one batch, the compare button appears and both the entry
                        // card and the restart button hide.
                        if (mAdapter.getItemCount() > 0) {
                            binding.tvCheckColorDiff.setVisibility(View.VISIBLE);
                            binding.batch.batchLayout.setVisibility(View.GONE);
                            binding.restart.setVisibility(View.GONE);
                        } else {
                            binding.restart.setVisibility(View.VISIBLE);
                            binding.tvCheckColorDiff.setVisibility(View.GONE);
                            binding.batch.batchLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // The measure dialog closes only when a non-null result came back.
                    measureDialog.dismissDialog();
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int errorCode, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    /**
     * Checks one reading, so a bad sample can be spotted before averaging. The computed colour is
     * compared with measureDialog.getItem() through getAberrationValue.
     */
    public void postCalculateSpectrum4XiaoMeng(int illuminantId, float[] sciValues) {
        LoadingDialog.show(this);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum(SpectrumUtil.getSpectrumJson4XIAOMENG(illuminantId, sciValues))
                .enqueue(new CoreCallBack<CalcSpectrumResult>() {
            @Override
            protected void onSuccess(CalcSpectrumResult res) {
                if (res != null) {
                    LabRgb model = new LabRgb(res);
                    double value = ArgusUtils.getAberrationValue(model, measureDialog.getItem());
                    // A difference above 2 marks the reading out of range and asks for a
                    // remeasure, but it is still added to the dialog. For example, 2.5 is flagged
                    // while exactly 2 is not.
                    if (value > 2) {
                        model.isOutOfRange = true;
                        ToastUtil.showLongToast(getString(R.string.qc_measure_color_again));
                    }
                    measureDialog.add(model);
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int errorCode, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }


    /**
     * mission must be non-null, and the adapter's data list must be an ArrayList at runtime,
     * because the success path uses both directly. The standard's colour code is written into
     * mission before the result screen opens.
     */
    public void postProductControl(JsonObject jsonObject) {
        LoadingDialog.show(this);
        CoreRetrofit.getCoreAPI().postProductControl(jsonObject).enqueue(new CoreCallBack<QualityControlResult>() {
            @Override
            protected void onSuccess(QualityControlResult res) {
                if (res != null) {
                    mission.colorNo = binding.std.getColorCode();
                    SaveQCResultActivity.startActivityForResult(BatchSampleQCActivity.this,
                            mission,
                            res,
                            (ArrayList<BatchItemBean>) mAdapter.getData(),
                            mType,
                            binding.std.getStdName(),
                            mStdSpectrums,
                            refllow);
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int errorCode, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in setLayoutView, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
