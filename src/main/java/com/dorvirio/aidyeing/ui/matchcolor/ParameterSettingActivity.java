/*
 * Shows two tabs, system data and own data, each a fragment in a ViewPager2 under a pill-shaped
 * tab indicator. The colour match type and the start-page flag from the launching intent are
 * passed to both fragments. The data type stored in MMKV decides which tab is selected first.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.FragmentAdapter;
import com.dorvirio.aidyeing.databinding.ActivityParameterSettingBinding;
import com.dorvirio.aidyeing.model.enums.MatchColorType;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.DensityUtil;
import com.dorvirio.aidyeing.utils.ViewPager2Helper;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class ParameterSettingActivity extends BaseActivity {

    private ActivityParameterSettingBinding binding;

    /**
     * Only the start-page flag is put in this intent, so the match type read in initData is null
     * when the screen is launched this way.
     */
    public static void startActivity(Activity activity, boolean isStartPage) {
        Intent intent = new Intent(activity, ParameterSettingActivity.class);
        intent.putExtra("arg_param1", isStartPage);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityParameterSettingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.llBack.setOnClickListener(v -> {
            finish();
        });

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // Tab titles are listed in page order: index 0 is the system-data fragment and index 1 is
        // the own-data fragment added in initData.
        final List<String> arr = Arrays.asList(getResources().getString(R.string.mc_system_data), getResources().getString(R.string.mc_own_data));
        binding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return arr == null ? 0 : arr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(arr.get(index));
                clipPagerTitleView.setTextColor(Color.WHITE);
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setPadding(26 * ArgusApp.DP1, 0, 26 * ArgusApp.DP1, 0);
                clipPagerTitleView.setTextSize(DensityUtil.sp2px(ParameterSettingActivity.this, 15));

                // Tapping a title moves the pager to the same index; the pager and indicator are
                // linked through ViewPager2Helper in the last step of this method.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as tall as the navigator and its radius is half that height, so the
                // highlight fills the bar as a rounded pill. MODE_MATCH_EDGE stretches it across
                // the whole selected title.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                indicator.setLineHeight(navigatorHeight);
                indicator.setRoundRadius(navigatorHeight / 2);
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    protected void initData() {
        MatchColorType type = (MatchColorType) getIntent().getSerializableExtra("match_color_type_extra");
        boolean isStartPage = getIntent().getBooleanExtra("arg_param1", false);
        List<Fragment> list = new ArrayList<>();
        list.add(SystemDataFragment.newInstance(type, isStartPage));
        list.add(IndependentDataFragment.newInstance(type, isStartPage));

        // The offscreen limit equals the fragment count, so both pages stay alive instead of being
        // recreated when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(list.size());
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list));

        // A stored data type of 2 opens the own-data tab. Any other value, including an unset key
        // read here without a default, keeps the system-data tab selected.
        if (MMKV.defaultMMKV().decodeInt("mmkv_data_type") == 2) {
            binding.viewPager.setCurrentItem(1);
        }
    }

}
