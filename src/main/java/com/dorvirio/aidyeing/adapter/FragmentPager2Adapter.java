/*
 * Supplies ViewPager2 with pages taken from a list of fragments built beforehand. The list is
 * copied into an internal list at construction or through setFragmentList, and the pager reads
 * both the page count and each page from that copy by position.
 */
package com.dorvirio.aidyeing.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPager2Adapter extends FragmentStateAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();

    public FragmentPager2Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        // The entries are copied, so later changes to the caller's list do not reach the adapter.
        mFragmentList.clear();
        mFragmentList.addAll(fragmentList);
    }

    /**
     * Replaces the pages without notifying observers, so a shown pager keeps its old pages until
     * it is notified.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        mFragmentList.clear();
        mFragmentList.addAll(fragmentList);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position must lie from 0 to size minus 1, or List.get throws.
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }

}
