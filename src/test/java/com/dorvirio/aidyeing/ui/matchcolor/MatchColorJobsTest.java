/*
 * Drives the colour-matching screens end to end under Robolectric. Each test posts a feasibility
 * plan through the app's own REST API, opens the match hub the way the Home tile does, and follows
 * one entry through the colour card to the recipe screen: colorimeter measurement, typed 31-point
 * reflectance, typed Lab, a picked COLORO card or an imported QTX file. Other tests cover the
 * saved-report list and detail. Screens are never linked by a real back stack; started() drains
 * the application's started-activity queue, and each next screen is built from the Intent it
 * returns, so screens must be taken in the order the app launches them. Reflectances are synthetic
 * curves from spectrum(), and expected Lab values come from the app's own LabRgbUtil conversion.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import static com.dorvirio.aidyeing.TestSupport.idle;
import static com.dorvirio.aidyeing.TestSupport.percent;
import static com.dorvirio.aidyeing.TestSupport.row;
import static com.dorvirio.aidyeing.TestSupport.settle;
import static com.dorvirio.aidyeing.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.TestSupport;
import com.dorvirio.aidyeing.adapter.FragmentAdapter;
import com.dorvirio.aidyeing.adapter.matchcolor.FormulaProductAdapter;
import com.dorvirio.aidyeing.greendao.ColorsBeanDaoHelper;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.ColorfeasibilityInfoModel;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.dao.BannerModel;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.device.FastnessInfoModel;
import com.dorvirio.aidyeing.model.device.LabRgbModel;
import com.dorvirio.aidyeing.model.enums.MatchColorType;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.model.formula.Product;
import com.dorvirio.aidyeing.net.core.model.formula.SolutionBy31PointResult;
import com.dorvirio.aidyeing.ui.HomeFragment;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.ui.bluetooth.ColorimeterRig;
import com.dorvirio.aidyeing.ui.matchcolor.qtx.QtxDetailActivity;
import com.dorvirio.aidyeing.ui.matchcolor.qtx.QtxFileActivity;
import com.dorvirio.aidyeing.utils.ColorsUtil;
import com.dorvirio.aidyeing.utils.LabRgbUtil;
import com.dorvirio.aidyeing.utils.MMKVUtil;
import com.dorvirio.aidyeing.weight.view.ColorsView;
import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.instrument.Colorimeter;

/** Colour matching from the Home tile, against the colour and app server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MatchColorJobsTest {
    /** Two illuminants (D65 primary, A), polyester, the GB/T washing and light fastness, system dyes, the AZO-free tag. */
    private static final String PLAN = "{Type:1,IlluminantNames:[{id:1,name:'D65'},{id:2,name:'A'}],"
            + "FabricName:{id:1,name:'涤纶',nameEn:'Polyester'},Standrad:{id:1,name:'国家标准 GB/T'},"
            + "Fastness:[{id:1,name:'涤纶',nameEn:'Polyester',child:[{id:1100,name:'耐皂洗色牢度',nameEn:'Washing',"
            + "child:[{id:1101,name:'变色',nameEn:'Colour change',IsSelct:1},{id:1102,name:'沾色',nameEn:'Staining'}]},"
            + "{id:1130,name:'耐光色牢度',nameEn:'Light',child:[{id:1131,name:'变色',nameEn:'Colour change'}]}]}],"
            + "eps:[{id:1,name:'禁用偶氮',nameEn:'AZO free'}],ProductSelect:1}";
    /**
     * Fractions rising from 0.10 at short wavelengths to 0.70 at long ones; at index 18 (580 nm)
     * the exponent is zero, so the value is midway, 0.10 + 0.60 / 2 = 0.40.
     */
    private static final float[] RED = spectrum(580, 0.10, 0.70);
    /**
     * Falls from 0.45 to 0.08 around 520 nm; at index 12 the value is 0.45 + (0.08 − 0.45) / 2 =
     * 0.265, so short wavelengths reflect most.
     */
    private static final float[] BLUE = spectrum(520, 0.45, 0.08);
    /**
     * Logged-in account; reports saved by the tests are read back from the server under its Id.
     */
    private UserModel user;

    @Before
    public void setUp() {
        // Runs before each test so every API call and screen below acts as this user.
        user = TestSupport.login();
    }

    /** A plan without illuminants keeps the entries shut; one with illuminants opens them. */
    @Test
    public void hubShowsTheBannerAndGatesItsEntriesOnThePlan() throws Exception {
        // A plan that loads but lists no illuminants, which must keep every entry closed.
        plan("{Type:1,IlluminantNames:[]}");
        ActivityController<MatchColorHomeActivity> hub = hub();
        // Fetches the banners directly, with argument 3 when the hub's isChinese is set and 4
        // otherwise, to compare against what the hub shows.
        List<BannerModel> banners = RetrofitManager.getRestApi().getBanner(hub.get().isChinese ? 3 : 4).execute().body().result;
        Banner<?, ?> banner = hub.get().findViewById(R.id.banner);
        // Banners load asynchronously, so this waits until the banner's real item count equals the
        // fetched size before reading items.
        TestSupport.waitFor(() -> banner.getAdapter().getRealCount() == banners.size());
        // Compared as URL sets, so the banner's order is not checked, only that each fetched
        // banner is shown and no other.
        Set<String> urls = new HashSet<>();
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < banners.size(); i++) {
            urls.add(banners.get(i).Url);
            shown.add(((BannerModel) banner.getAdapter().getRealData(i)).Url);
        }
        assertEquals(urls, shown);

        // Waits until the hub has read its plan, so the click is judged against the
        // empty-illuminant plan and not one still loading.
        TestSupport.waitFor(() -> plan(hub.get()) != null);
        hub.get().findViewById(R.id.labCardView).performClick();
        // The lab entry only shows the settings-first toast and starts no screen.
        assertEquals(hub.get().getString(R.string.match_parameter_sett_first_alert), ShadowToast.getTextOfLatestToast());
        assertNull(started());

        // The full plan replaces the empty one; pause and resume give the hub the chance to read
        // it again, and the wait confirms both illuminants arrived.
        plan(PLAN);
        hub.pause().resume();
        TestSupport.waitFor(() -> plan(hub.get()).IlluminantNames.size() == 2);
        // Parallel arrays: the card at each index must start the screen class at the same index.
        int[] cards = {R.id.deviceCardView, R.id.point31CardView, R.id.coloroCardView, R.id.labCardView, R.id.qtx_layout};
        Class<?>[] screens = {MeasureColorActivity.class, Reflectance31Activity.class, MatchColorsActivity.class,
                MCLabActivity.class, QtxFileActivity.class};
        for (int i = 0; i < cards.length; i++) {
            hub.get().findViewById(cards[i]).performClick();
            // started() consumes the intent here, so each iteration sees only the intent from its
            // own click.
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        // Result code 809 is the code save() expects the recipe screen to finish with; the hub
        // answers it by opening the report list.
        shadowOf(hub.get()).receiveResult(new Intent(hub.get(), MCLabActivity.class), 809, null);
        assertEquals(MatchColorReportActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void measuredSampleGoesToTheRecipe() {
        String address = "A4:C1:38:6B:00:31";
        // Sets up a colorimeter at this address; place() sets the sample it will read, RED here.
        Colorimeter colorimeter = ColorimeterRig.install("CL-200", address);
        colorimeter.place(RED);
        plan(PLAN);
        MeasureColorActivity act = open(R.id.deviceCardView, MeasureColorActivity.class).get();
        // Connection, stored address and calibration all happen after the measure screen is open,
        // and the wait keeps the measurement from starting before the link is up.
        BLeService.getInstance().connect(address);
        TestSupport.waitFor(() -> BLeService.getInstance().isConnected());
        // Stores the address in MMKV under mmkv_device_address as the connected device.
        MMKV.defaultMMKV().encode("mmkv_device_address", address);
        ColorimeterRig.calibrated(address);

        // Next stays hidden until a measurement has produced a Lab.
        assertEquals(View.GONE, act.findViewById(R.id.tv_next).getVisibility());
        act.findViewById(R.id.tv_ok).performClick();
        Dialog measure = ShadowDialog.getLatestDialog();
        RecyclerView readings = measure.findViewById(R.id.recyclerView);
        // One action click per reading up to the configured count; each waits for the readings
        // list to grow by one, so clicks never outrun the asynchronous reads.
        for (int i = 1; i <= MMKVUtil.getMeasureCount(); i++) {
            measure.findViewById(R.id.tv_action).performClick();
            // Effectively final copy of i for the lambda.
            int n = i;
            TestSupport.waitFor(() -> readings.getAdapter().getItemCount() == n);
        }
        // One more action click after the last reading, after which the Lab fields are expected to
        // fill.
        measure.findViewById(R.id.tv_action).performClick();
        TestSupport.waitFor(() -> !text(act, R.id.tv_l).isEmpty());
        LabRgbModel lab = LabRgbUtil.xyz2LabRgb(RED);
        // Each field carries a two-character label before its number; substring(2) drops it, and
        // the value must match the app's conversion of RED within 0.05.
        assertEquals(lab.L, Double.parseDouble(text(act, R.id.tv_l).substring(2)), 0.05);
        assertEquals(lab.b, Double.parseDouble(text(act, R.id.tv_b).substring(2)), 0.05);

        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_next).getVisibility());
        act.findViewById(R.id.tv_next).performClick();
        Intent recipe = started();
        assertEquals(MatchColorResultActivity.class.getName(), recipe.getComponent().getClassName());
        // The source reaches the recipe screen in this extra; a device measurement arrives as
        // XIAOMENG.
        assertEquals(MatchColorType.XIAOMENG, recipe.getSerializableExtra(MatchColorResultActivity.MATCH_COLOR_TYPE_EXTRA));
    }

    /** The usual entry leaves 360–390 nm blank; the card's values are viewed, one is changed, and the card follows. */
    @Test
    public void typedReflectanceViewedAndEditedThenTheColourCard() {
        plan(PLAN);
        Reflectance31Activity act = open(R.id.point31CardView, Reflectance31Activity.class).get();
        RecyclerView grid = act.findViewById(R.id.recyclerView);
        // Positions 0–3 stay empty, and the 31 values from 400 to 700 nm go to positions 4–34 as
        // percentages; RED[0] ≈ 0.1000 is typed as "10.00".
        for (int i = 0; i < 31; i++) {
            type(grid, i + 4, RED[i] * 100);
        }
        act.findViewById(R.id.tv_confirm).performClick();
        ActivityController<ColorCardActivity> card = start(ColorCardActivity.class);
        assertLab(RED, text(card.get(), R.id.tv_lab2));

        // The card starts the reflectance view, and the view is built from that exact Intent so it
        // receives the card's values.
        card.get().findViewById(R.id.check_point31_layout).performClick();
        Intent view = started();
        ViewReflectance31Activity edit = Robolectric.buildActivity(ViewReflectance31Activity.class, view).setup().get();
        RecyclerView values = edit.findViewById(R.id.recyclerView);
        float[] edited = RED.clone();
        // Index 16 is 560 nm, where RED is about 0.225; the view's grid has the same four-row
        // offset, so that value sits at position 20.
        edited[16] = 0.40f;
        type(values, 20, edited[16] * 100);
        edit.findViewById(R.id.tv_confirm).performClick();
        // The edit screen finishes with result code 810 and its data; the card receives that same
        // result and intent by hand.
        assertEquals(810, shadowOf(edit).getResultCode());
        String before = text(card.get(), R.id.tv_lab2);
        shadowOf(card.get()).receiveResult(view, 810, shadowOf(edit).getResultIntent());
        // The old text is captured first because the card recomputes asynchronously; the wait ends
        // once it changes.
        TestSupport.waitFor(() -> !before.equals(text(card.get(), R.id.tv_lab2)));
        assertLab(edited, text(card.get(), R.id.tv_lab2));

        card.get().findViewById(R.id.tv_ok).performClick();
        Intent recipe = started();
        assertEquals(MatchColorType.POINT31, recipe.getSerializableExtra(MatchColorResultActivity.MATCH_COLOR_TYPE_EXTRA));
        ColorCardBean colour = recipe.getParcelableExtra(MatchColorResultActivity.COLOR_CARD_EXTRA);
        // spectrums holds percentages, so the edited 0.40 must arrive as 40 at index 16, within
        // 0.01.
        assertEquals(edited[16] * 100, colour.spectrums[16], 0.01);
    }

    @Test
    public void typedLabThenTheColourCard() {
        plan(PLAN);
        MCLabActivity act = open(R.id.labCardView, MCLabActivity.class).get();
        // The keyboard types signed decimals only: a letter is refused.
        EditText a = act.findViewById(R.id.et_a);
        // Focus comes first so the key events reach this field.
        a.requestFocus();
        // Minus, X, 5, period, 2: the other four keys survive, giving -5.2.
        for (int key : new int[]{KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_X, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_2}) {
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals("-5.2", a.getText().toString());
        TestSupport.type(act, R.id.et_l, "50");
        TestSupport.type(act, R.id.et_a, "30");
        TestSupport.type(act, R.id.et_b, "20");
        act.findViewById(R.id.tv_ok).performClick();
        ColorCardActivity card = start(ColorCardActivity.class).get();
        // Each value shows with one decimal, separated by three tabs; a typed "50" becomes L:50.0.
        assertEquals("L:50.0\t\t\ta:30.0\t\t\tb:20.0", text(card, R.id.tv_lab2));
        card.findViewById(R.id.tv_ok).performClick();
        Intent recipe = started();
        assertEquals(MatchColorType.LAB, recipe.getSerializableExtra(MatchColorResultActivity.MATCH_COLOR_TYPE_EXTRA));
    }

    @Test
    public void pickedColoroCardThenTheColourCard() {
        // Loads the colour cards into the local database, so the picker and getDataByPage(1) have
        // data.
        TestSupport.importCards();
        plan(PLAN);
        MatchColorsActivity act = open(R.id.coloroCardView, MatchColorsActivity.class).get();
        // Sixth card of page 1; its colors_no is the key of its view on the first page.
        ColorsBean picked = ColorsBeanDaoHelper.getDataByPage(1).get(5);
        // The grid of the fragment tagged f0.
        View page = act.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.colors_view);
        ((View) ((ColorsView) page).getCurrentPageViews().get(picked.colors_no)).performClick();
        // Runs the click's posted work before the selected number is read.
        idle();
        // The screen shows the number trimmed, so the stored value may carry spaces.
        assertEquals(picked.colors_no.trim(), text(act, R.id.tv_color_no));
        act.findViewById(R.id.tv_ok).performClick();
        ColorCardActivity card = start(ColorCardActivity.class).get();
        assertEquals(picked.colors_no.trim(), text(card, R.id.tv_no));
        assertTrue(text(card, R.id.tv_lab).startsWith("L:" + picked.colors_l));
        card.findViewById(R.id.tv_ok).performClick();
        Intent recipe = started();
        assertEquals(MatchColorType.COLORO, recipe.getSerializableExtra(MatchColorResultActivity.MATCH_COLOR_TYPE_EXTRA));
        ColorCardBean colour = recipe.getParcelableExtra(MatchColorResultActivity.COLOR_CARD_EXTRA);
        // The recipe gets percentages; the loop copies them to floats, and getSpectrumDivide100
        // brings them back to fractions so the app's conversion can recover the card's L within
        // 0.05.
        float[] percent = new float[31];
        for (int i = 0; i < 31; i++) {
            percent[i] = (float) colour.spectrums[i];
        }
        assertEquals(picked.colors_l, LabRgbUtil.xyz2LabRgb(ColorsUtil.getSpectrumDivide100(percent)).L, 0.05);
    }

    @Test
    public void importedQtxBatchThenTheColourCard() throws IOException {
        plan(PLAN);
        // Grants all-files access so the file list can read the written file.
        TestSupport.allFilesAccess();
        // One standard and two batches, each 31 percentages from 400 nm: Red, a Red stepped 5 nm
        // later, and Blue.
        TestSupport.qtx("lab-dip.qtx", "STD_NAME=Red\nSTD_REFLLOW=400\nSTD_R=" + percent(RED)
                + "\nBATCH_NAME=Red 2\nBATCH_REFLLOW=400\nBATCH_R=" + percent(spectrum(585, 0.1, 0.7))
                + "\nBATCH_NAME=Blue\nBATCH_REFLLOW=400\nBATCH_R=" + percent(BLUE) + "\n");
        QtxFileActivity files = open(R.id.qtx_layout, QtxFileActivity.class).get();
        RecyclerView list = files.findViewById(R.id.recyclerView);
        // One file gives one row, and rows load asynchronously.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        QtxDetailActivity detail = start(QtxDetailActivity.class).get();
        settle();
        RecyclerView samples = detail.findViewById(R.id.recyclerView);
        // The standard plus two batches make three samples, and the description is filled with
        // "3".
        assertEquals(3, samples.getAdapter().getItemCount());
        assertEquals(detail.getString(R.string.qtx_8, "3"), text(detail, R.id.tv_desc));
        // Row 2 is the Blue batch, whose Lab the card must show.
        row(samples, 2).performClick();
        detail.findViewById(R.id.tv_confirm).performClick();
        ColorCardActivity card = start(ColorCardActivity.class).get();
        assertLab(BLUE, text(card, R.id.tv_lab2));
    }

    /** Out-of-range, half-typed and unreachable Lab, too many blanks or a gap in the reflectance, a QTX file too big or empty. */
    @Test
    public void mistakesTheScreensCheckForAreRefused() throws IOException {
        plan(PLAN);
        MCLabActivity lab = open(R.id.labCardView, MCLabActivity.class).get();
        // An L of 100.5 is over the limit and gets the L validation toast.
        TestSupport.type(lab, R.id.et_l, "100.5");
        TestSupport.type(lab, R.id.et_a, "0");
        TestSupport.type(lab, R.id.et_b, "0");
        lab.findViewById(R.id.tv_ok).performClick();
        assertEquals(lab.getString(R.string.lab_measure_color_validate, "L"), ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion needs a fresh toast, not the one just shown with the same
        // text.
        ShadowToast.reset();
        // A lone minus sign is not a number and gets the same L message.
        TestSupport.type(lab, R.id.et_l, "-");
        lab.findViewById(R.id.tv_ok).performClick();
        assertEquals(lab.getString(R.string.lab_measure_color_validate, "L"), ShadowToast.getTextOfLatestToast());
        TestSupport.type(lab, R.id.et_l, "50");
        // This in-range-looking combination is refused with lab_1, which arrives asynchronously,
        // hence the wait rather than a direct assert.
        TestSupport.type(lab, R.id.et_a, "128");
        TestSupport.type(lab, R.id.et_b, "-127");
        lab.findViewById(R.id.tv_ok).performClick();
        TestSupport.waitFor(() -> lab.getString(R.string.lab_1).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());

        Reflectance31Activity points = open(R.id.point31CardView, Reflectance31Activity.class).get();
        RecyclerView grid = points.findViewById(R.id.recyclerView);
        // Fills positions 5–34 and leaves 0–4 empty; five blanks are refused with ref_1, where the
        // typed-reflectance test's four were accepted.
        for (int i = 5; i < 35; i++) {
            type(grid, i, 50);
        }
        points.findViewById(R.id.tv_confirm).performClick();
        assertEquals(points.getString(R.string.ref_1), ShadowToast.getTextOfLatestToast());
        // Filling 0–4 clears the leading blanks; emptying position 20 then leaves a gap inside the
        // range, refused with ref_2.
        for (int i = 0; i < 5; i++) {
            type(grid, i, 50);
        }
        type(grid, 20, "");
        points.findViewById(R.id.tv_confirm).performClick();
        assertEquals(points.getString(R.string.ref_2), ShadowToast.getTextOfLatestToast());
        assertNull(started());

        TestSupport.allFilesAccess();
        StringBuilder big = new StringBuilder("STD_NAME=Big\nSTD_R=" + percent(RED) + "\n");
        // Pads until the text passes 250 × 1024 = 256000 characters, so big.qtx is the too-big
        // case.
        while (big.length() <= 250 * 1024) {
            big.append("; padding line of a very long comment section\n");
        }
        TestSupport.qtx("big.qtx", big.toString());
        // A section header with no data is the empty case, refused with qtx_4.
        TestSupport.qtx("empty.qtx", "[STANDARD_DATA 1]\n");
        QtxFileActivity files = open(R.id.qtx_layout, QtxFileActivity.class).get();
        RecyclerView list = files.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row order is not assumed; each row's name decides which toast its click must give.
        for (int i = 0; i < 2; i++) {
            boolean isBig = text(row(list, i), R.id.tv_name).contains("big");
            row(list, i).performClick();
            assertEquals(files.getString(isBig ? R.string.qtx_12 : R.string.qtx_4), ShadowToast.getTextOfLatestToast());
        }
        assertNull(started());
    }

    /** Four tabs for this plan; another tab's recipes replace the pages; the page shown is saved. */
    @Test
    public void recipeTabsThenSavedAsReport() {
        plan(PLAN);
        MatchColorResultActivity act = recipes(RED);
        RecyclerView tabs = act.findViewById(R.id.indicatorRecyclerView);
        assertEquals(4, tabs.getAdapter().getItemCount());
        // The solution the first tab loaded, kept to compare with the one after switching tabs.
        SolutionBy31PointResult byDe = ReflectionHelpers.getField(act, "mResult");
        assertEquals(firstProduct(act, byDe), shownProduct(act));
        RecyclerView fastness = page(act).getView().findViewById(R.id.fastnessRecycler);
        // Fastness paths join parent and child English names with a slash; row 1 must be the
        // washing colour change, and the last row the light fastness.
        assertEquals("Washing/Colour change", text(row(fastness, 1), R.id.tv_fastness_type));
        View light = row(fastness, fastness.getAdapter().getItemCount() - 1);
        assertEquals("Light/Colour change", text(light, R.id.tv_fastness_type));
        // Each fastness row nests its own list, and the first grade shown must start with "Grade".
        assertTrue(text(row(light.findViewById(R.id.recyclerView), 0), R.id.tv_level).startsWith("Grade"));

        // Tab 2 loads another solution; settle() lets it arrive before mResult is read again.
        row(tabs, 2).performClick();
        settle();
        SolutionBy31PointResult byMi = ReflectionHelpers.getField(act, "mResult");
        // A new result object must have replaced the first tab's.
        assertNotSame(byDe, byMi);
        assertEquals(firstProduct(act, byMi), shownProduct(act));

        save(act, "Red lab dip");
        // The newest report is expected first in the server's list for this user.
        JsonObject report = TestSupport.server().match.reports(user.Id).get(0);
        assertEquals("Red lab dip", report.get("Title").getAsString());
        // Both illuminant names, in the plan's order.
        assertEquals("[\"D65\",\"A\"]", report.get("mps").toString());
        JsonObject formula = report.getAsJsonArray("fts").get(0).getAsJsonObject().getAsJsonArray("formulas").get(0).getAsJsonObject();
        // The saved product comes from the tab that was showing, not from the first tab.
        assertEquals(byMi.fabricTypes.get(0).formulas.get(0).products.get(0).name, formula.getAsJsonArray("products").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void reportListSearchesFiltersByDatePagesAndDeletes() throws Exception {
        // The oldest is a COLORO card's report (Type 2), which this list leaves out.
        for (int i = 0; i <= 12; i++) {
            ColorfeasibilityInfoModel report = new ColorfeasibilityInfoModel();
            // Thirteen reports: i = 0 is the only Type 2, i = 12 is "Navy bulk", and the rest are
            // "Lab dip" with their number.
            report.Type = i == 0 ? 2 : 1;
            report.Title = i == 12 ? "Navy bulk" : i == 0 ? "Navy card" : "Lab dip " + i;
            // Each post must be accepted, or the counts below would be off.
            assertTrue(RetrofitManager.getRestApi().postColorFeasibility(report).execute().body().result);
        }
        // Twenty days before now, in the server's date format.
        String old = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 20L * 86400000));
        List<JsonObject> stored = TestSupport.server().match.reports(user.Id);
        // The entries at indices 10 and 11 get the old date, which the date filter below drops.
        stored.get(10).addProperty("CreateDate", old);
        stored.get(11).addProperty("CreateDate", old);

        MatchColorReportActivity act = Robolectric.buildActivity(MatchColorReportActivity.class).setup().get();
        settle();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = act.findViewById(R.id.refreshLayout);
        // Twelve Type 1 reports: the first page holds 10, loading more adds the last 2, and the
        // footer then reports no more data.
        assertEquals(10, list.getAdapter().getItemCount());
        TestSupport.loadMore(refresh);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));

        ((EditText) act.findViewById(R.id.et_search)).setText("navy");
        act.findViewById(R.id.iv_search).performClick();
        settle();
        // "navy" matches only "Navy bulk", regardless of case; "Navy card" is Type 2 and never
        // listed.
        assertEquals(1, list.getAdapter().getItemCount());
        // Two searches in a row that find nothing show the empty view again.
        for (String none : new String[]{"velvet", "card"}) {
            ((EditText) act.findViewById(R.id.et_search)).setText(none);
            act.findViewById(R.id.iv_search).performClick();
            settle();
        }
        // The adapter's data is checked directly because an empty view can count as an item.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        ((EditText) act.findViewById(R.id.et_search)).setText("");
        settle();
        ((Spinner) act.findViewById(R.id.sp_dropdown)).setSelection(1);
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));

        String first = text(row(list, 0), R.id.tv_title);
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();
        // Checked on the server (13 posted, 12 left) and on screen (10 rows, then 9).
        assertEquals(12, stored.size());
        assertEquals(9, list.getAdapter().getItemCount());
        assertFalse(first.equals(text(row(list, 0), R.id.tv_title)));
    }

    @Test
    public void reportDetailShowsTheSavedRecipe() {
        plan(PLAN);
        // Saves a Blue recipe so this report is the list's first row.
        save(recipes(BLUE), "Blue");
        MatchColorReportActivity reports = Robolectric.buildActivity(MatchColorReportActivity.class).setup().get();
        settle();
        RecyclerView list = reports.findViewById(R.id.recyclerView);
        row(list, 0).findViewById(R.id.ll_item).performClick();
        ReportDetailActivity detail = start(ReportDetailActivity.class).get();
        settle();

        JsonObject report = TestSupport.server().match.reports(user.Id).get(0);
        JsonObject lab = report.getAsJsonObject("Lab");
        // The detail separates Lab values with four tabs, where the colour card uses three.
        assertEquals("L:" + lab.get("L").getAsDouble() + "\t\t\t\ta:" + lab.get("a").getAsDouble()
                + "\t\t\t\tb:" + lab.get("b").getAsDouble(), text(detail, R.id.tv_no));
        // The formula label followed by the first formula's 1-based number.
        assertEquals(detail.getString(R.string.comm_formula) + "1", text(detail, R.id.tv_formula));
        JsonObject formula = report.getAsJsonArray("fts").get(0).getAsJsonObject().getAsJsonArray("formulas").get(0).getAsJsonObject();
        // Found by adapter type, since other lists reuse the same row ids.
        RecyclerView products = products(detail.getWindow().getDecorView());
        assertEquals(formula.getAsJsonArray("products").size(), products.getAdapter().getItemCount());
        JsonObject product = formula.getAsJsonArray("products").get(0).getAsJsonObject();
        // The Chinese interface shows name; otherwise nameEn.
        assertEquals(product.get(detail.isChinese ? "name" : "nameEn").getAsString(), text(row(products, 0), R.id.tv_name));
        RecyclerView names = detail.findViewById(R.id.recyclerViewL);
        RecyclerView rows = detail.findViewById(R.id.recyclerViewR);
        // Three fastness paths for this plan: washing colour change, washing staining and light
        // colour change, one row each in both lists.
        assertEquals(3, names.getAdapter().getItemCount());
        assertEquals(3, rows.getAdapter().getItemCount());

        // A fastness type named like its parent keeps that parent on the next sibling's path.
        FastnessInfoModel light = new FastnessInfoModel("Light", "Light", 1);
        FastnessInfoModel inner = new FastnessInfoModel("Light", "Light", 2);
        inner.Children.add(new FastnessInfoModel("Fading", "Fading", 3));
        light.Children.add(inner);
        light.Children.add(new FastnessInfoModel("Change", "Change", 4));
        // Starts from an empty result list and an empty parent and walks the tree, giving each
        // leaf its slash-joined path.
        List<FastnessInfoModel> paths = detail.getChild(new ArrayList<>(), new FastnessInfoModel(), Collections.singletonList(light));
        assertEquals("Light/Light/Fading", paths.get(0).TempTypeName);
        assertEquals("Light/Change", paths.get(1).TempTypeName);
    }

    /**
     * Posts a plan parsed from relaxed JSON and fails unless the server answers true; IOException
     * is rethrown unchecked so tests need not declare it.
     */
    private static void plan(String json) {
        try {
            FeasiblePlanInfoModel plan = RetrofitManager.GSON.fromJson(json, FeasiblePlanInfoModel.class);
            assertTrue(RetrofitManager.getRestApi().postFeasiblePlan(plan).execute().body().result);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the hub's private plan field, which is null until the plan has loaded.
     */
    private static FeasiblePlanInfoModel plan(MatchColorHomeActivity hub) {
        return ReflectionHelpers.getField(hub, "mFeasibleModel");
    }

    /** The hub as the Home tile opens it. */
    private static ActivityController<MatchColorHomeActivity> hub() {
        // settle() lets the main screen's fragments attach before they are searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Clicks tab1 on each HomeFragment present; that click is what starts the hub.
            if (f instanceof HomeFragment) {
                f.getView().findViewById(R.id.tab1).performClick();
            }
        }
        ActivityController<MatchColorHomeActivity> hub = start(MatchColorHomeActivity.class);
        settle();
        return hub;
    }

    /** One of the hub's entries, opened from a hub with a plan. */
    private static <T extends Activity> ActivityController<T> open(int card, Class<T> type) {
        MatchColorHomeActivity hub = hub().get();
        // The plan gates the entries, so the click waits until the hub has read it.
        TestSupport.waitFor(() -> plan(hub) != null);
        hub.findViewById(card).performClick();
        ActivityController<T> screen = start(type);
        settle();
        return screen;
    }

    /** Brings up the next screen started (the shell's permission requests aside), checking its class. */
    private static <T extends Activity> ActivityController<T> start(Class<T> type) {
        // A one-element array lets the lambda keep the intent it polled.
        Intent[] intent = new Intent[1];
        // Polls until a screen is started; the intent is taken off the queue.
        TestSupport.waitFor(() -> (intent[0] = started()) != null);
        // Fails if another screen was started first.
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // Built from the started intent so the new screen gets its extras.
        return Robolectric.buildActivity(type, intent[0]).setup();
    }

    /** The next screen started, or null. */
    private static Intent started() {
        Intent intent;
        // Skips intents without a component, such as permission requests, and returns null once
        // the queue is empty.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The recipe screen for a measured-like colour card of this reflectance. */
    private static MatchColorResultActivity recipes(float[] sci) {
        // The card is filled as a measurement would be: Lab and RGB from the app's conversion,
        // D65, 400 nm start, and reflectance in percent.
        LabRgbModel lab = LabRgbUtil.xyz2LabRgb(sci);
        ColorCardBean colour = new ColorCardBean();
        colour.l = lab.L;
        colour.a = lab.a;
        colour.b = lab.b;
        colour.red = lab.red;
        colour.green = lab.green;
        colour.blue = lab.blue;
        colour.illuminantName = "D65";
        colour.refllow = 400;
        colour.spectrums = new double[31];
        for (int i = 0; i < 31; i++) {
            colour.spectrums[i] = sci[i] * 100;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchColorResultActivity.class);
        intent.putExtra(MatchColorResultActivity.COLOR_CARD_EXTRA, colour);
        intent.putExtra(MatchColorResultActivity.MATCH_COLOR_TYPE_EXTRA, MatchColorType.POINT31);
        // Built directly with the POINT31 type, without passing through the hub.
        MatchColorResultActivity act = Robolectric.buildActivity(MatchColorResultActivity.class, intent).setup().get();
        settle();
        return act;
    }

    private static void save(MatchColorResultActivity act, String title) {
        // Save opens a naming dialog; the title is typed there and confirmed.
        act.findViewById(R.id.tv_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(title);
        dialog.findViewById(R.id.btn_ok).performClick();
        // Saving finishes the screen; the wait covers the asynchronous upload.
        TestSupport.waitFor(act::isFinishing);
        // Result code 809 is the same code the hub test feeds back to open the report list.
        assertEquals(809, shadowOf(act).getResultCode());
    }

    private static String firstProduct(MatchColorResultActivity act, SolutionBy31PointResult result) {
        // The first product of the first formula of the first fabric type in this result.
        Product p = result.fabricTypes.get(0).formulas.get(0).products.get(0);
        return act.isChinese ? p.name : p.nameEn;
    }

    /** The first dye on the recipe page shown. */
    private static String shownProduct(MatchColorResultActivity act) {
        RecyclerView products = products(page(act).getView());
        return text(row(products, 0), R.id.tv_name);
    }

    /** The recipe page shown. */
    private static Fragment page(MatchColorResultActivity act) {
        ViewPager pager = act.findViewById(R.id.view_pager);
        // Asks the adapter for the fragment at the pager's current item.
        return ((FragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The list of a recipe's dyes (other lists nest rows of the same id). */
    private static RecyclerView products(View view) {
        // Depth-first search: returns the first RecyclerView with a FormulaProductAdapter, or
        // null.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof FormulaProductAdapter) {
            return (RecyclerView) view;
        }
        // A view that is not a ViewGroup has no children, so the loop is skipped.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = products(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A smooth 31-point reflectance (400–700 nm, fractions) stepping from low to high around mid nm. */
    private static float[] spectrum(double mid, double low, double high) {
        float[] r = new float[31];
        for (int i = 0; i < 31; i++) {
            // Logistic step 15 nm wide, e.g. 45 nm past mid the value is 1 / (1 + e^−3) ≈ 95% of
            // the way from low to high.
            r[i] = (float) (low + (high - low) / (1 + Math.exp(-(400 + 10 * i - mid) / 15)));
        }
        return r;
    }

    /** "L:… a:… b:…" shows the D65 Lab of this reflectance (the app's own conversion). */
    private static void assertLab(float[] sci, String shown) {
        LabRgbModel lab = LabRgbUtil.xyz2LabRgb(sci);
        // Fields may be separated by any whitespace, so both the three- and four-tab layouts
        // match.
        Matcher m = Pattern.compile("L:(\\S+)\\s+a:(\\S+)\\s+b:(\\S+)").matcher(shown);
        // The failure message is the shown text itself.
        assertTrue(shown, m.matches());
        assertEquals(lab.L, Double.parseDouble(m.group(1)), 0.05);
        assertEquals(lab.a, Double.parseDouble(m.group(2)), 0.05);
        assertEquals(lab.b, Double.parseDouble(m.group(3)), 0.05);
    }

    private static void type(RecyclerView grid, int position, Object value) {
        // A Float is formatted with two decimals in the US locale so the decimal mark is a period,
        // e.g. 40.0f gives "40.00"; anything else, like 50 or "", goes through String.valueOf.
        String text = value instanceof Float ? String.format(Locale.US, "%.2f", (Float) value) : String.valueOf(value);
        ((EditText) row(grid, position).findViewById(R.id.et_value)).setText(text);
    }
}
