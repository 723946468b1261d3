/*
 * Checks that insertOrReplace on the app's session replaces a row instead of adding one. A second
 * UserModel with the same Id replaces the first. A second DeviceAdjustModel for the same address
 * replaces the earlier calibration, while another address keeps its own row.
 */
package com.dorvirio.aidyeing.greendao;

import static org.junit.Assert.assertEquals;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.model.dao.DeviceAdjustModel;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The local store: a login replaces the user's row, a calibration replaces the device's row. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Test
    public void secondLoginKeepsOneUserRow() {
        DaoSession session = ArgusApp.getInstance().getSession();
        session.insertOrReplace(user("u-1", "old"));
        session.insertOrReplace(user("u-1", "new"));
        // The logged-in id is stored before BaseActivity.getUserModel is read; the test expects
        // the replaced token, not the first one.
        MMKV.defaultMMKV().encode("mmkv_user_login_success_id", "u-1");

        // One row, not two: the second insert with the same Id replaced the earlier row.
        assertEquals(1, session.getUserModelDao().count());
        assertEquals("new", BaseActivity.getUserModel().Token);
    }

    @Test
    public void recalibrationReplacesTheRowForThatAddress() {
        DaoSession session = ArgusApp.getInstance().getSession();
        session.insertOrReplace(new DeviceAdjustModel("AA:BB:CC:DD:EE:01", "2026-01-01 08:00:00"));
        session.insertOrReplace(new DeviceAdjustModel("AA:BB:CC:DD:EE:01", "2026-01-02 09:00:00"));
        // This address keeps a row of its own, so the query below must filter by address to see
        // exactly one.
        session.insertOrReplace(new DeviceAdjustModel("AA:BB:CC:DD:EE:02", "2026-01-02 10:00:00"));

        List<DeviceAdjustModel> rows = session.queryRaw(DeviceAdjustModel.class, "where address=?", "AA:BB:CC:DD:EE:01");
        assertEquals(1, rows.size());
        // The later timestamp is the one kept, which shows a replace rather than keep-the-first.
        assertEquals("2026-01-02 09:00:00", rows.get(0).lastAdjustDate);
    }

    private static UserModel user(String id, String token) {
        UserModel u = new UserModel();
        u.Id = id;
        u.Token = token;
        return u;
    }
}
