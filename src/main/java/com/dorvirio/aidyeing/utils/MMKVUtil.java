package com.dorvirio.aidyeing.utils;

import com.tencent.mmkv.MMKV;

public class MMKVUtil {

    /**
     * Number of readings per measurement, 4 unless set in the QC settings.
     */
    public static int getMeasureCount() {
        return MMKV.defaultMMKV().decodeInt(AppConstants.MMKV_QC_COUNT, 4);
    }
}
