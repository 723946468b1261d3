// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.VODUploadClientImpl).
// Nothing leaves the device: start() drives the callback sequence for each queued file, on the
// calling thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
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
     * with a readable file and both set, onUploadProgress and onUploadSucceed, else onUploadFailed.
     */
    @Override
    public void start() {
        List<UploadFileInfo> files;
        synchronized (this) {
            files = new ArrayList<>(mQueue);
            mQueue.clear();
        }
        for (UploadFileInfo info : files) {
            mCallback.onUploadStarted(info);
            File file = info.getFilePath() == null ? null : new File(info.getFilePath());
            if (file == null || !file.canRead()) {
                mCallback.onUploadFailed(info, "FileNotExist", "The file does not exist: " + info.getFilePath());
            } else if (TextUtils.isEmpty(info.getUploadAuth()) || TextUtils.isEmpty(info.getUploadAddress())) {
                mCallback.onUploadFailed(info, "InvalidArgument", "The upload auth or address is empty");
            } else {
                mCallback.onUploadProgress(info, file.length(), file.length());
                mCallback.onUploadSucceed(info);
            }
        }
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        uploadFileInfo.setUploadAuth(uploadAuth);
        uploadFileInfo.setUploadAddress(uploadAddress);
    }
}
