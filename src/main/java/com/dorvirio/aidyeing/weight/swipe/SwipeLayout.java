/*
 * Moves the surface by translationX between 0 and minus the menu width. applyOffset derives both
 * children's translations from that single offset, and onLayout reapplies it after every layout.
 * Touch drags set the offset directly. On release, the row snaps open or closed through setOpen,
 * the only place that stores isOpen and calls the listener. The adapter's ItemManager uses setOpen
 * with notify false to restore or close rows without feedback.
 */
package com.dorvirio.aidyeing.weight.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row whose last child (the surface) slides left to uncover the first child (the menu), which sits
 * at the right edge. LayDown leaves the menu in place under the surface; PullOut drags it in with
 * the surface.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown, PullOut
    }

    private final int mTouchSlop;
    /**
     * PullOut is the default, so the menu moves with the surface unless LayDown is set.
     */
    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean isOpen;
    /**
     * These hold the touch-down point and the surface offset when the drag began; during a move,
     * the offset is mStartOffset plus the x distance from mDownX.
     */
    private float mDownX, mDownY, mStartOffset;
    private boolean isDragging;
    private OnSwipeListener mListener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode showMode) {
        mShowMode = showMode;
        // Reapplies the current state so the menu takes its position for the new mode at once.
        applyOffset(isOpen ? -menuWidth() : 0);
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void open() {
        setOpen(true, true);
    }

    public void close() {
        setOpen(false, true);
    }

    /**
     * Sets the state; the listener hears of it only when notify is true and the state changed.
     */
    public void setOpen(boolean open, boolean notify) {
        boolean changed = open != isOpen;
        isOpen = open;
        // menuWidth reads the measured width, so before the first measure this offset is 0;
        // onLayout applies it again once sizes are known.
        applyOffset(open ? -menuWidth() : 0);
        if (notify && changed && mListener != null) {
            mListener.onSwipe(this, open);
        }
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mListener = listener;
    }

    private View getSurfaceView() {
        // A FrameLayout draws its last child on top, so that child is the surface; with only one
        // child there is no menu.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int menuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    private void applyOffset(float dx) {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(dx);
        }
        View menu = getMenuView();
        if (menu != null) {
            // In PullOut, the menu sits one menu width to the right and follows the surface: with
            // width 200 and dx −120, the menu translation is 80. In LayDown it stays at 0.
            menu.setTranslationX(mShowMode == ShowMode.PullOut ? menuWidth() + dx : 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getMenuView();
        if (menu != null) {
            // FrameLayout places the menu by its gravity; this moves it flush against the right
            // padding edge and keeps its vertical position.
            int r = getWidth() - getPaddingRight();
            menu.layout(r - menu.getMeasuredWidth(), menu.getTop(), r, menu.getBottom());
        }
        // Layout can change the menu width, so the offset is recomputed from isOpen.
        applyOffset(isOpen ? -menuWidth() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Only a move past the touch slop that is more horizontal than vertical is
                // intercepted, so taps reach the children and vertical scrolls stay with the
                // parent.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    startDrag();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startDrag() {
        isDragging = true;
        View surface = getSurfaceView();
        // The drag resumes from the current translation, so an open row starts from −menuWidth.
        mStartOffset = surface == null ? 0 : surface.getTranslationX();
        // This stops a scrolling parent from taking the gesture in the middle of the drag.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Consuming DOWN keeps the later MOVE and UP events coming here when no child
                // takes the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // On this path, only horizontal distance starts a drag.
                if (!isDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag();
                }
                if (isDragging) {
                    float offset = mStartOffset + ev.getX() - mDownX;
                    // The offset is clamped to [−menuWidth, 0]: with width 200, a raw −260 becomes
                    // −200 and +30 becomes 0.
                    applyOffset(Math.max(-menuWidth(), Math.min(0, offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    View surface = getSurfaceView();
                    // The row opens only past the halfway mark: with width 200, the translation
                    // must be below −100.
                    boolean open = surface != null && surface.getTranslationX() < -menuWidth() / 2f;
                    setOpen(open, true);
                }
                isDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public interface OnSwipeListener {
        void onSwipe(SwipeLayout layout, boolean isOpen);
    }
}
