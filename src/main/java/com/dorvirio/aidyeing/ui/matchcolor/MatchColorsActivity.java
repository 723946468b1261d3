/*
 * Lets the user pick a colour from 63 pages of colour chips, either by tapping a chip or by
 * searching a colour number, and then confirm it. A seek bar and a ViewPager2 of
 * MatchColorsFragment pages are kept on the same page in both directions. The activity and the
 * pages talk through EventBus: a search posts ColorsSearchEvent so a page marks the chip, and a
 * tap in a page posts MatchColorEvent, which fills the bottom card here. Confirming opens
 * ColorCardActivity with the chosen card, and a result of 809 from it is passed back and closes
 * this screen.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.FragmentPager2Adapter;
import com.dorvirio.aidyeing.databinding.ActivityMatchColorsBinding;
import com.dorvirio.aidyeing.event.ColorsSearchEvent;
import com.dorvirio.aidyeing.event.MatchColorEvent;
import com.dorvirio.aidyeing.greendao.ColorsBeanDaoHelper;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.enums.MatchColorType;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchColorsActivity extends BaseActivity {

    private ActivityMatchColorsBinding binding;
    /**
     * Set only by showCardLayout. tvOk is put in its false view state until a card is shown.
     */
    private ColorCardBean mColorCardBean;

    @Override
    protected void setLayoutView() {
        binding = ActivityMatchColorsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; setAdapterEvent needs this registration
        // to receive chip taps.
        EventBus.getDefault().register(this);

        binding.tvOk.setOnClickListener(
                v -> ColorCardActivity.startActivityForResult(this, mColorCardBean, MatchColorType.COLORO));
        setViewState(binding.tvOk, false);
        binding.searchView.setEditorActionListener(s -> {
            if (!TextUtils.isEmpty(s)) {
                ColorsBean bean = ColorsBeanDaoHelper.findByName(s);
                if (bean == null) {
                    ToastUtil.showShortToast(s + getString(R.string.coloro_no_not_exist));
                    return;
                }
                // bean.page counts from 1 and the bar position from 0, so page 5 is position 4.
                binding.colors.seekBar.setColorBarPosition(bean.page - 1);
                EventBus.getDefault().post(new ColorsSearchEvent(bean.colors_no));
                showCardLayout(bean);
            }
        });
        List<ColorsBean> mList = ArgusUtils.getColorBarList();
        binding.colors.seekBar.setThumbnailColor(ArgusUtils.getChromaColors(mList));
        binding.colors.seekBar.setColorSeeds(ArgusUtils.getSeekBarColors(mList));
        binding.colors.seekBar.setOnColorChangeListener((progress, x, y) -> {
            binding.colors.viewPager.setCurrentItem(progress);
            // The page label is progress + 1, capped at 63. For example, progress 0 shows 1 and
            // progress 63 shows 63.
            int pageCurrent = progress >= 63 ? 63 : progress + 1;
            binding.colors.tvPage.setText(String.format(getResources().getString(R.string.comm_page_num), pageCurrent));
        });
        List<Fragment> list = new ArrayList<>();
        for (int i = 1; i <= 63; i++) {
            list.add(MatchColorsFragment.newInstance(i));
        }
        // All 63 pages are kept alive, so every page fragment stays registered for
        // ColorsSearchEvent and the page holding the searched chip can mark it.
        binding.colors.viewPager.setOffscreenPageLimit(list.size());
        FragmentPager2Adapter myPagerAdapter = new FragmentPager2Adapter(this, list);
        binding.colors.viewPager.setAdapter(myPagerAdapter);
        binding.colors.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.colors.seekBar.setColorBarPosition(position);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 809 from ColorCardActivity is forwarded to this screen's caller.
        if (resultCode == 809) {
            setResult(809);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAdapterEvent(MatchColorEvent messageEvent) {
        showCardLayout(messageEvent.getMessage());
    }

    /**
     * 显示匹配颜色的小卡片
     */
    private void showCardLayout(ColorsBean model) {
        if (model == null) {
            return;
        }
        // The card is built for the D65 illuminant.
        mColorCardBean = ColorCardBean.bean2bean(model, "D65");
        binding.bottom.setVisibility(View.VISIBLE);
        setViewState(binding.tvOk, true);

        binding.tvColorNo.setText(model.colors_no.trim());
        binding.tvL.setText("L:" + model.colors_l);
        binding.tvA.setText("a:" + model.colors_a);
        binding.tvB.setText("b:" + model.colors_b);
        binding.llBackground.setBackground(ArgusUtils.getDrawable(this, model.red, model.green, model.blue, 5));

        // Light chip colours get AppConstants.COLOR3 text, and all others get white.
        int lumColorValue = ArgusUtils.isLightColor(Color.rgb(model.red, model.green, model.blue)) ?
                AppConstants.COLOR3 : AppConstants.WHITE;
        binding.tvL.setTextColor(lumColorValue);
        binding.tvA.setTextColor(lumColorValue);
        binding.tvB.setTextColor(lumColorValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
