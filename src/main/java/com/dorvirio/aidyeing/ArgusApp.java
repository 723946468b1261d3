/*
 * Keeps the process-wide Application object and sets up shared state in onCreate: it stores itself
 * as the instance, computes the DP1 and DP10 pixel sizes, starts MMKV and the utility helpers, and
 * opens a DBOpenHelper plus a greenDAO session on "aidyeing.db". The static getInstance, DP1 and
 * DP10 hold null or 0 until onCreate has run. The average colour list is computed lazily and
 * cached.
 */
package com.dorvirio.aidyeing;

import android.app.Application;

import com.dorvirio.aidyeing.dao.DBOpenHelper;
import com.dorvirio.aidyeing.greendao.DaoMaster;
import com.dorvirio.aidyeing.greendao.DaoSession;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.DensityUtil;
import com.dorvirio.aidyeing.utils.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ArgusApp extends Application {
    /**
     * Null until onCreate assigns it.
     */
    private static ArgusApp instance;
    /**
     * Pixels of 1 dp and 10 dp on this device.
     */
    public static int DP1;
    public static int DP10;

    public DBOpenHelper mDbOpenHelper;
    private DaoSession mSession;
    /**
     * Cache for getAverageColorList, refilled while it is null or empty.
     */
    private List<Integer> mAverageColorList;

    static {
        // The lists pull to refresh and load their next page through these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static ArgusApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls below, so getInstance returns this object from that point
        // on.
        instance = this;
        DP1 = DensityUtil.dp2px(this, 1);
        DP10 = DensityUtil.dp2px(this, 10);
        // MMKV needs this call before any MMKV instance is opened.
        MMKV.initialize(this);
        Utils.init(this);
        ActivityUtils.init(this);
        mDbOpenHelper = new DBOpenHelper(this);
        // getWritableDb opens or creates the database file synchronously during startup.
        mSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "aidyeing.db").getWritableDb()).newSession();
    }

    public DaoSession getSession() {
        return mSession;
    }

    /**
     * Average colour of each COLORO page, computed once the colour table holds data.
     */
    public List<Integer> getAverageColorList() {
        // An empty result is not kept as final, so each call retries ArgusUtils until it returns
        // data. Whatever it returns, including null, is handed to the caller as is.
        if (mAverageColorList == null || mAverageColorList.isEmpty()) {
            mAverageColorList = ArgusUtils.getAverageColorList();
        }
        return mAverageColorList;
    }
}
