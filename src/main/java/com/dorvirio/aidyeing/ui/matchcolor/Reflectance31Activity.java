/*
 * Collects reflectance values for 31 points, entered in a three-column grid, and turns them into a
 * colour card. Confirm checks how many entries are empty and whether the filled range is
 * continuous. It then fetches the feasible illuminant list and sends the spectrum, with the first
 * illuminant and the hint of the first filled row, to the spectrum service. The calculated card
 * opens ColorCardActivity together with the entered points, and a 809 result from there closes
 * this screen too.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.Point31Adapter;
import com.dorvirio.aidyeing.databinding.ActivityReflectance31Binding;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.beans.Point31ItemBean;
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

import java.util.ArrayList;
import java.util.List;

public class Reflectance31Activity extends BaseActivity {

    private ActivityReflectance31Binding binding;

    /**
     * Same list handed to the adapter in initData; the confirm handler reads entries from it by
     * position.
     */
    private List<Point31ItemBean> mData = new ArrayList<>();
    private Point31Adapter mAdapter;

    @Override
    protected void setLayoutView() {
        binding = ActivityReflectance31Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new Point31Adapter();
        binding.recyclerView.setAdapter(mAdapter);

        binding.tvConfirm.setOnClickListener(v -> {
            // count is the number of empty entries anywhere in the grid; index is the position of
            // the first filled entry among the first four.
            int count = 0;

            int index = 4;
            for (Point31ItemBean bean : mAdapter.getData()) {
                if (TextUtils.isEmpty(bean.value)) count++;
            }

            // Up to four empty entries are allowed. For example, three leading blanks give a count
            // of 3 and pass, while five blanks anywhere stop here with a toast.
            if (count > 4) {
                ToastUtil.showLongToast(getString(R.string.ref_1));
                return;
            } else {

                // Only the first four entries are searched for the first filled one. If all four
                // are empty, index stays 4 (400 nm).
                for (int i = 0; i < 4; i++) {
                    if (!TextUtils.isEmpty(mData.get(i).value)) {
                        index = i;
                        break;
                    }
                }

                // The first filled index and the list go to ArgusUtils.isDiscontinuous, and a true
                // result stops with a toast.
                if (ArgusUtils.isDiscontinuous(index, mData)) {
                    ToastUtil.showLongToast(getString(R.string.ref_2));
                    return;
                }
            }

            // The spectrum array built from all entries and the chosen index are carried into the
            // illuminant request.
            getFeasiblePlanInfoModel(SpectrumUtil.getSpectrums(mData), index);
        });

    }

    @Override
    protected void initData() {
        // The starting rows come from the adapter's getReflectanceData and are copied into mData
        // before being set back, so mData holds the grid's rows.
        mData.addAll(mAdapter.getReflectanceData());
        mAdapter.setNewData(mData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 809 result from the colour card screen is passed on and closes this screen as well.
        if (resultCode == 809) {
            setResult(809);
            finish();
        }
    }

    /**
     * 获取可行的光源列表
     */
    private void getFeasiblePlanInfoModel(final float[] sampleCodes, final int index) {
        LoadingDialog.show(this);
        // The plan type comes from MMKV key mmkv_data_type and defaults to 1 when unset.
        RetrofitManager.getRestApi().getFeasiblePlanByType(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1))
                .enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
                    @Override
                    protected void onSuccess(FeasiblePlanInfoModel resultData, String errorInfo, int code) {
                        if (resultData != null) {
                            List<Base> lightList = resultData.IlluminantNames;
                            if (lightList != null && lightList.size() > 0) {
                                // The hint of the row at index is parsed and sent as refllow. For
                                // example, with the first two entries blank, index is 2 and that
                                // row's hint is used. parseInt throws if the hint is not a whole
                                // number.
                                final int refllow = Integer.parseInt(mAdapter.getItem(index).hint);
                                postCalculateSpectrum(lightList.get(0).id, sampleCodes, lightList.get(0).name, refllow);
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

    /**
     * 由 31 个点的反射率计算颜色数据
     */
    public void postCalculateSpectrum(int illuminantID, float[] sampleCodes, final String illuminantName, final int refllow) {

        LoadingDialog.show(this);
        CoreRetrofit.getCoreAPI().postCalculateSpectrum(SpectrumUtil.getSpectrumJson(illuminantID, sampleCodes, "", refllow))
                .enqueue(new CoreCallBack<CalcSpectrumResult>() {
                    @Override
                    protected void onSuccess(CalcSpectrumResult resultData) {
                        if (resultData != null) {
                            ColorCardBean color = new ColorCardBean(resultData);
                            // The returned spectrums go through formatSpectrums, and refllow is
                            // taken from the response rather than the value that was sent.
                            color.spectrums = SpectrumUtil.formatSpectrums(resultData.spectrums);
                            color.illuminantName = illuminantName;
                            color.refllow = resultData.refllow;
                            // The cast requires mAdapter.getData to return an ArrayList. The point
                            // list travels with the card, so the card screen receives the entered
                            // values.
                            ColorCardActivity.startActivityForResult(Reflectance31Activity.this, color,
                                    MatchColorType.POINT31, (ArrayList<Point31ItemBean>) mAdapter.getData());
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
