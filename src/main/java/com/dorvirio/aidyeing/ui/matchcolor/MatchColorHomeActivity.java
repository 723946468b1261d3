/*
 * Serves as the entry screen for colour matching: a banner of server images plus five entry
 * points, each opening one way to give the target colour (device measurement, 31-point
 * reflectance, colour values, Lab, QTX file). Every resume fetches the feasible plan again into
 * mFeasibleModel. Entry clicks are refused until the device is online and that plan has at least
 * one illuminant. When a started screen returns result code 809, the match report list opens.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityMatchColorBinding;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.dao.BannerModel;
import com.dorvirio.aidyeing.model.enums.EnterQTXType;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.matchcolor.qtx.QtxFileActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchColorHomeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMatchColorBinding binding;
    private BannerImageAdapter mBannerAdapter;
    /**
     * Set by each successful plan fetch started in onResume and read only by onClick as a gate; it
     * stays null until the first fetch succeeds.
     */
    private FeasiblePlanInfoModel mFeasibleModel;

    @Override
    protected void setLayoutView() {
        binding = ActivityMatchColorBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.titleView.setRightListener(v -> ActivityUtils.startActivity(this, MatchColorReportActivity.class, false));
        binding.onParamSett.setOnClickListener(v -> {
            if (!ArgusUtils.isNetwork(this)) {
                ToastUtil.showShortToast(getString(R.string.no_network));
                return;
            }
            // Unlike the cards handled in onClick, this entry needs only a network connection, not
            // a loaded plan with illuminants.
            ParameterSettingActivity.startActivity(this, true);
        });
        binding.deviceCardView.setOnClickListener(this);
        binding.point31CardView.setOnClickListener(this);
        binding.coloroCardView.setOnClickListener(this);
        binding.labCardView.setOnClickListener(this);
        binding.qtxLayout.setOnClickListener(this);
        initBanner();
    }

    private void initBanner() {
        // The adapter starts with an empty list that getBanner fills. Each item loads its Url with
        // a placeholder thumbnail from resources and 8-pixel rounded corners.
        mBannerAdapter = new BannerImageAdapter<BannerModel>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerModel data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.Url)
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.list_image_zwt_330))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                        .into(holder.imageView);
            }
        };
        binding.banner.setAdapter(mBannerAdapter);
        // Registering the activity as lifecycle owner lets the banner follow this activity's
        // lifecycle.
        binding.banner.addBannerLifecycleObserver(this);
        // ----设置指示器  -----------------------------------------------------
        binding.banner.setIndicator(new CircleIndicator(this));
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        // The indicator's bottom margin is 1.4 times ArgusApp.DP10, truncated to int.
        margins.bottomMargin = (int) (ArgusApp.DP10 * 1.4f);
        binding.banner.setIndicatorMargins(margins);
        binding.banner.setIndicatorSpace(ArgusApp.DP10);// 设置两个圆点间的距离
        binding.banner.setIndicatorSelectedColor(getResources().getColor(R.color.white));
        binding.banner.setIndicatorNormalColor(getResources().getColor(R.color.white50));
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        binding.banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(8));
    }

    @Override
    public void onClick(View v) {
        // Both checks run before the switch, so every card, the QTX entry included, needs the
        // network and a plan with at least one illuminant name.
        if (!ArgusUtils.isNetwork(this)) {
            ToastUtil.showShortToast(getString(R.string.no_network));
            return;
        }
        if (mFeasibleModel == null || mFeasibleModel.IlluminantNames == null || mFeasibleModel.IlluminantNames.size() == 0) {
            ToastUtil.showFixedShortToast(getString(R.string.match_parameter_sett_first_alert));
            return;
        }
        switch (v.getId()) {
            case R.id.deviceCardView://比色仪测量
                ActivityUtils.startActivityForResult(this, MeasureColorActivity.class, false);
                break;
            case R.id.point31CardView://31点测量
                ActivityUtils.startActivityForResult(this, Reflectance31Activity.class, false);
                break;
            case R.id.coloroCardView://输入色值
                ActivityUtils.startActivityForResult(this, MatchColorsActivity.class, false);
                break;
            case R.id.labCardView://Lab测量
                ActivityUtils.startActivityForResult(this, MCLabActivity.class, false);
                break;
            case R.id.qtx_layout:
                // The QTX file screen has its own starter, called with a MATCH_COLOR entry type
                // and null as its second argument.
                QtxFileActivity.startActivity4Result(this, null, EnterQTXType.MATCH_COLOR);
                break;
        }
    }

    @Override
    protected void initData() {
        if (ArgusUtils.isNetwork(this)) {
            // Banner type 3 is requested when isChinese is set and 4 otherwise. With no network,
            // no request is made and the banner stays empty.
            int type = isChinese ? 3 : 4;
            getBanner(type);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MCLabActivity forwards 809 after its card screen returns it; here that code opens the
        // report list on top of this screen.
        if (resultCode == 809) {
            ActivityUtils.startActivity(this, MatchColorReportActivity.class, false);
        }
    }

    public void getBanner(int type) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getBanner(type)
                .enqueue(new BaseCallBack<List<BannerModel>>() {
                    @Override
                    protected void onSuccess(List<BannerModel> bannerModels, String msg, int totalCount) {
                        // Each response replaces the banner data as a whole.
                        mBannerAdapter.setDatas(bannerModels);
                        binding.banner.setCurrentItem(1);
                        mBannerAdapter.notifyDataSetChanged();
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errcode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a plan changed in the parameter screen is loaded
        // before the next card click.
        getFeasiblePlanInfoModel(true);
    }

    private void getFeasiblePlanInfoModel(boolean loadingState) {
        LoadingDialog.show(this, loadingState);
        RetrofitManager.getRestApi().getFeasiblePlanByType(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1))
                .enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
                    @Override
                    protected void onSuccess(FeasiblePlanInfoModel feasiblePlanInfoModel, String msg, int totalCount) {
                        mFeasibleModel = feasiblePlanInfoModel;
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errcode, String msg) {
                        // A 500 error shows the set-parameters-first alert, the same one onClick
                        // uses; any other code shows the server's message.
                        if (errcode != 500) {
                            ToastUtil.showShortToast(msg);
                        } else {
                            ToastUtil.showShortToast(getString(R.string.match_parameter_sett_first_alert));
                        }
                    }
                });
    }
}
