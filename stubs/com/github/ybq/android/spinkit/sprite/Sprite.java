// Stand-in for SpinKit (com.github.ybq.android.spinkit.sprite.Sprite).
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** A spinning arc drawn in its bounds, shrunk about the centre by setScale. */
public class Sprite extends Drawable implements Animatable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mScale = 1f;
    private boolean mRunning;

    public Sprite(int color) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setScale(float scale) {
        mScale = scale;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float radius = Math.min(b.width(), b.height()) / 2f * mScale;
        if (radius <= 0f) {
            return;
        }
        float stroke = radius / 5f;
        float r = radius - stroke / 2f;
        mPaint.setStrokeWidth(stroke);
        // The angle is the uptime in milliseconds, taken modulo 1000, times 0.36 degrees, so the
        // arc makes one turn per second: at 500 ms it is at 180 degrees. The library's Sprite is
        // abstract and animates through a ValueAnimator instead.
        float angle = (SystemClock.uptimeMillis() % 1000L) * 0.36f;
        canvas.save();
        canvas.rotate(angle, b.exactCenterX(), b.exactCenterY());
        canvas.drawArc(b.exactCenterX() - r, b.exactCenterY() - r, b.exactCenterX() + r, b.exactCenterY() + r,
                0f, 270f, false, mPaint);
        canvas.restore();
        if (mRunning) {
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        mRunning = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        mRunning = false;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
