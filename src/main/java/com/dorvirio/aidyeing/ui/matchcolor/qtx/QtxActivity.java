/*
 * Lets the user pick a .qtx file from external storage and opens it in QtxDetailActivity for the
 * given mission. Once the first requested storage permission is granted, a background thread
 * collects .qtx files under external storage through FileUtils.getFiles. The main-thread handler
 * then adds them to mList, sorts them newest first and shows them. Search filters mList by path, a
 * tap opens a file only if it parses into at least one item, and result 809 from the detail screen
 * is passed back to the caller.
 */
package com.dorvirio.aidyeing.ui.matchcolor.qtx;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.QtxAdapter;
import com.dorvirio.aidyeing.databinding.ActivityQtxBinding;
import com.dorvirio.aidyeing.model.beans.QtxItemBean;
import com.dorvirio.aidyeing.model.enums.EnterQTXType;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @desc 文件管理器
 */
public class QtxActivity extends BaseActivity {


    /**
     * Not read in this class; it is only forwarded to QtxDetailActivity on a tap.
     */
    private MissionModel mission;

    private QtxAdapter mAdapter;
    /**
     * Holds the full set of found files and is filled and sorted only on the main thread; searches
     * and the empty-query reset both start from it.
     */
    private List<File> mList = new ArrayList<>();
    private ActivityQtxBinding binding;


    // 是否是做qc还是修样
    private QCType mType;

    /**
     * 枚举cm5还是cm7
     */
    private EnterQTXType mQTXType;


    /**
     * Extras go under the fixed keys arg_param1 to arg_param3, which initData reads back with
     * matching types, and the request code is 0.
     */
    public static void startActivity4Result(Activity activity, MissionModel missionModel, EnterQTXType qtxType, QCType type) {
        Intent intent = new Intent(activity, QtxActivity.class);
        intent.putExtra("arg_param1", missionModel);
        intent.putExtra("arg_param2", qtxType);
        intent.putExtra("arg_param3", type);
        activity.startActivityForResult(intent, 0);
    }

    public static void startActivity4Result(Activity activity, MissionModel missionModel, EnterQTXType qtxType) {
        startActivity4Result(activity, missionModel, qtxType, null);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityQtxBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // Runs when the search field submits: an empty query shows the full list again, while a
        // query with no match only shows a toast and leaves the list on screen unchanged.
        binding.searchView.setEditorActionListener(s ->
        {
            // 回车
            if (TextUtils.isEmpty(s)) {
                mAdapter.setKeyword("");
                mAdapter.setNewData(mList);
            } else {
                mAdapter.setKeyword(s);
                List<File> search = getListBySearch(s);
                if (search == null || search.size() == 0) {
                    Toast.makeText(this, getString(R.string.qtx_3), Toast.LENGTH_SHORT).show();
                    return;
                }
                mAdapter.setNewData(search);
            }
        });
        initAdapter();
    }

    @Override
    protected void initData() {
        mission = getIntent().getParcelableExtra("arg_param1");
        mQTXType = (EnterQTXType) getIntent().getSerializableExtra("arg_param2");
        // arg_param3 is null when the three-argument launcher was used.
        mType = (QCType) getIntent().getSerializableExtra("arg_param3");
        // 请求权限
        requestPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, 291);
    }


    private void initAdapter() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QtxAdapter();
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            File fileItem = (File) adapter.getItem(position);
            ArrayList<QtxItemBean> test = new ArrayList<>();
            // Parses the file only as a check: if it yields no items, the detail screen is not
            // opened.
            FileUtils.read(fileItem.getPath(), test, true);
            if (test.size() == 0) {
                Toast.makeText(this, getString(R.string.qtx_4), Toast.LENGTH_SHORT).show();
                return;
            }

            // Only the path is passed, so the detail screen reads the file itself.
            QtxDetailActivity.startActivity4Result(QtxActivity.this, mission, mQTXType, fileItem.getPath(), mType);
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 809 from the detail screen is relayed to this screen's caller and this screen
        // closes; any other result leaves the list open.
        if (resultCode == 809) {
            setResult(809);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 291 matches the request code in initData, and only the first grant result, for write
        // access, decides whether the scan starts.
        if (requestCode == 291) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.progressBar.setVisibility(View.VISIBLE);
                // 加载文件
                File file = new File(Environment.getExternalStorageDirectory().getPath());
                if (file.exists()) {
                    // The scan runs on a background thread; the files found are handed to the main
                    // looper, which fills the list before message 2 sorts and shows it.
                    new Thread(() -> {
                        // A local list keeps the background thread away from mList, which only the
                        // main thread changes.
                        ArrayList<File> found = new ArrayList<>();
                        FileUtils.getFiles(file, (file1, filter) ->
                                filter.toLowerCase().endsWith(".qtx"), found);
                        mHandler.post(() -> {
                            mList.addAll(found);
                            mHandler.sendEmptyMessage(2);
                        });
                    }).start();
                }
            } else {
                Toast.makeText(this, getString(R.string.qtx_5), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The handler is created while the activity is constructed, which Android does on the main
     * thread, so Looper.myLooper() yields the main looper and the view and list updates here run
     * there.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // 按照修改日期排序
                Collections.sort(mList, (o1, o2) -> {
                    // Sorts newest first: with o1 modified at 2000 and o2 at 1000, l is 1000, so
                    // o1 sorts first. Returning only the sign instead of casting the long to int
                    // keeps overflow from flipping the order for far-apart times.
                    long l = o1.lastModified() - o2.lastModified();
                    if (l > 0)
                        return -1;
                    if (l == 0)
                        return 0;
                    return 1;
                });
                // An empty scan shows the empty layout instead of a blank list.
                if (mList.size() > 0)
                    mAdapter.setNewData(mList);
                else
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                binding.progressBar.setVisibility(View.GONE);
            }
        }
    };

    public List<File> getListBySearch(String s) {
        // Both the query and each path are upper-cased, so this is a case-insensitive substring
        // match on the whole path, folder names included; for example, abc matches
        // /storage/Abc/x.qtx.
        String value = s.trim().toUpperCase();

        List<File> list = new ArrayList<>();
        for (File item : this.mList) {
            String text = item.getPath().toUpperCase();
            if (text.contains(value)) {
                list.add(item);
            }
        }
        return list;
    }
}
