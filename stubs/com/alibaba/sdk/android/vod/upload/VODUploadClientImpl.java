// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.VODUploadClientImpl).
// start() uploads each queued file on a worker thread, as the SDK does: the upload address is
// taken as the URL to PUT the file to and the upload auth is sent as its Authorization header
// (the backend stand-in mints both and serves the file at the image URL it gave out).
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private final List<UploadFileInfo> mQueue = new ArrayList<>();
    private VODUploadCallback mCallback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        mCallback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setVodInfo(vodInfo);
        mQueue.add(info);
    }

    /**
     * For each queued file: onUploadStarted (where the caller sets the auth and address), then,
     * with a readable file and both set, the upload, onUploadProgress and onUploadSucceed; any
     * failure gives onUploadFailed.
     */
    @Override
    public void start() {
        List<UploadFileInfo> files;
        synchronized (this) {
            files = new ArrayList<>(mQueue);
            mQueue.clear();
        }
        new Thread(() -> {
            for (UploadFileInfo info : files) {
                mCallback.onUploadStarted(info);
                File file = info.getFilePath() == null ? null : new File(info.getFilePath());
                if (file == null || !file.canRead()) {
                    mCallback.onUploadFailed(info, "FileNotExist", "The file does not exist: " + info.getFilePath());
                } else if (TextUtils.isEmpty(info.getUploadAuth()) || TextUtils.isEmpty(info.getUploadAddress())) {
                    mCallback.onUploadFailed(info, "InvalidArgument", "The upload auth or address is empty");
                } else {
                    try {
                        byte[] bytes = Files.readAllBytes(file.toPath());
                        HttpURLConnection connection = (HttpURLConnection) new URL(info.getUploadAddress()).openConnection();
                        connection.setRequestMethod("PUT");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Authorization", info.getUploadAuth());
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(bytes);
                        }
                        int status = connection.getResponseCode();
                        if (status / 100 != 2) {
                            mCallback.onUploadFailed(info, String.valueOf(status), connection.getResponseMessage());
                            continue;
                        }
                        mCallback.onUploadProgress(info, bytes.length, bytes.length);
                        mCallback.onUploadSucceed(info);
                    } catch (Exception e) {
                        mCallback.onUploadFailed(info, "UploadError", String.valueOf(e));
                    }
                }
            }
        }, "vod-upload").start();
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        uploadFileInfo.setUploadAuth(uploadAuth);
        uploadFileInfo.setUploadAddress(uploadAddress);
    }
}
