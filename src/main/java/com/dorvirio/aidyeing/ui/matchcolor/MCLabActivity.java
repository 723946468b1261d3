/*
 * Lets the user type an L, a, b colour, checks each value's range, and turns it into a spectrum
 * for colour matching. On start it fetches the feasible plan for the stored data type only to show
 * the first illuminant's name. Pressing OK fetches the plan again and then posts the Lab values,
 * with that illuminant's id, to the core service. The returned colour is accepted only if its Lab
 * lies close to the entered one; in that case the colour card screen opens, and result code 809
 * coming back from it is passed up to the caller and closes this screen.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityMCLabBinding;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.enums.MatchColorType;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.SpectrumUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class MCLabActivity extends BaseActivity {
    private ActivityMCLabBinding binding;
    /**
     * Last values accepted by the OK handler, stored as double; postCalculateSpectrum4Lab reads
     * them both to build its request and to check the returned colour.
     */
    private double mLabL, mLabA, mLabB;

    @Override
    protected void setLayoutView() {
        binding = ActivityMCLabBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // One watcher serves all three fields, so an edit to any of them re-evaluates the OK
        // button from the current text of all three.
        binding.etL.addTextChangedListener(mTextWatcher);
        binding.etA.addTextChangedListener(mTextWatcher);
        binding.etB.addTextChangedListener(mTextWatcher);

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in turn: L, then a, then b. The first empty, unparseable or
                // out-of-range value shows a toast naming that channel and returns, so no request
                // is sent and the fields after it are not parsed. Ranges are inclusive: L is 0 to
                // 100, and a and b are -127 to 128; for example, a = 128.5 fails and a = -127
                // passes.
                String labL = binding.etL.getText().toString().trim();
                if (!TextUtils.isEmpty(labL)) {
                    try {
                        mLabL = Float.parseFloat(labL);
                    } catch (NumberFormatException e) {
                        Toast.makeText(MCLabActivity.this, String.format(getString(R.string.lab_measure_color_validate), "L"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mLabL < 0.00 || mLabL > 100.00) {
                        Toast.makeText(MCLabActivity.this, String.format(getString(R.string.lab_measure_color_validate), "L"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // An empty field shows the lab_measure_color_input message, while bad numbers
                    // show the lab_measure_color_validate one.
                    Toast.makeText(MCLabActivity.this, String.format(getString(R.string.lab_measure_color_input), "L"), Toast.LENGTH_SHORT).show();
                    return;
                }

                String labA = binding.etA.getText().toString().trim();
                if (!TextUtils.isEmpty(labA)) {
                    try {
                        mLabA = Float.parseFloat(labA);
                    } catch (NumberFormatException e) {
                        Toast.makeText(MCLabActivity.this, String.format(getString(R.string.lab_measure_color_validate), "a"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mLabA < -127 || mLabA > 128) {
                        Toast.makeText(MCLabActivity.this, String.format(getString(R.string.lab_measure_color_validate), "a"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(MCLabActivity.this, String.format(getString(R.string.lab_measure_color_input), "a"), Toast.LENGTH_SHORT).show();
                    return;
                }

                String labB = binding.etB.getText().toString().trim();
                if (!TextUtils.isEmpty(labB)) {
                    try {
                        mLabB = Float.parseFloat(labB);
                    } catch (NumberFormatException e) {
                        Toast.makeText(MCLabActivity.this, String.format(getString(R.string.lab_measure_color_validate), "b"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mLabB < -127 || mLabB > 128) {
                        Toast.makeText(MCLabActivity.this, String.format(getString(R.string.lab_measure_color_validate), "b"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(MCLabActivity.this, String.format(getString(R.string.lab_measure_color_input), "b"), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Passing true makes the plan fetch go on to the spectrum calculation once the
                // first illuminant is known.
                getFeasiblePlanInfoModel(true);
            }
        });
    }


    @Override
    protected void initData() {
        // With false this fetch only fills the light source label; nothing is calculated until OK
        // is pressed.
        getFeasiblePlanInfoModel(false);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The state passed is true only when all three trimmed texts are non-empty, so
            // whitespace alone counts as empty; number and range checks wait until the click.
            setViewState(binding.tvOk,
                    !TextUtils.isEmpty(binding.etL.getText().toString().trim()) &&
                            !TextUtils.isEmpty(binding.etA.getText().toString().trim()) &&
                            !TextUtils.isEmpty(binding.etB.getText().toString().trim()));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen's 809 is forwarded with the same code and this screen closes, so the
        // chain unwinds back to whoever started this one.
        if (resultCode == 809) {
            setResult(809);
            finish();
        }
    }


    /**
     * Fetches the feasible plan for the data type stored in MMKV under mmkv_data_type, or 1 if
     * unset. Only the first illuminant is used, both for the label and, when loadingSt is true, as
     * the illuminant of the spectrum request. A null plan or an empty list leaves the label
     * unchanged and sends nothing.
     */
    private void getFeasiblePlanInfoModel(final boolean loadingSt) {
        LoadingDialog.show(MCLabActivity.this);
        RetrofitManager.getRestApi().getFeasiblePlanByType(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1))
                .enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
                    @Override
                    protected void onSuccess(FeasiblePlanInfoModel feasiblePlanInfoModel, String msg, int totalCount) {
                        if (feasiblePlanInfoModel != null) {
                            List<Base> illuminant = feasiblePlanInfoModel.IlluminantNames;
                            if (illuminant != null && illuminant.size() > 0) {
                                String illuminantStr = illuminant.get(0).name;
                                binding.tvLightSource.setText(String.format(getString(R.string.lab_measure_color_light_source), illuminantStr));
                                if (loadingSt) {
                                    postCalculateSpectrum4Lab(illuminant.get(0).id, illuminantStr);
                                }
                            }
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errcode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }


    /**
     * Sends {"illuminantId": itemID, "lab": {"l", "a", "b"}} built from the fields the OK handler
     * set, so it depends on that handler having validated all three first.
     */
    public void postCalculateSpectrum4Lab(int itemID, final String illuminantStr) {
        LoadingDialog.show(this);
        JsonObject body = new JsonObject();
        body.addProperty("illuminantId", itemID);
        JsonObject lab = new JsonObject();
        lab.addProperty("l", mLabL);
        lab.addProperty("a", mLabA);
        lab.addProperty("b", mLabB);
        body.add("lab", lab);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum4Lab(body)
                .enqueue(new CoreCallBack<CalcSpectrumResult>() {
                    @Override
                    protected void onSuccess(CalcSpectrumResult result) {
                        LoadingDialog.close();
                        if (result != null) {
                            // The card is built from the service result, then given reformatted
                            // spectrums, the illuminant name shown on screen and the result's
                            // refllow.
                            ColorCardBean colorCardBean = new ColorCardBean(result);
                            colorCardBean.spectrums = SpectrumUtil.formatSpectrums(result.spectrums);
                            colorCardBean.illuminantName = illuminantStr;
                            colorCardBean.refllow = result.refllow;
                            // Straight-line distance between the Lab the service returns and the
                            // Lab entered; for example, entered (50, 10, -20) and returned (50.6,
                            // 10, -20) give 0.6.
                            double newDe00 = Math.sqrt(
                                    (colorCardBean.l - mLabL) * (colorCardBean.l - mLabL) + (colorCardBean.a - mLabA) * (colorCardBean.a - mLabA) + (colorCardBean.b - mLabB) * (colorCardBean.b - mLabB));
                            // A formatted distance above 0.5, such as the 0.6 above, only shows a
                            // long toast. Otherwise the card screen opens for a result, which
                            // comes back through onActivityResult.
                            if (ArgusUtils.formatDouble(newDe00) > 0.5) {
                                ToastUtil.showLongToast(getString(R.string.lab_1));
                            } else {
                                ColorCardActivity.startActivityForResult(MCLabActivity.this, colorCardBean, MatchColorType.LAB);
                            }
                        }
                    }

                    @Override
                    protected void onError(int errcode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }
}
