/*
 * Turns Retrofit replies carrying a BaseModel into two outcomes: onSuccess with the payload,
 * message and count, or onError after the shared loading dialog is closed. A reply counts as
 * success only when HTTP succeeded, the body parsed and the body's own code is 200. Every other
 * path goes through onFailed.
 */
package com.dorvirio.aidyeing.net;

import com.dorvirio.aidyeing.utils.LogTool;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseCallBack<T> implements Callback<BaseModel<T>> {

    @Override
    public void onResponse(Call<BaseModel<T>> call, Response<BaseModel<T>> response) {
        BaseModel<T> model = response.body();
        if (response.isSuccessful() && model != null) {
            if (model.code == 200) {
                LogTool.e(model.toString());
                onSuccess(model.result, model.message, model.Count);
            } else {
                onFailed(model.code, model.message);
            }
        } else if (response.code() == 403) {
            // An HTTP 403 also shows a centred toast saying the login has expired and asking the
            // user to sign in again.
            ToastUtil.showCenterShortToast("登录已过期，请重新登录！");
            onFailed(response.code(), response.message());
        } else {
            onFailed(response.code(), response.message());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<T>> call, Throwable t) {
        if (t instanceof ConnectException) {
            onFailed(0, t.getMessage());
        } else if (t instanceof HttpException) {
            onFailed(0, ((HttpException) t).message());
        } else if (t instanceof UnknownHostException) {
            // A failed host lookup gets code 411 and the message "network connection failed";
            // other exceptions map to code 0.
            onFailed(411, "网络连接失败");
        } else {
            onFailed(0, t.getMessage());
        }
    }

    protected abstract void onSuccess(T result, String message, int count);

    protected abstract void onError(int code, String message);

    /**
     * An override that skips calling super also skips LoadingDialog.close.
     */
    protected void onFailed(int code, String message) {
        LoadingDialog.close();
        onError(code, message);
    }
}
