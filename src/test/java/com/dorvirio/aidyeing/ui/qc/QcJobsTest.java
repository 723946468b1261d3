/*
 * Exercises the lab-dip and bulk QC screens under Robolectric against the server from
 * TestSupport.server() and a simulated Bluetooth colorimeter, covering listing, search, filters,
 * deletion, mission creation, standard selection, batch measuring, review, saving, history, Excel
 * export and optimisation. Fixtures are posted straight through the REST API: mission() posts a
 * mission and reads back the Id of the first entry in server.qc.missions, and report() posts a
 * saved report. UI steps then click views and use waitFor with TestSupport.loaded so asynchronous
 * loads settle before asserting. measureAndCompare is the shared route from a QC screen through
 * the measuring dialogs to the review screen; saveReport and detailOfNewReport build on it, so
 * their results depend on red() and the edges 592 and 606.
 */
package com.dorvirio.aidyeing.ui.qc;

import static com.dorvirio.aidyeing.TestSupport.loadMore;
import static com.dorvirio.aidyeing.TestSupport.adapter;
import static com.dorvirio.aidyeing.TestSupport.call;
import static com.dorvirio.aidyeing.TestSupport.factory;
import static com.dorvirio.aidyeing.TestSupport.loaded;
import static com.dorvirio.aidyeing.TestSupport.percent;
import static com.dorvirio.aidyeing.TestSupport.returnTo;
import static com.dorvirio.aidyeing.TestSupport.row;
import static com.dorvirio.aidyeing.TestSupport.text;
import static com.dorvirio.aidyeing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.TestSupport;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.AddProductControllerConfigRequest;
import com.dorvirio.aidyeing.model.qc.BatchModel;
import com.dorvirio.aidyeing.model.qc.DyeingFactoryRequest;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.analysis.ConclusionModel;
import com.dorvirio.aidyeing.model.qc.analysis.OptimizationModel;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.net.core.model.qc.Batch;
import com.dorvirio.aidyeing.net.core.model.qc.QualityControlResult;
import com.dorvirio.aidyeing.ui.bluetooth.ColorimeterRig;
import com.dorvirio.aidyeing.ui.matchcolor.qtx.QtxDetailActivity;
import com.dorvirio.aidyeing.ui.matchcolor.qtx.QtxFileActivity;
import com.dorvirio.aidyeing.ui.qc.child.DyeFactoryListActivity;
import com.dorvirio.aidyeing.ui.qc.child.NewLargeSampleMissionActivity;
import com.dorvirio.aidyeing.ui.qc.child.NewSampleMissionActivity;
import com.dorvirio.aidyeing.ui.qc.child.SchemeActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.SpectrumUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import standin.instrument.Colorimeter;
import standin.server.StandInServer;

/** Lab-dip and bulk QC from the Home tiles. */
@RunWith(RobolectricTestRunner.class)
public class QcJobsTest {
    /**
     * Bluetooth address shared by the instrument install, the connect call and the stored
     * mmkv_device_address, so all three name the same device.
     */
    private static final String ADDRESS = "A4:C1:38:6B:00:07";
    /**
     * Server whose qc and account collections the tests read to get ids and to check what the app
     * saved or deleted.
     */
    private final StandInServer server = TestSupport.server();
    /**
     * Logged-in user; one test changes its EnterpriseId and writes it back to the session, and
     * backdate matches missions by the scope built from this id.
     */
    private UserModel user;

    @Before
    public void setUp() {
        // Login comes first; Acme and Bolt then exist in every test and are the rows the factory
        // picker and the factory filter work on.
        user = TestSupport.enterpriseLogin();
        factory("Acme");
        factory("Bolt");
    }

    /**
     * Lab-dip list: paging, search, the date and factory filters, and deleting a report and then a
     * whole mission.
     */
    @Test
    public void labDipMissionList() {
        // Even numbers go to Acme and odd ones to Bolt, so Acme gets Red-2, 4, 6, 8 and 10; with
        // Navy that makes the six Acme missions the factory filter later expects.
        for (int i = 1; i <= 11; i++) {
            mission("Red-" + i, 1, i % 2 == 0 ? "Acme" : "Bolt");
        }
        // A bulk mission (type 2) must stay out of this list, so the lab-dip total is 11 reds plus
        // Navy, the 12 reached after loading more.
        mission("Bulk-1", 2, "Acme");
        int reported = mission("Navy", 1, "Acme");
        // Two reports for Navy give ProductCollersCount 2 and, with 2 + 1 batch names, infoCount
        // 3.
        report(reported, "Bat-A", "Bat-B");
        report(reported, "Bat-A");
        LabdipQCActivity act = Robolectric.buildActivity(LabdipQCActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        BaseQuickAdapter<MissionModel, ?> missions = adapter(list);
        // The first page holds 10 missions, and Navy, posted last, comes first.
        waitFor(() -> missions.getData().size() == 10);
        assertEquals("Navy", missions.getItem(0).Name);
        assertEquals(2, missions.getItem(0).ProductCollersCount);
        assertEquals(3, missions.getItem(0).infoCount);

        SmartRefreshLayout refresh = act.findViewById(R.id.refreshLayout);
        // Loading more brings the remaining 2 of the 12 lab-dip missions.
        loadMore(refresh);
        waitFor(() -> missions.getData().size() == 12);

        // The name search matches Red-1, Red-10 and Red-11, hence 3.
        search(act, "Red-1");
        waitFor(() -> missions.getData().size() == 3);
        // Clearing the search shows the first page of 10 again.
        search(act, "");
        waitFor(() -> missions.getData().size() == 10);

        // Red-1 is made 40 days old; the test expects the second chip of flowRecycler2 to leave it
        // out, so paging through yields 11 instead of 12.
        backdate("Red-1", 40);
        act.findViewById(R.id.ll_filter).performClick();
        chip(act, R.id.flowRecycler2, 1);
        act.findViewById(R.id.tv_ok).performClick();
        waitFor(TestSupport::loaded);
        loadMore(refresh);
        waitFor(() -> missions.getData().size() == 11);
        assertFalse(missions.getData().stream().anyMatch(m -> m.Name.equals("Red-1")));

        act.findViewById(R.id.ll_filter).performClick();
        // The third chip of flowRecycler1 narrows the list to Acme, which gives the 6 missions
        // counted above.
        chip(act, R.id.flowRecycler1, 2);
        act.findViewById(R.id.tv_ok).performClick();
        waitFor(TestSupport::loaded);
        assertEquals(6, missions.getData().size());
        assertTrue(missions.getData().stream().allMatch(m -> m.DyeingFactory.equals("Acme")));

        // Navy is still at the top; expanding its reports shows two, and the first shows an info
        // count of 1, i.e. the later one-batch report comes first.
        View navy = row(list, 0);
        navy.findViewById(R.id.ll_check_report).performClick();
        RecyclerView reports = navy.findViewById(R.id.recyclerView);
        assertEquals(2, reports.getAdapter().getItemCount());
        assertEquals("1", text(row(reports, 0), R.id.tv_info_count));
        // Deleting that report through the confirm dialog drops the mission's report count from 2
        // to 1.
        row(reports, 0).findViewById(R.id.ll_delete).performClick();
        confirm();
        waitFor(TestSupport::loaded);
        assertEquals(1, missions.getItem(0).ProductCollersCount);

        // After Navy is deleted, the newest remaining Acme lab dip, Red-10, moves to the top, and
        // none of Navy's reports remain on the server.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor(TestSupport::loaded);
        assertEquals("Red-10", missions.getItem(0).Name);
        assertTrue(server.qc.reports.stream().noneMatch(p -> p.get("MissionId").getAsInt() == reported));
    }

    /**
     * Bulk list: only the two type-2 missions appear, newest first, and deleting the only report
     * and then the mission empties the list.
     */
    @Test
    public void bulkMissionList() {
        mission("Lab-1", 1, "Acme");
        int bulk = mission("Bulk-1", 2, "Acme");
        mission("Bulk-2", 2, "Bolt");
        report(bulk, "Bat-A", "Bat-B", "Bat-C");
        BatchQCActivity act = Robolectric.buildActivity(BatchQCActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        BaseQuickAdapter<MissionModel, ?> missions = adapter(list);
        waitFor(() -> missions.getData().size() == 2);
        assertEquals("Bulk-2", missions.getItem(0).Name);

        search(act, "Bulk-1");
        waitFor(() -> missions.getData().size() == 1);
        // Three batch names in the one report give infoCount 3.
        assertEquals(3, missions.getItem(0).infoCount);
        View row = row(list, 0);
        row.findViewById(R.id.ll_check_report).performClick();
        row(row.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_delete).performClick();
        confirm();
        waitFor(TestSupport::loaded);
        assertEquals(act.getString(R.string.match_del_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, missions.getItem(0).ProductCollersCount);

        row(list, 0).findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor(TestSupport::loaded);
        assertEquals(0, missions.getData().size());
    }

    /**
     * Creating missions: the Export scheme posted first is the only scheme, so row 0 of the scheme
     * picker is Export.
     */
    @Test
    public void newLabDipAndBulkMissionsWithPickers() {
        AddProductControllerConfigRequest scheme = new AddProductControllerConfigRequest();
        scheme.Name = "Export";
        scheme.IlluminantIds = "1,2";
        scheme.IlluminantNames = "D65,A";
        scheme.DETypeName = "CMC(2:1)";
        scheme.DEType = 1;
        scheme.DE = 0.8;
        scheme.WarningDE = 1.2;
        scheme.DL_Min = -0.5;
        scheme.DL_Max = 0.5;
        call(RetrofitManager.getRestApi().postProductControllerConfig(scheme));

        LabdipQCActivity labDip = Robolectric.buildActivity(LabdipQCActivity.class).setup().get();
        // With EnterpriseId 0 in the session, the New button shows the not_join_team toast and
        // starts nothing; the id is then restored from the server account.
        user.EnterpriseId = 0;
        ArgusApp.getInstance().getSession().insertOrReplace(user);
        labDip.findViewById(R.id.ll_new).performClick();
        assertEquals(labDip.getString(R.string.not_join_team), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(labDip).getNextStartedActivity());
        user.EnterpriseId = server.account.user(user.Id).get("EnterpriseId").getAsInt();
        ArgusApp.getInstance().getSession().insertOrReplace(user);

        // A factory with no contact, picked after Acme, leaves the lab-dip mission with none.
        DyeingFactoryRequest cove = new DyeingFactoryRequest();
        cove.Name = "Cove";
        call(RetrofitManager.getRestApi().postDyeingFactory(cove));
        // The two forms pick the same factory rows in opposite order; the asserts expect Cove
        // without a contact for the lab dip and Acme with its contact for the bulk mission.
        labDip.findViewById(R.id.ll_new).performClick();
        newMission(labDip, TestSupport.next(NewSampleMissionActivity.class), "Coral", 2, 0);
        // The mission just created is at the head of the reloaded list.
        MissionModel made = TestSupport.<MissionModel>adapter(labDip.findViewById(R.id.recycler_view)).getItem(0);
        assertEquals("Coral", made.Name);
        assertEquals("Cove", made.DyeingFactory);
        assertEquals("", made.Contact);
        // Illuminants, DE and DL_Min come from the Export scheme, not from the form.
        assertEquals("D65,A", made.IlluminantNames);
        assertEquals(0.8, made.DE, 0);
        assertEquals(-0.5, made.DL_Min, 0);

        BatchQCActivity bulk = Robolectric.buildActivity(BatchQCActivity.class).setup().get();
        bulk.findViewById(R.id.ll_new).performClick();
        newMission(bulk, TestSupport.next(NewLargeSampleMissionActivity.class), "Teal", 0, 2);
        MissionModel teal = TestSupport.<MissionModel>adapter(bulk.findViewById(R.id.recycler_view)).getItem(0);
        assertEquals("Teal", teal.Name);
        assertEquals("Acme", teal.DyeingFactory);
        assertEquals("Acme Li", teal.Contact);
    }

    /**
     * Standard by measuring: with two readings required, a reading far from the first one is
     * flagged and blocks going on until it is deleted and measured again.
     */
    @Test
    public void standardByMeasuring() {
        int id = mission("Coral", 2, "Acme");
        // The earlier report carries the Lab the server computes for red(590), so a new
        // measurement near 590 nm should land close to it.
        CalcSpectrumResult earlier = standard(red(590));
        report(id, earlier.lab.l, earlier.lab.a, earlier.lab.b, null, "Bat-A");
        Colorimeter cl = connect(2);
        selectStd(id).findViewById(R.id.card1).performClick();
        StandardSampleActivity std = TestSupport.next(StandardSampleActivity.class);
        std.findViewById(R.id.tv_measure).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView readings = dialog.findViewById(R.id.recyclerView);
        // The same action button takes each reading; red(640) is far from red(591), so it is
        // marked isOutOfRange and the measure-again toast appears.
        measure(cl, dialog, red(591));
        measure(cl, dialog, red(640));
        assertEquals(std.getString(R.string.qc_please_measure_again), ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.<LabRgb>adapter(readings).getItem(1).isOutOfRange);
        ShadowToast.reset();
        // With two readings taken, pressing the action button again still gives the toast and
        // starts no screen while the flagged reading remains.
        dialog.findViewById(R.id.tv_action).performClick();
        assertEquals(std.getString(R.string.qc_please_measure_again), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(std).getNextStartedActivity());

        // Replacing the flagged reading with red(589) leaves two close readings, and the next
        // press opens the QC screen with the standard and mission.
        row(readings, 1).findViewById(R.id.iv_del).performClick();
        measure(cl, dialog, red(589));
        dialog.findViewById(R.id.tv_action).performClick();
        BatchSampleQCActivity qc = TestSupport.next(BatchSampleQCActivity.class);
        CalcSpectrumResult measured = qc.getIntent().getParcelableExtra(BatchSampleQCActivity.CALC_SPECTRUM_RESULT_EXTRA);
        // 589 and 591 bracket 590, so L stays within 0.2 of the earlier standard; the spectrum has
        // 31 points (400–700 nm in 10 nm steps).
        assertEquals(earlier.lab.l, measured.lab.l, 0.2);
        assertEquals(31, measured.spectrums.length);
        assertEquals("Coral", qc.getIntent().<MissionModel>getParcelableExtra(BatchSampleQCActivity.MISSION_EXTRA).Name);
    }

    /**
     * Standard taken from an earlier report: of Coral, Navy and Teal, only Coral has a report, so
     * the mission list shows one entry.
     */
    @Test
    public void standardFromAnEarlierReport() {
        int coral = mission("Coral", 2, "Acme");
        report(coral, 50, 10, -5, red(600), "Bat-A");
        mission("Navy", 2, "Acme");
        int teal = mission("Teal", 2, "Bolt");
        selectStd(teal).findViewById(R.id.card4).performClick();
        StdSelect1Activity missions = TestSupport.next(StdSelect1Activity.class);
        RecyclerView list = missions.findViewById(R.id.recycler_view);
        waitFor(TestSupport::loaded);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        StdSelect2Activity reports = TestSupport.next(StdSelect2Activity.class);
        waitFor(TestSupport::loaded);
        row(reports.findViewById(R.id.recyclerView), 0).performClick();
        reports.findViewById(R.id.tv_confirm).performClick();
        BatchSampleQCActivity qc = TestSupport.next(BatchSampleQCActivity.class);
        assertEquals("Teal", qc.getIntent().<MissionModel>getParcelableExtra(BatchSampleQCActivity.MISSION_EXTRA).Name);
        CalcSpectrumResult std = qc.getIntent().getParcelableExtra(BatchSampleQCActivity.CALC_SPECTRUM_RESULT_EXTRA);
        // Index 20 is 600 nm; report() stores reflectance times 100, so the carried spectrum is
        // compared in percent.
        assertEquals(red(600)[20] * 100, std.spectrums[20], 0.01);
    }

    /**
     * Standard from a QTX file holding a standard (red 590) and a batch (red 640); picking the
     * second entry is refused with the qtx_6 toast, the first is accepted.
     */
    @Test
    public void standardFromAQtxFile() throws IOException {
        int id = mission("Coral", 2, "Acme");
        CalcSpectrumResult earlier = standard(red(590));
        report(id, earlier.lab.l, earlier.lab.a, earlier.lab.b, null, "Bat-A");
        TestSupport.allFilesAccess();
        // percent() is given the spectra, and REFLLOW 400 sets the first wavelength, matching
        // red().
        TestSupport.qtx("coral.qtx", "STD_NAME=Coral\nSTD_REFLLOW=400\nSTD_R=" + percent(red(590))
                + "\nBATCH_NAME=Far\nBATCH_REFLLOW=400\nBATCH_R=" + percent(red(640)) + "\n");
        selectStd(id).findViewById(R.id.card5).performClick();
        QtxFileActivity files = TestSupport.next(QtxFileActivity.class);
        RecyclerView list = files.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        QtxDetailActivity detail = TestSupport.next(QtxDetailActivity.class);
        RecyclerView samples = detail.findViewById(R.id.recyclerView);
        waitFor(() -> loaded() && samples.getAdapter().getItemCount() == 2);

        row(samples, 1).performClick();
        detail.findViewById(R.id.tv_confirm).performClick();
        assertEquals(detail.getString(R.string.qtx_6), ShadowToast.getTextOfLatestToast());
        row(samples, 0).performClick();
        detail.findViewById(R.id.tv_confirm).performClick();
        BatchSampleQCActivity qc = TestSupport.next(BatchSampleQCActivity.class);
        CalcSpectrumResult std = qc.getIntent().getParcelableExtra(BatchSampleQCActivity.CALC_SPECTRUM_RESULT_EXTRA);
        // The file's standard is the same red(590) as the earlier report, so its a* matches within
        // 0.05.
        assertEquals(earlier.lab.a, std.lab.a, 0.05);
    }

    /**
     * A lab dip with two batches at edges 592 and 606, two readings each, checked against the
     * standard at 590.
     */
    @Test
    public void measureBatchesAndGetColourDifferences() {
        SaveQCResultActivity review = measureAndCompare(QCType.SAMPLE_QC, mission("Coral", 1, "Acme"), 2, 592, 606);
        // A lab dip's review has no optimisation, average or pass rate.
        assertFalse(review.findViewById(R.id.tv_opt).isShown());
        assertFalse(review.findViewById(R.id.tv_pass_percent).isShown());
        QualityControlResult qc = review.getIntent().getParcelableExtra(SaveQCResultActivity.PRODUCT_CONTROL_EXTRA);
        assertEquals(2, qc.batchs.size());
        // Bat-A has D65 as primary illuminant with three colour-difference entries, and A as its
        // one secondary illuminant.
        Batch a = qc.batchs.get(0);
        assertEquals("Bat-A", a.key);
        assertEquals("D65", a.mpName);
        assertEquals(3, a.deInfos.size());
        // Entry 0's dE equals the plain Lab distance to the standard, e.g. differences (1, 2, 2)
        // would give 3; the 0.011 margin allows for rounding to two decimals.
        assertEquals(Math.sqrt(sq(a.lab.l - qc.lab.l) + sq(a.lab.a - qc.lab.a) + sq(a.lab.b - qc.lab.b)), a.deInfos.get(0).dE, 0.011);
        assertEquals(a.lab.l - qc.lab.l, a.deInfos.get(1).dL, 0.011);
        assertTrue(a.deInfos.get(0).dB < 0);
        // A negative dB must come with this exact direction text.
        assertEquals("较蓝", a.deInfos.get(0).dBStr);
        assertEquals(1, a.mps.size());
        assertEquals("A", a.mps.get(0).name);
        // Bat-B's edge at 606 is farther from 590 than Bat-A's 592, so its dE is larger.
        assertTrue(qc.batchs.get(1).deInfos.get(1).dE > a.deInfos.get(1).dE);
    }

    @Test
    public void reviewAndSaveTheResult() {
        // Bulk review: Bat-A passes and Bat-B fails, so 1 of 2 gives the 50.00% pass rate shown.
        SaveQCResultActivity review = measureAndCompare(QCType.LARGE_SAMPLE_QC, mission("Coral", 2, "Acme"), 2, 592, 606);
        List<ConclusionModel> rows = TestSupport.<ConclusionModel>adapter(review.findViewById(R.id.recyclerView1)).getData();
        assertEquals(2, rows.size());
        assertEquals("P", rows.get(0).conclusion);
        assertEquals(1, rows.get(0).status1);
        assertEquals("F", rows.get(1).conclusion);
        assertEquals(3, rows.get(1).status1);
        assertEquals("1-2", rows.get(1).grade);
        assertEquals(review.getString(R.string.qc_product_quality_) + "50.00%", text(review, R.id.tv_pass_percent));
        View plot = review.findViewById(R.id.circleView);
        // The plot's private batch list is read by reflection, then the plot is laid out and drawn
        // on an 800×800 bitmap so drawing runs with real points.
        List<BatchModel> points = ReflectionHelpers.getField(plot, "mBatchList");
        assertEquals("Bat-B", points.get(1).name);
        plot.layout(0, 0, 800, 800);
        plot.draw(new Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)));

        review.findViewById(R.id.tv_opt).performClick();
        OptimizationModel opt = TestSupport.next(AnalysisResultActivity.class).getIntent()
                .getParcelableExtra(AnalysisResultActivity.OPTIMIZATION_EXTRA);
        // Optimisation sees both batches, and its first plan keeps the same 0.5 pass rate.
        assertEquals(2, opt.Batchs.size());
        assertEquals(0.5, opt.PlanAs.get(0).PassRate, 0);

        review.findViewById(R.id.tv_confirm).performClick();
        waitFor(review::isFinishing);
        // Saving finishes the review with result code 813.
        assertEquals(813, shadowOf(review).getResultCode());
        JsonObject saved = server.qc.reports.get(0);
        // Two batches times two illuminants (D65, A) give 4 saved rows, ordered by batch, so index
        // 2 is Bat-B's first row.
        assertEquals(4, saved.getAsJsonArray("Batchs").size());
        JsonObject b = saved.getAsJsonArray("Batchs").get(2).getAsJsonObject();
        assertEquals("Bat-B", b.get("Name").getAsString());
        assertEquals("F", b.get("Conclusion").getAsString());
    }

    /**
     * Report history: three one-batch reports plus one saved report make four; the newest, with
     * two batches, comes first and shows its creator's name.
     */
    @Test
    public void reportHistoryAndDetail() {
        int id = mission("Coral", 2, "Acme");
        for (int i = 1; i <= 3; i++) {
            report(id, "Old-" + i);
        }
        saveReport(id);
        BatchQCActivity list = Robolectric.buildActivity(BatchQCActivity.class).setup().get();
        RecyclerView missions = list.findViewById(R.id.recycler_view);
        waitFor(() -> missions.getAdapter().getItemCount() == 1);
        View row = row(missions, 0);
        row.findViewById(R.id.ll_check_report).performClick();
        // With more than one report the More entry is visible and leads to the full history.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_more).getVisibility());
        row.findViewById(R.id.ll_more).performClick();
        QCHistoryReportActivity history = TestSupport.next(QCHistoryReportActivity.class);
        RecyclerView reports = history.findViewById(R.id.recyclerView);
        waitFor(() -> reports.getAdapter().getItemCount() == 4);
        assertEquals("2", text(row(reports, 0), R.id.tv_info_count));
        assertTrue(text(row(reports, 0), R.id.tv_creator).endsWith(server.account.user(user.Id).get("Name").getAsString()));

        // Deleting the last row, the oldest report, leaves 3.
        row(reports, 3).findViewById(R.id.ll_delete).performClick();
        confirm();
        waitFor(() -> loaded() && reports.getAdapter().getItemCount() == 3);

        row(reports, 0).findViewById(R.id.root).performClick();
        ToleranceDetailActivity detail = TestSupport.next(ToleranceDetailActivity.class);
        waitFor(TestSupport::loaded);
        List<ConclusionModel> rows = TestSupport.<ConclusionModel>adapter(detail.findViewById(R.id.recyclerView1)).getData();
        assertEquals(2, rows.size());
        assertEquals("Bat-A", rows.get(0).name);
        assertEquals("P", rows.get(0).conclusion);
        assertEquals(1, rows.get(0).status2);
        assertEquals("F", rows.get(1).conclusion);
        assertEquals("1-2", rows.get(1).grade);
        // The detail shows A as second illuminant and a summary built from 2 batches and 1 pass.
        assertEquals("A", text(detail, R.id.tv_light_source2));
        assertEquals(String.format(detail.getString(R.string.qc_comment), "2", "1"), text(detail, R.id.tv_conclusion));
    }

    /**
     * Excel export: opens a viewer intent for the one Coral_*.xls written to the app's external
     * files directory.
     */
    @Test
    public void excelExportOfAReport() throws Exception {
        ToleranceDetailActivity detail = detailOfNewReport();
        detail.findViewById(R.id.ll_right).performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.ms-excel", view.getType());
        File[] files = detail.getExternalFilesDir(null).listFiles((dir, name) -> name.startsWith("Coral_") && name.endsWith(".xls"));
        assertEquals(1, files.length);
        assertTrue(view.getData().toString().endsWith(files[0].getName()));

        Workbook book = Workbook.getWorkbook(files[0]);
        Sheet sheet = book.getSheet(0);
        // The title cell joins factory and mission with a full-width dash.
        assertEquals("Acme－Coral", sheet.getCell(0, 0).getContents());
        Cell batchB = sheet.findCell("Bat-B");
        // Each batch takes one row per illuminant: D65 on its own row, A on the next.
        assertEquals("D65", sheet.getCell(1, batchB.getRow()).getContents());
        assertEquals("A", sheet.getCell(1, batchB.getRow() + 1).getContents());
        assertEquals("Fail", sheet.getCell(sheet.findCell("Conclusion").getColumn(), batchB.getRow()).getContents());
        book.close();
    }

    /**
     * Optimisation reached from a saved report's detail screen gives the same 0.5 pass rate and
     * the best-plan notice.
     */
    @Test
    public void optimisationFromABulkReport() {
        ToleranceDetailActivity detail = detailOfNewReport();
        detail.findViewById(R.id.tv_opt).performClick();
        AnalysisResultActivity result = TestSupport.next(AnalysisResultActivity.class);
        OptimizationModel opt = result.getIntent().getParcelableExtra(AnalysisResultActivity.OPTIMIZATION_EXTRA);
        assertEquals("Coral", opt.Name);
        assertEquals(2, opt.Batchs.size());
        assertEquals(0.5, opt.PlanAs.get(0).PassRate, 0);
        assertEquals(result.getString(R.string.qc_product_quality_) + "50.00%", text(result, R.id.tv_pass_percent));
        assertEquals(result.getString(R.string.qc_best_plan), text(result, R.id.tv_opt_scheme_alert));
    }

    /** Lab typed by hand: a comma decimal or a bare sign is refused like an out-of-range value. */
    @Test
    public void labValuesThatAreNoNumberAreRefused() {
        // The mission is taken from the mission API as the list would pass it, with the lab-dip QC
        // type.
        Intent intent = new Intent(ArgusApp.getInstance(), LabActivity.class)
                .putExtra("arg_param1", missionModel(1, mission("Coral", 1, "Acme")))
                .putExtra("arg_param2", QCType.SAMPLE_QC);
        LabActivity lab = Robolectric.buildActivity(LabActivity.class, intent).setup().get();
        // L holds "50,5" and b a bare "-", while a is valid.
        TestSupport.type(lab, R.id.et_l, "50,5");
        TestSupport.type(lab, R.id.et_a, "10");
        TestSupport.type(lab, R.id.et_b, "-");
        lab.findViewById(R.id.tv_ok).performClick();
        // Though b is also bad, the toast names L: fields are checked in L, a, b order and only
        // the first failure is reported.
        assertEquals(String.format(lab.getString(R.string.lab_measure_color_validate), "L"), ShadowToast.getTextOfLatestToast());
        // Once L is fixed, the bare sign in b is the one reported, and no screen opens.
        TestSupport.type(lab, R.id.et_l, "50");
        lab.findViewById(R.id.tv_ok).performClick();
        assertEquals(String.format(lab.getString(R.string.lab_measure_color_validate), "b"), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lab).getNextStartedActivity());
    }

    /** Grey-scale grades: a dE exactly on a boundary takes the lower grade. */
    @Test
    public void gradeBoundaries() {
        // 0.4 sits on the 4-5/5 boundary and gets 4-5, while 0.39 just under it gets 5.
        assertEquals("4-5", ArgusUtils.getGrade(0.4));
        assertEquals("5", ArgusUtils.getGrade(0.39));
        assertEquals("3", ArgusUtils.getGrade(2.95));
        assertEquals("2", ArgusUtils.getGrade(5.8));
        // 11.6 on the boundary gets 1, while 11.594 just under it still gets 1-2.
        assertEquals("1", ArgusUtils.getGrade(11.6));
        assertEquals("1-2", ArgusUtils.getGrade(11.594));
    }

    /** Saves a report of two measured batches (Bat-A passes, Bat-B fails) under the mission. */
    private void saveReport(int missionId) {
        // Two readings per batch; edges 592 and 606 are measured against the 590 standard.
        SaveQCResultActivity review = measureAndCompare(QCType.LARGE_SAMPLE_QC, missionId, 2, 592, 606);
        review.findViewById(R.id.tv_confirm).performClick();
        // Waiting for the review to finish ensures the save round-trip is done before callers
        // query the server or reopen lists.
        waitFor(review::isFinishing);
    }

    /** The detail screen of a new report of bulk mission "Coral", opened from the mission list. */
    private ToleranceDetailActivity detailOfNewReport() {
        // Coral is the only bulk mission here, so the list holds exactly one row and its first
        // report is the one just saved.
        saveReport(mission("Coral", 2, "Acme"));
        BatchQCActivity list = Robolectric.buildActivity(BatchQCActivity.class).setup().get();
        RecyclerView missions = list.findViewById(R.id.recycler_view);
        waitFor(() -> missions.getAdapter().getItemCount() == 1);
        View row = row(missions, 0);
        row.findViewById(R.id.ll_check_report).performClick();
        row(row.findViewById(R.id.recyclerView), 0).findViewById(R.id.root).performClick();
        ToleranceDetailActivity detail = TestSupport.next(ToleranceDetailActivity.class);
        waitFor(TestSupport::loaded);
        return detail;
    }

    /**
     * From a mission's QC screen of this type with a standard (a red with its edge at 590 nm): measures
     * one batch per edge with the instrument, the set number of readings each, and asks for the
     * colour differences; returns the review screen.
     */
    private SaveQCResultActivity measureAndCompare(QCType type, int missionId, int readings, int... edges) {
        // Connecting first means the instrument is ready and the reading count is stored before
        // the QC screen starts.
        Colorimeter cl = connect(readings);

        Intent intent = new Intent(ArgusApp.getInstance(), BatchSampleQCActivity.class);
        // Mission type follows the QC type: 1 for a lab dip, 2 for bulk.
        intent.putExtra(BatchSampleQCActivity.MISSION_EXTRA, missionModel(type == QCType.SAMPLE_QC ? 1 : 2, missionId));
        intent.putExtra(BatchSampleQCActivity.CALC_SPECTRUM_RESULT_EXTRA, standard(red(590)));
        intent.putExtra(BatchSampleQCActivity.TAB_INDEX_EXTRA, type);
        BatchSampleQCActivity qc = Robolectric.buildActivity(BatchSampleQCActivity.class, intent).setup().get();
        RecyclerView batches = qc.findViewById(R.id.recyclerView);
        // The colour-difference button stays hidden until at least one batch exists.
        assertEquals(View.GONE, qc.findViewById(R.id.tv_check_color_diff).getVisibility());
        for (int i = 0; i < edges.length; i++) {
            qc.findViewById(R.id.add_batch_sample).performClick();
            qc.findViewById(R.id.tv_start_qc).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The loop takes the set number of readings, then one more press of the action button
            // confirms the batch.
            for (int n = 0; n < readings; n++) {
                measure(cl, dialog, red(edges[i]));
            }
            dialog.findViewById(R.id.tv_action).performClick();
            // A fresh local holds i + 1 because the lambda may capture only effectively final
            // variables.
            int count = i + 1;
            waitFor(() -> batches.getAdapter().getItemCount() == count);
        }
        assertEquals(View.VISIBLE, qc.findViewById(R.id.tv_check_color_diff).getVisibility());
        qc.findViewById(R.id.tv_check_color_diff).performClick();
        return TestSupport.next(SaveQCResultActivity.class);
    }

    /** A calibrated instrument, connected, that takes this many readings per measurement. */
    private static Colorimeter connect(int readings) {
        // Readings per measurement are stored before the instrument is installed and connected.
        MMKV.defaultMMKV().encode("mmkv_qc_count", readings);
        Colorimeter cl = ColorimeterRig.install("CL-200", ADDRESS);
        BLeService.getInstance().initialize();
        BLeService.getInstance().connect(ADDRESS);
        MMKV.defaultMMKV().encode("mmkv_device_address", ADDRESS);
        // The device is marked calibrated after the address is stored, and the call returns only
        // once BLeService reports a connection.
        ColorimeterRig.calibrated(ADDRESS);
        waitFor(() -> BLeService.getInstance().isConnected());
        return cl;
    }

    /** One reading of a sample through the open measuring dialog. */
    private static void measure(Colorimeter cl, Dialog dialog, float[] sample) {
        // The sample is placed on the instrument before the press, so that press reads this
        // spectrum.
        cl.place(sample);
        dialog.findViewById(R.id.tv_action).performClick();
        waitFor(TestSupport::loaded);
    }

    /** The standard-source screen of a bulk mission, opened from the mission list. */
    private static SelectStdActivity selectStd(int missionId) {
        // Opens the bulk list, waits for it to load and taps QC on the row whose Id matches;
        // next() then takes the screen this starts.
        BatchQCActivity list = Robolectric.buildActivity(BatchQCActivity.class).setup().get();
        RecyclerView missions = list.findViewById(R.id.recycler_view);
        waitFor(TestSupport::loaded);
        List<MissionModel> data = TestSupport.<MissionModel>adapter(missions).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).Id == missionId) {
                row(missions, i).findViewById(R.id.tv_qc).performClick();
            }
        }
        return TestSupport.next(SelectStdActivity.class);
    }

    /** A red: reflectance rising from 8 % to 70 % around the given wavelength (400–700 nm, fractions). */
    private static float[] red(int edge) {
        // 31 values at 10 nm steps from 400 nm. At the edge the exponent is 0, giving 0.08 + 0.31
        // = 0.39; far below it tends to 0.08 and far above to 0.70, with 18 nm setting the slope.
        float[] r = new float[31];
        for (int i = 0; i < 31; i++) {
            r[i] = (float) (0.08 + 0.62 / (1 + Math.exp((edge - 400 - 10 * i) / 18.0)));
        }
        return r;
    }

    /** The standard as the app gets it from the colour server (mission's primary illuminant D65). */
    private static CalcSpectrumResult standard(float[] sci) {
        try {
            // The IOException is wrapped in an AssertionError so callers need not declare it.
            return CoreRetrofit.getCoreAPI().postCalculateSpectrum(SpectrumUtil.getSpectrumJson4XIAOMENG(1, sci)).execute().body().data;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The mission as the mission list gives it. */
    private static MissionModel missionModel(int type, int id) {
        // Lists missions of the given type and picks the one with this id; an AssertionError
        // reports a missing one.
        Map<String, Object> query = new HashMap<>();
        query.put("Type", type);
        for (MissionModel m : call(RetrofitManager.getRestApi().getMission(query))) {
            if (m.Id == id) {
                return m;
            }
        }
        throw new AssertionError("no mission " + id);
    }

    private static double sq(double v) {
        return v * v;
    }

    /** Fills the new-mission form with a factory and a scheme from their pickers and saves it. */
    /** Fills the form, picking the factories of these rows in turn; OK is refused while a field is missing. */
    private static void newMission(Activity list, Activity form, String colour, int... factoryRows) {
        // The form checks fields in order: colour first (the toast repeats the colour field's
        // hint), then dye factory, then scheme.
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals(((TextView) form.findViewById(R.id.et_color)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        TestSupport.type(form, R.id.et_color, colour);
        TestSupport.type(form, R.id.et_fibre_name, "Cotton 40s");
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals(form.getString(R.string.qc_select_or_new_dye), ShadowToast.getTextOfLatestToast());

        // Each pick opens the factory list, ticks the row, presses OK and returns its result to
        // the form.
        for (int factory : factoryRows) {
            form.findViewById(R.id.ll_select_dey_factory).performClick();
            DyeFactoryListActivity factories = TestSupport.next(DyeFactoryListActivity.class);
            waitFor(TestSupport::loaded);
            row(factories.findViewById(R.id.recyclerView), factory).findViewById(R.id.leftView).performClick();
            factories.findViewById(R.id.tv_ok).performClick();
            returnTo(form, factories);
        }
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals(form.getString(R.string.qc_select_scheme), ShadowToast.getTextOfLatestToast());

        // Scheme row 0 is the only scheme the calling test posted, which the assert expects to be
        // Export.
        form.findViewById(R.id.ll_choose_scheme).performClick();
        SchemeActivity schemes = TestSupport.next(SchemeActivity.class);
        waitFor(TestSupport::loaded);
        row(schemes.findViewById(R.id.recyclerView), 0).findViewById(R.id.leftView).performClick();
        schemes.findViewById(R.id.tv_ok).performClick();
        returnTo(form, schemes);
        assertEquals("Export", text(form, R.id.tv_qc_scheme));

        // Saving finishes the form; its result goes back to the list, which reloads before
        // returning.
        form.findViewById(R.id.tv_confirm).performClick();
        waitFor(form::isFinishing);
        returnTo(list, form);
        waitFor(TestSupport::loaded);
    }

    // ---- helpers -------------------------------------------------------------------------------

    private int mission(String name, int type, String factory) {
        // Missions carry a factory name with DyeingFactoryId 0, an empty contact, illuminants D65
        // and A, DE 1.0 and warning DE 1.5.
        JsonObject m = new JsonObject();
        m.addProperty("Name", name);
        m.addProperty("Type", type);
        m.addProperty("FabricName", "Cotton");
        m.addProperty("DyeingFactoryId", 0);
        m.addProperty("DyeingFactory", factory);
        m.addProperty("Contact", "");
        m.addProperty("IlluminantIds", "1,2");
        m.addProperty("IlluminantNames", "D65,A");
        m.addProperty("DETypeName", "CMC(2:1)");
        m.addProperty("DEType", 1);
        m.addProperty("DE", 1.0);
        m.addProperty("WarningDE", 1.5);
        call(RetrofitManager.getRestApi().postMission(m));
        // The id is read from the first entry of the server's mission list, which the tests treat
        // as the mission just posted.
        return server.qc.missions.get(0).get("Id").getAsInt();
    }

    private void report(int missionId, String... batches) {
        // Default standard Lab (50, 10, -5) with no spectrum.
        report(missionId, 50, 10, -5, null, batches);
    }

    /** A saved report of the mission: its standard's Lab and spectrum, one primary row per batch name. */
    private void report(int missionId, double l, double a, double b, float[] std, String... batches) {
        JsonObject p = new JsonObject();
        p.addProperty("MissionId", missionId);
        p.addProperty("ColorNo", "Std-1");
        p.addProperty("L", l);
        p.addProperty("A", a);
        p.addProperty("B", b);
        // A spectrum is stored only when given, as percentages starting at 400 nm; otherwise the
        // report has Lab alone.
        if (std != null) {
            JsonArray reflectivity = new JsonArray();
            for (float v : std) {
                reflectivity.add(v * 100);
            }
            p.add("Reflectivity", reflectivity);
            p.addProperty("refllow", 400);
        }
        JsonArray rows = new JsonArray();
        for (String name : batches) {
            JsonObject row = new JsonObject();
            row.addProperty("Name", name);
            // Each batch name becomes one row under D65 only.
            row.addProperty("IlluminantName", "D65");
            rows.add(row);
        }
        p.add("Batchs", rows);
        call(RetrofitManager.getRestApi().postProductController(p));
    }

    /** Moves a mission's creation back by some days. */
    private void backdate(String name, int days) {
        // The long literal keeps the product in long: 40 days is 3,456,000,000 ms, above the int
        // maximum of 2,147,483,647.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86_400_000L));
        // Only missions with this name in the current user's enterprise scope ("e" plus its id)
        // are changed.
        server.qc.missions.stream().filter(m -> m.get("Name").getAsString().equals(name)
                && m.get("Scope").getAsString().equals("e" + user.EnterpriseId)).forEach(m -> m.addProperty("CreateDate", date));
    }

    /** Searches by name; an empty text taps the clear button (which searches again by itself). */
    private static void search(Activity act, String text) {
        View search = act.findViewById(R.id.searchView);
        // A non-empty text is typed and searched with the search icon.
        if (text.isEmpty()) {
            search.findViewById(R.id.ll_clear).performClick();
        } else {
            ((TextView) search.findViewById(R.id.et_search)).setText(text);
            search.findViewById(R.id.iv_search).performClick();
        }
    }

    /** Picks a chip of a filter row (the filter panel is open). */
    private static void chip(Activity act, int listId, int position) {
        // Clicks the row at this position in the given filter list.
        row(act.findViewById(listId), position).performClick();
    }

    private static void confirm() {
        // Presses OK on the most recently shown dialog, the confirm step of each delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }
}
