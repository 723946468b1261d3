/*
 * Shows a color card passed in by the caller on two ViewPager2 pages: the card recomputed under
 * the plan's first illuminant, and the card as given. initData starts getFeasiblePlanInfoModel,
 * which takes the first illuminant id and calls getIlluminantWave. That response feeds the card's
 * spectrum through LabRgbUtil.xyz2LabRgb to build the first page. The title's right button opens
 * ParameterSettingActivity, and a result code of 804 repeats the chain. Tabs and pages follow each
 * other both ways, and tv_ok forwards the second page's card to ColorFeasibilityResultActivity.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.ColorCardAdapter;
import com.dorvirio.aidyeing.databinding.ActivityColoroPageBinding;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.device.LabRgbModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.IlluminantWaveResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.LabRgbUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class ColoroPageActivity extends BaseActivity implements View.OnClickListener {
    private ActivityColoroPageBinding binding;
    private ColorCardAdapter mAdapter;

    private ColorCardBean model;

    /**
     * Entry point: the card travels as an extra under intent_model_extra, which initData reads
     * back.
     */
    public static void startActivity(Activity activity, ColorCardBean model) {
        Intent intent = new Intent(activity, ColoroPageActivity.class);
        intent.putExtra("intent_model_extra", model);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityColoroPageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // Request code 0 is never checked; onActivityResult reacts only to result code 804.
        binding.titleView.setRightListener(view -> startActivityForResult(new Intent(this, ParameterSettingActivity.class), 0));

        binding.tvTab1.setOnClickListener(this::onClick);
        binding.tvTab2.setOnClickListener(this::onClick);
        binding.tvOk.setOnClickListener(this::onClick);

        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Posting defers the work to a later pass of the main loop, after the page change.
                // The selected item is set back to itself so the adapter redraws that page.
                binding.getRoot().post(() -> {
                    setTab(position);
                    mAdapter.setData(position, mAdapter.getData().get(position));
                });
            }
        });
    }

    /**
     * Page 0 highlights the first tab; any other page highlights the second.
     */
    private void setTab(int position) {
        if (position == 0) {
            binding.tvTab1.setTextColor(AppConstants.COLOR_THEME);
            binding.tvTab2.setTextColor(AppConstants.COLOR_C);
        } else {
            binding.tvTab1.setTextColor(AppConstants.COLOR_C);
            binding.tvTab2.setTextColor(AppConstants.COLOR_THEME);
        }
    }

    @Override
    protected void initData() {
        getFeasiblePlanInfoModel();

        mAdapter = new ColorCardAdapter();
        binding.viewPager2.setAdapter(mAdapter);

        // Read after the plan request is queued; its callbacks arrive later, so model is set by
        // the time getIlluminantWave uses it.
        model = getIntent().getParcelableExtra("intent_model_extra");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok: {
                Intent intent = new Intent(this, ColorFeasibilityResultActivity.class);
                // Item 1 is the card as received when the converted page was built, and it is sent
                // on under color_card_extra.
                intent.putExtra("color_card_extra", mAdapter.getItem(1));
                startActivity(intent);
                break;
            }
            case R.id.tv_tab1:
                binding.viewPager2.setCurrentItem(0);
                break;
            case R.id.tv_tab2:
                binding.viewPager2.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 804) {
            getFeasiblePlanInfoModel();
        }
    }

    /**
     * Loads the illuminant with the given id and rebuilds the pages from the stored card.
     */
    public void getIlluminantWave(int id) {
        LoadingDialog.show(this);
        CoreRetrofit.getCoreAPI().getIlluminantWave(id)
                .enqueue(new CoreCallBack<IlluminantWaveResult>() {
                    @Override
                    protected void onSuccess(IlluminantWaveResult illuminantModel) {
                        if (illuminantModel != null) {
                            List<ColorCardBean> listData = new ArrayList<>();
                            if (model != null) {
                                // Page 0 shows the card under the configured illuminant, page 1 the original card
                                float[] srcSpectrum = new float[model.spectrums == null ? 0 : model.spectrums.length];
                                // Each value is narrowed to float; a null spectrums array gives an
                                // empty input.
                                for (int i = 0; i < srcSpectrum.length; i++) srcSpectrum[i] = (float) model.spectrums[i];
                                // Converts the spectrum under the fetched illuminant; a null
                                // result skips the converted page, leaving only the original card.
                                LabRgbModel labRgbModel = LabRgbUtil.xyz2LabRgb(srcSpectrum, illuminantModel);
                                if (labRgbModel != null) {
                                    ColorCardBean colorCardBean = new ColorCardBean();
                                    // The converted card keeps the original number and spectrum
                                    // but takes the illuminant's name and the computed L, a, b and
                                    // RGB values.
                                    colorCardBean.no = model.no;
                                    colorCardBean.spectrums = model.spectrums;
                                    colorCardBean.illuminantName = illuminantModel.name;

                                    colorCardBean.l = labRgbModel.L;
                                    colorCardBean.a = labRgbModel.a;
                                    colorCardBean.b = labRgbModel.b;
                                    colorCardBean.red = labRgbModel.red;
                                    colorCardBean.green = labRgbModel.green;
                                    colorCardBean.blue = labRgbModel.blue;
                                    listData.add(colorCardBean);
                                }

                                // The original card is always added last, so it is page 1 whenever
                                // the conversion succeeded.
                                listData.add(model);
                            }

                            // Replaces all pages; with no card passed in, the pager ends up empty.
                            mAdapter.setNewData(listData);
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errCode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    /**
     * Fetches the plan for the MMKV type, defaulting to 1, and continues with its first illuminant
     * only; a plan without illuminants leaves the pages as they were.
     */
    private void getFeasiblePlanInfoModel() {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getFeasiblePlanByType(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1))
                .enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
                    @Override
                    protected void onSuccess(FeasiblePlanInfoModel model, String msg, int code) {
                        if (model != null) {
                            List<Base> list = model.IlluminantNames;
                            if (list != null && list.size() > 0) {
                                getIlluminantWave(list.get(0).id);
                            }
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errCode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }
}
