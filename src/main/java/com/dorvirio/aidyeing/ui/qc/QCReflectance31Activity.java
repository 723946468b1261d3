/*
 * Lets the user type reflectance values into a three-column grid of wavelength points and turns
 * them into colour values for the mission's QC. On confirm, the input is checked for too many
 * blanks and for gaps, and the starting wavelength is read from the first filled point. The
 * spectrum is then posted to the core service using the mission's primary illuminant. If the
 * returned colour's aberration against the mission exceeds 2.0, the user must measure again.
 * Otherwise the result moves on to batch-sample QC, and result code 813 from there closes this
 * screen too.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.Point31Adapter;
import com.dorvirio.aidyeing.databinding.ActivityQcReflectance31Binding;
import com.dorvirio.aidyeing.model.beans.Point31ItemBean;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.SpectrumUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class QCReflectance31Activity extends BaseActivity {

    private List<Point31ItemBean> mData = new ArrayList<>();
    private Point31Adapter mAdapter;
    /**
     * First entry of the mission's comma-separated IlluminantIds, for example "3,7" gives 3. It
     * stays 0 when the field is empty or the mission is missing.
     */
    private int mPrimaryId;
    private ActivityQcReflectance31Binding binding;
    private QCType mType;
    private MissionModel mission;

    public static void startActivityForResult(Activity context, MissionModel mm, QCType type) {
        Intent intent = new Intent(context, QCReflectance31Activity.class);
        intent.putExtra("arg_param1", mm);
        intent.putExtra("arg_param2", type);
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityQcReflectance31Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(manager);
        mAdapter = new Point31Adapter();
        binding.recyclerView.setAdapter(mAdapter);
        // More than four blank points rejects the input. With four or fewer blanks, the first
        // filled point among the first four entries marks where the spectrum starts.
        binding.tvConfirm.setOnClickListener(v -> {
            int count = 0;
            for (Point31ItemBean data : mAdapter.getData()) {
                if (TextUtils.isEmpty(data.value))
                    count++;
            }
            if (count > 4) {
                ToastUtil.showLongToast(getString(R.string.ref_1));
                return;
            }
            int index = -1;
            for (int i = 0; i < 4; i++) {
                Point31ItemBean bean = mData.get(i);
                if (!TextUtils.isEmpty(bean.value)) {
                    index = i;
                    break;
                }
            }
            boolean isDis = ArgusUtils.isDiscontinuous(index, mData);
            if (isDis) {
                ToastUtil.showLongToast(getString(R.string.ref_2));
                return;
            }
            Point31ItemBean bean = mAdapter.getItem(index);
            // The point's hint text holds its wavelength number, which is parsed and sent as the
            // starting wavelength of the spectrum.
            int wl = Integer.parseInt(bean.hint);
            float[] data = SpectrumUtil.getSpectrums(mData);
            postCalculateSpectrum(mPrimaryId, data, wl);
        });
    }

    @Override
    protected void initData() {
        mission = getIntent().getParcelableExtra("arg_param1");
        mType = (QCType) getIntent().getSerializableExtra("arg_param2");
        if (mission != null && !TextUtils.isEmpty(mission.IlluminantIds)) {
            String[] ids = mission.IlluminantIds.split(",");
            if (ids.length >= 1) {
                mPrimaryId = Integer.parseInt(ids[0]);
            }
        }
        // The point list comes from the adapter's default reflectance data and is then set back on
        // the adapter, so the grid and mData hold the same entries.
        mData.addAll(mAdapter.getReflectanceData());
        mAdapter.setNewData(mData);
    }

    public void postCalculateSpectrum(int pid, float[] spectrums, int wl) {
        LoadingDialog.show(this);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum(SpectrumUtil.getSpectrumJson(pid, spectrums, "", wl)).enqueue(new CoreCallBack<CalcSpectrumResult>() {
            @Override
            protected void onSuccess(CalcSpectrumResult data) {
                LoadingDialog.close();
                if (data != null) {
                    if (data.lab != null) {
                        double aberrationValue = ArgusUtils.getAberrationValue(data.lab.l, data.lab.a, data.lab.b, mission);
                        // An aberration above 2.0 stops the flow here and leaves this screen open,
                        // so the user can measure again.
                        if (aberrationValue > 2.0) {
                            ToastUtil.showLongToast(getString(R.string.qc_please_measure_again));
                            return;
                        }
                    }
                    BatchSampleQCActivity.startActivityForResult(QCReflectance31Activity.this, mission, data, mType);
                }
            }

            @Override
            protected void onError(int code, String error) {
                ToastUtil.showShortToast(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 813 from a later screen is passed upward and closes this one, unwinding the whole
        // QC chain.
        if (resultCode == 813) {
            setResult(813);
            finish();
        }
    }
}
