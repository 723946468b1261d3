/*
 * Adapts Retrofit callbacks for CoreModel replies: onSuccess receives the unwrapped data, and
 * onError receives a code and a message. Every failure path first closes the loading dialog.
 */
package com.dorvirio.aidyeing.net.core;

import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class CoreCallBack<T> implements Callback<CoreModel<T>> {

    @Override
    public void onResponse(Call<CoreModel<T>> call, Response<CoreModel<T>> response) {
        CoreModel<T> core = response.body();
        // A non-2xx reply, or one with no parsed body, reports the HTTP code and its reason
        // phrase.
        if (!response.isSuccessful() || core == null) {
            onFailed(response.code(), response.message());
        } else {
            // Only statusCode 200 in the body counts as success. For example, HTTP 200 carrying
            // statusCode 500 goes to onFailed with errors as the message.
            if (core.statusCode == 200) {
                onSuccess(core.data);
            } else {
                onFailed(core.statusCode, core.errors);
            }
        }
    }

    @Override
    public void onFailure(Call<CoreModel<T>> call, Throwable t) {
        if (t instanceof ConnectException) {
            onFailed(0, t.getMessage());
        } else if (t instanceof HttpException) {
            HttpException exception = (HttpException) t;
            onFailed(0, exception.message());
        } else if (t instanceof UnknownHostException) {
            // An unknown host gets code 411 and a fixed message; every other transport error uses
            // code 0.
            onFailed(411, "网络连接失败");
        } else {
            onFailed(0, t.getMessage());
        }
    }

    protected abstract void onSuccess(T data);

    protected void onFailed(int code, String message) {
        LoadingDialog.close();
        onError(code, message);
    }

    protected abstract void onError(int code, String message);
}
