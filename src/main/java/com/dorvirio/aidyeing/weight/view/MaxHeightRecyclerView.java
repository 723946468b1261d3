/*
 * Caps the height passed to RecyclerView's measure at half the display height, always as an
 * AT_MOST spec, so short lists wrap their rows and long ones stop at the cap and scroll.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that grows with its rows up to half the screen height, then scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        int size = MeasureSpec.getSize(heightSpec);
        // An UNSPECIFIED spec gets the cap as well. With a 2400 px display the cap is 1200, so
        // 1500 AT_MOST becomes 1200 AT_MOST, and an EXACTLY 800 becomes 800 AT_MOST.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            size = maxHeight;
        }
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST));
    }
}
