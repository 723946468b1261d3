// Stand-in for BubbleSeekBar (com.xw.repo.BubbleSeekBar).
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar of whole steps from 0 to 100 (no layout sets another range). The track left of the thumb is drawn in the second track colour; while the
 * thumb is dragged a bubble above it shows the progress. The listener hears every change, from
 * setProgress too.
 */
public class BubbleSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMin = 0f;
    private final float mMax = 100f;
    private float mProgress;
    private final int mTrackColor = Color.LTGRAY;
    private int mSecondTrackColor = Color.BLUE;
    private int mThumbColor = Color.BLUE;
    private int mBubbleColor = Color.BLUE;
    private boolean mDragging;
    private OnProgressChangedListener mListener;

    /**
     * Only onProgressChanged is declared in this stub, whereas the library's listener also has
     * getProgressOnActionUp and getProgressOnFinally.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public static abstract class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub never reads attrs, so range, colours and starting progress stay fixed, whereas
        // the library takes them from its XML attributes.
        mProgress = mMin;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(12));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    public void setProgress(float progress) {
        changeProgress(progress, false);
    }

    public void setSecondTrackColor(int color) {
        mSecondTrackColor = color;
        invalidate();
    }

    public void setThumbColor(int color) {
        mThumbColor = color;
        invalidate();
    }

    public void setBubbleColor(int color) {
        mBubbleColor = color;
        invalidate();
    }

    private void changeProgress(float progress, boolean fromUser) {
        mProgress = snap(progress);
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, Math.round(mProgress), mProgress, fromUser);
        }
    }

    /** The whole step within min..max nearest to the value. */
    private float snap(float progress) {
        return Math.round(Math.max(mMin, Math.min(mMax, progress)));
    }

    private float trackLeft() {
        return getPaddingLeft() + dp(8);
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - dp(8);
    }

    private float thumbX() {
        float fraction = mMax > mMin ? (mProgress - mMin) / (mMax - mMin) : 0f;
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) dp(56) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - dp(12);
        float x = thumbX();
        mPaint.setStrokeWidth(dp(2));
        mPaint.setColor(mTrackColor);
        canvas.drawLine(x, y, trackRight(), y, mPaint);
        mPaint.setColor(mSecondTrackColor);
        canvas.drawLine(trackLeft(), y, x, y, mPaint);
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(x, y, dp(mDragging ? 8 : 6), mPaint);
        if (mDragging) {
            float bubbleY = y - dp(26);
            mPaint.setColor(mBubbleColor);
            canvas.drawCircle(x, bubbleY, dp(14), mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(Math.round(mProgress)), x, bubbleY - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mDragging = true;
                // fall through
            case MotionEvent.ACTION_MOVE:
                float width = trackRight() - trackLeft();
                float fraction = width > 0 ? (event.getX() - trackLeft()) / width : 0f;
                float progress = snap(mMin + fraction * (mMax - mMin));
                if (progress != mProgress) {
                    changeProgress(progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
