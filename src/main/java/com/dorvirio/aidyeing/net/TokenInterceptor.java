/*
 * Adds a Basic Authorization header, built from the token stored in MMKV, to each outgoing
 * request, then buffers the response body and checks it for an expired-session code. When that
 * code appears and a synchronous token request to the core API yields a non-empty token, the token
 * is saved to MMKV and the request is sent again with the new header. Otherwise the buffered
 * response is returned. The stored token is the state shared by getNewToken and
 * getBasicAuthHeader, so saving must happen before the header is rebuilt.
 */
package com.dorvirio.aidyeing.net;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dorvirio.aidyeing.net.core.CoreModel;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.AuthorityBean;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class TokenInterceptor implements Interceptor {
    public static final String AUTHORIZATION = "Authorization";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // If no token is stored, getBasicAuthHeader returns "", and the header is still added with an
        // empty value.
        Request.Builder newBuilder = chain.request().newBuilder();
        newBuilder.addHeader(AUTHORIZATION, getBasicAuthHeader());
        Response response = chain.proceed(newBuilder.build());

        MediaType mediaType = response.body().contentType();
        // string() consumes the body stream, which is why the returned response below is rebuilt
        // with a new body made from this text and the original content type.
        String bodyString = response.body().string();
        // 身份验证过期时刷新 token 后重发请求
        if (isTokenExpired(bodyString) && !TextUtils.isEmpty(getNewToken())) {
            // getNewToken runs only when the body shows expiry, because && short-circuits, and by
            // now it has written the new token to MMKV, so this read picks it up.
            String newToken = getBasicAuthHeader();
            // Built from the chain's original request, so only the refreshed header is added; the
            // retry's response is returned directly, with no second expiry check.
            Request newRequest = chain.request().newBuilder().addHeader(AUTHORIZATION, newToken).build();
            return chain.proceed(newRequest);
        }

        return response.newBuilder()
                .body(ResponseBody.create(mediaType, bodyString))
                .build();
    }

    private boolean isTokenExpired(String bodyString) {
        BaseModel baseModel;
        try {
            // A body that is not valid JSON throws and counts as not expired; Gson returns null
            // for an empty body, which the null check below covers.
            baseModel = new Gson().fromJson(bodyString, BaseModel.class);
        } catch (JsonParseException e) {
            return false;
        }
        //code == 403 代表身份验证已过期
        return baseModel != null && baseModel.code == 403;
    }

    /***
     * 获取最新的token
     */
    private String getNewToken() {
        JsonObject tokenRequest = new JsonObject();
        tokenRequest.addProperty("account", "app");
        tokenRequest.addProperty("password", "YOUR_PASSWORD");
        Call<CoreModel<AuthorityBean>> postUserTokenCall = CoreRetrofit.getCoreAPI().postUserToken(tokenRequest);
        String newToken = "";
        try {
            // Runs synchronously on the thread serving this interceptor; a null body or missing
            // data leaves newToken as "", which blocks the retry.
            CoreModel<AuthorityBean> result = postUserTokenCall.execute().body();
            AuthorityBean tokenModel = result != null ? result.data : null;
            if (tokenModel != null) {
                newToken = tokenModel.accessToken;
                MMKV.defaultMMKV().encode("userId", tokenModel.id);
                MMKV.defaultMMKV().encode("mmkv_other_token", tokenModel.accessToken);
            }
        } catch (IOException e) {
            // A network failure is logged and swallowed, so the caller sees an empty token and
            // returns the first response.
            e.printStackTrace();
        }
        return newToken;
    }

    private static String getBasicAuthHeader() {
        String token = MMKV.defaultMMKV().decodeString("mmkv_other_token", "");
        if (!TextUtils.isEmpty(token)) {
            // NO_WRAP keeps the Base64 text free of line breaks, which a header value cannot
            // contain; for token abc the encoded credential is app:abc.
            return "Basic " + Base64.encodeToString(("app:" + token).getBytes(), Base64.NO_WRAP);
        }
        return "";
    }
}
