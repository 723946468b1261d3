/*
 * Custom view that asks for a default size of 44 by 24 dp and paints a pill-shaped track in the
 * checked or unchecked colour, with a white circle at its right or left end. A click flips the
 * state. The click handler and setChecked both write the same isChecked flag and then invalidate,
 * so onDraw always paints the current state. Only the click path calls the listener.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorvirio.aidyeing.utils.AppConstants;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap toggles it and tells the
 * listener; {@link #setChecked} changes the state without telling it.
 */
public class SwitchButton extends View {
    private static final int CHECKED_COLOR = AppConstants.COLOR_THEME;
    private static final int UNCHECKED_COLOR = Color.parseColor("#474A53");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean isChecked;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The handler flips the flag, redraws, and then passes the new value to the listener, so a
        // listener that reads isChecked already sees the flipped state.
        setOnClickListener(v -> {
            isChecked = !isChecked;
            invalidate();
            if (mListener != null) {
                mListener.onCheckedChanged(isChecked);
            }
        });
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        // resolveSize keeps the wanted 44 by 24 dp unless the parent's spec is EXACTLY, or is
        // AT_MOST with a smaller limit. At density 2.0 the wanted size is 88 by 48 px.
        setMeasuredDimension(resolveSize((int) (44 * dp), widthMeasureSpec), resolveSize((int) (24 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // A corner radius of half the height gives fully round ends whatever the width.
        float radius = h / 2f;
        mPaint.setColor(isChecked ? CHECKED_COLOR : UNCHECKED_COLOR);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The thumb sits a tenth of the height inside the track. With h = 48 px the radius is 24,
        // the thumb radius is 24 - 4.8 = 19.2, and its centre is at x = 24 or at w - 24.
        float inset = h / 10f;
        float cx = isChecked ? w - radius : radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, radius - inset, mPaint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
