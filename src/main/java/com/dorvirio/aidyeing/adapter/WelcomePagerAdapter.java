/*
 * Builds one welcome page per drawable resource id and shows that image in the page. Each page's
 * root view doubles as the key object the pager tracks, so isViewFromObject compares identity and
 * destroyItem removes that same view.
 */
package com.dorvirio.aidyeing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorvirio.aidyeing.databinding.ItemWelcomePagerBinding;

import java.util.List;

/**
 * One guide page per image resource.
 */
public class WelcomePagerAdapter extends PagerAdapter {
    /**
     * The caller's list is kept by reference, not copied, so getCount follows that list.
     */
    private final List<Integer> mResIds;

    public WelcomePagerAdapter(List<Integer> resIds) {
        mResIds = resIds;
    }

    @Override
    public int getCount() {
        return mResIds.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Passing true attaches the inflated root to container during inflation, so no separate
        // addView is needed.
        ItemWelcomePagerBinding binding = ItemWelcomePagerBinding.inflate(
                LayoutInflater.from(container.getContext()), container, true);
        binding.img.setImageResource(mResIds.get(position));
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
