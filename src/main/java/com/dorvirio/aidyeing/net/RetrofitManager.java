/*
 * Builds and caches one Retrofit client for NetApi and keeps the Basic credential it sends.
 * setToken writes that credential to MMKV under mmkv_base_token. The interceptor reads that key on
 * each request, so a new token takes effect without rebuilding the client. clearCache and
 * onRestartApp null the cached client, so the next getRestApi call rebuilds it; onRestartApp also
 * deletes the stored token and login id.
 */
package com.dorvirio.aidyeing.net;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * A value given through the system property must end in a slash, because Retrofit requires
     * that of a base URL.
     */
    public static final String BASE_URL = System.getProperty("aidyeing.baseUrl", "http://app-api.example/api/");

    private static NetApi mNetAPI;
    /**
     * This date format is used only by NetApi's converter; CoreRetrofit builds its converters with
     * a default Gson instead.
     */
    public static final Gson GSON = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .create();

    public static final boolean IS_GOOGLE = false;

    public static NetApi getRestApi() {
        if (mNetAPI == null) {
            // Until setToken has run, the Authorization header is sent with an empty value, which
            // is the decodeString default.
            Interceptor requestInterceptor = chain -> {
                Request originalRequest = chain.request();

                //设置token到请求头
                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .addHeader("Authorization", MMKV.defaultMMKV().decodeString("mmkv_base_token", ""));

                return chain.proceed(requestBuilder.build());
            };

            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(requestInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(50, TimeUnit.SECONDS)
                    .writeTimeout(50, TimeUnit.SECONDS)
                    .build();
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .build();
            mNetAPI = mRetrofit.create(NetApi.class);
        }
        return mNetAPI;
    }

    public static void setToken(UserModel userModel) {
        if (userModel != null) {
            // Phone is used when it is non-empty, otherwise Email. For example, Phone 123 and
            // Token abc give 123:abc, which becomes Basic MTIzOmFiYw==. NO_WRAP keeps the encoded
            // value on one header line.
            String username = !TextUtils.isEmpty(userModel.Phone) ? userModel.Phone : userModel.Email;
            String token = username + ":" + userModel.Token;
            token = "Basic " + Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
            MMKV.defaultMMKV().encode("mmkv_base_token", token);
        }
    }

    public static void clearCache() {
        mNetAPI = null;
    }

    public static void onRestartApp() {
        mNetAPI = null;
        MMKV.defaultMMKV().remove("mmkv_base_token");
        MMKV.defaultMMKV().remove("mmkv_user_login_success_id");
    }

}
