/*
 * Creates CoreAPI instances for either the core service or an independent data server, chosen by
 * the stored mmkv_data_type. Each getter builds a new OkHttp client with TokenInterceptor and the
 * same timeouts, so requests on both paths attach and refresh the core token. The independent base
 * URL lives in a static field, set by updateIndependentDataUrl or taken from the logged-in user.
 */
package com.dorvirio.aidyeing.net.core;

import android.text.TextUtils;

import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CoreRetrofit {

    public static final String CORE_URL = System.getProperty("aidyeing.coreUrl", "https://core-api.example/api/");
    private static String mIndependentDataUrl = "";

    public static CoreAPI getAPI() {
        // Only the value 2 selects the independent server; any other value, including the default
        // 1 when the key is unset, uses CORE_URL.
        int dataType = MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1);
        if (dataType == 2) {
            return getIndependentAPI();
        } else {
            return getCoreAPI();
        }
    }

    /**
     * Nothing here is cached, so each call builds a fresh client and Retrofit instance.
     */
    public static CoreAPI getCoreAPI() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .build();
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(CORE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return mRetrofit.create(CoreAPI.class);
    }

    public static void updateIndependentDataUrl(String url) {
        mIndependentDataUrl = url;
    }

    /**
     * Without a URL set since the start, the logged-in user's Fueldepot is used.
     */
    public static CoreAPI getIndependentAPI() {
        // The user is consulted only while no URL is stored. Once Fueldepot has been copied, later
        // calls keep that URL until updateIndependentDataUrl replaces it.
        UserModel user = TextUtils.isEmpty(mIndependentDataUrl) ? BaseActivity.getUserModel() : null;
        if (user != null && !TextUtils.isEmpty(user.Fueldepot)) {
            mIndependentDataUrl = user.Fueldepot;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .build();
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(mIndependentDataUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return mRetrofit.create(CoreAPI.class);
    }
}
