/*
 * Shows a swipeable guide built from the images in resIds, with a circle indicator kept in step
 * with the pager. The user leaves either through a skip button that fades in after one second, or
 * through a start button that appears only on the last page. Both buttons call onNext, which
 * writes the "mmkv_first_open" flag to MMKV. onNext then opens MainActivity if a stored user has a
 * token, and LoginActivity otherwise.
 */
package com.dorvirio.aidyeing.ui.login;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.viewpager.widget.ViewPager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.WelcomePagerAdapter;
import com.dorvirio.aidyeing.databinding.ActivityWelcomePageBinding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class WelcomePageActivity extends BaseActivity {

    private ActivityWelcomePageBinding binding;
    /**
     * Page count for both the adapter and the indicator dots comes from this array, and the
     * last-page test uses its length minus one, so adding an image adds a page, a dot and moves
     * the start button.
     */
    private static final Integer[] resIds = new Integer[]{R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3};

    @Override
    protected void setLayoutView() {
        binding = ActivityWelcomePageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // One second after setup the skip button is made visible and faded from transparent to
        // opaque over 1200 ms.
        binding.getRoot().postDelayed(() -> {
            binding.skip.setVisibility(View.VISIBLE);
            Animation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1200);
            binding.skip.startAnimation(alphaAnimation);
        }, 1000);

        binding.skip.setOnClickListener(v -> onNext());
        binding.startAc.setOnClickListener(v -> onNext());

        List<Integer> list = Arrays.asList(resIds);
        WelcomePagerAdapter adapter = new WelcomePagerAdapter(list);
        binding.viewPager.setAdapter(adapter);

        initMagicIndicator();
    }

    @Override
    protected void initData() {
    }

    private void onNext() {
        // The flag is written before either navigation path, so it is set whichever button is
        // used.
        MMKV.defaultMMKV().encode("mmkv_first_open", true);
        UserModel userModel = getUserModel();
        // A stored user with an empty token is treated like no user and sent to login.
        if (userModel != null && !TextUtils.isEmpty(userModel.Token)) {
            ActivityUtils.startActivity(this, MainActivity.class, true);
        } else {
            ActivityUtils.startActivity(this, LoginActivity.class, true);
        }
    }

    private void initMagicIndicator() {
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(resIds.length);
        circleNavigator.setCircleColor(getResources().getColor(R.color.white));
        // Tapping a dot jumps the pager straight to that page.
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                binding.viewPager.setCurrentItem(index);
            }
        });
        binding.magicIndicator.setNavigator(circleNavigator);

        // Every pager event is forwarded to the indicator so the dots track both swipes and
        // selections.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.magicIndicator.onPageSelected(position);
                // With three images, position 2 is the last page; the start button appears there
                // with a 600 ms fade-in.
                if (position == resIds.length - 1) {
                    binding.startAc.setVisibility(View.VISIBLE);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(600);
                    binding.startAc.startAnimation(alphaAnimation);
                } else {
                    // Only when leaving the last page with the button shown: a 400 ms fade-out is
                    // started and the button is set to GONE.
                    if (binding.startAc.getVisibility() == View.VISIBLE) {
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                        alphaAnimation.setDuration(400);
                        binding.startAc.startAnimation(alphaAnimation);
                        binding.startAc.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
