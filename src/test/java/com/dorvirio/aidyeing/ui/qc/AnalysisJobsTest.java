/*
 * Robolectric tests that drive the quality-control screens end to end against an in-process server
 * and check both the screens and what the server stores. Each test starts from setUp, which logs
 * in as an enterprise user and seeds two dye factories, Acme then Bolt. The helpers post missions,
 * reports and schemes straight through the REST API, and the tests then open activities, tap views
 * and follow the intents from screen to screen with next and returnTo. The flows covered are
 * optimisation analysis, shade sorting, scheme lists and forms, the dye-factory picker, the
 * dye-factory forms, the calendar and the filter panel.
 */
package com.dorvirio.aidyeing.ui.qc;

import static com.dorvirio.aidyeing.TestSupport.adapter;
import static com.dorvirio.aidyeing.TestSupport.call;
import static com.dorvirio.aidyeing.TestSupport.factory;
import static com.dorvirio.aidyeing.TestSupport.next;
import static com.dorvirio.aidyeing.TestSupport.returnTo;
import static com.dorvirio.aidyeing.TestSupport.row;
import static com.dorvirio.aidyeing.TestSupport.text;
import static com.dorvirio.aidyeing.TestSupport.type;
import static com.dorvirio.aidyeing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.TestSupport;
import com.dorvirio.aidyeing.model.beans.DateBean;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.qc.AddProductControllerConfigRequest;
import com.dorvirio.aidyeing.model.qc.ColorSegmentationInfoModel;
import com.dorvirio.aidyeing.model.qc.ColorSegmentationModel;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.ProductControllerConfigModel;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.model.qc.analysis.OptimizationModel;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.ui.qc.child.DyeFactoryDetailActivity;
import com.dorvirio.aidyeing.ui.qc.child.DyeFactoryListActivity;
import com.dorvirio.aidyeing.ui.qc.child.NewDyeFactoryActivity;
import com.dorvirio.aidyeing.ui.qc.child.NewLargeSampleMissionActivity;
import com.dorvirio.aidyeing.ui.qc.child.NewSampleMissionActivity;
import com.dorvirio.aidyeing.ui.qc.child.NewSchemeActivity;
import com.dorvirio.aidyeing.ui.qc.child.SchemeActivity;
import com.dorvirio.aidyeing.ui.qc.child.SchemeDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import standin.server.StandInServer;

/** Optimisation analysis and shade sorting from the Home tiles, QC schemes, dye factories. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisJobsTest {
    /**
     * The server the app talks to during these tests, taken from TestSupport. Assertions read its
     * analysis and qc collections to see exactly what each screen posted.
     */
    private final StandInServer server = TestSupport.server();
    /**
     * The logged-in enterprise user. Its EnterpriseId forms the "e"-prefixed Scope that the scheme
     * tests use to find schemes stored for this enterprise.
     */
    private UserModel user;

    @Before
    public void setUp() {
        // Logs in first so that the factory seeding below and every test run as this enterprise
        // user.
        user = TestSupport.enterpriseLogin();
        // Acme is created before Bolt. The factory list returns Bolt at index 0 and Acme at index
        // 1, and several tests rely on that order.
        factory("Acme");
        factory("Bolt");
        TestSupport.grantShellPermissions();
    }

    @Test
    public void optimisationAnalysisOfABulkMission() {
        // Seeds one bulk mission with four batches across two reports. The analysis list is
        // therefore expected to show exactly one row.
        bulkMissionWithTwoReports();
        AnalysisActivity list = TestSupport.tile(R.id.tab5, AnalysisActivity.class);
        RecyclerView missions = list.findViewById(R.id.recycler_view);
        // The list loads asynchronously, so the test waits for its single row before tapping the
        // row's QC button.
        waitFor(() -> missions.getAdapter().getItemCount() == 1);
        row(missions, 0).findViewById(R.id.tv_qc).performClick();
        AnalysisSelectActivity select = pickBothReports();
        select.findViewById(R.id.tv_confirm).performClick();

        // After confirming the picker, the optimisation result arrives as a parcelable extra, so
        // its contents can be checked before anything is saved.
        AnalysisResultActivity result = next(AnalysisResultActivity.class);
        OptimizationModel opt = result.getIntent().getParcelableExtra(AnalysisResultActivity.OPTIMIZATION_EXTRA);
        // 4 batches come from two reports with two batches each, and 2 report dates come from
        // those two reports.
        assertEquals(4, opt.Batchs.size());
        assertEquals(2, opt.ProductControllerDate.size());
        // The posted D65 DE values are Bat-A 0.72, Bat-B 1.1, Bat-C 1.3 and Bat-D 1.14. Only Bat-A
        // is within the mission's DE of 1.0, which matches the expected pass rate of 0.25 and the
        // "25.00%" label below.
        assertEquals(0.25, opt.PlanAs.get(0).PassRate, 0);
        assertEquals(1.0, opt.PlanAs.get(1).PassRate, 0);
        assertEquals(0.8, opt.PlanAs.get(1).L, 0.01);
        assertEquals(0.625, opt.PlanAs.get(1).a, 0.01);
        assertEquals(List.of(1.1, 1.2, 1.3), List.of(opt.PlanBs.get(0).DE, opt.PlanBs.get(1).DE, opt.PlanBs.get(2).DE));
        assertEquals(result.getString(R.string.qc_product_quality_) + "25.00%", text(result, R.id.tv_pass_percent));
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.recyclerView3)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) result.findViewById(R.id.recyclerView4)).getAdapter().getItemCount());

        // Confirming saves the analysis and finishes the result screen. The stored DL range is
        // "-1.5,1.5", built from the mission's DL_Min and DL_Max.
        result.findViewById(R.id.tv_confirm).performClick();
        waitFor(result::isFinishing);
        assertEquals("-1.5,1.5", server.analysis.analyses.get(0).get("DL").getAsString());
        returnTo(select, result);
        returnTo(list, select);
        // After returning, the list reloads. The wait ends only once its single row carries the Id
        // of the saved analysis, so the assertions that follow never read a stale row.
        waitFor(() -> adapter(missions).getData().size() == 1
                && ((MissionModel) adapter(missions).getItem(0)).Id == server.analysis.analyses.get(0).get("Id").getAsInt());
        // infoCount of 4 matches the four batches that went into the analysis.
        assertEquals(4, ((MissionModel) adapter(missions).getItem(0)).infoCount);

        // Tapping the analysed row reopens the result from the server rather than from an extra.
        // The test therefore waits until the pass label ends in "%" before asserting.
        row(missions, 0).findViewById(R.id.tv_qc).performClick();
        AnalysisResultActivity saved = next(AnalysisResultActivity.class);
        waitFor(() -> text(saved, R.id.tv_pass_percent).endsWith("%"));
        assertEquals(saved.getString(R.string.qc_color_) + "Navy", text(saved, R.id.tv_color_title));
        assertEquals(saved.getString(R.string.qc_product_quality_) + "25.00%", text(saved, R.id.tv_pass_percent));
        // The bottom confirm bar is hidden on a reopened, already saved result.
        assertEquals(View.GONE, saved.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void shadeSortingOfABulkMission() {
        bulkMissionWithTwoReports();
        ShadeSortingActivity list = TestSupport.tile(R.id.tab6, ShadeSortingActivity.class);
        RecyclerView missions = list.findViewById(R.id.recycler_view);
        waitFor(() -> missions.getAdapter().getItemCount() == 1);
        row(missions, 0).findViewById(R.id.tv_qc).performClick();
        AnalysisSelectActivity select = pickBothReports();
        select.findViewById(R.id.tv_confirm).performClick();

        // The segmentation model comes in as an extra. groups turns it into one bracketed name
        // list per group, so the expected value means three groups, with Bat-D and Bat-B sorted
        // together.
        ShadeSortingResultActivity result = next(ShadeSortingResultActivity.class);
        ColorSegmentationModel model = result.getIntent().getParcelableExtra(ShadeSortingResultActivity.COLOR_SEGMENTATION_EXTRA);
        assertEquals(List.of("[Bat-A]", "[Bat-C]", "[Bat-D, Bat-B]"), groups(model));
        RecyclerView groups = result.findViewById(R.id.recyclerViewL);
        // The adapter shows 4 rows for 3 groups. By the assertions below, row 3 holds data index
        // 2, the third group.
        assertEquals(4, groups.getAdapter().getItemCount());
        row(groups, 3).performClick();
        List<ColorSegmentationInfoModel> shown = ((BaseQuickAdapter<ColorSegmentationInfoModel, ?>) groups.getAdapter()).getData();
        assertTrue(shown.get(2).batchChecked);
        assertFalse(shown.get(0).batchChecked);
        // Taps the second batch inside the third group's nested list. That batch's index reads
        // "3-2", which is group 3, batch 2.
        row(row(groups, 3).findViewById(R.id.recyclerView), 1).performClick();
        assertEquals("3-2", shown.get(2).batchs.get(1).index);
        assertTrue(shown.get(2).batchs.get(1).isChecked);

        result.findViewById(R.id.tv_confirm).performClick();
        waitFor(result::isFinishing);
        returnTo(select, result);
        returnTo(list, select);
        // Waits until the list row's Id equals the stored segmentation's Id, proving that the list
        // reloaded after the save.
        waitFor(() -> adapter(missions).getData().size() == 1
                && ((MissionModel) adapter(missions).getItem(0)).Id == server.analysis.segmentations.get(0).get("Id").getAsInt());
        row(missions, 0).findViewById(R.id.tv_qc).performClick();
        ShadeSortingResultActivity saved = next(ShadeSortingResultActivity.class);
        RecyclerView savedGroups = saved.findViewById(R.id.recyclerViewL);
        // The reopened result loads its groups from the server. The adapter may still be null at
        // first, hence the null check inside the wait.
        waitFor(() -> savedGroups.getAdapter() != null && savedGroups.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, saved.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(saved.getString(R.string.qc_color_) + "Navy", text(saved, R.id.tv_color_title));
    }

    @Test
    public void schemesFromTheMineTab() {
        MainActivity main = TestSupport.mineTab();
        main.findViewById(R.id.ll_tab1).performClick();
        SchemeActivity list = next(SchemeActivity.class);
        RecyclerView schemes = list.findViewById(R.id.recyclerView);
        waitFor(TestSupport::loaded);
        // Opened from the Mine tab rather than as a picker, the scheme list hides its bottom OK
        // bar.
        assertEquals(View.GONE, list.findViewById(R.id.ll_bottom).getVisibility());

        list.findViewById(R.id.ll_right).performClick();
        NewSchemeActivity form = next(NewSchemeActivity.class);
        waitFor(TestSupport::loaded);
        // Picks the first row of the main-light dialog and the first row of the second-light
        // dialog. These become IlluminantIds "1,2" and names "D65,A" on the server, as asserted
        // below.
        illuminant(form, R.id.ll_main_light, 0);
        illuminant(form, R.id.ll_second_light, 0);
        form.findViewById(R.id.ll_color_diff).performClick();
        Dialog tolerance = ShadowDialog.getLatestDialog();
        // Row 1 of the tolerance dialog is the CIEDE2000 formula, stored as DEType 2.
        row(tolerance.findViewById(R.id.recyclerView), 1).performClick();
        tolerance.findViewById(R.id.tv_confirm).performClick();
        type(form, R.id.et_de_max, "1.2");
        // The warning field is filled as 1.5 times the DE just typed: 1.2 × 1.5 = 1.8.
        assertEquals("1.8", text(form, R.id.et_unqualified_value));
        type(form, R.id.et_dl_min, "-0.5");
        type(form, R.id.et_dl_max, "0.5");
        save(form, "Export");
        returnTo(list, form);
        waitFor(() -> adapter(schemes).getData().size() == 1);
        // The scheme is read through this reference. The later assertions on DE and WarningDE
        // after the edit read this same object, so they see the server's updated values.
        JsonObject stored = server.qc.schemes.get(0);
        assertEquals("1,2", stored.get("IlluminantIds").getAsString());
        assertEquals("D65,A", stored.get("IlluminantNames").getAsString());
        assertEquals(2, stored.get("DEType").getAsInt());
        assertEquals("CIEDE2000", stored.get("DETypeName").getAsString());

        row(schemes, 0).findViewById(R.id.ll_item).performClick();
        SchemeDetailActivity detail = next(SchemeDetailActivity.class);
        assertEquals("1.2", text(detail, R.id.tv_de_value));
        assertEquals("-0.5", text(detail, R.id.tv_dl_min));
        detail.findViewById(R.id.ll_right).performClick();
        NewSchemeActivity edit = next(NewSchemeActivity.class);
        waitFor(TestSupport::loaded);
        // The edit form reloads the stored scheme, including the second illuminant A.
        assertEquals("A", text(edit, R.id.tv_second_light));
        type(edit, R.id.et_de_max, "1.0");
        save(edit, null);
        returnTo(detail, edit);
        assertEquals("1.0", text(detail, R.id.tv_de_value));
        assertEquals(1.0, stored.get("DE").getAsDouble(), 0);
        // After DE is edited to 1.0, the warning is recalculated to 1.0 × 1.5 = 1.5 and stored.
        assertEquals(1.5, stored.get("WarningDE").getAsDouble(), 0);
        detail.findViewById(R.id.ll_back).performClick();
        returnTo(list, detail);
        waitFor(() -> adapter(schemes).getData().size() == 1 && ((ProductControllerConfigModel) adapter(schemes).getItem(0)).DE == 1.0);

        // A name search for part of "Export" keeps the one scheme. A search for "Navy" empties the
        // list, and clearing the field brings the scheme back.
        type(list, R.id.editText1, "Exp");
        list.findViewById(R.id.tv_search).performClick();
        TestSupport.settle();
        assertEquals(1, adapter(schemes).getData().size());
        type(list, R.id.editText1, "Navy");
        list.findViewById(R.id.tv_search).performClick();
        TestSupport.settle();
        assertTrue(adapter(schemes).getData().isEmpty());
        list.findViewById(R.id.ll_clear1).performClick();
        waitFor(() -> adapter(schemes).getData().size() == 1);

        list.findViewById(R.id.tv_date).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        // This arrow moves the calendar back one month, which is why the expected day strings are
        // built from the current month minus one.
        dates.findViewById(R.id.iv_arrow_left2).performClick();
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        String prefix = new SimpleDateFormat("yyyy-MM-").format(month.getTime());
        day(dates, prefix + "01");
        day(dates, prefix + "02");
        dates.findViewById(R.id.tv_ok).performClick();
        // The date row shows the picked range as "yyyy/MM/dd-yyyy/MM/dd". The calendar cells
        // themselves are matched in "yyyy-MM-dd" form.
        assertEquals(new SimpleDateFormat("yyyy/MM/").format(month.getTime()) + "01-"
                + new SimpleDateFormat("yyyy/MM/").format(month.getTime()) + "02", text(list, R.id.tv_date));
        list.findViewById(R.id.tv_search).performClick();
        // The scheme was created today, so a range of two days last month returns nothing until
        // the date filter is cleared.
        waitFor(() -> adapter(schemes).getData().isEmpty());
        list.findViewById(R.id.ll_clear).performClick();
        waitFor(() -> adapter(schemes).getData().size() == 1);

        row(schemes, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> adapter(schemes).getData().isEmpty());
        // Deletion is checked on the server by name and enterprise scope, not only by the list
        // becoming empty.
        assertTrue(server.qc.schemes.stream().noneMatch(s -> s.get("Name").getAsString().equals("Export")
                && s.get("Scope").getAsString().equals("e" + user.EnterpriseId)));
    }

    @Test
    public void dyeFactoriesListPickDetailNewAndEdit() {
        // The list is fetched before any screen opens only to learn Acme's Id. Acme sits at index
        // 1 because Bolt, created later, comes first.
        List<RadioButtonModel> factories = call(RetrofitManager.getRestApi().getDyeingFactoryList(new HashMap<>()));
        int acme = factories.get(1).Id;
        Intent intent = new Intent(ArgusApp.getInstance(), DyeFactoryListActivity.class).putExtra("id_extra", acme);
        // The controller is kept so that the test can pause and resume the list later and make it
        // reload.
        ActivityController<DyeFactoryListActivity> controller = Robolectric.buildActivity(DyeFactoryListActivity.class, intent).setup();
        DyeFactoryListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> adapter(rows).getData().size() == 2);
        // Passing Acme's Id as id_extra preselects the second row, and the OK button is clickable
        // straight away.
        assertTrue(((RadioButtonModel) adapter(rows).getItem(1)).isChecked);
        assertTrue(list.findViewById(R.id.tv_ok).isClickable());

        // The right part of row 0 (Bolt) opens its detail. The left part, used further down,
        // selects the row instead.
        row(rows, 0).findViewById(R.id.rightView).performClick();
        DyeFactoryDetailActivity detail = next(DyeFactoryDetailActivity.class);
        assertEquals("Bolt Li", text(detail, R.id.tv_creator));
        detail.findViewById(R.id.ll_right).performClick();
        NewDyeFactoryActivity edit = next(NewDyeFactoryActivity.class);
        assertEquals(edit.getString(R.string.qc_modify_dye_title), text(edit, R.id.title));
        type(edit, R.id.et_dye_factory_name, "Bolt Dyeing");
        type(edit, R.id.et_phone, "13912345678");
        edit.findViewById(R.id.tv_ok).performClick();
        waitFor(edit::isFinishing);
        returnTo(detail, edit);
        assertEquals("Bolt Dyeing", text(detail, R.id.tv_dye_factory_name));
        assertEquals("13912345678", text(detail, R.id.tv_phone));

        // Pausing and resuming makes the list fetch again, so row 0 now shows the edited name.
        controller.pause().resume();
        waitFor(() -> "Bolt Dyeing".equals(((RadioButtonModel) adapter(rows).getItem(0)).Name));
        row(rows, 0).findViewById(R.id.leftView).performClick();
        list.findViewById(R.id.tv_ok).performClick();
        // 819 is the result code the picker returns on OK, and the chosen factory is carried as a
        // parcelable extra.
        assertEquals(819, shadowOf(list).getResultCode());
        RadioButtonModel picked = shadowOf(list).getResultIntent().getParcelableExtra("result_dye_list_model_extra");
        assertEquals("Bolt Dyeing", picked.Name);

        NewDyeFactoryActivity create = Robolectric.buildActivity(NewDyeFactoryActivity.class).setup().get();
        assertEquals(create.getString(R.string.qc_new_dye_title), text(create, R.id.title));
        // On an empty new-factory form, OK is not clickable until a name is typed.
        assertFalse(create.findViewById(R.id.tv_ok).isClickable());
        type(create, R.id.et_dye_factory_name, "Cobalt");
        create.findViewById(R.id.tv_ok).performClick();
        waitFor(create::isFinishing);
        assertEquals(819, shadowOf(create).getResultCode());
        int id = shadowOf(create).getResultIntent().getIntExtra("result_add_dye_factory_id_extra", -1);
        // The newly created factory comes back first in the list, and its Id matches the Id the
        // form returned. With no phone typed, Phone is stored as an empty string.
        RadioButtonModel made = call(RetrofitManager.getRestApi().getDyeingFactoryList(new HashMap<>())).get(0);
        assertEquals(id, made.Id);
        assertEquals("Cobalt", made.Name);
        assertEquals("", made.Phone);
    }

    /** A factory preselected on a later page is the one OK returns. */
    @Test
    public void preselectedFactoryOnALaterPageIsTheOnePicked() {
        int acme = call(RetrofitManager.getRestApi().getDyeingFactoryList(new HashMap<>())).get(1).Id;
        // Ten more factories make twelve in all. Acme, the oldest, therefore falls outside the
        // first page of ten.
        for (int i = 1; i <= 10; i++) {
            factory("F" + i);
        }
        Intent intent = new Intent(ArgusApp.getInstance(), DyeFactoryListActivity.class).putExtra("id_extra", acme);
        DyeFactoryListActivity list = Robolectric.buildActivity(DyeFactoryListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> adapter(rows).getData().size() == 10);
        // OK stays disabled while the preselected factory has not been loaded yet.
        assertFalse(list.findViewById(R.id.tv_ok).isClickable());
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // Loading the next page brings in the last two factories, Acme among them, and OK then
        // returns it as the pick.
        TestSupport.loadMore(refresh);
        waitFor(() -> adapter(rows).getData().size() == 12);
        list.findViewById(R.id.tv_ok).performClick();
        assertEquals("Acme", shadowOf(list).getResultIntent().<RadioButtonModel>getParcelableExtra("result_dye_list_model_extra").Name);
    }

    /** The scheme and factory forms refuse a DE above 2, bad warning values, ranges out of order and a bad phone. */
    @Test
    public void mistakesTheFormsCheckForAreRefused() {
        NewSchemeActivity form = Robolectric.buildActivity(NewSchemeActivity.class).setup().get();
        waitFor(TestSupport::loaded);
        // Confirming with no illuminant picked is refused first with the primary-light toast.
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals(form.getString(R.string.qc_primary_must_elected), ShadowToast.getTextOfLatestToast());
        illuminant(form, R.id.ll_main_light, 0);
        // A DE of 2.5 is refused on typing and clamped to 2. The warning follows as 2 × 1.5 = 3.0.
        type(form, R.id.et_de_max, "2.5");
        assertEquals(form.getString(R.string.maximum_qualified_value_input2), ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(form, R.id.et_de_max));
        assertEquals("3.0", text(form, R.id.et_unqualified_value));
        type(form, R.id.et_de_max, "1.0");
        // With DE 1.0, warnings of 1.6 (above 1.5 times) and 0.9 (below the DE) are both refused,
        // while 1.5 is accepted.
        type(form, R.id.et_unqualified_value, "1.6");
        refused(form, form.getString(R.string.qc_warning_value_must_be_greater_than_qualified_value));
        type(form, R.id.et_unqualified_value, "0.9");
        refused(form, form.getString(R.string.qc_warning_value_must_be_greater_than_qualified_value));
        type(form, R.id.et_unqualified_value, "1.5");
        // Each Da case breaks one rule: a minimum above the maximum, a maximum that is not above
        // 0, and an empty maximum while a minimum is set.
        type(form, R.id.et_da_min, "0.5");
        type(form, R.id.et_da_max, "0.3");
        refused(form, String.format(form.getString(R.string.enter_min_value_cannot_be_greater_than_0), "Da"));
        type(form, R.id.et_da_min, "-0.5");
        type(form, R.id.et_da_max, "-0.3");
        refused(form, String.format(form.getString(R.string.enter_max_value_cannot_be_less_than_or_equal_to_0), "Da"));
        type(form, R.id.et_da_max, "");
        refused(form, String.format(form.getString(R.string.enter_maximum_value), "Da"));
        type(form, R.id.et_da_min, "");
        // A Db maximum of 2.5 is above the limit of 2. After it is set to 0.2, every check passes
        // and the name dialog opens.
        type(form, R.id.et_db_max, "2.5");
        type(form, R.id.et_db_min, "-0.2");
        refused(form, String.format(form.getString(R.string.enter_maximum_value_cannot_exceed2), "Db"));
        type(form, R.id.et_db_max, "0.2");
        form.findViewById(R.id.tv_confirm).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        assertTrue(name.isShowing());
        // OK with an empty name is refused, and no scheme is stored for this enterprise.
        name.findViewById(R.id.btn_ok).performClick();
        assertEquals(form.getString(R.string.qc_enter_scheme_name), ShadowToast.getTextOfLatestToast());
        assertTrue(server.qc.schemes.stream().noneMatch(s -> s.get("Scope").getAsString().equals("e" + user.EnterpriseId)));

        NewDyeFactoryActivity factory = Robolectric.buildActivity(NewDyeFactoryActivity.class).setup().get();
        type(factory, R.id.et_dye_factory_name, "Cobalt");
        // Three rejected phones: ten digits, eleven digits starting with 12, and eleven characters
        // containing a letter. Each keeps the form open with the same toast.
        for (String phone : new String[]{"1391234567", "12912345678", "1391234567a"}) {
            type(factory, R.id.et_phone, phone);
            factory.findViewById(R.id.tv_ok).performClick();
            assertEquals(factory.getString(R.string.qc_tel_no_incorrectly), ShadowToast.getTextOfLatestToast());
            assertFalse(factory.isFinishing());
        }
    }

    /** The calendar of the scheme list takes the same day tapped again after paging away and back. */
    @Test
    public void sameDayTappedAgainAfterPagingMonths() {
        MainActivity main = TestSupport.mineTab();
        main.findViewById(R.id.ll_tab1).performClick();
        SchemeActivity list = next(SchemeActivity.class);
        waitFor(TestSupport::loaded);
        list.findViewById(R.id.tv_date).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        dates.findViewById(R.id.iv_arrow_left2).performClick();
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        String day = new SimpleDateFormat("yyyy-MM-").format(month.getTime()) + "05";
        day(dates, day);
        // Moving forward and then back again returns to the month of the first tap. Tapping the
        // same day there must leave the dialog open.
        dates.findViewById(R.id.iv_arrow_right1).performClick();
        dates.findViewById(R.id.iv_arrow_left2).performClick();
        day(dates, day);
        TestSupport.settle();
        assertTrue(dates.isShowing());
    }

    /** A tab tapped in the filter panel and then cancelled is not applied by a later OK: the list stays as highlighted. */
    @Test
    public void filterOkKeepsTheHighlightedTab() {
        // Both list screens start with one unanalysed mission "Navy". Cancelling the panel after
        // tapping the analysed tab must leave the unanalysed filter in force when OK is tapped
        // later.
        bulkMissionWithTwoReports();
        for (Class<? extends Activity> type : List.of(AnalysisActivity.class, ShadeSortingActivity.class)) {
            Activity list = Robolectric.buildActivity(type).setup().get();
            RecyclerView missions = list.findViewById(R.id.recycler_view);
            waitFor(() -> adapter(missions).getData().size() == 1);
            list.findViewById(R.id.ll_filter).performClick();
            list.findViewById(R.id.tv_analysed).performClick();
            list.findViewById(R.id.tv_cancel).performClick();
            list.findViewById(R.id.ll_filter).performClick();
            list.findViewById(R.id.tv_ok).performClick();
            waitFor(TestSupport::loaded);
            assertEquals(1, adapter(missions).getData().size());
            assertEquals("Navy", ((MissionModel) adapter(missions).getItem(0)).Name);
        }
    }

    /**
     * A new lab-dip or bulk mission is saved with the scheme its form shows: one picked from the
     * list, replaced by a new default scheme, then a new non-default scheme that leaves it shown.
     */
    @Test
    public void newMissionIsSavedWithTheSchemeItShows() {
        // A non-default scheme "Export" with DE 0.8 exists beforehand, so a saved DE of 1.0 can
        // only come from the new default scheme.
        scheme("Export", "1", "D65", 0.8);
        List<Class<? extends Activity>> types = List.of(NewSampleMissionActivity.class, NewLargeSampleMissionActivity.class);
        for (int i = 0; i < types.size(); i++) {
            Activity form = Robolectric.buildActivity(types.get(i)).setup().get();
            type(form, R.id.et_color, "Coral");
            type(form, R.id.et_fibre_name, "Cotton");
            form.findViewById(R.id.ll_select_dey_factory).performClick();
            DyeFactoryListActivity factories = next(DyeFactoryListActivity.class);
            waitFor(TestSupport::loaded);
            // Selects row 0 of the factory picker by its left part and returns to the mission
            // form.
            row(factories.findViewById(R.id.recyclerView), 0).findViewById(R.id.leftView).performClick();
            factories.findViewById(R.id.tv_ok).performClick();
            returnTo(form, factories);

            form.findViewById(R.id.ll_choose_scheme).performClick();
            SchemeActivity schemes = next(SchemeActivity.class);
            waitFor(TestSupport::loaded);
            RecyclerView rows = schemes.findViewById(R.id.recyclerView);
            List<ProductControllerConfigModel> data = TestSupport.<ProductControllerConfigModel>adapter(rows).getData();
            // Rows are searched by name because the list order of the schemes is not relied on.
            for (int r = 0; r < data.size(); r++) {
                if (data.get(r).Name.equals("Export")) {
                    row(rows, r).findViewById(R.id.leftView).performClick();
                }
            }
            schemes.findViewById(R.id.tv_ok).performClick();
            returnTo(form, schemes);
            // A new default scheme replaces "Export" on the form, while a later non-default scheme
            // leaves the form unchanged. The saved mission's DE must therefore be 1.0.
            newScheme(form, "Shown" + i, "1.0", true);
            assertEquals("Shown" + i, text(form, R.id.tv_qc_scheme));
            newScheme(form, "Other" + i, "1.5", false);
            assertEquals("Shown" + i, text(form, R.id.tv_qc_scheme));

            form.findViewById(R.id.tv_confirm).performClick();
            waitFor(form::isFinishing);
            assertEquals(1.0, server.qc.missions.get(0).get("DE").getAsDouble(), 0);
        }
    }

    /** A lone decimal point in the DE or warning field of the scheme form is refused, not a crash. */
    @Test
    public void partialNumbersInTheSchemeFormAreRefused() {
        NewSchemeActivity form = Robolectric.buildActivity(NewSchemeActivity.class).setup().get();
        waitFor(TestSupport::loaded);
        illuminant(form, R.id.ll_main_light, 0);
        // A lone "." is refused with the same prompt as an empty field, first for DE and then for
        // the warning value.
        type(form, R.id.et_de_max, ".");
        refused(form, form.getString(R.string.input_qualified_value));
        type(form, R.id.et_de_max, "1.0");
        type(form, R.id.et_unqualified_value, ".");
        refused(form, form.getString(R.string.input_warning_value));
    }

    /** An edit that drops the third illuminant leaves that slot of the scheme detail empty. */
    @Test
    public void schemeDetailClearsAnIlluminantTheEditDropped() {
        // The scheme is posted with three illuminants, then handed to the detail screen as
        // model_extra, just as the list passes it.
        scheme("Export", "1,2,3", "D65,A,HZ", 1.0);
        ProductControllerConfigModel model = call(RetrofitManager.getRestApi().getProductControllerConfig(new HashMap<>())).get(0);
        Intent intent = new Intent(ArgusApp.getInstance(), SchemeDetailActivity.class).putExtra("model_extra", model);
        SchemeDetailActivity detail = Robolectric.buildActivity(SchemeDetailActivity.class, intent).setup().get();
        assertEquals("HZ", text(detail, R.id.tv_third_light));
        detail.findViewById(R.id.ll_right).performClick();
        NewSchemeActivity edit = next(NewSchemeActivity.class);
        waitFor(TestSupport::loaded);
        // Picking row 0 of the third-light dialog drops the third illuminant. The detail must then
        // blank that slot rather than keep "HZ".
        illuminant(edit, R.id.ll_third_light, 0);
        save(edit, null);
        returnTo(detail, edit);
        assertEquals("A", text(detail, R.id.tv_second_light));
        assertEquals("", text(detail, R.id.tv_third_light));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /**
     * Bulk mission "Navy" (dE tolerance 1.0, DL within ±1.5) with two saved reports of a standard
     * at L 50, a 20, b 10: Bat-A and Bat-B, then Bat-C and Bat-D, all lighter and redder.
     */
    private void bulkMissionWithTwoReports() {
        JsonObject m = new JsonObject();
        m.addProperty("Name", "Navy");
        // Type 2 marks a bulk mission. Its DE 1.0, WarningDE 1.5 and DL range of ±1.5 are the
        // values the analysis tests check against.
        m.addProperty("Type", 2);
        m.addProperty("FabricName", "Cotton");
        m.addProperty("DyeingFactoryId", 0);
        m.addProperty("DyeingFactory", "Acme");
        m.addProperty("IlluminantIds", "1,2");
        m.addProperty("IlluminantNames", "D65,A");
        m.addProperty("DETypeName", "CIEDE2000");
        m.addProperty("DEType", 2);
        m.addProperty("DE", 1.0);
        m.addProperty("WarningDE", 1.5);
        m.addProperty("DL_Min", -1.5);
        m.addProperty("DL_Max", 1.5);
        call(RetrofitManager.getRestApi().postMission(m));
        // The mission Id is read back from the server, because postMission's reply is not used
        // here.
        int id = server.qc.missions.get(0).get("Id").getAsInt();
        // Each call posts one report with two batches as flat groups of (name, dL, da, db).
        // Bat-A's dE is sqrt(0.4² + 0.6² + 0²) ≈ 0.72.
        report(id, "Bat-A", 0.4, 0.6, 0, "Bat-B", 0.9, 0.6, 0.2);
        report(id, "Bat-C", 1.2, 0.4, 0.3, "Bat-D", 0.7, 0.9, 0.1);
    }

    /** A saved report: per batch (name, dL, da, db) a primary D65 row and an A row, as the review screen posts them. */
    private static void report(int missionId, Object... batches) {
        JsonObject p = new JsonObject();
        p.addProperty("MissionId", missionId);
        p.addProperty("ColorNo", "Std-1");
        p.addProperty("L", 50);
        p.addProperty("A", 20);
        p.addProperty("B", 10);
        JsonObject rgb = new JsonObject();
        rgb.addProperty("R", 150);
        rgb.addProperty("G", 100);
        rgb.addProperty("B", 90);
        p.add("Rgb", rgb);
        JsonArray rows = new JsonArray();
        // batches is read four values at a time. A length that is not a multiple of 4 would index
        // past the end.
        for (int i = 0; i < batches.length; i += 4) {
            double dL = ((Number) batches[i + 1]).doubleValue(), da = ((Number) batches[i + 2]).doubleValue();
            double db = ((Number) batches[i + 3]).doubleValue();
            for (String illuminant : new String[]{"D65", "A"}) {
                // The A row moves a* up by 3 in its Lab and Lch only. The delta fields below use
                // the unshifted da, so both rows of a batch carry the same DL, Da, Db, DC, DH and
                // DE.
                double shift = illuminant.equals("A") ? 3 : 0;
                JsonObject row = new JsonObject();
                row.addProperty("IlluminantName", illuminant);
                row.addProperty("Name", (String) batches[i]);
                JsonObject lab = new JsonObject();
                lab.addProperty("L", 50 + dL);
                lab.addProperty("a", 20 + da + shift);
                lab.addProperty("b", 10 + db);
                row.add("Lab", lab);
                JsonObject lch = new JsonObject();
                lch.addProperty("L", 50 + dL);
                // C and H are the polar form of the row's own a* and b*: C = hypot(a, b), and H is
                // atan2(b, a) in degrees.
                lch.addProperty("C", Math.hypot(20 + da + shift, 10 + db));
                lch.addProperty("H", Math.toDegrees(Math.atan2(10 + db, 20 + da + shift)));
                row.add("Lch", lch);
                // dC is the difference in chroma from the standard's hypot(20, 10). dE is the
                // plain Euclidean difference of the three deltas.
                double dC = Math.hypot(20 + da, 10 + db) - Math.hypot(20, 10), dE = Math.sqrt(dL * dL + da * da + db * db);
                row.addProperty("DL", dL);
                row.addProperty("Da", da);
                row.addProperty("Db", db);
                row.addProperty("DC", dC);
                // DH is the hue difference, sqrt(da² + db² − dC²). The max with 0 keeps a tiny
                // negative from rounding from becoming NaN.
                row.addProperty("DH", Math.sqrt(Math.max(0, da * da + db * db - dC * dC)));
                // DE is rounded to two places, and CMCDE is 1.3 times dE rounded the same way. For
                // Bat-A, 0.7211 gives DE 0.72 and CMCDE 0.94.
                row.addProperty("DE", Math.round(dE * 100) / 100.0);
                row.addProperty("CMCDE", Math.round(dE * 130) / 100.0);
                rows.add(row);
            }
        }
        p.add("Batchs", rows);
        call(RetrofitManager.getRestApi().postProductController(p));
    }

    /** The report picker opened from a mission row: both reports ticked. */
    private static AnalysisSelectActivity pickBothReports() {
        AnalysisSelectActivity select = next(AnalysisSelectActivity.class);
        RecyclerView reports = select.findViewById(R.id.recyclerView);
        waitFor(() -> adapter(reports).getData().size() == 2);
        // Confirm stays disabled until reports are ticked. Tapping both rows selects the two
        // reports that the analysis uses.
        assertFalse(select.findViewById(R.id.tv_confirm).isClickable());
        row(reports, 0).performClick();
        row(reports, 1).performClick();
        return select;
    }

    /**
     * Turns each segmentation group into the List.toString of its batch names, for example
     * "[Bat-D, Bat-B]", so the groups can be compared in order.
     */
    private static List<String> groups(ColorSegmentationModel model) {
        List<String> out = new ArrayList<>();
        for (ColorSegmentationInfoModel g : model.ColorSegmentationInfos) {
            List<String> names = new ArrayList<>();
            g.batchs.forEach(b -> names.add(b.name));
            out.add(names.toString());
        }
        return out;
    }

    /** A CMC(2:1) scheme with these illuminants and DE (warning at 1.5 times), stored as the scheme screens post it. */
    private static void scheme(String name, String ids, String names, double de) {
        AddProductControllerConfigRequest scheme = new AddProductControllerConfigRequest();
        scheme.Name = name;
        scheme.IlluminantIds = ids;
        scheme.IlluminantNames = names;
        scheme.DETypeName = "CMC(2:1)";
        scheme.DEType = 1;
        scheme.DE = de;
        // The warning is stored as 1.5 times DE, the same ratio the scheme form fills in on its
        // own.
        scheme.WarningDE = de * 1.5;
        call(RetrofitManager.getRestApi().postProductControllerConfig(scheme));
    }

    /** Adds a scheme (main light D65) from a mission form's new-scheme row and returns to the form. */
    private static void newScheme(Activity form, String name, String de, boolean isDefault) {
        form.findViewById(R.id.ll_add_scheme).performClick();
        NewSchemeActivity scheme = next(NewSchemeActivity.class);
        waitFor(TestSupport::loaded);
        illuminant(scheme, R.id.ll_main_light, 0);
        type(scheme, R.id.et_de_max, de);
        if (!isDefault) {
            // The status checkbox starts checked as the default. One tap makes this scheme
            // non-default.
            scheme.findViewById(R.id.ck_status).performClick();
        }
        save(scheme, name);
        returnTo(form, scheme);
    }

    /** Picks a row of the illuminant dialog that the given light row opens. */
    private static void illuminant(Activity form, int lightRow, int position) {
        form.findViewById(lightRow).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog applies the pick only when its confirm button is tapped.
        row(dialog.findViewById(R.id.recyclerView), position).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** Confirms the scheme form and saves it under the name (null keeps the one shown). */
    private static void save(Activity form, String name) {
        form.findViewById(R.id.tv_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (name != null) {
            ((TextView) dialog.findViewById(R.id.et_name)).setText(name);
        }
        dialog.findViewById(R.id.btn_ok).performClick();
        // Waits for the form to finish, so the caller can return to the previous screen.
        waitFor(form::isFinishing);
    }

    /**
     * Confirms the form and expects the given toast. The latest dialog must be unchanged, proving
     * that the name dialog never opened.
     */
    private static void refused(Activity form, String toast) {
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    /** Taps a day of the calendar dialog. */
    private static void day(Dialog dialog, String date) {
        RecyclerView grid = dialog.findViewById(R.id.recyclerView);
        List<?> days = adapter(grid).getData();
        for (int i = 0; i < days.size(); i++) {
            // Calendar cells are matched by their "yyyy-MM-dd" date string. If no cell in the
            // shown month matches, the method fails rather than tapping nothing.
            if (date.equals(((DateBean) days.get(i)).date)) {
                row(grid, i).performClick();
                return;
            }
        }
        throw new AssertionError("no day " + date);
    }
}
