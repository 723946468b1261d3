package com.dorvirio.aidyeing.net.core;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CoreRetrofit {

    public static final String CORE_URL = "https://core-api.example/api/";
    private static String mIndependentDataUrl = "";

    public static CoreAPI getAPI() {
        int dataType = MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1);
        if (dataType == 2) {
            return getIndependentAPI();
        } else {
            return getCoreAPI();
        }
    }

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

    public static CoreAPI getIndependentAPI() {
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
