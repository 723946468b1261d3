/*
 * Lets the user browse 63 pages of colour cards, find a colour by its number and collect picked
 * colours into a list that can be compared or matched. Pages are ColorsFragment instances in a
 * ViewPager2 kept in step with a colour seek bar in both directions. Picks and unpicks happen in
 * the fragments and arrive here as ColorsCallbackEvent over EventBus; deletions made here go back
 * as ColorCardEvent, and searches as ColorsSearchEvent. The compare button hands the list,
 * standard first, to ColorCompareActivity, while the match action needs the feasible-plan data
 * fetched in initData.
 */
package com.dorvirio.aidyeing.ui.coloro;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.FragmentPager2Adapter;
import com.dorvirio.aidyeing.adapter.StandardColorCardAdapter;
import com.dorvirio.aidyeing.databinding.ActivityColorsBinding;
import com.dorvirio.aidyeing.event.ColorCardEvent;
import com.dorvirio.aidyeing.event.ColorsCallbackEvent;
import com.dorvirio.aidyeing.event.ColorsSearchEvent;
import com.dorvirio.aidyeing.greendao.ColorsBeanDaoHelper;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.enums.MatchColorType;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.matchcolor.ColorCardActivity;
import com.dorvirio.aidyeing.ui.matchcolor.ParameterSettingActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 色彩管理->查询颜色
 */
public class ColorsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Handed to every page fragment at creation; entries deleted through the list's delete button
     * are also removed here.
     */
    private ArrayList<ColorsBean> mCheckedColorsList = new ArrayList<>();
    private StandardColorCardAdapter mAdapter;
    /**
     * Filled by the request in getFeasiblePlanInfoModel; while it is null the match action sends
     * the user to parameter settings instead.
     */
    private FeasiblePlanInfoModel mFeasibleModel;
    private ActivityColorsBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityColorsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvCustomColorCard.setOnClickListener(this);
        binding.tvStartColorCompare.setOnClickListener(this);

        binding.searchView.setEditorActionListener(searchText -> {
            // Empty input is ignored; a number not found in the local database only shows a toast.
            if (!TextUtils.isEmpty(searchText)) {
                ColorsBean colorsBean = ColorsBeanDaoHelper.findByName(searchText);
                if (colorsBean == null) {
                    ToastUtil.showShortToast(searchText + getString(R.string.coloro_no_not_exist));
                } else {
                    // Stored pages count from 1 while seek bar positions count from 0, so page 5
                    // maps to position 4; moving the bar also moves the pager through its
                    // listener.
                    binding.colors.seekBar.setColorBarPosition(colorsBean.page - 1);
                    // Sent after the page switch so the target page's fragment can outline the
                    // card, or remember the number until its views exist.
                    EventBus.getDefault().post(new ColorsSearchEvent(colorsBean.colors_no));
                }
            }
        });

        initRecycleView();
        initBubbleSeekBar();
        initColorsView();
    }

    @Override
    protected void initData() {
        getFeasiblePlanInfoModel();
        setVisibility();
    }

    /**
     * Received from {@link ColorsFragment#postEvent}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAdapterEvent(ColorsCallbackEvent messageEvent) {
        ColorsBean message = messageEvent.getMessage();
        if (message != null) {
            // An unchecked colour is looked up by its colour number and only the first match is
            // removed; nothing happens if it is not in the list.
            if (!message.isChecked) {
                int position = -1;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).colors_no.equals(message.colors_no)) {
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    mAdapter.remove(position);
                }
            } else {
                // The standard goes to index 0 because the compare screen reads the first element
                // as the standard; batch colours are appended in pick order.
                if (message.index.equals(getResources().getString(R.string.comm_standard))) {
                    mAdapter.getData().add(0, message);
                } else {
                    mAdapter.getData().add(message);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        setVisibility();
    }

    private void initRecycleView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StandardColorCardAdapter();
        mAdapter.isFirstOnly(false);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ColorsBean item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_del:
                    // Clearing the flag lets the card be picked again on its page.
                    item.isChecked = false;
                    mAdapter.remove(position);
                    mCheckedColorsList.remove(item);

                    setVisibility();
                    // Received from {@link ColorsFragment#setColorCardViewState}
                    EventBus.getDefault().post(new ColorCardEvent(item.colors_no));
                    break;
                case R.id.tv_match:
                    // Matching needs network access and at least one illuminant name in the
                    // feasible plan; otherwise the user is sent to parameter settings, and a
                    // return with result code 804 reloads the plan in onActivityResult.
                    if (!ArgusUtils.isNetwork(this)) {
                        ToastUtil.showShortToast(getString(R.string.no_network));
                        return;
                    }
                    if (mFeasibleModel == null || mFeasibleModel.IlluminantNames == null
                            || mFeasibleModel.IlluminantNames.size() == 0) {
                        ToastUtil.showFixedShortToast(
                                getString(R.string.match_parameter_sett_first_alert));
                        //参数配置
                        ActivityUtils.startActivityForResult(this, ParameterSettingActivity.class,
                                false);
                        return;
                    }
                    // The picked colour is turned into a colour card with the illuminant name
                    // "D65" and opened in the COLORO match mode.
                    ColorCardActivity.startActivityForResult(this,
                            ColorCardBean.bean2bean(item, "D65"), MatchColorType.COLORO);
                    break;
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code triggers a refetch; any other result leaves mFeasibleModel as it
        // was.
        if (804 == resultCode) {
            getFeasiblePlanInfoModel();
        }
    }

    private void initBubbleSeekBar() {
        // The same colour-bar list feeds both the thumb colours and the bar's colour stops.
        List<ColorsBean> colorsBeanList = ArgusUtils.getColorBarList();
        binding.colors.seekBar.setThumbnailColor(ArgusUtils.getChromaColors(colorsBeanList));
        binding.colors.seekBar.setColorSeeds(ArgusUtils.getSeekBarColors(colorsBeanList));
        binding.colors.seekBar.setOnColorChangeListener((currentPosition, totalPosition, rgb) -> {
            // Moving the pager fires onPageSelected, which sets the bar to this same position, so
            // bar and pager stay in step.
            binding.colors.viewPager.setCurrentItem(currentPosition);
            // Turns the 0-based position into the 1-based page label, capped at 63: position 0
            // shows page 1, position 62 shows page 63, and anything higher also shows 63.
            if (currentPosition >= 63) {
                currentPosition = 63;
            } else {
                currentPosition = currentPosition + 1;
            }
            binding.colors.tvPage.setText(
                    String.format(getResources().getString(R.string.comm_page_num), currentPosition));
        });
    }

    /**
     * View Pagers is populated with ColorsFragments
     */
    private void initColorsView() {
        List<Fragment> fragments = new ArrayList<>();
        // Pages are numbered 1 to 63, matching the 1-based page field the search uses, and each
        // fragment is given mCheckedColorsList as its argument.
        for (int i = 1; i <= 63; i++) {
            fragments.add(ColorsFragment.newInstance(i, (mCheckedColorsList)));
        }
        // The limit equals the page count, so pages on either side of the current one stay loaded
        // instead of being rebuilt when scrolled away.
        binding.colors.viewPager.setOffscreenPageLimit(fragments.size());
        FragmentPager2Adapter pagerAdapter =
                new FragmentPager2Adapter(this, fragments);
        binding.colors.viewPager.setAdapter(pagerAdapter);
        binding.colors.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                binding.colors.seekBar.setColorBarPosition(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_color_compare) {
            // A copy of the adapter data is sent, so the entry at index 0 becomes the compare
            // screen's standard.
            ColorCompareActivity.startActivity(this, new ArrayList<>(mAdapter.getData()));
        } else if (v.getId() == R.id.tv_custom_color_card) {
            ActivityUtils.startActivity(this, CustomColorCardActivity.class, false);
        }
    }

    /**
     * 设置界面元素的显示隐藏
     */
    private void setVisibility() {
        // Comparing needs at least two entries, so the button is hidden with zero or one picked
        // colour.
        binding.tvStartColorCompare.setVisibility(
                mAdapter.getItemCount() >= 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * 可行方案
     */
    private void getFeasiblePlanInfoModel() {
        LoadingDialog.show(this);
        // The data type is read from MMKV under "mmkv_data_type", defaulting to 1 when unset.
        RetrofitManager.getRestApi()
                .getFeasiblePlanByType(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1))
                .enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {

                    @Override
                    protected void onSuccess(FeasiblePlanInfoModel response, String message,
                            int errorCode) {
                        // Each successful response replaces the earlier plan, including after a
                        // return from parameter settings.
                        mFeasibleModel = response;
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errorCode, String failedData) {
                        ToastUtil.showShortToast(failedData);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initRecycleView.
        EventBus.getDefault().unregister(this);
    }
}
