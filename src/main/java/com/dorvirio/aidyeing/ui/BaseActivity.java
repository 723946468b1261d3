/*
 * Base for the app's screens: it applies the stored language before the activity gets its context,
 * then onCreate runs a fixed sequence of locale check, subclass layout, shared dialogs, list
 * divider, full-screen status bar, and then subclass view and data setup. Subclasses supply the
 * three abstract hooks and use the helpers to check that the Bluetooth device is connected and
 * recently calibrated, to read the stored device address and user, to configure RecyclerViews and
 * to style buttons and connection labels. The device address and logged-in user id come from MMKV,
 * and user and calibration records come from the app's database session.
 */
package com.dorvirio.aidyeing.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.language.LanguageUtil;
import com.dorvirio.aidyeing.language.SupportLanguageUtil;
import com.dorvirio.aidyeing.model.dao.DeviceAdjustModel;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep1Activity;
import com.dorvirio.aidyeing.ui.bluetooth.BleConnStep3Activity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.DateUtil;
import com.dorvirio.aidyeing.utils.MMKVUtil;
import com.dorvirio.aidyeing.utils.StatusBarUtil;
import com.dorvirio.aidyeing.weight.dialog.AdjustDialog;
import com.dorvirio.aidyeing.weight.dialog.ConnStateAlertDialog;
import com.dorvirio.aidyeing.weight.view.RecycleViewDivider;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the current locale; screens read it to choose Chinese or English
     * content.
     */
    public boolean isChinese;
    public static final String ACCOUNT_EXTRA = "account_extra";
    /**
     * Both dialogs are built in initDialog before initView, so subclasses can show them from
     * initView or initData.
     */
    public AdjustDialog mAdjustDialog;
    public RecycleViewDivider mDivider;
    public ConnStateAlertDialog mErrorDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the language is read straight from SharedPreferences; an
        // empty stored value is passed on to LanguageUtil unchanged.
        String language = newBase.getSharedPreferences("language",Context.MODE_PRIVATE).getString("language","");
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase,language));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isChinese = SupportLanguageUtil.isZhLocale(this);
        // setLayoutView must run before initView so that the views subclasses look up already
        // exist.
        setLayoutView();
        initDialog();
        // Divider sized by ArgusApp.DP1 in the list line colour, meant to be shared through the
        // setRecycleView overload that takes a divider.
        mDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ArgusApp.DP1, getResources().getColor(R.color.list_line_50535c));
        StatusBarUtil.fullScreen(this);
        initView();
        initData();
    }

    abstract protected void setLayoutView();

    abstract protected void initView();

    abstract protected void initData();

    private void initDialog() {
        // Confirming the connection-error dialog starts the first Bluetooth connection step, while
        // the calibration dialog opens the third step.
        mErrorDialog = new ConnStateAlertDialog(this, index -> {
            ActivityUtils.startActivity(BaseActivity.this, BleConnStep1Activity.class, false);
        });
        mAdjustDialog = new AdjustDialog(this, index -> {
            ActivityUtils.startActivity(this, BleConnStep3Activity.class, false);
        });
    }

    /**
     * Returns true only when the device is connected and, if an address is stored, that address
     * has a calibration record recent enough; on false the matching dialog has already been shown.
     */
    public boolean onCheckCalibrationStatus() {
        if (!BLeService.getInstance().isConnected()) {
            mErrorDialog.show();
            return false;
        }

        // With no stored address the calibration check is skipped, so a connected device passes.
        String address = getDeviceAddress();
        if (!TextUtils.isEmpty(address)) {
            List<DeviceAdjustModel> l = ArgusApp.getInstance().getSession().queryRaw(DeviceAdjustModel.class, "where address=?", address);
            if (l == null || l.size() == 0) {
                mAdjustDialog.show();
                return false;
            } else {
                // If the address has several records, only the first one returned is used.
                DeviceAdjustModel adjustModel = l.get(0);
                long min = DateUtil.dateDiff(new Date(), DateUtil.StrToDate(adjustModel.lastAdjustDate));
                // A value from DateUtil.dateDiff above 480 (8 * 60) counts as stale; exactly 480
                // still passes.
                if (min > 8 * 60) {
                    mAdjustDialog.show();
                    return false;
                }
            }
        }
        return true;
    }

    public String getDeviceAddress() {
        // Yields an empty string when no device has been saved.
        return MMKV.defaultMMKV().decodeString("mmkv_device_address", "");
    }

    public int getMeasureCount() {
        return MMKVUtil.getMeasureCount();
    }

    /**
     * Each overload sets a vertical linear layout; this one builds a default divider, the next
     * reuses a given one such as mDivider, and the third also sets a default item animator and
     * takes the layout context from the caller. Each call adds another decoration, so calling
     * twice on one list draws two dividers.
     */
    public static void setRecycleView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext()));
    }

    public static void setRecycleView(RecyclerView recyclerView, RecycleViewDivider divider) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(divider);
    }

    public static void setRecycleView(RecyclerView recyclerView, Context context, RecycleViewDivider divider) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(divider);
    }

    /**
     * When disabled, the view keeps its text but stops taking clicks and switches to the disabled
     * background and text colour.
     */
    public void setViewState(TextView tv, boolean enabled) {
        if (enabled) {
            tv.setBackgroundResource(R.drawable.selector_button_solid_bg);
            tv.setClickable(true);
            tv.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv.setBackgroundResource(R.drawable.selector_button_solid_bg_disable);
            tv.setClickable(false);
            tv.setTextColor(getResources().getColor(R.color.color_button_text_disable));
        }
    }

    public void setViewConnState(boolean isConnected, TextView tv, ImageView iv) {
        if (isConnected) {
            tv.setText(getString(R.string.xiao_meng_connected));
            iv.setBackgroundResource(R.mipmap.right18);
        } else {
            tv.setText(getString(R.string.xiao_meng_connection_error));
            iv.setBackgroundResource(R.mipmap.ex14);
        }
    }

    public static UserModel getUserModel() {
        // Returns the first user whose uuid matches the id saved at login, or null when no id is
        // saved or no record matches.
        String uuid = MMKV.defaultMMKV().decodeString("mmkv_user_login_success_id", "");
        if (!TextUtils.isEmpty(uuid)) {
            List<UserModel> users = ArgusApp.getInstance().getSession().queryRaw(UserModel.class, "where uuid=?", uuid);
            if (users != null && users.size() > 0) {
                return users.get(0);
            }
        }
        return null;
    }

    /**
     * Yields -1 when no logged-in user is found.
     */
    public static int getEnterpriseId() {
        UserModel model = getUserModel();
        if (model != null) {
            return model.EnterpriseId;
        }
        return -1;
    }
}
