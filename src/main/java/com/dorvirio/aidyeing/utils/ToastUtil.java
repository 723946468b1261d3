/*
 * Shows toasts on the application context from ArgusApp. showShortToast and showLongToast reuse
 * the static mToast, changing its text and duration, so a rapid series of calls keeps one toast
 * and the last text wins. The other methods build a new toast on each call.
 */
package com.dorvirio.aidyeing.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.dorvirio.aidyeing.ArgusApp;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {

    public static Toast mToast;

    /**
     * 短时间吐司，在底部 toast 高度一定
     */
    public static void showFixedShortToast(String text) {
        Toast toast = Toast.makeText(ArgusApp.getInstance(), text, Toast.LENGTH_SHORT);
        // Sits 13 × DP10 above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, ArgusApp.DP10 * 13);
        toast.show();
    }

    /**
     * 短时间吐司，重复点击，以最后一次为准
     */
    public static void showShortToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(ArgusApp.getInstance(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * 长时间吐司，重复点击，以最后一次为准
     */
    public static void showLongToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(ArgusApp.getInstance(), text, Toast.LENGTH_LONG);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

    /**
     * 中间弹窗
     */
    public static void showCenterShortToast(String text) {
        Toast toast = Toast.makeText(ArgusApp.getInstance(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenterLongToast(String text) {
        Toast toast = Toast.makeText(ArgusApp.getInstance(), text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 为了实现自定义长度的toast
     *
     * @param text   显示消息
     * @param length 显示时长
     */
    public static void showCustomTimeShortToast(String text, int length) {
        // The first Timer shows the toast at once and again every 3500 ms, the span of a long
        // toast, so it stays up without a gap. The second Timer cancels both the toast and the
        // repeating timer after length milliseconds.
        final Toast toast = Toast.makeText(ArgusApp.getInstance(), text, Toast.LENGTH_LONG);

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3500);

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, length);
    }
}
