/*
 * Language codes used as keys when choosing the app's display language; SupportLanguageUtil maps
 * only the "en" and "zh" values to locales.
 */
package com.dorvirio.aidyeing.language;

public class LanguageConstants {
    public static final String SIMPLIFIED_CHINESE = "zh";//简体中文
    public static final String TRADITIONAL_CHINESE = "zh-hant";//繁体中文
    public static final String GERMAN = "de";//德文
    public static final String ITALIAN = "it";//意大利文
    public static final String FRANCE = "fr";//法语
    public static final String ENGLISH = "en";//英语
    public static final String JAPAN = "ja";//日语
}
