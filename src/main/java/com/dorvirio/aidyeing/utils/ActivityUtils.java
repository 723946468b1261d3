/*
 * Keeps a static record of open activities and of the resumed one through lifecycle callbacks. It
 * also offers helpers to start screens, test which screen is in front, quit the app and open the
 * app's system settings page. init must run before isForeground or exitApp can see anything: until
 * then the list is empty and no activity counts as resumed.
 */
package com.dorvirio.aidyeing.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {
    /**
     * Activities join on create and leave on destroy; only the lifecycle callbacks and exitApp
     * touch this list.
     */
    private static final List<Activity> sActivities = new ArrayList<>();
    private static Activity sResumed;

    /**
     * Tracks the open activities and the resumed one; called once from the application.
     */
    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sResumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared only if the pausing activity is still the recorded one, so a late pause
                // of an older screen cannot wipe a newer resumed one.
                if (sResumed == activity) {
                    sResumed = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }
        });
    }

    /**
     * With finish true, the caller closes right after launching, so Back from the new screen does
     * not return to it.
     */
    public static void startActivity(Activity activity, Class<?> cls, boolean finish) {
        activity.startActivity(new Intent(activity, cls));
        if (finish) {
            activity.finish();
        }
    }

    /**
     * Callers read only the result code, so one request code serves all.
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, boolean finish) {
        activity.startActivityForResult(new Intent(activity, cls), 0);
        if (finish) {
            activity.finish();
        }
    }

    /**
     * True when the resumed activity is of the given class.
     */
    public static boolean isForeground(Activity activity, String className) {
        // Compares the full class name, e.g. "com.dorvirio.aidyeing.ui.personal.ServiceActivity";
        // a simple name such as "ServiceActivity" never matches.
        return sResumed != null && sResumed.getClass().getName().equals(className);
    }

    /**
     * Finishes every open activity and ends the process with the given status.
     */
    public static void exitApp(Activity activity, int status) {
        // A copy is walked so that removals by onActivityDestroyed cannot change the list during
        // the loop.
        for (Activity a : new ArrayList<>(sActivities)) {
            a.finish();
        }
        activity.finish();
        // System.exit does not return, so nothing placed after this line would run.
        System.exit(status);
    }

    /**
     * Opens the system settings page of this app.
     */
    public static void getAppDetailSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI with this app's package name selects whose details page the settings
        // app opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
