/*
 * Drives the parameter screen through Robolectric: it picks fabrics, illuminants, fastness tests,
 * a standard and dyes on the own-data and system-data tabs, confirms, and then reads the saved
 * plan back over the REST API. open() starts the screen and polls the main looper until both tabs
 * have reopened their "more" section. setUp arranges that section to reopen as the sign that a tab
 * has finished loading. click() scrolls a list to a position and waits for the row to be bound
 * before clicking it, and returnResult() hands a picker screen's result back before the tab is
 * read again. The second test checks each refusal through the latest toast and ends by showing
 * that no plan was saved.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import static com.dorvirio.aidyeing.TestSupport.idle;
import static com.dorvirio.aidyeing.TestSupport.returnTo;
import static com.dorvirio.aidyeing.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.TestSupport;
import com.dorvirio.aidyeing.model.AddProductRequset;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.Plans;
import com.dorvirio.aidyeing.net.RetrofitManager;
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

/** The matching parameters on the own-data and system-data tabs, saved as the plans the matching screens read. */
@RunWith(RobolectricTestRunner.class)
public class ParameterSettingTest {

    @Before
    public void setUp() {
        TestSupport.login();
        // The "more" section was left open: each tab reopens it when it has read the saved plan,
        // the last step of its load chain.
        MMKV.defaultMMKV().encode("mmkv_param_sett_is_expand_more", "NORMAL_DOWN");
    }

    @Test
    public void ownAndSystemPlansAreSavedAndRead() throws Exception {
        // A group of Type 2 for fabric id 2 is posted first so the own-data tab's group picker has
        // a row to pick; its server id is matched against plan.Group after saving.
        AddProductRequset group = new AddProductRequset();
        group.Title = "Own reds";
        group.Type = 2;
        group.FtId = 2;
        group.FtNameEn = "Cotton";
        int groupId = RetrofitManager.getRestApi().postGroup(group).execute().body().result;

        ParameterSettingActivity screen = open();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        View own = tab(screen, IndependentDataFragment.class);
        // On this tab, fabric row 1 is saved as Cotton, and the first row of flowRecycler1 as the
        // D65 illuminant, as the plan(2) checks below show.
        click(own, R.id.fabricRecycler, 1, 0);
        click(own, R.id.flowRecycler1, 0, 0);
        // radio2 is saved as ProductSelect 2, and the group chosen next fills plan.Group.
        own.findViewById(R.id.radio2).performClick();
        own.findViewById(R.id.ll_add_group).performClick();
        DyestuffsGroupActivity groups = TestSupport.next(DyestuffsGroupActivity.class);
        // Ticks the left view of the first group row, which the Group assertion below shows is the
        // group posted above.
        click(groups.getWindow().getDecorView(), R.id.recyclerView, 0, R.id.leftView);
        groups.findViewById(R.id.tv_ok).performClick();
        returnResult(screen, groups);
        own.findViewById(R.id.tv_confirm).performClick();
        // Confirming closes the screen with result code 804 once the save is done, so the read of
        // plan(2) must wait for it.
        TestSupport.waitFor(screen::isFinishing);
        assertEquals(804, shadowOf(screen).getResultCode());

        // Data type 2 holds the own-data tab's plan. The system tab below saves under the type
        // read from mmkv_data_type.
        FeasiblePlanInfoModel plan = plan(2);
        assertEquals("Cotton", plan.FabricName.nameEn);
        assertEquals("D65", plan.IlluminantNames.get(0).name);
        assertEquals(2, plan.ProductSelect);
        assertEquals(groupId, plan.Group.get(0).Id);

        screen = open();
        View system = tab(screen, SystemDataFragment.class);
        // Here fabric row 0 is saved as Polyester, and the first row of each of the three
        // illuminant lists gives D65, A and HZ, in that order.
        click(system, R.id.fabricRecycler, 0, 0);
        click(system, R.id.flowRecycler1, 0, 0);
        click(system, R.id.flowRecycler2, 0, 0);
        click(system, R.id.flowRecycler3, 0, 0);
        // The third illuminant's label updates as soon as its row is picked, before anything is
        // saved.
        assertEquals("HZ", text(system, R.id.tv_third_light));
        click(system, R.id.flowRecycler6, 1, 0);
        system.findViewById(R.id.ll_add_fastness).performClick();
        AddFastnessActivity fastness = TestSupport.next(AddFastnessActivity.class);
        View rows = fastness.getWindow().getDecorView();
        // In the fastness picker, row 0's right view opens a dialog. Row 1 of the dialog's list is
        // ticked and confirmed, and then row 1's left view is ticked. The plan shows this as
        // Washing, with Staining selected, followed by Rubbing.
        click(rows, R.id.recyclerView, 0, R.id.rightView);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.recyclerView, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        click(rows, R.id.recyclerView, 1, R.id.leftView);
        fastness.findViewById(R.id.tv_confirm).performClick();
        // The tab's own recyclerView now holds the two fastness tests chosen in the picker.
        assertEquals(2, count(system, R.id.recyclerView));
        // Row 0 of flowRecycler4 becomes the ISO standard checked below.
        click(system, R.id.flowRecycler4, 0, 0);
        system.findViewById(R.id.radio3).performClick();
        system.findViewById(R.id.ll_add_dyestuff).performClick();
        AddDyestuffActivity dyes = TestSupport.next(AddDyestuffActivity.class);
        // Dye rows 0, 4 and 8 give three dyes, the fewest that radio3 accepts (see the second
        // test); the plan keeps them in pick order, from Disperse Yellow to Disperse Blue.
        for (int i : new int[]{0, 4, 8}) {
            click(dyes.getWindow().getDecorView(), R.id.recyclerView, i, 0);
        }
        dyes.findViewById(R.id.tv_ok).performClick();
        returnResult(screen, dyes);
        system.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(screen::isFinishing);
        // The system tab closes with a primary_id extra of 1, whereas the own-data tab closed with
        // result code 804.
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("primary_id", 0));

        // The matching screens read the plan of the data type saved last.
        plan = plan(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1));
        assertEquals(1, plan.Type);
        assertEquals("Polyester", plan.FabricName.nameEn);
        // The three illuminants are stored in the order of their lists: D65, then A, then HZ.
        assertEquals("D65 A HZ", plan.IlluminantNames.get(0).name + " " + plan.IlluminantNames.get(1).name
                + " " + plan.IlluminantNames.get(2).name);
        assertEquals("ISO", plan.Standrad.name);
        Plans washing = plan.Fastness.get(0).child.get(0);
        assertEquals("Washing ISO 105-C10", washing.nameEn);
        assertEquals("Staining", washing.child.get(1).nameEn);
        // IsSelct 1 marks the sub-item ticked in the dialog; the other sub-item stays at 0.
        assertEquals(1, washing.child.get(1).IsSelct);
        assertEquals(0, washing.child.get(0).IsSelct);
        assertEquals("Rubbing ISO 105-X12", plan.Fastness.get(0).child.get(1).nameEn);
        assertEquals("AZO free", plan.eps.get(0).nameEn);
        assertEquals(3, plan.ProductSelect);
        assertEquals("Disperse Yellow", plan.Fuel.get(0).nameEn);
        assertEquals("Disperse Blue", plan.Fuel.get(2).nameEn);

        // Reopened, the system tab shows the saved plan.
        screen = open();
        system = tab(screen, SystemDataFragment.class);
        // tv_auxiliary shows the second illuminant, A, so the reopened tab has loaded the saved
        // plan back into its controls.
        assertEquals("A", text(system, R.id.tv_auxiliary));
        assertEquals("ISO", text(system, R.id.tv_fastness_std));
        assertEquals(3, count(system, R.id.dyeRecyclerView));
    }

    @Test
    public void refusesWhatItChecks() throws Exception {
        // Nothing is saved before this test, so the closing assertNull(plan(1)) shows that every
        // confirm below was refused.
        ParameterSettingActivity screen = open();
        View system = tab(screen, SystemDataFragment.class);
        // An illuminant is picked with no fabric; confirming and adding fastness are both refused
        // with the same fiber toast.
        click(system, R.id.flowRecycler1, 0, 0);
        system.findViewById(R.id.tv_confirm).performClick();
        assertEquals(screen.getString(R.string.match_please_select_fiber), toast());
        system.findViewById(R.id.ll_add_fastness).performClick();
        assertEquals(screen.getString(R.string.match_please_select_fiber), toast());

        // Fabric row 2 is Nylon, and with flowRecycler6 row 0 on, confirming asks for fastness on
        // Nylon. A second click toggles that row off so the next checks get past this rule.
        click(system, R.id.fabricRecycler, 2, 0);
        click(system, R.id.flowRecycler6, 0, 0);
        system.findViewById(R.id.tv_confirm).performClick();
        assertEquals(String.format(screen.getString(R.string.match_add_fastness_on), "Nylon"), toast());
        click(system, R.id.flowRecycler6, 0, 0);

        // radio2 with no group chosen is refused.
        system.findViewById(R.id.radio2).performClick();
        system.findViewById(R.id.tv_confirm).performClick();
        assertEquals(screen.getString(R.string.match_select_at_least_one_group), toast());

        system.findViewById(R.id.radio3).performClick();
        system.findViewById(R.id.ll_add_dyestuff).performClick();
        AddDyestuffActivity dyes = TestSupport.next(AddDyestuffActivity.class);
        // Two dyes, one short of the three that radio3 needs.
        click(dyes.getWindow().getDecorView(), R.id.recyclerView, 0, 0);
        click(dyes.getWindow().getDecorView(), R.id.recyclerView, 1, 0);
        dyes.findViewById(R.id.tv_ok).performClick();
        returnResult(screen, dyes);
        system.findViewById(R.id.tv_confirm).performClick();
        assertEquals(screen.getString(R.string.match_select_at_least_three_dyestuffs), toast());

        // Ten dyes at most: the picker refuses an eleventh, then the tab refuses to open it again.
        system.findViewById(R.id.ll_add_dyestuff).performClick();
        dyes = TestSupport.next(AddDyestuffActivity.class);
        // Rows 2 to 10 are nine clicks on top of the two dyes already chosen, so the last click
        // would be the eleventh dye and the picker answers it with the limit toast.
        for (int i = 2; i <= 10; i++) {
            click(dyes.getWindow().getDecorView(), R.id.recyclerView, i, 0);
        }
        String limit = String.format(screen.getString(R.string.match_add_limit_alert), "10");
        assertEquals(limit, toast());
        dyes.findViewById(R.id.tv_ok).performClick();
        returnResult(screen, dyes);
        // count() reads the adapter, so all ten dyes count even if not all are on screen.
        assertEquals(10, count(system, R.id.dyeRecyclerView));
        // Clears the earlier limit toast so the one read next can only come from this click.
        ShadowToast.reset();
        system.findViewById(R.id.ll_add_dyestuff).performClick();
        assertEquals(limit, toast());
        // The refused click starts no picker.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(plan(1));
    }

    /** Opens the screen as the matching hub does (start page) and waits until both tabs have loaded. */
    static ParameterSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParameterSettingActivity.class);
        // arg_param1 is true, as when the screen opens as the start page.
        ParameterSettingActivity screen = Robolectric.buildActivity(ParameterSettingActivity.class,
                intent.putExtra("arg_param1", true)).setup().get();
        // Each poll runs 20 ms of main-looper time and then counts fragments whose
        // expand_more_container is visible. It returns once two are, because a tab reopens that
        // section only at the end of its load chain.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            int loaded = 0;
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                loaded += f.getView().findViewById(R.id.expand_more_container).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            return loaded == 2;
        });
        return screen;
    }

    /**
     * Returns the root view of the first fragment of this class, and fails with the class as its
     * message when the screen holds none.
     */
    static View tab(ParameterSettingActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    /** Clicks a row of a list, or a view in that row, once the list shows it. */
    static void click(View root, int listId, int position, int viewId) {
        RecyclerView list = root.findViewById(listId);
        // scrollToPosition only requests a layout, so the row's holder can stay null until the
        // looper runs; the poll below waits for it.
        list.scrollToPosition(position);
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // viewId 0 clicks the row itself. performClick returns false when no click listener is
        // set, so the assert catches a click that did nothing.
        assertTrue((viewId == 0 ? row : row.findViewById(viewId)).performClick());
        // Idles so work posted by the click is done before the next read.
        idle();
    }

    static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void returnResult(Activity to, Activity from) {
        // Idles after handing the result back so the starting screen has applied it before it is
        // read.
        returnTo(to, from);
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A blocking call; result is null when no plan of this type has been saved, which the second
     * test relies on.
     */
    static FeasiblePlanInfoModel plan(int type) throws Exception {
        return RetrofitManager.getRestApi().getFeasiblePlanByType(type).execute().body().result;
    }
}
