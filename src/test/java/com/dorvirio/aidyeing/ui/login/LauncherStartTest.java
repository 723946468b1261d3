/*
 * Covers the first-launch consent dialog. Accepting imports the colors.xls sheet into the card
 * table, sets the stored flags and moves to the guide, whose skip leads to login. Cancelling
 * closes the launcher with nothing imported and nothing stored.
 */
package com.dorvirio.aidyeing.ui.login;

import static com.dorvirio.aidyeing.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.device.LabRgbModel;
import com.dorvirio.aidyeing.utils.ColorsUtil;
import com.dorvirio.aidyeing.utils.LabRgbUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jxl.Sheet;
import jxl.Workbook;

/** S1/S2: first launch, privacy consent, the colour-table import, the guide and the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void consentImportsTheTableThenGuideThenLogin() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();

        // Reads the same asset with jxl for comparison; the table must hold one card fewer than
        // the sheet has rows.
        Sheet sheet = Workbook.getWorkbook(launcher.getAssets().open("colors.xls")).getSheet(0);
        List<ColorsBean> cards = ArgusApp.getInstance().getSession().getColorsBeanDao().loadAll();
        assertEquals(sheet.getRows() - 1, cards.size());
        Set<String> codes = new HashSet<>();
        Set<Integer> pages = new HashSet<>();
        // Each card's name is COLORO plus its code with the dashes removed. Its L, b and red must
        // equal what the app's spectrum-to-Lab conversion gives for its stored spectrum, within
        // 1e-9 for L and b.
        for (ColorsBean c : cards) {
            codes.add(c.colors_no);
            pages.add(c.page);
            assertEquals("COLORO " + c.colors_no.replace("-", ""), c.name);
            LabRgbModel lab = LabRgbUtil.xyz2LabRgb(ColorsUtil.getSpectrumDivide100(ColorsUtil.get31Spectrum(c.spectrum)));
            assertEquals(c.colors_no, c.colors_l, lab.L, 1e-9);
            assertEquals(c.colors_no, c.colors_b, lab.b, 1e-9);
            assertEquals(c.colors_no, c.red, lab.red);
        }
        // Codes are unique across the table, and the cards spread over 63 distinct pages.
        assertEquals(cards.size(), codes.size());
        assertEquals(63, pages.size());
        assertTrue(MMKV.defaultMMKV().decodeBool("mmkv_accept_privacy", false));
        assertTrue(MMKV.defaultMMKV().decodeBool("mmkv_is_first", false));

        // The guide is built from the intent the launcher started. Skipping marks it seen and
        // opens login.
        Intent guide = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), guide.getComponent().getClassName());
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class, guide).setup().get();
        welcome.findViewById(R.id.skip).performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("mmkv_first_open", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelFinishesWithoutImporting() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        idle();

        // Cancel finishes the launcher without starting another screen, leaves the card table
        // empty and keeps privacy unaccepted.
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(0, ArgusApp.getInstance().getSession().getColorsBeanDao().count());
        assertFalse(MMKV.defaultMMKV().decodeBool("mmkv_accept_privacy", false));
    }
}
