/*
 * Lists the .qtx files found under the external storage root, newest first, and lets the user
 * filter them by path and open one in the detail screen. Storage access is gated first. On API 30
 * and up it needs all-files access, which is granted from system settings and checked on return
 * with request 1024. Below that it uses runtime read/write permissions through EasyPermissions.
 * Every granted path ends in onNext, which scans on a worker thread and hands the files to the
 * main-thread handler (message 2) to sort and show. Result codes 809 and 813 from child screens
 * are passed back to the caller, and this screen then closes.
 */
package com.dorvirio.aidyeing.ui.matchcolor.qtx;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.QtxAdapter;
import com.dorvirio.aidyeing.databinding.ActivityQtxFileBinding;
import com.dorvirio.aidyeing.model.beans.QtxItemBean;
import com.dorvirio.aidyeing.model.enums.EnterQTXType;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class QtxFileActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Extra keys written by startActivity4Result and read back in initData: the mission as a
     * Parcelable, the two enums as Serializables.
     */
    private static final String ARG_MISSION = "arg_param1";
    private static final String ARG_ENTER_TYPE = "arg_param2";
    private static final String ARG_QC_TYPE = "arg_param3";

    private ActivityQtxFileBinding binding;
    private QtxAdapter mAdapter;
    /**
     * Full scan result that search filters from and an empty keyword restores; it is only modified
     * on the main thread, inside the runnable onNext posts.
     */
    private List<File> mList = new ArrayList<>();
    private MissionModel mission;
    private EnterQTXType mQTXType;
    private QCType mType;

    /**
     * Always uses request code 0; qcType may be null, as the three-argument overload passes, and
     * is handed unchanged to QtxDetailActivity.
     */
    public static void startActivity4Result(Activity activity, MissionModel mission, EnterQTXType enterType, QCType qcType) {
        Intent intent = new Intent(activity, QtxFileActivity.class);
        intent.putExtra(ARG_MISSION, mission);
        intent.putExtra(ARG_ENTER_TYPE, enterType);
        intent.putExtra(ARG_QC_TYPE, qcType);
        activity.startActivityForResult(intent, 0);
    }

    public static void startActivity4Result(Activity activity, MissionModel mission, EnterQTXType enterType) {
        startActivity4Result(activity, mission, enterType, null);
    }


    /**
     * Bound to the looper of the thread that constructs the activity, so handleMessage and posted
     * runnables run there rather than on the scan thread.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // Orders newest first: a positive diff means o1 is newer, so it sorts ahead.
                // Example: o1 at 5000 and o2 at 3000 give diff 2000, return -1, and o1 comes
                // first. Comparing the long diff avoids narrowing it to an int.
                Collections.sort(mList, (o1, o2) -> {
                    long diff = o1.lastModified() - o2.lastModified();
                    if (diff > 0) {
                        return -1;
                    } else if (diff == 0) {
                        return 0;
                    }
                    return 1;
                });

                if (mList.size() > 0) {
                    mAdapter.setNewData(mList);
                } else {
                    // With no files found, the empty layout is placed in the recycler view's
                    // parent instead of setting an empty list.
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
                binding.progressBar.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void setLayoutView() {
        binding = ActivityQtxFileBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // An empty keyword clears the highlight and shows the full list. A keyword with no match
        // shows a toast and leaves the current list on screen.
        binding.searchView.setEditorActionListener(keyword -> {
            if (TextUtils.isEmpty(keyword)) {
                mAdapter.setKeyword("");
                mAdapter.setNewData(mList);
            } else {
                mAdapter.setKeyword(keyword);
                List<File> list = getListBySearch(keyword);
                if (list == null || list.size() == 0) {
                    Toast.makeText(this, getString(R.string.qtx_3), Toast.LENGTH_SHORT).show();
                } else {
                    mAdapter.setNewData(list);
                }
            }
        });
        initAdapter();

        binding.tvGoSett.setOnClickListener(v -> {
            // The settings page returns with request 1024, where onActivityResult hides the grant
            // panel and starts the scan once access is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 1024);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mission = getIntent().getParcelableExtra(ARG_MISSION);
        mQTXType = (EnterQTXType) getIntent().getSerializableExtra(ARG_ENTER_TYPE);
        mType = (QCType) getIntent().getSerializableExtra(ARG_QC_TYPE);

        // 30 is the value of VERSION_CODES.R. Without all-files access the grant panel stays
        // visible and nothing is scanned until the user returns from settings.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                binding.llGrant.setVisibility(View.VISIBLE);
            } else {
                onNext();
            }
        } else {
            onStorageGrant();
        }
    }

    private void initAdapter() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QtxAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            File file = (File) adapter.getItem(position);
            // 250 * 1024 = 256000 bytes; larger files are refused before any reading.
            if (file.length() > 250 * 1024) {
                Toast.makeText(this, getString(R.string.qtx_12), Toast.LENGTH_SHORT).show();
                return;
            }

            ArrayList<QtxItemBean> list = new ArrayList<>();
            // The file is parsed on the main thread only to check that it yields items; the detail
            // screen receives just the path.
            FileUtils.read(file.getPath(), list, true);
            if (list.size() == 0) {
                Toast.makeText(this, getString(R.string.qtx_4), Toast.LENGTH_SHORT).show();
            } else {
                QtxDetailActivity.startActivity4Result(this, mission, mQTXType, file.getPath(), mType);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode whatever the request code was, so 809 or 813 from any child screen
        // closes this one and forwards the same code to its caller.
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

        //从权限设置页返回后，已授权则隐藏提示并加载文件
        if (requestCode == 1024) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    binding.llGrant.setVisibility(View.GONE);
                    onNext();
                }
            }
        }
    }


    public List<File> getListBySearch(String searchValue) {
        // Trimmed, case-insensitive match against the whole path, not only the file name. Example:
        // " abc " becomes "ABC" and matches a path ending in "Abc.qtx".
        String com = searchValue.trim().toUpperCase();
        List<File> newList = new ArrayList<>();
        for (File file : mList) {
            if (file.getPath().toUpperCase().contains(com)) {
                newList.add(file);
            }
        }
        return newList;
    }

    /**
     * Scans on a background thread into a local list that is added to mList on the main thread
     * before message 2. If the root directory does not exist, the progress bar stays visible.
     */
    private void onNext() {
        binding.progressBar.setVisibility(View.VISIBLE);
        File file = new File(Environment.getExternalStorageDirectory().getPath());
        if (file.exists()) {
            new Thread(() -> {
                ArrayList<File> found = new ArrayList<>();
                // The lower-cased name makes ".QTX" and ".qtx" both match.
                FileUtils.getFiles(file, (dir, name) -> name.toLowerCase().endsWith(".qtx"), found);
                mHandler.post(() -> {
                    // Files are added before message 2 is sent, so the sort and display in
                    // handleMessage see the new results.
                    mList.addAll(found);
                    mHandler.sendEmptyMessage(2);
                });
            }).start();
        }
    }

    /**
     * EasyPermissions calls this method again once RC_STORAGE_PERM is granted, so the scan starts
     * from here and onPermissionsGranted has nothing to do.
     */
    @AfterPermissionGranted(AppConstants.RC_STORAGE_PERM)
    public void onStorageGrant() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            onNext();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.qtx_5), AppConstants.RC_STORAGE_PERM, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which dispatches it to the callbacks below and to
        // the annotated onStorageGrant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.alert)).setRationale(getString(R.string.qtx_5)).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }
}
