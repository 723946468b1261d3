/*
 * Wires a MagicIndicator tab strip to a ViewPager in both directions. setMagicIndicator builds a
 * CommonNavigator whose adapter makes one coloured title per string plus a line indicator,
 * installs it, and then calls bind. A title tap sets the pager's page. bind forwards the pager's
 * scroll, selection and state events to the indicator, so the strip also follows swipes.
 */
package com.dorvirio.aidyeing.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import com.dorvirio.aidyeing.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

public class ViewPager2Helper {

    /**
     * One title per entry of titles; a title tap turns the pager and the pager's page events move
     * the indicator.
     */
    public static void setMagicIndicator(Activity activity, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles list counts as zero tabs rather than failing here.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                // The index comes from the navigator and runs from 0 to getCount() - 1.
                titleView.setText(titles.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // Unselected titles use color3 and the selected title uses colorTheme.
                titleView.setNormalColor(context.getResources().getColor(R.color.color3));
                titleView.setSelectedColor(context.getResources().getColor(R.color.colorTheme));
                // Each listener captures its own index, so a tap selects exactly that page; the
                // pager's change event then moves the indicator through bind.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the line to the title's content rather than to the whole
                // tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.colorTheme));
                return indicator;
            }
        });
        // The navigator is set before bind, so the forwarded pager events reach this navigator.
        magicIndicator.setNavigator(navigator);
        bind(magicIndicator, viewPager);
    }

    /** Forwards every pager event so the indicator tracks swipes as well as taps. */
    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        // addOnPageChangeListener adds a listener rather than replacing one, so calling bind twice
        // on one pager forwards each event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
