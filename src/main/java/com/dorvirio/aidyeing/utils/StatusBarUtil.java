/*
 * Makes an activity draw under a transparent status bar with dark icons, then keeps its root
 * layout below the bar.
 */
package com.dorvirio.aidyeing.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Transparent status bar with dark icons over the screen's own background; the content view
     * keeps clear of the bar.
     */
    public static void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        // The translucent-status flag must be cleared and system-bar backgrounds enabled, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Without fitsSystemWindows on the root child, the layout-fullscreen flag would put
        // content under the bar.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }
}
