/*
 * Drives the colour-card book under Robolectric, using the cards imported before each test. It
 * covers paging and search by code, picking one standard and up to four batch cards and comparing
 * them, measuring a sample with a simulated colorimeter to get a custom code, pausing the sample
 * screen, handing a picked card to matching, and ranking the nearest cards when distances tie.
 * Screens are reached by real clicks, and each next activity is taken from what the previous one
 * started. Helpers reach the pager's page fragments and each grid's card views, which are keyed by
 * card code. A helper also computes the CIE76 colour difference that the assertions compare
 * against.
 */
package com.dorvirio.aidyeing.ui.coloro;

import static com.dorvirio.aidyeing.TestSupport.idle;
import static com.dorvirio.aidyeing.TestSupport.row;
import static com.dorvirio.aidyeing.TestSupport.settle;
import static com.dorvirio.aidyeing.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.TestSupport;
import com.dorvirio.aidyeing.greendao.ColorsBeanDao;
import com.dorvirio.aidyeing.greendao.ColorsBeanDaoHelper;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.device.LabRgbModel;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.bluetooth.ColorimeterRig;
import com.dorvirio.aidyeing.ui.matchcolor.ColorCardActivity;
import com.dorvirio.aidyeing.ui.matchcolor.ParameterSettingActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ColorsUtil;
import com.dorvirio.aidyeing.utils.LabRgbUtil;
import com.dorvirio.aidyeing.weight.view.ColorSeekBar;
import com.dorvirio.aidyeing.weight.view.ColorsView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import standin.instrument.Colorimeter;

/** The COLORO card book from the Home tile, with the cards of assets/colors.xls. */
@RunWith(RobolectricTestRunner.class)
public class ColorsBookTest {
    /**
     * The same Bluetooth address goes to the simulated colorimeter, to the connection and to the
     * stored device setting, so all three refer to one device.
     */
    private static final String ADDRESS = "A4:C1:38:6B:00:07";

    @Before
    public void importCards() {
        // Fills the card table before each test. Apart from the 63-page count, the page contents
        // checked below are read back from this table rather than written into the test.
        TestSupport.importCards();
    }

    @Test
    public void browsePagesAndSearchByCode() {
        ColorsActivity act = open();
        ViewPager2 pager = act.findViewById(R.id.viewPager);
        // There is one pager item per card page. Moving the seek bar to 62 lands on the last item,
        // and the label is one-based, so it reads page 63.
        assertEquals(63, pager.getAdapter().getItemCount());
        ((ColorSeekBar) act.findViewById(R.id.seek_bar)).setColorBarPosition(62);
        idle();
        assertEquals(62, pager.getCurrentItem());
        assertEquals(act.getString(R.string.comm_page_num, 63), text(act, R.id.tv_page));

        // Takes the fifth card of page 40 and searches by its trimmed code. A hit turns the pager
        // to zero-based position 39, shows page 40, and gives that card's view a GradientDrawable
        // background.
        ColorsBean card = ColorsBeanDaoHelper.getDataByPage(40).get(4);
        search(act, card.colors_no.trim());
        assertEquals(39, pager.getCurrentItem());
        assertEquals(act.getString(R.string.comm_page_num, 40), text(act, R.id.tv_page));
        assertTrue(((View) grid(act, 39).getCurrentPageViews().get(card.colors_no)).getBackground() instanceof GradientDrawable);

        // An unknown code leaves the pager where it was and toasts the code followed by the
        // not-exist message.
        search(act, "999-99-99");
        assertEquals(39, pager.getCurrentItem());
        assertEquals("999-99-99" + act.getString(R.string.coloro_no_not_exist), ShadowToast.getTextOfLatestToast());
    }

    /** A (standard), B, A unpicked, C made standard in the dialog, D-F; a sixth is refused; C deleted, G becomes the standard. */
    @Test
    public void pickStandardAndBatchesThenCompare() {
        // Cards 0 to 6 of page 1 play the parts A to G. The first tap makes A the standard, and a
        // second tap on A removes it. C's tap then brings up a dialog; choosing its first option
        // and confirming makes C the standard, as row 0 shows later.
        ColorsActivity act = open();
        List<ColorsBean> cards = ColorsBeanDaoHelper.getDataByPage(1);
        ColorsView grid = grid(act, 0);
        RecyclerView picks = act.findViewById(R.id.recyclerView);
        ColorsBean b = cards.get(1), c = cards.get(2), g = cards.get(6);

        tap(grid, cards.get(0));
        tap(grid, b);
        tap(grid, cards.get(0));
        tap(grid, c);
        Dialog roles = ShadowDialog.getLatestDialog();
        RecyclerView options = roles.findViewById(R.id.recyclerView);
        row(options, 0).performClick();
        roles.findViewById(R.id.tv_confirm).performClick();
        // Cards 3 to 5 (D, E, F) bring the list to five: C as standard plus B, D, E and F. G is
        // then refused with the at-most-five toast, and the count stays 5.
        for (int i = 3; i < 6; i++) {
            tap(grid, cards.get(i));
        }
        tap(grid, g);
        assertEquals(act.getString(R.string.color_blocks_at_most5), ShadowToast.getTextOfLatestToast());
        assertEquals(5, picks.getAdapter().getItemCount());

        assertEquals(c.colors_no.trim(), text(row(picks, 0), R.id.tv_color_no));
        // Deleting the standard C frees a place. G, tapped next, fills row 0 as the new standard
        // rather than as a batch.
        row(picks, 0).findViewById(R.id.iv_del).performClick();
        tap(grid, g);
        assertEquals(act.getString(R.string.coloro_std_block), text(row(picks, 0), R.id.tv_title));
        assertEquals(g.colors_no.trim(), text(row(picks, 0), R.id.tv_color_no));

        // The compare screen shows G as standard and the four batches in pick order, with B first.
        // Row 1 of the difference list holds B's dL and dE against G, formatted the way the app
        // formats numbers.
        act.findViewById(R.id.tv_start_color_compare).performClick();
        ColorCompareActivity compare = TestSupport.next(ColorCompareActivity.class);
        assertEquals(g.colors_no.trim(), text(compare, R.id.tv_standard_sample_no));
        LinearLayout batches = compare.findViewById(R.id.ll_container);
        assertEquals(4, batches.getChildCount());
        assertEquals(b.colors_no.trim(), text(batches.getChildAt(0), R.id.tv_batch_sample_no));
        RecyclerView diffs = compare.findViewById(R.id.recyclerViewR);
        View first = row(diffs, 1);
        assertEquals(ArgusUtils.formatNumber(b.colors_l - g.colors_l), text(first, R.id.tv_dl));
        assertEquals(ArgusUtils.formatNumber(de(b, g.colors_l, g.colors_a, g.colors_b)), text(first, R.id.tv_de));
    }

    @Test
    public void customCodeFromMeasuredSample() {
        // Sets up a simulated CL-200 at ADDRESS, loaded with the reflectance of the fifth card on
        // page 30. The reflectance is converted with the app's own spectrum helpers, so the
        // measured Lab should reproduce that card.
        Colorimeter cl = ColorimeterRig.install("CL-200", ADDRESS);
        ColorsBean source = ColorsBeanDaoHelper.getDataByPage(30).get(4);
        float[] sci = ColorsUtil.getSpectrumDivide100(ColorsUtil.get31Spectrum(source.spectrum));
        cl.place(sci);
        ColorsActivity act = open();
        act.findViewById(R.id.tv_custom_color_card).performClick();
        CustomColorCardActivity intro = TestSupport.next(CustomColorCardActivity.class);
        intro.findViewById(R.id.tv_start_qc).performClick();
        CustomColorCardStdSampleActivity std = TestSupport.next(CustomColorCardStdSampleActivity.class);

        // Three taps on start meet three states in turn. Not connected gives the error dialog.
        // Connected with a stored address but not calibrated gives the adjust dialog. After
        // calibration, the measuring dialog opens.
        std.findViewById(R.id.tv_start_qc).performClick();
        assertTrue(showing(std, "mErrorDialog"));
        BLeService.getInstance().connect(ADDRESS);
        TestSupport.waitFor(() -> BLeService.getInstance().isConnected());
        MMKV.defaultMMKV().encode("mmkv_device_address", ADDRESS);
        std.findViewById(R.id.tv_start_qc).performClick();
        assertTrue(showing(std, "mAdjustDialog"));
        ColorimeterRig.calibrated(ADDRESS);
        std.findViewById(R.id.tv_start_qc).performClick();
        Dialog measure = ShadowDialog.getLatestDialog();
        RecyclerView readings = measure.findViewById(R.id.recyclerView);
        // Each OK takes one reading, and the test waits until the list holds i rows. A fifth OK,
        // after four readings, moves on to the code screen.
        for (int i = 1; i <= 4; i++) {
            measure.findViewById(R.id.btn_ok).performClick();
            int n = i;
            TestSupport.waitFor(() -> readings.getAdapter().getItemCount() == n);
        }
        measure.findViewById(R.id.btn_ok).performClick();
        CustomCodeActivity code = TestSupport.next(CustomCodeActivity.class);

        // Ranks every card by CIE76 distance from the measured Lab. The nearest must be the source
        // card itself.
        LabRgbModel lab = LabRgbUtil.xyz2LabRgb(sci);
        List<ColorsBean> all = ColorsBeanDaoHelper.findAll();
        Collections.sort(all, Comparator.comparingDouble(b -> de(b, lab.L, lab.a, lab.b)));
        assertEquals(source.colors_no, all.get(0).colors_no);
        RecyclerView cells = code.findViewById(R.id.recyclerView);
        // The nine cells form a 3x3 grid with the sample in cell 4, the centre. rank[i] is the
        // 1-based nearness of the card in cell i. The top row holds ranks 1 to 3, and ranks 4 to 8
        // run clockwise down the right, along the bottom and up the left.
        int[] rank = {1, 2, 3, 8, 0, 4, 7, 6, 5};
        for (int i = 0; i < 9; i++) {
            if (i != 4) {
                assertEquals(all.get(rank[i] - 1).colors_no.trim(), text(row(cells, i), R.id.tv_no));
            }
        }
        // The centre cell shows the sample's own b after a three-character prefix. The heading
        // starts as the custom code and changes to the source card's code once the nearest cell is
        // tapped.
        assertEquals(lab.b, Double.parseDouble(text(row(cells, 4), R.id.tv_b).substring(3)), 1e-4);
        assertEquals(ColorsUtil.getCustomCode(lab), text(code, R.id.tv_checked_color_no));
        row(cells, 0).performClick();
        assertEquals(source.colors_no.trim(), text(code, R.id.tv_checked_color_no));
    }

    /** A prompt over the sample screen pauses it without a stop; it resumes as before. */
    @Test
    public void sampleScreenResumesAfterAPauseWithoutStop() {
        // The sample screen is rebuilt from the intent the intro started and driven through its
        // controller, so pause and resume can be called with no stop between them.
        ColorsActivity act = open();
        act.findViewById(R.id.tv_custom_color_card).performClick();
        TestSupport.next(CustomColorCardActivity.class).findViewById(R.id.tv_start_qc).performClick();
        ActivityController<CustomColorCardStdSampleActivity> std = Robolectric.buildActivity(
                CustomColorCardStdSampleActivity.class, TestSupport.nextStarted()).setup();
        std.pause().resume();
        assertFalse(std.get().isFinishing());
    }

    /** Without a plan, match sends the user to the parameters; with one, the picked card goes to the colour card. */
    @Test
    public void matchHandsThePickedCardToTheColourCard() throws Exception {
        TestSupport.login();
        ColorsActivity act = open();
        // The sixth card of page 1 is the only pick, so it sits in row 0. The first match, with no
        // plan on the server, toasts and starts the parameter screen; that intent is kept so a
        // result can be returned for it.
        ColorsBean card = ColorsBeanDaoHelper.getDataByPage(1).get(5);
        tap(grid(act, 0), card);
        RecyclerView picks = act.findViewById(R.id.recyclerView);
        row(picks, 0).findViewById(R.id.tv_match).performClick();
        assertEquals(act.getString(R.string.match_parameter_sett_first_alert), ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(act).getNextStartedActivity();
        assertEquals(ParameterSettingActivity.class.getName(), settings.getComponent().getClassName());

        // Posts a plan of type 1 with the D65 illuminant, then answers the kept intent with result
        // code 804. After settling, the second match opens the colour card with the picked card's
        // code and its L.
        FeasiblePlanInfoModel plan = new FeasiblePlanInfoModel();
        plan.Type = 1;
        plan.IlluminantNames = new ArrayList<>();
        plan.IlluminantNames.add(new Base(1, "D65"));
        assertTrue(RetrofitManager.getRestApi().postFeasiblePlan(plan).execute().body().result);
        shadowOf(act).receiveResult(settings, 804, null);
        settle();
        row(picks, 0).findViewById(R.id.tv_match).performClick();
        ColorCardActivity colourCard = TestSupport.next(ColorCardActivity.class);
        assertEquals(card.colors_no.trim(), text(colourCard, R.id.tv_no));
        assertTrue(text(colourCard, R.id.tv_lab).startsWith("L:" + card.colors_l));
    }

    /** Equal distances: the sort of the whole table for the nearest cards must not break on ties. */
    @Test
    public void nearestCardsSurviveEqualDistances() {
        // Empties the card table so that only the cards built below are ranked.
        ColorsBeanDao dao = ArgusApp.getInstance().getSession().getColorsBeanDao();
        dao.deleteAll();
        // Each '0' in ties gives a card with L 51 and each '1' a card with L 52; a and b are left
        // unset. That makes 15 cards at 51 and 17 at 52 among the 32.
        String ties = "10100110111001011011001110000101";
        List<ColorsBean> cards = new ArrayList<>();
        for (int i = 0; i < ties.length(); i++) {
            ColorsBean b = new ColorsBean();
            b.colors_no = "001-50-" + i;
            b.colors_l = 51 + ties.charAt(i) - '0';
            cards.add(b);
        }
        dao.insertInTx(cards);
        // Against L 50 with the same a and b, the 15 cards at L 51 lie at distance 1 and the 17 at
        // L 52 at distance 2. So the eight nearest must all be at 1, however the sort orders equal
        // distances.
        LabRgbModel sample = new LabRgbModel();
        sample.L = 50;
        List<ColorsBean> nearest = LabRgbUtil.getDeValueList(sample, 8);
        assertEquals(8, nearest.size());
        for (ColorsBean b : nearest) {
            assertEquals(1, b.de, 1e-9);
        }
    }

    /** ColorsActivity as the Home tile opens it. */
    private static ColorsActivity open() {
        ColorsActivity act = TestSupport.tile(R.id.tab4, ColorsActivity.class);
        // Settles the looper so the pager and its page fragments are built before tests look them
        // up.
        settle();
        return act;
    }

    private static double de(ColorsBean b, double l, double a, double bb) {
        // Plain Euclidean distance in L, a and b. For example, L 60 against L 57 with equal a and
        // b gives 3.
        return Math.sqrt(Math.pow(b.colors_l - l, 2) + Math.pow(b.colors_a - a, 2) + Math.pow(b.colors_b - bb, 2));
    }

    private static boolean showing(Activity act, String dialog) {
        // Reads a private dialog field by name and calls isShowing on it reflectively, so the
        // field name given must match the activity's field exactly.
        Object d = ReflectionHelpers.getField(act, dialog);
        return ReflectionHelpers.callInstanceMethod(d, "isShowing");
    }

    private static void search(ColorsActivity act, String code) {
        ((EditText) act.findViewById(R.id.et_search)).setText(code);
        // Idles the main looper after tapping search, so the page change and any toast land before
        // the asserts.
        act.findViewById(R.id.iv_search).performClick();
        idle();
    }

    private static ColorsView grid(ColorsActivity act, int position) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // equals the position when the default ids are used. The fragment's root view is that
        // page's ColorsView.
        return (ColorsView) act.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    private static void tap(ColorsView grid, ColorsBean card) {
        ((View) grid.getCurrentPageViews().get(card.colors_no)).performClick();
        // Card views are looked up by the untrimmed colors_no, while on-screen texts are compared
        // trimmed. Idling lets the pick list update before the next tap.
        idle();
    }
}
