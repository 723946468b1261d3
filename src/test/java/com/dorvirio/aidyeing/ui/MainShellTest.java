/*
 * Drives the main screen under Robolectric against the TestSupport server. It covers switching to
 * the Mine tab, each Home tile opening its screen, the update dialog for a newer published
 * version, a version answer arriving after Home is removed, logging out from system settings, and
 * switching language. Tests that publish a version put 1.0.0 back in finally, because later tests
 * share that server state.
 */
package com.dorvirio.aidyeing.ui;

import static com.dorvirio.aidyeing.TestSupport.idle;
import static com.dorvirio.aidyeing.TestSupport.next;
import static com.dorvirio.aidyeing.TestSupport.server;
import static com.dorvirio.aidyeing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.TestSupport;
import com.dorvirio.aidyeing.ui.coloro.ColorsActivity;
import com.dorvirio.aidyeing.ui.login.LoginActivity;
import com.dorvirio.aidyeing.ui.matchcolor.MatchColorHomeActivity;
import com.dorvirio.aidyeing.ui.personal.MineFragment;
import com.dorvirio.aidyeing.ui.personal.setting.SystemSettingActivity;
import com.dorvirio.aidyeing.ui.qc.AnalysisActivity;
import com.dorvirio.aidyeing.ui.qc.BatchQCActivity;
import com.dorvirio.aidyeing.ui.qc.LabdipQCActivity;
import com.dorvirio.aidyeing.ui.qc.ShadeSortingActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** S7 main shell (tabs, Home tiles, update check), S8 log out, S9 language switch. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void grantPermissions() {
        // Permissions are granted before each test, ahead of any activity being built.
        TestSupport.grantShellPermissions();
    }

    @Test
    public void tabsSwitchAndEveryHomeTileOpensItsScreen() {
        TestSupport.login();
        TestSupport.importCards();
        MainActivity main = TestSupport.mineTab();
        // Position 2 is the Mine tab that mineTab opened; Mine's fragment is at index 1, and
        // Home's, at index 0, stays added but hidden.
        assertEquals(2, main.getPosition());
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof MineFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        // Going back to Home puts its tiles on screen for the loop below.
        main.findViewById(R.id.ll_item1).performClick();
        idle();

        // tiles and screens are parallel arrays: tile i is paired with screens[i], so both must
        // keep the same order.
        int[] tiles = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6};
        Class<?>[] screens = {MatchColorHomeActivity.class, LabdipQCActivity.class, BatchQCActivity.class,
                ColorsActivity.class, AnalysisActivity.class, ShadeSortingActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            next(screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialog() {
        TestSupport.login();
        // Publishes version code 2, named 1.1.0, with a Chinese and an English note; the dialog is
        // expected to show the English one.
        server().account.publishVersion(2, "1.1.0", "修复", "Fixes", 0);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The version check answers asynchronously, so the test waits for the dialog instead
            // of asserting right after setup.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(main.getString(R.string.comm_new_version, "1.1.0"), shadowOf(dialog).getTitle().toString());
            assertEquals("Fixes", shadowOf(dialog).getMessage().toString());
            // The positive button is expected to start a view intent whose data contains the app's
            // package name.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            Intent market = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertTrue(market.getDataString().contains("com.dorvirio.aidyeing"));
        } finally {
            // Puts the server's version back so that later tests see no update.
            server().account.publishVersion(2, "1.0.0", "", "", 0);
        }
    }

    /** A version answer that lands after Home has left its activity shows nothing and does not crash. */
    @Test
    public void versionAnswerAfterHomeLeftIsIgnored() {
        TestSupport.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling first lets the start-up version check finish before the newer version is
        // published; otherwise that check could show the dialog by itself.
        TestSupport.settle();
        server().account.publishVersion(2, "1.1.0", "修复", "Fixes", 0);
        try {
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
            // Starts a version request by hand, then removes Home at once, so the answer arrives
            // with no fragment attached.
            home.getVersion();
            main.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
            TestSupport.settle();
            // No dialog may appear, and settling must not throw.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            server().account.publishVersion(2, "1.0.0", "", "", 0);
        }
    }

    @Test
    public void logoutFromSystemSettingsReturnsToLogin() {
        TestSupport.login();
        MainActivity main = TestSupport.mineTab();
        main.findViewById(R.id.ll_sett).performClick();
        // System settings is started for a result; the test builds it from the captured intent
        // instead of letting Robolectric start it.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class, request.intent).setup().get();

        settings.findViewById(R.id.tv_exit).performClick();
        assertTrue(settings.isFinishing());
        // Logging out finishes settings with result 807 and empties the stored token.
        assertEquals(807, shadowOf(settings).getResultCode());
        assertEquals("", MMKV.defaultMMKV().decodeString("mmkv_base_token", ""));
        // The result is handed to main by hand, since it is not delivered automatically here; main
        // must then start LoginActivity.
        shadowOf(main).receiveResult(request.intent, 807, null);
        next(LoginActivity.class);
    }

    @Test
    public void languageChoiceIsSavedAndAppliedOnTheNextStart() {
        TestSupport.login();
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        // The English string is checked before switching, so the Chinese check at the end proves
        // that something changed.
        assertEquals("Cancel", settings.getString(R.string.cancel));
        settings.findViewById(R.id.ll_item2).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        assertTrue(languages.isShowing());

        // exits reports that the tap ended the app; the choice must already be saved, and the next
        // MainActivity must load Chinese resources from it.
        assertTrue(TestSupport.exits(() -> languages.findViewById(R.id.tv_zh).performClick()));
        assertEquals("zh", settings.getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", ""));
        MainActivity restarted = next(MainActivity.class);
        assertTrue(restarted.isChinese);
        assertEquals("取消", restarted.getString(R.string.cancel));
    }
}
