/*
 * Collects a Lab colour reading (L, a, b) typed in by the user for a QC mission, checks it, and
 * asks the core service to turn it into spectrum data. The caller uses startActivityForResult to
 * pass a MissionModel and a QCType, and initData reads them back along with the mission's first
 * illuminant. A shared TextWatcher enables the OK button only while all three fields hold text.
 * The OK handler validates the fields, stores them in mLabL/mLabA/mLabB, applies a
 * colour-difference gate and then calls postCalculateSpectrum4Lab, whose result goes to
 * BatchSampleQCActivity. A result code 813 from that screen is passed back up to this screen's
 * caller.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityLabBinding;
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

/**
 * 色差录入
 */

public class LabActivity extends BaseActivity {

    private ActivityLabBinding binding;

    /**
     * Sent as illuminantId in the spectrum request. It comes from the first comma-separated entry
     * of mission.IlluminantIds and stays 0 when that string is empty or no mission was passed.
     */
    private int illuminantId;
    private MissionModel mission;
    private QCType mType;
    /**
     * These fields are written one at a time as each field passes. If a later field fails, the
     * earlier fields keep their new values and the request is not sent.
     */
    private double mLabL;
    private double mLabA;
    private double mLabB;

    /**
     * One watcher instance is attached to all three inputs, so an edit to any field re-checks all
     * of them.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The text is trimmed before the check, so a field holding only spaces counts as empty
            // and keeps the button disabled. Whether the text is a number is checked only in the
            // click handler.
            setViewState(binding.tvOk, !TextUtils.isEmpty(binding.etL.getText().toString().trim())
                    && !TextUtils.isEmpty(binding.etA.getText().toString().trim())
                    && !TextUtils.isEmpty(binding.etB.getText().toString().trim()));

        }
    };

    /**
     * The extras go under "arg_param1" and "arg_param2", which initData reads back. The request
     * code is 0, and this screen's onActivityResult does not check it.
     */
    public static void startActivityForResult(Activity activity, MissionModel mission, QCType type) {
        Intent intent = new Intent(activity, LabActivity.class);
        intent.putExtra("arg_param1", mission);
        intent.putExtra("arg_param2", type);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityLabBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.etL.addTextChangedListener(mTextWatcher);
        binding.etA.addTextChangedListener(mTextWatcher);
        binding.etB.addTextChangedListener(mTextWatcher);

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in the order L, a, b, and the first failure shows a toast and
                // stops the click. An empty field gets the "input" message. Text that does not
                // parse, or a value out of range, gets the "validate" message with the channel
                // letter filled in.
                String lText = binding.etL.getText().toString().trim();
                if (!TextUtils.isEmpty(lText)) {
                    try {
                        mLabL = Float.parseFloat(lText);
                    } catch (NumberFormatException e) {
                        Toast.makeText(LabActivity.this, String.format(getString(R.string.lab_measure_color_validate), "L"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // L must be within 0 to 100 inclusive: "100" is accepted, while "100.5" and
                    // "-1" are rejected.
                    if (mLabL < 0 || mLabL > 100) {
                        Toast.makeText(LabActivity.this, String.format(getString(R.string.lab_measure_color_validate), "L"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(LabActivity.this, String.format(getString(R.string.lab_measure_color_input), "L"), Toast.LENGTH_SHORT).show();
                    return;
                }

                String aText = binding.etA.getText().toString().trim();
                if (!TextUtils.isEmpty(aText)) {
                    try {
                        mLabA = Float.parseFloat(aText);
                    } catch (NumberFormatException e) {
                        Toast.makeText(LabActivity.this, String.format(getString(R.string.lab_measure_color_validate), "a"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // a must be within -127 to 128 inclusive, so "-127" passes and "-128" is
                    // rejected.
                    if (mLabA < -127 || mLabA > 128) {
                        Toast.makeText(LabActivity.this, String.format(getString(R.string.lab_measure_color_validate), "a"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(LabActivity.this, String.format(getString(R.string.lab_measure_color_input), "a"), Toast.LENGTH_SHORT).show();
                    return;
                }

                String bText = binding.etB.getText().toString().trim();
                if (!TextUtils.isEmpty(bText)) {
                    try {
                        mLabB = Float.parseFloat(bText);
                    } catch (NumberFormatException e) {
                        Toast.makeText(LabActivity.this, String.format(getString(R.string.lab_measure_color_validate), "b"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // b uses the same -127 to 128 inclusive range as a.
                    if (mLabB < -127 || mLabB > 128) {
                        Toast.makeText(LabActivity.this, String.format(getString(R.string.lab_measure_color_validate), "b"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(LabActivity.this, String.format(getString(R.string.lab_measure_color_input), "b"), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The value is computed from the entered Lab and the mission. Anything above 2
                // asks the user to measure again and sends nothing: 2.4 is rejected, while 2.0 or
                // 1.8 goes on to the spectrum request.
                double deltaE = ArgusUtils.getAberrationValue(mLabL, mLabA, mLabB, mission);
                if (deltaE > 2) {
                    ToastUtil.showLongToast(getString(R.string.qc_please_measure_again));
                } else {
                    postCalculateSpectrum4Lab(illuminantId, mLabL, mLabA, mLabB);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // These keys match the ones written in startActivityForResult.
        mission = getIntent().getParcelableExtra("arg_param1");
        mType = (QCType) getIntent().getSerializableExtra("arg_param2");

        if (mission != null) {
            // Only the first illuminant name is shown. For example, "N1,N2" puts N1 into the
            // light-source label.
            if (!TextUtils.isEmpty(mission.IlluminantNames)) {
                String[] split = mission.IlluminantNames.split(",");
                if (split.length >= 1) {
                    binding.tvLightSource.setText(String.format(getString(R.string.lab_measure_color_light_source), split[0]));
                }
            }

            if (!TextUtils.isEmpty(mission.IlluminantIds)) {
                String[] split = mission.IlluminantIds.split(",");
                if (split.length >= 1) {
                    // With IlluminantIds "3,7", illuminantId becomes 3, and that is the id sent
                    // later by postCalculateSpectrum4Lab.
                    illuminantId = Integer.parseInt(split[0]);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 813 from the next screen closes this one with the same code, so the caller
        // sees it too.
        if(resultCode == 813) {
            setResult(813);
            finish();
        }
    }

    /**
     * Sends a body shaped like {"illuminantId": id, "lab": {"l": l, "a": a, "b": b}} to the core
     * API, showing the loading dialog until the call returns.
     */
    public void postCalculateSpectrum4Lab(int id, double l, double a, double b) {
        LoadingDialog.show(this);
        JsonObject map = new JsonObject();
        map.addProperty("illuminantId", id);

        JsonObject lab = new JsonObject();
        lab.addProperty("l", l);
        lab.addProperty("a", a);
        lab.addProperty("b", b);

        map.add("lab", lab);

        CoreRetrofit.getCoreAPI().postCalculateSpectrum4Lab(map).enqueue(new CoreCallBack<CalcSpectrumResult>() {
            @Override
            protected void onSuccess(CalcSpectrumResult result) {
                if (result != null) {
                    // The spectrums are passed through SpectrumUtil.formatSpectrums before the
                    // result, the mission and mType are handed on to BatchSampleQCActivity.
                    result.spectrums = SpectrumUtil.formatSpectrums(result.spectrums);
                    BatchSampleQCActivity.startActivityForResult(LabActivity.this, mission, result, mType);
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
