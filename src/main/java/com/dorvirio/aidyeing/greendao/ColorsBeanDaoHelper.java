/*
 * Static lookups on the ColorsBean table through the application's shared greenDAO session. It can
 * load every row, the rows of one page, or the first row whose name matches a normalized color
 * name.
 */
package com.dorvirio.aidyeing.greendao;

import android.text.TextUtils;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.model.dao.ColorsBean;

import java.util.List;

public class ColorsBeanDaoHelper {

    public static List<ColorsBean> findAll() {
        return ArgusApp.getInstance().getSession().getColorsBeanDao().loadAll();
    }

    /**
     * 根据page 获取数据
     */
    public static List<ColorsBean> getDataByPage(int page) {
        // queryRaw takes String arguments, so page is turned into text. Comparing it with the
        // INTEGER column applies numeric affinity, so page 3 matches rows stored as 3.
        return ArgusApp.getInstance().getSession().queryRaw(ColorsBean.class,
                "where page=?", page + "");
    }



    /**
     * 通过colorName获取数据
     */
    public static ColorsBean findByName(String colorName) {
        // A non-empty name has its hyphens removed and "COLORO " put in front, so "12-34" becomes
        // "COLORO 1234". A null or empty name is passed on unchanged.
        String temp = TextUtils.isEmpty(colorName) ? colorName : "COLORO " + colorName.replace("-", "");
        List<ColorsBean> list = ArgusApp.getInstance().getSession().queryRaw(ColorsBean.class,
                "where name=?", temp + "");
        // When more than one row matches, only the first is returned. If none match, the result is
        // null.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

}
