/*
 * Reveals the menu by scrolling this view's content (scrollX from 0 to mMenuWidth) rather than by
 * moving children. onMeasure sizes the row from the first child, measures the menu children to the
 * row's height and sums their widths into mMenuWidth. onLayout lines all children up left to
 * right. Drags scroll directly; release and the open and close methods animate through a Scroller,
 * which computeScroll steps each frame. A static reference to the open row lets another row close
 * it when that row is opened or touched.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row with a swipe menu. The first child is the content and fills the width; the following
 * children are the menu, laid out to its right and revealed by a left swipe. Only one row is open
 * at a time.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * This field is static, so every instance shares it. Close and detach clear it when it points
     * at their own row.
     */
    private static SwipeMenuLayout sOpened;

    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * Holds the width of the visible menu children plus their margins. It is recomputed on each
     * measure and is the upper bound for scrollX.
     */
    private int mMenuWidth;
    /**
     * mLastX is the x of the previous move; a drag scrolls by the difference between consecutive
     * moves, not by the distance from the down point.
     */
    private float mDownX, mDownY, mLastX;
    private boolean isDragging;
    private boolean isSwipeEnable = true;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        isSwipeEnable = swipeEnable;
        if (!swipeEnable) {
            // Disabling swipe also snaps the row shut, so it cannot stay half open while touch
            // handling is off.
            quickClose();
        }
    }

    /**
     * Closes the menu at once, without animation.
     */
    public void quickClose() {
        if (sOpened == this) {
            sOpened = null;
        }
        // The animation is aborted first; otherwise computeScroll could keep moving the row after
        // this scrollTo.
        mScroller.abortAnimation();
        scrollTo(0, 0);
    }

    public void smoothClose() {
        if (sOpened == this) {
            sOpened = null;
        }
        // A 200 ms scroll from the current offset back to 0.
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        invalidate();
    }

    public void smoothExpand() {
        // Opening this row starts closing any other open row.
        if (sOpened != null && sOpened != this) {
            sOpened.smoothClose();
        }
        sOpened = this;
        // Animates only the remaining distance: at scrollX 80 with a 200 px menu, it scrolls 120
        // more.
        mScroller.startScroll(getScrollX(), 0, mMenuWidth - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            View content = getChildAt(0);
            // Only the content child is measured against the parent's width; its height plus
            // margins sets the row's height.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(getPaddingLeft() + getPaddingRight()
                + (count > 0 ? getChildAt(0).getMeasuredWidth() : 0), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Menu children are measured exactly to the row's inner height, so they fill it top to
        // bottom.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        mMenuWidth = 0;
        for (int i = 1; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // The menu width is unconstrained, so each child takes its own declared or wrapped
            // width.
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width);
            child.measure(widthSpec, menuHeightSpec);
            mMenuWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Only the content gets its top margin; menu children start at the top padding, since
            // their height already fills the row.
            int childTop = top + (i == 0 ? lp.topMargin : 0);
            // Each child starts after the previous child's right margin, so the menu begins just
            // beyond the content's right edge.
            left += lp.leftMargin;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    /**
     * Every child carries MarginLayoutParams, which onMeasure and onLayout cast to.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes addView convert them through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                isDragging = false;
                // Touching any other row starts closing the open one.
                if (sOpened != null && sOpened != this) {
                    sOpened.smoothClose();
                }
                // Intercepts a down on the visible content of an open row, so the tap closes the
                // row instead of reaching the content: with width 1000 and scrollX 200, any x
                // below 800 is taken.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Intercepts only a move past the slop that is more horizontal than vertical.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    isDragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // This path is reached when no child took the down, so the slop check is repeated
                // here.
                if (!isDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    isDragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isDragging) {
                    // Moving the finger left raises scrollX: a last x of 300 and a new x of 280
                    // add 20, then the result is clamped to 0 to mMenuWidth.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
                }
                // mLastX updates on every move, even before dragging starts, so the first drag
                // step has no jump.
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu width the row opens; any other partial offset closes it; only
                // an untouched, closed row counts as a click.
                if (isDragging && getScrollX() > mMenuWidth / 2) {
                    smoothExpand();
                } else if (getScrollX() > 0) {
                    smoothClose();
                } else if (!isDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                isDragging = false;
                return true;
            default:
                // Other actions are consumed so the gesture stays with this row.
                return true;
        }
    }

    @Override
    public void computeScroll() {
        // The Scroller advances by elapsed time; each frame applies its x and asks for another
        // frame until the scroll finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row is reset to closed and dropped as the open row, so when it is reused it
        // comes back closed.
        if (sOpened == this) {
            sOpened = null;
        }
        mScroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
