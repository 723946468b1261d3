/*
 * Replaces the user's avatar: the user takes or picks a photo, crops it to a square, previews it,
 * and on confirm uploads it and saves the new image URL to the profile. Control passes through
 * startActivityForResult codes 303 (gallery) and 304 (camera), then UCrop, whose result sets
 * mImagePath and reveals the confirm button. Confirm fetches upload credentials into mAliImage,
 * the VOD uploader sends mImagePath, and its success callback calls putUser, which writes the
 * returned user into the local DAO and finishes. A loading dialog spans the credential request and
 * the upload.
 */
package com.dorvirio.aidyeing.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bumptech.glide.Glide;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityUserAvatarBinding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.AliImage;
import com.dorvirio.aidyeing.model.login.UpdateUserRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ImageUtils;
import com.dorvirio.aidyeing.utils.LogTool;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.TakePhotoDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class UserAvatarActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    public static final String IMAGE_PATH_EXTRA = "image_path_extra";
    private ActivityUserAvatarBinding binding;


    /**
     * Built in initView after the menu listener is set; that order works because the listener
     * reads it only when tapped.
     */
    private TakePhotoDialog mTakePhotoDialog;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";

    /**
     * Output URI handed to the camera in openCamera and read back when request 304 returns, since
     * the camera's result intent is not used.
     */
    private Uri imageUri;
    /**
     * File path of the last cropped image, null until a crop succeeds; it is both the upload
     * source and the source of the extension sent for credentials.
     */
    private String mImagePath;

    /**
     * Credentials and resulting ImageURL from getAliImage; onUploadStarted reads its auth and
     * address, and putUser reads its URL.
     */
    private AliImage mAliImage;
    private VODUploadClient uploader;

    /**
     * Handles the upload's end of the flow; success and failure are moved onto the UI thread with
     * runOnUiThread because they show toasts, close the dialog or start the profile request.
     */
    private VODUploadCallback callback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
            LogTool.e("onsucceed ------------------" + uploadFileInfo.getFilePath());
            runOnUiThread(() -> {
                putUser();

            });
        }

        @Override
        public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
            runOnUiThread(() -> {
                LoadingDialog.close();
                ToastUtil.showShortToast(message);
            });
        }

        @Override
        public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {

        }

        @Override
        public void onUploadRetry(String code, String message) {
            super.onUploadRetry(code, message);
        }

        @Override
        public void onUploadTokenExpired() {
            super.onUploadTokenExpired();
        }

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            // Each file needs its auth and address attached when it starts, taken from the
            // mAliImage stored before uploader.start was called.
            uploader.setUploadAuthAndAddress(uploadFileInfo, mAliImage.UploadAuth, mAliImage.UploadAddress);

        }


    };

    @Override
    protected void setLayoutView() {
        binding = ActivityUserAvatarBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {

        binding.back.setOnClickListener(view -> finish());
        binding.menu.setOnClickListener(view -> {
            if (!mTakePhotoDialog.isShowing()) {
                mTakePhotoDialog.showDialog();
            }
        });
        binding.tvConfirm.setOnClickListener(view -> {
            getAliImage();

        });

        mTakePhotoDialog = new TakePhotoDialog(this, i -> {
            cameraTask();
        }, i -> {
            albumTask();
        });

    }

    @Override
    protected void initData() {

        // Shows the current avatar from the passed path, with the default icon as placeholder
        // while loading.
        String path = getIntent().getStringExtra(IMAGE_PATH_EXTRA);

        Glide.with(this)
                .load(path)
                .placeholder(R.mipmap.icon_def)
                .into(binding.photoView);

        // One uploader per screen, bound to the callback above before any upload can start.
        uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(callback);

    }

    /**
     * Asks the server for upload credentials for the cropped image's extension, then queues
     * mImagePath and starts the upload; the loading dialog stays up until putUser or an upload
     * failure closes it.
     */
    public void getAliImage() {

        String ext = "";
        if (!TextUtils.isEmpty(mImagePath)) {
            // The extension is everything after the last dot, so "/cache/SampleCropImage.png"
            // gives "png"; a path with no dot gives the whole path, because lastIndexOf returns -1
            // and the substring starts at 0.
            ext = mImagePath.substring(mImagePath.lastIndexOf(".") + 1, mImagePath.length());
        }

        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getAliImage(ext).enqueue(new BaseCallBack<AliImage>() {
            @Override
            protected void onSuccess(AliImage data, String sucMsg, int count) {
                if (data != null) {
                    mAliImage = data;
                    if (null != mAliImage && null != uploader) {
                        VodInfo vodInfo = new VodInfo();
                        vodInfo.setTitle(getString(R.string.my_personal_icon));
                        uploader.addFile(mImagePath, vodInfo);
                        uploader.start();
                    }
                } else {
                    LoadingDialog.close();
                }
            }

            @Override
            protected void onError(int code, String errorMessage) {
                ToastUtil.showShortToast(errorMessage);
            }
        });
    }

    /**
     * Sends the cached profile with Url set to the uploaded ImageURL; it is called from the upload
     * success callback on the UI thread.
     */
    public void putUser() {

        UserModel user = getUserModel();
        if (null == user) {
            ToastUtil.showShortToast(getString(R.string.data_error));
            LoadingDialog.close();
            return;
        }

        UpdateUserRequest request = new UpdateUserRequest();
        request.Id = user.Id;
        request.Name = user.Name;
        request.Phone = user.Phone;
        request.Email = user.Email;
        request.Signature = user.Signature;

        // Without stored credentials, Url stays unset in the request.
        if (null != mAliImage) {
            request.Url = mAliImage.ImageURL;
        }

        LoadingDialog.show(this);
        RetrofitManager.getRestApi().putUser(request).enqueue(new BaseCallBack<UserModel>() {
            @Override
            protected void onSuccess(UserModel data, String SucMsg, int count) {
                ToastUtil.showShortToast(getString(R.string.my_user_icon_sett_success));
                LoadingDialog.close();

                //保证Token有值
                data.Token = user.Token;
                // As in the name and signature screens, the local Token and id_ overwrite the
                // returned ones before the DAO update.
                data.id_ = user.id_;
                //存入数据库
                ArgusApp.getInstance().getSession().getUserModelDao().update(data);
                finish();
            }

            @Override
            protected void onError(int code, String errorMessage) {
                ToastUtil.showShortToast(errorMessage);
            }
        });

    }

    public static void startActivity(Activity activity, String imagePath) {
        Intent intent = new Intent(activity, UserAvatarActivity.class);
        intent.putExtra(IMAGE_PATH_EXTRA, imagePath);
        activity.startActivity(intent);
    }

    /**
     * 授权状态
     */
    private boolean hasALBUMPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * After the permission request grants RC_ALBUM_PERM, EasyPermissions calls this method again,
     * which then takes the granted branch.
     */
    @AfterPermissionGranted(AppConstants.RC_ALBUM_PERM)
    public void albumTask() {
        if (hasALBUMPermission()) {
            pickFromGallery();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.grant_permissions_to_use_album),
                    AppConstants.RC_ALBUM_PERM,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Opens a chooser limited to JPEG or PNG images; the chosen URI comes back in onActivityResult
     * under request code 303.
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] mimeTypes = {"image/jpeg", "image/png"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        }
        startActivityForResult(Intent.createChooser(intent, getString(R.string.my_select_image)), 303);
    }

    /**
     * Crops starting at a 1:1 ratio with free-style resizing and a circular dimmed overlay, at
     * compression quality 60; the result comes back under UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {

        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
        destinationFileName += ".png";

        // The output name is fixed in the cache directory, so each crop overwrites
        // SampleCropImage.png from the previous one.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(60);

        //Enable or disable free aspect ratio of crop
        options.setFreeStyleCropEnabled(true);
        options.setCircleDimmedLayer(true);

        //Set ratio
        uCrop = uCrop.withAspectRatio(1, 1);

        uCrop.withOptions(options);
        uCrop.start(UserAvatarActivity.this);
    }

    /**
     * Records the cropped file's path for the upload, previews the decoded bitmap, and only then
     * shows the confirm button, so confirming needs a successful crop.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (null != resultUri) {
            //UCrop裁剪后，获取到图片地址
            try {
                mImagePath = ImageUtils.getImagePathByURI(this, resultUri);
                Bitmap bitmap;
                // try-with-resources closes the stream once decoded; an IOException is logged and
                // the confirm button stays hidden.
                try (InputStream in = this.getContentResolver().openInputStream(resultUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                Glide.with(this)
                        .load(bitmap)
                        .placeholder(R.mipmap.icon_def)
                        .into(binding.photoView);

                binding.tvConfirm.setVisibility(View.VISIBLE);

            } catch (IOException e) {
                e.printStackTrace();
            }


        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (null != cropError) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes any earlier output_image.jpg so the camera writes a fresh file, then launches
     * capture with request code 304.
     */
    private void openCamera() {

        File file = new File(getExternalCacheDir(), "output_image.jpg");
        try {

            if (file.exists()) {

                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(
                    this,
                    "com.dorvirio.aidyeing.fileprovider",
                    file);

        } else {

            imageUri = Uri.fromFile(file);
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(cameraIntent, 304);
    }

    /**
     * 授权状态
     */
    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    /**
     * Like albumTask, this is run again by EasyPermissions once RC_CAMERA_PERM is granted.
     */
    @AfterPermissionGranted(AppConstants.RC_CAMERA_PERM)
    public void cameraTask() {

        if (hasCameraPermission()) {
            openCamera();

        } else {

            EasyPermissions.requestPermissions(this,
                    getString(R.string.grant_permissions_to_use_camera),
                    AppConstants.RC_CAMERA_PERM,
                    Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets EasyPermissions call the granted or denied callbacks and
        // rerun the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogTool.e("onPermissionsGranted:" + requestCode + ":" + perms.size());

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // Only a permanent denial, such as one where the user chose not to be asked again, opens
        // the system settings dialog; its return is handled in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }

    /**
     * Routes results: a gallery pick and a camera capture both go to startCrop, a finished crop
     * goes to handleCropResult, and a crop error or a return from the settings screen is checked
     * separately.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 303) {
                final Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    startCrop(selectedUri);
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }

            } else if (requestCode == 304) {

                if (imageUri != null) {
                    startCrop(imageUri);
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {

                handleCropResult(data);
            }
        }

        // Checked outside the RESULT_OK block because UCrop reports failure with its own result
        // code.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }

        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {

            // The camera is tried first, so when both permissions are now held the camera opens
            // rather than the gallery.
            if (hasCameraPermission()) {
                openCamera();

            } else if (hasALBUMPermission()) {

                pickFromGallery();
            }

        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }
}
