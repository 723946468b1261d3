/*
 * Hosts the main screen's three bottom tabs, each backed by a fragment that initData creates once
 * and that switchFrament swaps by hiding and showing, never replacing. initView and initData both
 * use binding, so setLayoutView has to run before them. initData also asks for storage and
 * phone-state permissions through EasyPermissions and, from KitKat on, offers a dialog leading to
 * the system notification settings when notifications are off. Two back presses within two seconds
 * finish the activity and end the process.
 */
package com.dorvirio.aidyeing.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityMainBinding;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnFragment;
import com.dorvirio.aidyeing.ui.personal.MineFragment;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Index of the selected tab and of its fragment in mBaseFragment: 0 home, 1 Bluetooth
     * connection, 2 personal. It starts at 0 to match the fragment shown first.
     */
    private int position = 0;
    /**
     * The order of the fragments must match the position values set in onClick.
     */
    private List<Fragment> mBaseFragment;
    /**
     * The fragment currently shown; null until the first switch, after which switchFrament keeps
     * it updated.
     */
    private Fragment mContent;

    /**
     * Time of the last back press that showed the exit toast, in milliseconds; 0 means none yet.
     */
    private long time = 0L;
    private ActivityMainBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.llItem1.setOnClickListener(this);
        binding.llItem2.setOnClickListener(this);
        binding.llItem3.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The fragments are built once and kept for the activity's life, so a fragment's state
        // survives switching tabs.
        mBaseFragment = new ArrayList<>();
        mBaseFragment.add(HomeFragment.newInstance());
        mBaseFragment.add(BleConnFragment.newInstance());
        mBaseFragment.add(MineFragment.newInstance());
        // mContent is still null here, so nothing is hidden and the home fragment is added.
        switchFrament(mContent, mBaseFragment.get(0));

        requestPermissions();

        // The notification check runs only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            checkNotificationEnabled();
        }
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View v) {
        // All three tabs are set back to their unselected icon and grey text first, so only the
        // tapped tab ends up highlighted.
        resetImgs();
        switch (v.getId()) {
            case R.id.ll_item1:
                position = 0;
                binding.ivItem1.setBackgroundResource(R.mipmap.item1_p);
                binding.tvItem1.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case R.id.ll_item2:
                position = 1;
                binding.ivItem2.setBackgroundResource(R.mipmap.item2_p);
                binding.tvItem2.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case R.id.ll_item3:
                position = 2;
                binding.ivItem3.setBackgroundResource(R.mipmap.item3_p);
                binding.tvItem3.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
        }
        // If the view id matches no case, position keeps its old value, so the current fragment is
        // requested again and switchFrament does nothing.
        switchFrament(mContent, mBaseFragment.get(position));
    }

    private void resetImgs() {
        binding.ivItem1.setBackgroundResource(R.mipmap.item1);
        binding.ivItem2.setBackgroundResource(R.mipmap.item2);
        binding.ivItem3.setBackgroundResource(R.mipmap.item3);
        binding.tvItem1.setTextColor(getResources().getColor(R.color.colorC3C3C3));
        binding.tvItem2.setTextColor(getResources().getColor(R.color.colorC3C3C3));
        binding.tvItem3.setTextColor(getResources().getColor(R.color.colorC3C3C3));
    }

    /**
     * @param from 当前显示的Fragment
     * @param to   要显示的Fragment
     */
    private void switchFrament(Fragment from, Fragment to) {
        // Tapping the tab already shown gives from == to, so no transaction is started.
        if (from != to) {
            mContent = to;
            // Each switch commits one transaction that hides the old fragment and then adds the
            // new one on its first use or shows it on later uses, so every fragment stays attached
            // and is only hidden.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            //先判断是否被add过
            if (!to.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                if (from != null)
                    ft.hide(from);
                if (to != null)
                    ft.add(R.id.content, to).commit();
            } else {
                // 隐藏当前的fragment，显示下一个
                if (from != null)
                    ft.hide(from);
                if (to != null)
                    ft.show(to).commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A second press at 11500
        // is 1500 ms later, not over 2000, so the app exits. A press at 12500 would be 2500 ms
        // later, so it shows the toast again and restarts the window.
        if (System.currentTimeMillis() - time > 2000) {
            ToastUtil.showShortToast(getString(R.string.home_exit_app));
            time = System.currentTimeMillis();
        } else {
            finish();
            // System.exit ends the whole process after the activity finishes.
            System.exit(0);
        }
    }

    private void checkNotificationEnabled() {
        // NotificationManagerCompat reports whether the user has blocked this app's notifications;
        // the dialog appears only when they are off.
        if (!isNotificationEnabled(this)) {
            goSetting();
        }
    }

    private void goSetting() {
        // The custom layout replaces the dialog's window content after show(), and the
        // findViewById calls below find the buttons only because this view is set by then.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_go_setting, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The dialog cannot be closed by back or by an outside touch; only its two buttons dismiss
        // it.
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.getWindow().setContentView(view);

        alertDialog.findViewById(R.id.tv_go_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The settings screen is chosen by API level: from Oreo the documented package
                // extra, from Lollipop the app_package and app_uid extras, and below that the app
                // details page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0及以上
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                } else {//4.4
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                // NEW_TASK lets the settings screen start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
        alertDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 获取通知权限,监测是否开启了系统通知
     */
    public boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen opened by AppSettingsDialog returns with its default request code,
        // and that return triggers a new permission check.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            hasPermission();
        }
    }

    /**
     * True only when both permissions are granted.
     */
    private boolean hasPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * EasyPermissions calls this method again once every permission requested under
     * AppConstants.RC_ALL_PERM is granted. hasPermission() is then true, so it does not ask again.
     */
    @AfterPermissionGranted(AppConstants.RC_ALL_PERM)
    public void requestPermissions() {
        // The request is made only while either permission is missing, and the rationale text is
        // shown when the system asks for it. RC_ALL_PERM links the result back to this annotated
        // method.
        if (!hasPermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.ble_xiao_meng_needs_these_permissions_to_use),
                    AppConstants.RC_ALL_PERM, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the results to EasyPermissions routes them to onPermissionsGranted or
        // onPermissionsDenied, and to the AfterPermissionGranted method once all are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when a permission is denied with "don't ask again". A
        // plain denial does nothing until requestPermissions runs again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.alert))
                    .setRationale(getString(R.string.ble_xiao_meng_needs_these_permissions_to_use))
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
