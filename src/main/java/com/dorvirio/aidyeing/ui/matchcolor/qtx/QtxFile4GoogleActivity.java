/*
 * Lets the user pick a spectral data file from device storage, copies it into the app cache and,
 * after size and content checks, opens QtxDetailActivity on the copy. initData reads the extras
 * and asks for storage permissions. The choose button is shown only once both read and write
 * permission are held: at once, after a grant through the AfterPermissionGranted rerun, or on
 * return from the system settings screen. onActivityResult handles three things in turn: relaying
 * codes 809 and 813 from the detail screen, the return from settings, and the chooser result that
 * sets destFile. Tapping the container does nothing until destFile is set.
 */
package com.dorvirio.aidyeing.ui.matchcolor.qtx;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityQtxFile4GoogleBinding;
import com.dorvirio.aidyeing.model.beans.QtxItemBean;
import com.dorvirio.aidyeing.model.enums.EnterQTXType;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class QtxFile4GoogleActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private ActivityQtxFile4GoogleBinding binding;
    private MissionModel mission;
    private EnterQTXType mQTXType;
    private QCType mType;
    /**
     * The cached copy of the chosen file; null until a copy succeeds.
     */
    private File destFile;

    /**
     * Request code for the document chooser, checked in onActivityResult.
     */
    public static final int REQUEST_CODE_READ_FILE_FROM_EXTERNAL = 1000;

    /**
     * Overload without a QC type; it passes null, which reaches QtxDetailActivity as its QC type.
     */
    public static void startActivity4Result(Activity activity, MissionModel mission, EnterQTXType enterQTXType) {
        startActivity4Result(activity, mission, enterQTXType, null);
    }

    public static void startActivity4Result(Activity activity, MissionModel mission, EnterQTXType enterQTXType, QCType type) {
        Intent intent = new Intent(activity, QtxFile4GoogleActivity.class);
        intent.putExtra("arg_param1", mission);
        intent.putExtra("arg_param2", enterQTXType);
        intent.putExtra("arg_param3", type);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityQtxFile4GoogleBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvFileChoose.setOnClickListener(view -> {// 选择文件时，文件统一存储到程序内部存储
            // Accepts any MIME type; the chosen content comes back to onActivityResult under
            // REQUEST_CODE_READ_FILE_FROM_EXTERNAL.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.qtx_13)), REQUEST_CODE_READ_FILE_FROM_EXTERNAL);
        });

        binding.container.setOnClickListener(view -> {
            if (destFile == null) {
                return;
            }
            // Rejects files larger than 250 KiB (256000 bytes) before parsing.
            if (destFile.length() > 250 * 1024) {
                Toast.makeText(this, getString(R.string.qtx_12), Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<QtxItemBean> list = new ArrayList<>();
            // Parses the copy into QtxItemBean rows; an empty list means nothing usable was read,
            // and the detail screen is not opened.
            FileUtils.read(destFile.getPath(), list, true);
            if (list.size() == 0) {
                Toast.makeText(this, getString(R.string.qtx_4), Toast.LENGTH_SHORT).show();
                return;
            }

            QtxDetailActivity.startActivity4Result(this, mission, mQTXType, destFile.getPath(), mType);
        });
    }

    @Override
    protected void initData() {
        mission = getIntent().getParcelableExtra("arg_param1");
        mQTXType = (EnterQTXType) getIntent().getSerializableExtra("arg_param2");
        mType = (QCType) getIntent().getSerializableExtra("arg_param3");
        requestPermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code: 809 or 813 from the detail screen is passed up and this
        // screen closes.
        switch (resultCode) {
            case 809:
                setResult(809);
                finish();
                break;

            case 813:
                setResult(813);
                finish();
                break;
        }
        // Return from the settings screen opened by onPermissionsDenied: recheck and show the
        // choose button if both permissions are now held.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                binding.tvFileChoose.setVisibility(View.VISIBLE);
            }
        }
        if (requestCode == REQUEST_CODE_READ_FILE_FROM_EXTERNAL) {
            try {
                // If the chooser was cancelled, data is null; the resulting exception is caught
                // below and destFile keeps its previous value.
                Uri filePath = data.getData();
                String path = filePath.toString();
                if (!TextUtils.isEmpty(path) && path.contains("/")) {
                    int start = path.lastIndexOf("/");
                    path = path.substring(start + 1);
                }
                File file = new File(getCacheDir().getPath() + File.separator + path);
                // The copy throws on failure, which skips the lines that set destFile and show the
                // container.
                copyFieUriToInnerStorage(filePath, file);
                destFile = file;
                binding.container.setVisibility(View.VISIBLE);
                binding.tvName.setText(destFile.getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void copyFieUriToInnerStorage(Uri filePath, File newFile) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(filePath);
            // Removes an old copy with the same name so the new content replaces it.
            if (newFile.exists()) {
                newFile.delete();
            }
            outputStream = new FileOutputStream(newFile);
            int read;
            byte[] buffers = new byte[1024 * 4];
            // Copies in 4 KiB chunks until the stream reports end of data.
            while ((read = inputStream.read(buffers)) >= 0) {
                outputStream.write(buffers, 0, read);
            }
        } catch (Exception e) {
            // Deletes a partial copy and rethrows, so the caller does not use it.
            newFile.delete();
            throw new RuntimeException(e);
        } finally {
            // Flush and sync push the bytes to disk before the file is read back for its size and
            // parsing; errors while closing are ignored.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.getFD().sync();
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs again automatically after RC_STORAGE_PERM is granted, which is how the choose button
     * appears after the system dialog.
     */
    @AfterPermissionGranted(AppConstants.RC_STORAGE_PERM)
    public void requestPermissions() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            binding.tvFileChoose.setVisibility(View.VISIBLE);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.qtx_5), AppConstants.RC_STORAGE_PERM, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions, which calls the granted or denied callbacks and
        // the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; after an ordinary denial the
        // choose button stays hidden.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.alert))
                    .setRationale(getString(R.string.qtx_5))
                    .build()
                    .show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }
}
