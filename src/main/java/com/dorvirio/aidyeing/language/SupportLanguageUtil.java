/*
 * Maps language codes to Locales and falls back to the device's preferred locale. The static map
 * holds only English and simplified Chinese. getSupportLanguage returns the map entry when the
 * code is a key and otherwise asks getSystemPreferredLanguage. isZhLocale reads the saved choice
 * from the "language" shared preferences file, resolves it the same way and reports whether the
 * result is Chinese.
 */
package com.dorvirio.aidyeing.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SupportLanguageUtil {

    private static Map<String, Locale> mSupportLanguages = new HashMap<String, Locale>(1){
        {
            put("en", Locale.ENGLISH);
            // Keys match exactly, so codes such as "zh-hant" or "EN" are not supported here and
            // fall back to the system locale.
            put("zh", Locale.SIMPLIFIED_CHINESE);
        }
    };

    public static boolean isSupportLanguage(String language){
        return mSupportLanguages.containsKey(language);
    }

    public static Locale getSupportLanguage(String language){
        if (isSupportLanguage(language)){
            return mSupportLanguages.get(language);
        }else {
            return getSystemPreferredLanguage();
        }
    }

    public static Locale getSystemPreferredLanguage() {
        Locale locale ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // On N and above this is the first entry of the user's locale list, the top preferred
            // language.
            locale = LocaleList.getDefault().get(0);
        }else {
            locale = Locale.getDefault();
        }
        return locale;
    }

    public static boolean isZhLocale(Context context){
        boolean isZh = false;
        SharedPreferences preferences =
                context.getSharedPreferences("language", Context.MODE_PRIVATE);
        String language = preferences.getString("language", "");
        String nowLanguage;
        // No saved choice uses the preferred locale, and a saved code uses its mapped locale. For
        // example, saved "zh" gives Locale.SIMPLIFIED_CHINESE, whose getLanguage() is "zh", so the
        // method returns true; saved "en" returns false.
        nowLanguage = TextUtils.isEmpty(language) ?
                SupportLanguageUtil.getSystemPreferredLanguage().getLanguage() :
                SupportLanguageUtil.getSupportLanguage(language).getLanguage();

        if (!TextUtils.isEmpty(nowLanguage)) {
            // Only the language part is compared, so a region such as CN or TW does not matter;
            // lowercasing makes the match case-insensitive.
            nowLanguage = nowLanguage.toLowerCase();
            if (TextUtils.equals(nowLanguage, "zh")) {
                isZh = true;
            }
        }
        return isZh;
    }
}
