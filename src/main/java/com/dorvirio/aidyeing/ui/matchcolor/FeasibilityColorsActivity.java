/*
 * Browses a colour card of 63 pages and lets the user pick one colour to carry on to the next
 * screen. A seek bar and a ViewPager2 mirror each other, with seek bar progress one more than the
 * page index, and the search box jumps to the page of a colour found by name. Pages report a
 * checked colour through FeasibilityColorEvent. The handler shows the colour's Lab values on the
 * colour itself and builds the ColorCardBean that the OK button passes to ColoroPageActivity. The
 * activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.adapter.FragmentPager2Adapter;
import com.dorvirio.aidyeing.dao.ColorsDao;
import com.dorvirio.aidyeing.databinding.ActivityFeasibilityColorsBinding;
import com.dorvirio.aidyeing.event.FeasibilityColorEvent;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.device.ColorsBean;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.coloro.ColorsFragment;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeasibilityColorsActivity extends BaseActivity {
    private ActivityFeasibilityColorsBinding binding;

    /**
     * The same list is handed to every ColorsFragment, so all pages share it.
     */
    private ArrayList<com.dorvirio.aidyeing.model.dao.ColorsBean> mCheckedColorsList = new ArrayList<>();

    /**
     * Null until a checked colour arrives; the OK button stays disabled until then.
     */
    private ColorCardBean mColorCardBean;

    @Override
    protected void setLayoutView() {
        binding = ActivityFeasibilityColorsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        binding.tvOk.setOnClickListener(v -> ColoroPageActivity.startActivity(this, mColorCardBean));

        setViewState(binding.tvOk, false);
        binding.searchView.setEditorActionListener(text -> {
            if (!TextUtils.isEmpty(text)) {
                ColorsBean bean = ColorsDao.findByName(text);
                if (bean == null) {
                    ToastUtil.showShortToast(text + "色值不存在");
                    return;
                }
                binding.colors.viewPager.setCurrentItem(bean.page);
                binding.colors.seekBar.setProgress(bean.page);
            }
        });

        // Average colour per page, read once and indexed by progress minus 1 whenever the seek bar
        // moves.
        List<Integer> averageColorList = ArgusApp.getInstance().getAverageColorList();

        binding.colors.seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // With no average colours, the seek bar keeps its default look and the pager is
                // not moved.
                if (averageColorList == null || averageColorList.size() == 0) {
                    return;
                }
                // Progress counts from 1, so progress 1 picks colour 0 and page 0.
                int color = averageColorList.get(progress -1);
                bubbleSeekBar.setSecondTrackColor(color);
                bubbleSeekBar.setThumbColor(color);
                bubbleSeekBar.setBubbleColor(color);
                binding.colors.viewPager.setCurrentItem(progress - 1);
            }
        });

        // Starts on the first page's colour before the pager is set up.
        binding.colors.seekBar.setProgress(1);

        List<Fragment> lists = new ArrayList<>();
        for (int i = 1; i <= 63; i++) {
            lists.add(ColorsFragment.newInstance(i, mCheckedColorsList));
        }

        // Keeps all 63 pages alive offscreen, so each fragment stays created while the user
        // scrolls.
        binding.colors.viewPager.setOffscreenPageLimit(lists.size());
        binding.colors.viewPager.setAdapter(new FragmentPager2Adapter(this, lists));
        binding.colors.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 maps back to progress 1, the inverse of the seek bar listener.
                binding.colors.seekBar.setProgress(position + 1);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAdapterEvent(FeasibilityColorEvent event) {
        ColorsBean colorsBean = event.getMessage();
        // Events for unchecked colours are ignored, so the last chosen card stays in place.
        if (colorsBean != null && colorsBean.isChecked) {
            com.dorvirio.aidyeing.model.dao.ColorsBean card = new com.dorvirio.aidyeing.model.dao.ColorsBean(colorsBean.colors_no, colorsBean.rgb_r, colorsBean.rgb_g, colorsBean.rgb_b);
            card.colors_l = colorsBean.colors_l;
            card.colors_a = colorsBean.colors_a;
            card.colors_b = colorsBean.colors_b;
            card.spectrum = colorsBean.spectrum;
            // The card is built under the D65 illuminant name.
            mColorCardBean = ColorCardBean.bean2bean(card, "D65");
            binding.bottom.setVisibility(View.VISIBLE);
            setViewState(binding.tvOk, true);
            binding.tvColorNo.setText(colorsBean.colors_no.trim());
            binding.tvL.setText("L:" + colorsBean.colors_l);
            binding.tvA.setText("a:" + colorsBean.colors_a);
            binding.tvB.setText("b:" + colorsBean.colors_b);
            binding.llBackground.setBackground(ArgusUtils.getDrawable(this, colorsBean.rgb_r, colorsBean.rgb_g, colorsBean.rgb_b, 5));
            int color;
            // Light backgrounds get COLOR3 text and dark ones white text, so the Lab values stay
            // readable on the colour.
            if (ArgusUtils.isLightColor(Color.rgb(colorsBean.rgb_r, colorsBean.rgb_g, colorsBean.rgb_b))) {
                color = AppConstants.COLOR3;
            } else {
                color = AppConstants.WHITE;
            }
            binding.tvL.setTextColor(color);
            binding.tvA.setTextColor(color);
            binding.tvB.setTextColor(color);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
