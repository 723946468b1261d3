/*
 * Shows one page of colour chips as a grid, marks the chosen or searched chip, and reports taps.
 * The page number comes from the newInstance arguments, and the grid with its map from colour
 * number to chip view is built on the first onResume after each view is created. A
 * ColorsSearchEvent stores the colour number and marks the chip at once if the map exists,
 * otherwise on the next resume. A tap marks the chip and posts MatchColorEvent for the host.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.FragmentMatchColorsBinding;
import com.dorvirio.aidyeing.event.ColorsSearchEvent;
import com.dorvirio.aidyeing.event.MatchColorEvent;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.ui.coloro.SingletonColors;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchColorsFragment extends Fragment {
    private FragmentMatchColorsBinding binding;
    /**
     * Last searched colour number; onResume reapplies it, so the mark comes back after the view is
     * recreated.
     */
    private String mSearchColorNo;
    private boolean isFirstLoad = true;
    private int mPage;
    /**
     * Maps colour number to chip view for this page. It is null until initView runs, and while it
     * is null showColorCard does nothing.
     */
    private Map mViews;

    /**
     * The value is read back into mPage and passed to getColorByPage.
     */
    public static MatchColorsFragment newInstance(int pageSize) {
        MatchColorsFragment fragment = new MatchColorsFragment();
        Bundle args = new Bundle();
        args.putInt("arg_page_size", pageSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPage = getArguments().getInt("arg_page_size");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMatchColorsBinding.inflate(inflater, container, false);
        // Resetting these makes onResume rebuild the grid for a new view. The isRegistered check
        // avoids a second registration when the view is recreated while the fragment lives on.
        isFirstLoad = true;
        mViews = null;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initListener();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The grid is built once per view, on its first resume. Later resumes only reapply the mark.
        if (isFirstLoad) {
            initView();
            isFirstLoad = false;
        }
        showColorCard(mSearchColorNo);
    }

    private void initView() {
        binding.colorsView.setAdapter(binding.colorsView.getColorByPage(mPage));
        mViews = binding.colorsView.getCurrentPageViews();
    }

    private void initListener() {
        binding.colorsView.setOnItemCheckedListener(
                v -> {
            // Each chip carries its ColorsBean as its view tag; chips without one are ignored.
            Object mObj = ((LinearLayout) v).getTag();
            ColorsBean mBean = mObj == null ? null : ((ColorsBean) mObj);
            if (mBean != null) {
                showColorCard(mBean.colors_no);
                EventBus.getDefault().post(new MatchColorEvent(mBean));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setColorCardViewState(ColorsSearchEvent message) {
        if (mViews != null) {
            mSearchColorNo = message.colorNo;
            showColorCard(mSearchColorNo);
        } else {
            mSearchColorNo = message.colorNo;
        }
    }

    /**
     * Looks the chip up by colour number. On pages that do not hold that number the lookup gives
     * null and nothing changes. The marked number view is added to the SingletonColors cache.
     */
    public void showColorCard(String colorNo) {
        if (TextUtils.isEmpty(colorNo) || mViews == null) {
            return;
        }
        View view = (View) mViews.get(colorNo);
        if (view instanceof LinearLayout) {
            TextView mNumTV = ((LinearLayout) view).findViewById(R.id.tv_num);
            if (mNumTV != null) {
                SingletonColors.getInstance().addView2Cache(mNumTV);
                mNumTV.setBackgroundResource(R.drawable.ic_baseline_check_circle_22);
                mNumTV.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
