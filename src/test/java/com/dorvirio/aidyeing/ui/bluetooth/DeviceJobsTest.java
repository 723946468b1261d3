/*
 * Exercises the colorimeter flows end to end under Robolectric. Before each test, ColorimeterRig
 * installs a Colorimeter on the Bluetooth shadows. Tests then scan and connect from the Device tab
 * or the connect screens, read status and device information, calibrate, measure and disconnect.
 * The fields main and tab are set by openDeviceTab and shared by the helpers, so anything that
 * touches tab needs that to have run first. Changing the Colorimeter's public fields, such as
 * battery, switchedOn or the placed sample, changes what the app reads on its next request.
 */
package com.dorvirio.aidyeing.ui.bluetooth;

import static com.dorvirio.aidyeing.TestSupport.idle;
import static com.dorvirio.aidyeing.TestSupport.row;
import static com.dorvirio.aidyeing.TestSupport.settle;
import static com.dorvirio.aidyeing.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.TestSupport;
import com.dorvirio.aidyeing.model.dao.DeviceAdjustModel;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.model.qc.SimpleListItemBean;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.ui.matchcolor.MeasureColorActivity;
import com.dorvirio.aidyeing.utils.DateUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import standin.instrument.Colorimeter;

/** The colorimeter from the Device tab, the connect screens and a measuring dialog. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * The address the installed colorimeter answers on; the saved device address and the
     * calibration rows are checked against it.
     */
    private static final String ADDRESS = "A4:C1:38:6B:00:01";

    private Colorimeter cl;
    private MainActivity main;
    /**
     * Root view of the BleConnFragment found by openDeviceTab; it is null until that runs.
     */
    private View tab;

    @Before
    public void setUp() {
        TestSupport.login();
        // Installed under a CL name so that the scan filter checked in
        // scanListsOnlyClDevicesAndConnects accepts it.
        cl = ColorimeterRig.install("CL-200", ADDRESS);
    }

    @Test
    public void scanListsOnlyClDevicesAndConnects() {
        Colorimeter band = ColorimeterRig.install("Mi Band 4", "A4:C1:38:6B:00:02");
        openDeviceTab();
        tab.findViewById(R.id.start_conn).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // cl is advertised twice and the other device once; a single row proves that non-CL names
        // are dropped and that a repeat adds no duplicate.
        ColorimeterRig.advertise(band, cl, cl);
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).performClick();
        idle();
        assertTrue(BLeService.getInstance().isConnected());
        // A connect saves the address under mmkv_device_address, and the disconnect test expects
        // it emptied again.
        assertEquals(ADDRESS, MMKV.defaultMMKV().decodeString("mmkv_device_address", ""));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_connected).getVisibility());
        assertEquals("CL-200", text(tab, R.id.device_name));
    }

    @Test
    public void showsBatteryTemperatureAndHumidityAgainOnEachVisit() {
        cl.battery = 57;
        cl.temperature = 23.6f;
        cl.humidity = 41.4f;
        connectFromTab();
        assertEquals("57", text(tab, R.id.power));
        // 23.6 shows as 24 and 41.4 as 41, so the tab rounds to whole numbers instead of
        // truncating.
        assertEquals("24", text(tab, R.id.wendu));
        assertEquals("41", text(tab, R.id.shidu));

        cl.battery = 56;
        // Going to Home and back to the Device tab must ask the instrument again; the battery
        // changed to 56 proves a fresh read.
        main.findViewById(R.id.ll_item1).performClick();
        main.findViewById(R.id.ll_item2).performClick();
        idle();
        assertEquals("56", text(tab, R.id.power));
    }

    @Test
    public void deviceInformationScreenListsWhatTheInstrumentReports() {
        connectFromTab();
        menu(tab, 0);
        DeviceInfoActivity info = TestSupport.next(DeviceInfoActivity.class);
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) info.findViewById(R.id.recyclerView)).getAdapter()).getData();
        // The rows are checked by fixed index, row 6 against 1000 and row 9 against the serial
        // number, so reordering the rows breaks these checks.
        assertEquals(11, rows.size());
        assertEquals("1000", ((SimpleListItemBean) rows.get(6)).value);
        assertEquals(cl.serialNumber, ((SimpleListItemBean) rows.get(9)).value);

        // Built without the intent the menu sends, the same screen lists nothing.
        DeviceInfoActivity none = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void calibratesBlackThenWhiteAndGatesMeasuringForEightHours() {
        connectFromTab();
        MeasureColorActivity measure = Robolectric.buildActivity(MeasureColorActivity.class).setup().get();
        settle();
        // Before any calibration, measuring opens a dialog without tv_action, the gate that blocks
        // measuring.
        measure.findViewById(R.id.tv_ok).performClick();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_action));

        tab.findViewById(R.id.adjust).performClick();
        BleConnStep3Activity step3 = TestSupport.next(BleConnStep3Activity.class);
        step3.findViewById(R.id.adjust).performClick();
        idle();
        // Black calibration succeeds with nothing placed, while white calibration below fails
        // until a sample is placed.
        Dialog black = ShadowDialog.getLatestDialog();
        assertEquals(step3.getString(R.string.xiao_meng_black_calibration_completed), text(black, R.id.tv_adjust_title));
        black.findViewById(R.id.btn_ok).performClick();

        // No white tile at the aperture: the white calibration fails, OK tries again.
        BleConnStep4Activity step4 = TestSupport.next(BleConnStep4Activity.class);
        step4.findViewById(R.id.adjust).performClick();
        idle();
        Dialog white = ShadowDialog.getLatestDialog();
        assertEquals(step4.getString(R.string.xiao_meng_white_calibration_failed), text(white, R.id.tv_adjust_title));
        // A flat reflectance of 0.92 in all 31 bands serves as the white tile for the retry.
        cl.place(flat(0.92f));
        white.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(step4.getString(R.string.xiao_meng_white_calibration_completed), text(white, R.id.tv_adjust_title));
        white.findViewById(R.id.btn_ok).performClick();
        // Step 4 finishes with 0x321, which the test hands to step 3 by hand; step 3 must then
        // finish, and exactly one calibration row exists for the address.
        assertEquals(0x321, shadowOf(step4).getResultCode());
        shadowOf(step3).receiveResult(step4.getIntent(), 0x321, null);
        assertTrue(step3.isFinishing());
        assertEquals(1, adjustRows().size());

        measure.findViewById(R.id.tv_ok).performClick();
        // With a fresh calibration, the measure dialog now has its action button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_action));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_close).performClick();
        measure.findViewById(R.id.ll_conn_state).performClick();
        BleConnStep2Activity step2 = TestSupport.next(BleConnStep2Activity.class);
        // From the measure screen, the connection state opens step 2 with its calibration section
        // shown.
        assertEquals(View.VISIBLE, step2.findViewById(R.id.ll_adjust).getVisibility());

        // 481 minutes back is one minute past 8 hours (480 minutes), so the gate must return, and
        // its OK must lead to step 3 for recalibration.
        ArgusApp.getInstance().getSession().insertOrReplace(new DeviceAdjustModel(ADDRESS,
                DateUtil.DateToStr(new Date(System.currentTimeMillis() - 481 * 60_000L))));
        measure.findViewById(R.id.tv_ok).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertNull(gate.findViewById(R.id.tv_action));
        gate.findViewById(R.id.btn_ok).performClick();
        TestSupport.next(BleConnStep3Activity.class);
    }

    @Test
    public void disconnectFromTheDeviceTabAndFromTheConnectScreens() {
        connectFromTab();
        // On the tab, row 2 of the menu disconnects: the link drops, the saved address is emptied
        // and the not-connected layout returns.
        menu(tab, 2);
        assertFalse(BLeService.getInstance().isConnected());
        assertEquals("", MMKV.defaultMMKV().decodeString("mmkv_device_address", ""));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_not_connected).getVisibility());

        BleConnStep1Activity step1 = Robolectric.buildActivity(BleConnStep1Activity.class).setup().get();
        step1.findViewById(R.id.conn).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        ColorimeterRig.advertise(cl);
        row(list, 0).performClick();
        idle();
        // A connect from step 1 closes it and opens step 2; this test never sets battery, so the
        // 80 shown is the colorimeter's default.
        assertTrue(step1.isFinishing());
        BleConnStep2Activity step2 = TestSupport.next(BleConnStep2Activity.class);
        idle();
        assertEquals("80", text(step2, R.id.power));

        // On step 2 the disconnect is row 1 of its menu, not row 2 as on the tab, and it sends the
        // user back to step 1.
        menu(step2.getWindow().getDecorView(), 1);
        assertFalse(BLeService.getInstance().isConnected());
        assertEquals("", MMKV.defaultMMKV().decodeString("mmkv_device_address", ""));
        assertTrue(step2.isFinishing());
        TestSupport.next(BleConnStep1Activity.class);
    }

    @Test
    public void guideShowsUntilDontShowAgainIsTicked() {
        openDeviceTab();
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        // Ticking the box and pressing OK stores 2 under mmkv_device_intro_not_alert.
        intro.findViewById(R.id.ll_not_alert).performClick();
        intro.findViewById(R.id.btn_ok).performClick();
        assertEquals("2", MMKV.defaultMMKV().decodeString("mmkv_device_intro_not_alert", ""));

        // Returning to the tab no longer opens the guide by itself, but help still does.
        main.findViewById(R.id.ll_item1).performClick();
        main.findViewById(R.id.ll_item2).performClick();
        idle();
        assertFalse(intro.isShowing());
        tab.findViewById(R.id.help).performClick();
        assertTrue(intro.isShowing());

        intro.findViewById(R.id.btn_ok).performClick();
        // openDeviceTab builds a new MainActivity, as a restart would; with 2 stored, the guide
        // does not open.
        openDeviceTab();
        assertNull(shown(R.id.ll_not_alert));
        // After the restart the guide opens ticked, and the first tap unticks it.
        tab.findViewById(R.id.help).performClick();
        // The 1 is stored on that tap, before any OK.
        shown(R.id.ll_not_alert).findViewById(R.id.ll_not_alert).performClick();
        assertEquals("1", MMKV.defaultMMKV().decodeString("mmkv_device_intro_not_alert", ""));
    }

    @Test
    public void measuresTheSetCountFlagsAnOutlierAndAveragesThem() {
        // Sets three readings per measurement, which the dialog shows as tv_qc_count.
        MMKV.defaultMMKV().encode("mmkv_qc_count", 3);
        connectFromTab();
        // A calibration stored as made now lets the measure gate open the dialog with its action
        // button.
        ColorimeterRig.calibrated(ADDRESS);
        MeasureColorActivity measure = Robolectric.buildActivity(MeasureColorActivity.class).setup().get();
        settle();
        measure.findViewById(R.id.tv_ok).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("3", text(dialog, R.id.tv_qc_count));
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter()).getData();

        // Grey 40 %, then a sample moved to grey 20 % (far more than 2.0 dE off), then 40 % again.
        float[] readings = {0.4f, 0.2f, 0.4f};
        for (int i = 0; i < readings.length; i++) {
            cl.place(flat(readings[i]));
            // Each tap takes one reading of the sample placed just before; waiting for the row
            // count keeps the readings in order, because replies arrive asynchronously.
            dialog.findViewById(R.id.tv_action).performClick();
            int n = i + 1;
            TestSupport.waitFor(() -> rows.size() == n);
        }
        assertFalse(((LabRgb) rows.get(0)).isOutOfRange);
        // Only the 20 % reading is flagged; the retry toast and the Confirm label are checked once
        // all three readings are in.
        assertTrue(((LabRgb) rows.get(1)).isOutOfRange);
        assertFalse(((LabRgb) rows.get(2)).isOutOfRange);
        assertEquals(measure.getString(R.string.qc_please_measure_again), ShadowToast.getTextOfLatestToast());
        assertEquals(measure.getString(R.string.confirm), text(dialog, R.id.tv_action));

        dialog.findViewById(R.id.tv_action).performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());
        // A neutral grey of reflectance R has L* = 116 R^(1/3) - 16 under any illuminant; the
        // average of the three readings is R = 1/3.
        String l = text(measure, R.id.tv_l);
        // The average (0.4 + 0.2 + 0.4) / 3 is 1/3, so L* = 116 × 0.6934 − 16 ≈ 64.4; substring(2)
        // drops the two-character label before the number.
        assertEquals(116 * Math.cbrt(1 / 3.0) - 16, Double.parseDouble(l.substring(2)), 0.1);
    }

    @Test
    public void failedConnectFromTheConnectScreenClosesTheSpinner() {
        BleConnStep1Activity step1 = Robolectric.buildActivity(BleConnStep1Activity.class).setup().get();
        step1.findViewById(R.id.conn).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        ColorimeterRig.advertise(cl);
        // Switched off after advertising, the row exists but the connect fails: the rig posts a
        // status 133 disconnect once connectGatt returns.
        cl.switchedOn = false;
        row(list, 0).performClick();
        // The spinner shows at once on tap; idle then runs the posted failure, which must dismiss
        // the spinner and leave step 1 open.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof LoadingDialog && spinner.isShowing());

        idle();
        assertFalse(spinner.isShowing());
        assertFalse(BLeService.getInstance().isConnected());
        assertFalse(step1.isFinishing());
    }

    @Test
    public void calibrationScreenIgnoresALateStatusReply() {
        connectFromTab();
        // The status request of the tab is still on its way when the calibration screen opens.
        main.findViewById(R.id.ll_item1).performClick();
        main.findViewById(R.id.ll_item2).performClick();
        tab.findViewById(R.id.adjust).performClick();
        // Built from the intent main started, so both screens are alive when the queued reply
        // arrives.
        BleConnStep3Activity step3 = Robolectric.buildActivity(BleConnStep3Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // The late status reply must not bring up a calibration result dialog on step 3.
        assertNull(shown(R.id.tv_adjust_title));

        step3.findViewById(R.id.adjust).performClick();
        idle();
        assertEquals(step3.getString(R.string.xiao_meng_black_calibration_completed),
                text(ShadowDialog.getLatestDialog(), R.id.tv_adjust_title));
    }

    /** A scan started again within 15 s runs its own 15 s, on the Device tab and on the connect screen. */
    @Test
    public void aScanStartedAgainRunsItsFullPeriod() {
        openDeviceTab();
        assertScanRunsItsFullPeriodWhenStartedAgain(tab.findViewById(R.id.start_conn));
        BleConnStep1Activity step1 = Robolectric.buildActivity(BleConnStep1Activity.class).setup().get();
        assertScanRunsItsFullPeriodWhenStartedAgain(step1.findViewById(R.id.conn));
    }

    /**
     * The scan runs 10 s, is dismissed, restarts and runs 10 s more, so 20 s have passed since the
     * first start. The device listed in the reused dialog shows the second scan kept its own 15 s.
     */
    private void assertScanRunsItsFullPeriodWhenStartedAgain(View start) {
        start.performClick();
        Dialog scan = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        scan.dismiss();
        start.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ColorimeterRig.advertise(cl);
        assertEquals(1, ((RecyclerView) scan.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        scan.dismiss();
    }

    private void openDeviceTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_item2).performClick();
        idle();
        // Only a BleConnFragment is taken; if none is found, tab keeps its earlier value.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BleConnFragment) {
                tab = f.getView();
            }
        }
    }

    private void connectFromTab() {
        openDeviceTab();
        // Scans, advertises cl once and picks the single row, then requires the link to be up.
        tab.findViewById(R.id.start_conn).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        ColorimeterRig.advertise(cl);
        row(list, 0).performClick();
        idle();
        assertTrue(BLeService.getInstance().isConnected());
    }

    /** Taps a row of the menu that the menu button of this screen opens. */
    private static void menu(View screen, int row) {
        // The menu rows sit in a popup window, which is found as the application's latest popup.
        screen.findViewById(R.id.menu).performClick();
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerView), row).performClick();
        idle();
    }

    /** The dialog on screen that holds this view, or null. */
    private static Dialog shown(int id) {
        // getShownDialogs also returns dialogs that were dismissed since, hence the isShowing
        // check.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    private static List<DeviceAdjustModel> adjustRows() {
        // Only rows for this test's address are returned; rows for other addresses are not
        // counted.
        return ArgusApp.getInstance().getSession().queryRaw(DeviceAdjustModel.class, "where address=?", ADDRESS);
    }

    private static float[] flat(float reflectance) {
        // 31 equal bands give a flat spectrum, a neutral grey of that reflectance.
        float[] sci = new float[31];
        Arrays.fill(sci, reflectance);
        return sci;
    }
}
