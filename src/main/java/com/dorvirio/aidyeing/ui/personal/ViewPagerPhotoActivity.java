/*
 * Full-screen pager for browsing the image items of a content list. A caller uses the static
 * startActivity, which keeps only the image entries and passes them with a wanted Index value as
 * intent extras. initData reads both back, finds the page whose Index matches, and feeds the list
 * to the SamplePagerAdapter built in initView. Two text views show the 1-based current page and
 * the item count, and a page-change listener keeps the current page in step with swipes.
 */
package com.dorvirio.aidyeing.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import com.dorvirio.aidyeing.adapter.SamplePagerAdapter;
import com.dorvirio.aidyeing.databinding.ActivityViewPagerPhotoBinding;
import com.dorvirio.aidyeing.model.qc.ContentItemModel;
import com.dorvirio.aidyeing.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerPhotoActivity extends BaseActivity {

    private ActivityViewPagerPhotoBinding binding;
    private SamplePagerAdapter mAdapter;
    public static final String CONTENT_ITEM_LIST_EXTRA = "content_item_list_extra";
    public static final String INDEX_EXTRA = "index_extra";

    /**
     * index is an item's Index value, not a position in pictureList; the receiving screen looks it
     * up among the filtered entries.
     */
    public static void startActivity(Activity activity, ArrayList<ContentItemModel> pictureList, int index) {
        Intent intent = new Intent(activity, ViewPagerPhotoActivity.class);
        ArrayList<ContentItemModel> imageList = new ArrayList<>();
        if (pictureList != null && pictureList.size() > 0) {
            for (int i = 0; i < pictureList.size(); i++) {
                ContentItemModel model = pictureList.get(i);
                // Only entries whose Type is "image" are forwarded, so pager positions count
                // images alone.
                if (model.Type.equals("image")) {
                    imageList.add(model);
                }
            }
        }
        intent.putParcelableArrayListExtra(CONTENT_ITEM_LIST_EXTRA, imageList);
        intent.putExtra(INDEX_EXTRA, index);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityViewPagerPhotoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {
        List<ContentItemModel> PictureList = getIntent().getParcelableArrayListExtra(CONTENT_ITEM_LIST_EXTRA);
        if (PictureList != null) {
            int index = getIntent().getIntExtra(INDEX_EXTRA, 0);
            // Matches the wanted Index against each item; e.g. Index values 3, 5, 7 with index 5
            // give pos 1 and a counter reading 2 of 3, while with no match pos stays 0, the first
            // page.
            int pos = 0;
            for (int i = 0; i < PictureList.size(); i++) {
                ContentItemModel model = PictureList.get(i);
                if (model.Index == index) {
                    pos = i;
                    break;
                }
            }
            binding.tvIndex.setText("" + (pos + 1));
            binding.tvSum.setText("" + PictureList.size());
            // mAdapter is assigned only in initView, so this depends on initView having run before
            // initData.
            binding.viewPager.setAdapter(mAdapter);
            mAdapter.setData(PictureList);
            binding.viewPager.setCurrentItem(pos);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pager positions are 0-based, so one is added to match the 1-based value set
                    // when the screen opens.
                    binding.tvIndex.setText("" + (position + 1));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected void initView() {
        binding.close.setOnClickListener(v -> {
            finish();
        });

        mAdapter = new SamplePagerAdapter();
    }
}
