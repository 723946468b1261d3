/*
 * Attaches the stored core token to each request. On a 401 it logs in again synchronously, saves
 * the new Bearer token and retries the request once. The login goes through
 * CoreRetrofit.getCoreAPI, which installs this interceptor as well. A per-thread REFRESHING flag
 * therefore stops a 401 on the login call from starting another refresh.
 */
package com.dorvirio.aidyeing.net.core;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.net.core.model.AuthorityBean;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Token拦截器
 * 带有Token的请求，如果Token失效则重新请求Token，然后重新请求失败的数据。
 */
public class TokenInterceptor implements Interceptor {

    /**
     * Token 请求参数KEY
     */
    public static final String AUTHORIZATION = "Authorization";

    /**
     * 当前线程是否正在获取Token
     */
    private static final ThreadLocal<Boolean> REFRESHING = new ThreadLocal<>();


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        //向请求头中添加Token
        builder.addHeader(AUTHORIZATION, MMKV.defaultMMKV().decodeString("mmkv_core_token", ""));

        Response response = chain.proceed(builder.build());
        //判断当前请求的Token是否过期
        if (response.code() == 401 && REFRESHING.get() == null) {
            String newToken = getNewToken();
            if (!TextUtils.isEmpty(newToken)) {
                response.close();
                // chain.request() still lacks the header added above, so the retry carries only
                // the new value. That value is stored with its Bearer prefix and sent as is on
                // later requests.
                String mToken = "Bearer " + newToken;
                //获取新的Token后，重新请求
                Request request = chain.request().newBuilder()
                        .addHeader(AUTHORIZATION, mToken)
                        .build();
                //保存新的Token
                MMKV.defaultMMKV().encode("mmkv_core_token", mToken);
                return chain.proceed(request);
            }
        }
        // Reached when there was no 401 or the refresh returned an empty token. string() consumes
        // the body, so a copy with the same media type is put back for the caller.
        String content = response.body().string();
        MediaType type = response.body().contentType();
        return response.newBuilder()
                .body(ResponseBody.create(type, content))
                .build();
    }

    /**
     * 获取新的Token
     */
    private String getNewToken() {
        REFRESHING.set(Boolean.TRUE);
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("account", "app");
            jsonObject.addProperty("password", "YOUR_PASSWORD");

            retrofit2.Response<CoreModel<AuthorityBean>> authorityResponse = CoreRetrofit.getCoreAPI()
                    .postUserToken(jsonObject)
                    .execute();
            CoreModel<AuthorityBean> model = authorityResponse.body();
            if (model != null && model.data != null) {
                return model.data.accessToken;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally, so an exception during login does not leave the thread marked as
            // refreshing.
            REFRESHING.remove();
        }
        return "";
    }
}
