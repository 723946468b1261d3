/*
 * Draws separator bars between RecyclerView items and reserves the space they occupy. With
 * VERTICAL orientation it reserves width to the right of each child and draws vertical bars;
 * otherwise it reserves height below each child and draws horizontal bars. Each bar uses the
 * theme's listDivider drawable when one exists. When one of the colour-setting constructors has
 * created a Paint, a filled rectangle is also drawn over the same bounds. The last attached child
 * gets no bar unless setHasBottomLine(true) is called.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;

public class RecycleViewDivider  extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    // 水平方向分割线
    private static final int HORIZONTAL = OrientationHelper.HORIZONTAL;

    // 垂直方向分割线
    private static final int VERTICAL = OrientationHelper.VERTICAL;
    private Paint mPaint;
    /**
     * Thickness in pixels of both the reserved space and the drawn bar; integer division gives
     * half of ArgusApp.DP1, rounded down.
     */
    private int mDividerHeight = ArgusApp.DP1 / 2;
    private int mOrientation;
    private final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * When false the last attached child gets no bar, though getItemOffsets still reserves its
     * space.
     */
    private boolean hasBottomLine;//是否有底部分割线

    public RecycleViewDivider(Context context, int orientation) {
        // Only the two OrientationHelper values are accepted; any other int throws during
        // construction.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Null when the theme defines no listDivider; both draw methods check for that before
        // drawing it.
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Horizontal bars in listLineColor, drawn on top of any theme divider.
     */
    public RecycleViewDivider(Context context) {
        this(context, HORIZONTAL);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.listLineColor));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setHasBottomLine(boolean hasBottomLine) {
        this.hasBottomLine = hasBottomLine;
    }

    /**
     * The Paint is drawn after the theme drawable, so the chosen colour covers it wherever both
     * exist.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Space is reserved to the right of each item for VERTICAL, otherwise below it.
        if (mOrientation == VERTICAL) {
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制横向 item 分割线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Bars span the parent's width between its paddings; a width of 400 with 16 px padding on
        // each side gives left 16 and right 384.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Skipping the last child draws n-1 bars for n children. With no children and no bottom
        // line the count is -1, and the loop does nothing.
        final int childCount = hasBottomLine ? parent.getChildCount() : parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final  RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom margin: a bottom of 120 and a margin of 4
            // give top 124 and bottom 124 plus the thickness.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * 绘制纵向 item 分割线
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = hasBottomLine ? parent.getChildCount() : parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final  RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawHorizontal: the bar starts after the child's right margin and spans the
            // parent's height between its paddings.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
