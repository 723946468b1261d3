/*
 * Hub screen for feasibility analysis: it shows a banner of images taken from menu 2 and links to
 * parameter setting, the color list and device measurement. getMenuItem, started from initData,
 * fills the banner. getFeasiblePlanInfoModel reloads the plan for the type stored in MMKV on every
 * resume, so returning from any opened screen refreshes mFeasibleModel. The colors and device
 * buttons open their screens only once that plan has at least one illuminant name.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityColorFeasibilityAnalysisBinding;
import com.dorvirio.aidyeing.model.BannerBean;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.qc.ContentItemModel;
import com.dorvirio.aidyeing.model.qc.MenuModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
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

public class ColorFeasibilityAnalysisActivity extends BaseActivity {
    private ActivityColorFeasibilityAnalysisBinding binding;


    /**
     * Banner items, filled by getMenuItem and shared with the adapter created in initBanner.
     */
    private List<BannerBean> mList = new ArrayList<>();

    /**
     * Latest plan from the server; it stays null until the first response, and the two gated
     * buttons read it.
     */
    private FeasiblePlanInfoModel mFeasibleModel;

    @Override
    protected void setLayoutView() {
        binding = ActivityColorFeasibilityAnalysisBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.onColors.setOnClickListener(v -> {
            // A null plan, a null list or an empty list all block navigation with a prompt to
            // finish parameter setup first.
            if (mFeasibleModel == null || mFeasibleModel.IlluminantNames == null || mFeasibleModel.IlluminantNames.size() == 0) {
                ToastUtil.showShortToast("请先完成参数设置");
            } else {
                ActivityUtils.startActivity(this, FeasibilityColorsActivity.class, false);
            }
        });

        binding.onParamSett.setOnClickListener(v -> {
            // Not gated, so the user can always reach the settings the other two buttons ask for.
            ActivityUtils.startActivity(this, ParameterSettingActivity.class, false);
        });

        binding.onDevice.setOnClickListener(v -> {
            if (mFeasibleModel == null || mFeasibleModel.IlluminantNames == null || mFeasibleModel.IlluminantNames.size() == 0) {
                ToastUtil.showShortToast("请先完成参数设置");
            } else {
                ActivityUtils.startActivity(this, FeasibilityMeasureColorActivity.class, false);
            }
        });

        initBanner();
    }

    private BannerImageAdapter mBannerAdapter;

    private void initBanner() {
        // Each page loads its image URL into the holder's ImageView, with a local placeholder as
        // thumbnail and 8 px rounded corners.
        mBannerAdapter = new BannerImageAdapter<BannerBean>(mList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                Glide.with(holder.itemView).load(data.imageUrl)
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.list_image_zwt_330))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                        .into(holder.imageView);
            }
        };

        binding.banner.setAdapter(mBannerAdapter);

        binding.banner.setIndicator(new CircleIndicator(this));

        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        // The bottom margin is 2.8 times ArgusApp.DP10, for example 84 px if DP10 is 30 px; the
        // int cast truncates any fraction.
        margins.bottomMargin = (int) (ArgusApp.DP10 * (5.6f / 2));
        binding.banner.setIndicatorMargins(margins);
        binding.banner.setIndicatorSpace(ArgusApp.DP10);
        binding.banner.setIndicatorSelectedColor(getResources().getColor(R.color.white));
        binding.banner.setIndicatorNormalColor(getResources().getColor(R.color.white50));
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // The selected dot is drawn 8 dp wide, converted to pixels.
        binding.banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(8));
    }

    @Override
    protected void initData() {
        // Banner images come from the menu with id 2.
        getMenuItem(2);
    }

    public void getMenuItem(int menuId) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getMenuById(menuId)
                .enqueue(new BaseCallBack<MenuModel>() {
                    @Override
                    protected void onSuccess(MenuModel model, String msg, int code) {
                        // Only content items of type "image" become banner entries, each wrapping
                        // its Content in a BannerBean.
                        if (model != null && model.Content.size() > 0) {
                            for (int i = 0; i < model.Content.size(); i++) {
                                ContentItemModel itemModel = model.Content.get(i);
                                if ("image".equals(itemModel.Type)) {
                                    mList.add(new BannerBean(itemModel.Content));
                                }
                            }
                        }
                        // Adapter data is set even when nothing matched, so the banner shows
                        // whatever mList holds.
                        mBannerAdapter.setDatas(mList);
                        mBannerAdapter.notifyDataSetChanged();
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errCode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    /**
     * Runs after the first setup and again on each return to this screen, keeping mFeasibleModel
     * current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getFeasiblePlanInfoModel();
    }

    private void getFeasiblePlanInfoModel() {
        LoadingDialog.show(this);
        // The plan type comes from MMKV key mmkv_data_type, defaulting to 1 when unset.
        RetrofitManager.getRestApi().getFeasiblePlanByType(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1))
                .enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
                    @Override
                    protected void onSuccess(FeasiblePlanInfoModel model, String msg, int code) {
                        // May store null, in which case the gated buttons keep prompting.
                        mFeasibleModel = model;
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errCode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }
}
