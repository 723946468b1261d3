/*
 * Draws a gradient track and a round thumb in onDraw, with the thumb at one of POSITION_COUNT
 * evenly spaced positions. A touch maps x to a position and goes through setColorBarPosition,
 * which clamps, redraws and notifies. The thumb colour comes from the thumbnail list when that
 * list covers the position; otherwise it is the seed at or below the position's share. The
 * gradient shader is cached in mBarPaint and cleared whenever the seeds or the size change, so
 * onDraw rebuilds it.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal bar of 63 positions (one per colour-card page) painted with a gradient of colour
 * seeds. The thumb shows the colour of its position. Every position change, by touch or by
 * {@link #setColorBarPosition}, is reported to the listener.
 */
public class ColorSeekBar extends View {
    /**
     * Positions run from 0 to 62; the last index, 62, is the divisor in every position-to-fraction
     * formula.
     */
    private static final int POSITION_COUNT = 63;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();
    private final float mDensity;
    /**
     * The track is a black-to-white gradient until seeds are set.
     */
    private int[] mColorSeeds = new int[]{Color.BLACK, Color.WHITE};
    private List<Integer> mThumbnailColors = new ArrayList<>();
    private int mPosition;
    private OnColorChangeListener mListener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mThumbPaint.setStrokeWidth(2 * mDensity);
    }

    public void setColorSeeds(int[] colorSeeds) {
        // Fewer than two seeds are ignored, since LinearGradient needs at least two colours.
        if (colorSeeds != null && colorSeeds.length > 1) {
            mColorSeeds = colorSeeds;
            // Clearing the shader makes onDraw rebuild the gradient with the new seeds.
            mBarPaint.setShader(null);
            invalidate();
        }
    }

    /**
     * One colour per position, shown in the thumb.
     */
    public void setThumbnailColor(List<Integer> colors) {
        // The list is stored as given, not copied; positions beyond its end fall back to the seed
        // colours in getColor.
        mThumbnailColors = colors;
        invalidate();
    }

    public void setColorBarPosition(int position) {
        // Clamps to 0 to 62, so 70 becomes 62 and −3 becomes 0; the listener is called even if the
        // position is unchanged.
        mPosition = Math.max(0, Math.min(POSITION_COUNT - 1, position));
        invalidate();
        if (mListener != null) {
            mListener.onColorChange(mPosition, POSITION_COUNT - 1, getColor());
        }
    }

    public int getColorBarPosition() {
        return mPosition;
    }

    public int getColor() {
        if (mPosition < mThumbnailColors.size()) {
            return mThumbnailColors.get(mPosition);
        }
        // Integer division picks a seed: with 3 seeds, position 30 gives 30 × 2 / 62 = 0, position
        // 31 gives 1, and position 62 gives 2.
        int seed = mPosition * (mColorSeeds.length - 1) / (POSITION_COUNT - 1);
        return mColorSeeds[seed];
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is taken from the spec as given; height asks for 28dp, which resolveSize caps or
        // replaces according to the parent's mode.
        setMeasuredDimension(width, resolveSize((int) (28 * mDensity), heightMeasureSpec));
    }

    private float thumbRadius() {
        // The radius is one dp less than half the height, so the thumb's outline stays inside the
        // view.
        return getHeight() / 2f - mDensity;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the track's pixel ends, so a new size needs a new shader.
        mBarPaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = thumbRadius();
        float barHalf = 4 * mDensity;
        float cy = getHeight() / 2f;
        // The track is inset by the thumb radius at both ends, so the thumb at position 0 or 62 is
        // fully visible.
        mBarRect.set(getPaddingLeft() + radius, cy - barHalf, getWidth() - getPaddingRight() - radius, cy + barHalf);
        if (mBarPaint.getShader() == null) {
            mBarPaint.setShader(new LinearGradient(mBarRect.left, 0, mBarRect.right, 0, mColorSeeds, null,
                    Shader.TileMode.CLAMP));
        }
        canvas.drawRoundRect(mBarRect, barHalf, barHalf, mBarPaint);

        // With a track 600 px wide, position 31 puts the thumb centre 600 × 31 / 62 = 300 px from
        // the track's left end.
        float cx = mBarRect.left + mBarRect.width() * mPosition / (POSITION_COUNT - 1);
        mThumbPaint.setStyle(Paint.Style.FILL);
        mThumbPaint.setColor(getColor());
        canvas.drawCircle(cx, cy, radius, mThumbPaint);
        mThumbPaint.setStyle(Paint.Style.STROKE);
        mThumbPaint.setColor(Color.WHITE);
        // The white ring is drawn after the fill, with a radius one dp smaller, so it lies inside
        // the coloured circle.
        canvas.drawCircle(cx, cy, radius - mDensity, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN falls through to the move handling, so a tap also moves the thumb;
                // disallowing intercept keeps a scrolling parent from taking the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float barWidth = mBarRect.width();
                // mBarRect is set only in onDraw, so touches before the first draw move nothing.
                if (barWidth > 0) {
                    float fraction = (event.getX() - mBarRect.left) / barWidth;
                    // Rounds to the nearest position: x a third of the way along the track gives
                    // 0.333 × 62 ≈ 20.67, which becomes 21.
                    int position = Math.round(Math.max(0f, Math.min(1f, fraction)) * (POSITION_COUNT - 1));
                    // Skipping an unchanged position avoids repeat listener calls while the finger
                    // stays within one step.
                    if (position != mPosition) {
                        setColorBarPosition(position);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnColorChangeListener {
        /**
         * @param position    0 to 62
         * @param maxPosition the last position, 62
         * @param color       the colour at that position
         */
        void onColorChange(int position, int maxPosition, int color);
    }
}
