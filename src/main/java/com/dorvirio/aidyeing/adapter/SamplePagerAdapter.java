/*
 * Shows one fit-centred, full-size ImageView per ContentItemModel and loads each item's Content
 * through Glide. setData replaces the list and notifies the pager. Because getItemPosition returns
 * POSITION_NONE, each refresh destroys and rebuilds every page instead of keeping stale images.
 */
package com.dorvirio.aidyeing.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dorvirio.aidyeing.model.qc.ContentItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One full-size image page per item; the item's Content is the image URL.
 */
public class SamplePagerAdapter extends PagerAdapter {
    /**
     * Owned copy filled by setData, so later changes to the caller's list do not reach the pager.
     */
    private final List<ContentItemModel> mList = new ArrayList<>();

    public void setData(List<ContentItemModel> list) {
        mList.clear();
        // A null list leaves the pager empty with zero pages.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(container.getContext()).load(mList.get(position).Content).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same ImageView that instantiateItem added.
        container.removeView((View) object);
    }
}
