/*
 * Applies a chosen language to an Android Context, choosing the mechanism by platform version.
 * attachBaseContext is the entry point. On N (API 24) and above it returns a new Context built by
 * createConfigurationResources. Below N it changes the given context's Resources in place through
 * applyLanguage and returns that same context. Both paths turn the language string into a Locale
 * through SupportLanguageUtil, so an unsupported code becomes the system preferred locale.
 */
package com.dorvirio.aidyeing.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 修改应用内部的语言
 */

public class LanguageUtil {
    /**
     * 如果版本号低于24，那么在资源管理器里面修改
     * @param context
     * @param language
     */
    public static void applyLanguage(Context context, String language){
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // A code that is not a key of the supported map, including null or empty, resolves to the
        // system preferred locale.
        Locale locale = SupportLanguageUtil.getSupportLanguage(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            configuration.setLocale(locale);
        }else {
            configuration.locale = locale;
            // Below N, updateConfiguration pushes the new locale into the Resources object, so
            // later resource lookups through it use that locale.
            resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        }
    }


    /**
     * Android N 及以上版本使用createConfigurationContext创建一个新的Context，低于N的使用updateConfiguration的方式
     * @param context
     * @param language
     * @return
     */
    public static Context attachBaseContext(Context context,String language){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // On N and above the caller must use the returned Context; the passed one is not
            // rebound to the new locale.
            return createConfigurationResources(context,language);
        }else {
            // Below N the resources are updated in place, so the original context is returned as
            // the result.
            applyLanguage(context,language);
        }
        return context;
    }

    /**
     * 7.0及以上版本通过createConfigurationContext创建带有指定语言的Context，语言为空时使用系统首选语言
     * @param context
     * @param language
     * @return
     */
    private static Context createConfigurationResources(Context context,String language){
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Null or empty goes straight to the system preferred locale. getSupportLanguage would
        // reach the same locale, since neither value is a key of the supported map.
        Locale locale =  TextUtils.isEmpty(language)?SupportLanguageUtil.getSystemPreferredLanguage()
                :SupportLanguageUtil.getSupportLanguage(language);
        configuration.setLocale(locale);
        // createConfigurationContext builds a separate Context whose resources use this
        // configuration.
        return context.createConfigurationContext(configuration);
    }
}
