/*
 * Works through dyestuff groups on the test server. It covers joining an enterprise, listing,
 * creating a group with a fibre and dyes, paging, emptying and saving, searching and deleting,
 * then the refusals and the parameter-mode hand-back. Groups are posted through the REST API and
 * screens are driven by clicks. List rows are counted and clicked with ParameterSettingTest's
 * helpers, and results are passed between screens with its returnResult. Saved groups are read
 * back by id to check what the server stored.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import static com.dorvirio.aidyeing.TestSupport.text;
import static com.dorvirio.aidyeing.ui.matchcolor.ParameterSettingTest.click;
import static com.dorvirio.aidyeing.ui.matchcolor.ParameterSettingTest.count;
import static com.dorvirio.aidyeing.ui.matchcolor.ParameterSettingTest.returnResult;
import static com.dorvirio.aidyeing.ui.matchcolor.ParameterSettingTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.TestSupport;
import com.dorvirio.aidyeing.adapter.DyestuffsGroupAdapter;
import com.dorvirio.aidyeing.model.AddProductRequset;
import com.dorvirio.aidyeing.model.GroupModel;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.EnterpriseRequest;
import com.dorvirio.aidyeing.net.NetApi;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Dyestuff groups from the Mine tab of an enterprise member (parameter mode: ParameterSettingTest). */
@RunWith(RobolectricTestRunner.class)
public class DyestuffsGroupTest {

    @Test
    @Config(qualifiers = "h640dp")
    public void listSearchCreateEditPageAndDelete() throws Exception {
        // An enterprise is created first, because without one the Mine tab refuses the groups
        // screen (see refusals). Then come ten polyester groups, Stock 1 to Stock 10.
        UserModel user = TestSupport.login();
        EnterpriseRequest enterprise = new EnterpriseRequest();
        enterprise.Name = "Dye works";
        assertTrue(api().postEnterprise(enterprise).execute().body().result);
        for (int i = 1; i <= 10; i++) {
            api().postGroup(group("Stock " + i)).execute();
        }

        MainActivity main = TestSupport.mineTab();
        // The enterprise id arrives asynchronously after the Mine tab opens, so the groups entry
        // is tapped only once the id is set.
        TestSupport.waitFor(() -> BaseActivity.getEnterpriseId() > 0);
        main.findViewById(R.id.ll_tab3).performClick();
        DyestuffsGroupActivity list = TestSupport.next(DyestuffsGroupActivity.class);
        View rows = list.getWindow().getDecorView();
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        TestSupport.waitFor(() -> count(rows, R.id.recyclerView) == 10);

        // The new group is named Navy mix and given the second fibre in the popup. The detail
        // screen shows it as Cotton with unit %, and it is saved as FtID 2.
        list.findViewById(R.id.ll_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("Navy mix");
        dialog.findViewById(R.id.ll_alert).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.recyclerView, 1, 0);
        dialog.findViewById(R.id.btn_ok).performClick();
        DyestuffsGroupDetailActivity detail = TestSupport.next(DyestuffsGroupDetailActivity.class);
        assertEquals("Cotton %", text(detail, R.id.tv_fabric) + " " + text(detail, R.id.tv_unit1));
        // Sets a concentration range of 0.5 to 4 and picks dyes from rows 7, 8 and 11; the picker
        // returns them to the detail screen as its result.
        TestSupport.type(detail, R.id.et_min_concentration, "0.5");
        TestSupport.type(detail, R.id.et_max_concentration, "4");
        detail.findViewById(R.id.ll_add).performClick();
        AddDyestuffActivity dyes = TestSupport.next(AddDyestuffActivity.class);
        for (int i : new int[]{7, 8, 11}) {
            click(dyes.getWindow().getDecorView(), R.id.recyclerView, i, 0);
        }
        dyes.findViewById(R.id.tv_ok).performClick();
        returnResult(detail, dyes);
        // Saving closes the detail screen. Given the result, the list shows Navy mix at the top
        // while still ten rows long, so the newest group comes first.
        detail.findViewById(R.id.tv_save).performClick();
        TestSupport.waitFor(detail::isFinishing);
        returnResult(list, detail);
        TestSupport.waitFor(() -> count(rows, R.id.recyclerView) == 10 && "Navy mix".equals(item(list, 0).Title));

        // The stored group keeps type 1, fibre 2, the logged-in user as creator, the range, and
        // the three dyes in pick order.
        GroupModel saved = api().getGroupById(item(list, 0).Id).execute().body().result;
        assertEquals(1, saved.Type);
        assertEquals(2, saved.FtID);
        assertEquals(user.Name, saved.CreateName);
        assertEquals(0.5, saved.Minconcentration, 0);
        assertEquals(4, saved.Maxconcentration, 0);
        assertEquals("Reactive Navy, Reactive Blue, Reactive Black", saved.Fuel.get(0).nameEn + ", "
                + saved.Fuel.get(1).nameEn + ", " + saved.Fuel.get(2).nameEn);

        // Eleven groups: pulling up through the list's footer brings the second page, the oldest.
        assertTrue(refresh.autoLoadMore());
        // Idles the main looper in 100 ms steps until the eleventh row is in and the refresh
        // layout is back to its idle state.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return count(rows, R.id.recyclerView) == 11 && refresh.getState() == RefreshState.None;
        });
        assertEquals("Stock 1", item(list, 10).Title);

        // Emptied of its dyes, the group asks to be saved on back, and is saved with none.
        click(rows, R.id.recyclerView, 0, R.id.ll_item);
        // Opens Navy mix, the top row, for editing.
        DyestuffsGroupDetailActivity edit = TestSupport.next(DyestuffsGroupDetailActivity.class);
        // Deleting the first dye three times empties the dye list.
        for (int i = 0; i < 3; i++) {
            click(edit.getWindow().getDecorView(), R.id.recyclerView, 0, R.id.iv_del);
        }
        edit.findViewById(R.id.ll_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestSupport.waitFor(edit::isFinishing);
        // The server copy then has no dye list at all: null, not an empty list.
        assertNull(api().getGroupById(saved.Id).execute().body().result.Fuel);
        returnResult(list, edit);
        // Back on the list, the first page is ten rows again.
        TestSupport.waitFor(() -> count(rows, R.id.recyclerView) == 10);

        // Searching Navy finds only the new group. Deleting it empties the list, and the server
        // then answers 404 for its id.
        TestSupport.type(list, R.id.et_search, "Navy");
        list.findViewById(R.id.iv_search).performClick();
        TestSupport.waitFor(() -> count(rows, R.id.recyclerView) == 1);
        click(rows, R.id.recyclerView, 0, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestSupport.waitFor(() -> count(rows, R.id.recyclerView) == 0);
        assertEquals(404, api().getGroupById(saved.Id).execute().body().code);
    }

    @Test
    public void refusals() throws Exception {
        TestSupport.login();
        MainActivity main = TestSupport.mineTab();
        main.findViewById(R.id.ll_tab3).performClick();
        // A user without an enterprise gets the not-joined toast and no new screen.
        assertEquals(main.getString(R.string.not_join_team), toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        int id = api().postGroup(group("Reds")).execute().body().result;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DyestuffsGroupActivity.class);
        // The list is opened directly. The create dialog refuses a missing name, then a missing
        // fibre, and stays open after both.
        DyestuffsGroupActivity list = Robolectric.buildActivity(DyestuffsGroupActivity.class, intent).setup().get();
        list.findViewById(R.id.ll_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(list.getString(R.string.match_enter_group_name), toast());
        ((TextView) dialog.findViewById(R.id.et_name)).setText("Blues");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(list.getString(R.string.match_please_select_fiber), toast());
        assertTrue(dialog.isShowing());

        GroupModel group = api().getGroupById(id).execute().body().result;
        DyestuffsGroupDetailActivity detail = Robolectric.buildActivity(DyestuffsGroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DyestuffsGroupDetailActivity.class).putExtra("model_extra", group)).setup().get();
        // A minimum above the maximum is refused and the screen stays open. The server's maximum
        // stays 0, so nothing was saved.
        TestSupport.type(detail, R.id.et_min_concentration, "5");
        TestSupport.type(detail, R.id.et_max_concentration, "2");
        detail.findViewById(R.id.tv_save).performClick();
        assertEquals(detail.getString(R.string.match_conc_alert1), toast());
        assertFalse(detail.isFinishing());
        assertEquals(0, api().getGroupById(id).execute().body().result.Maxconcentration, 0);

        // A concentration that is not a number is refused the same way, and back offers to save.
        ShadowToast.reset();
        // Toasts were reset just before, so the same message has to be shown again for 2,5.
        TestSupport.type(detail, R.id.et_max_concentration, "2,5");
        detail.findViewById(R.id.tv_save).performClick();
        assertEquals(detail.getString(R.string.match_conc_alert1), toast());
        assertFalse(detail.isFinishing());
        // Back with unsaved changes opens a new dialog, distinct from the create dialog.
        detail.findViewById(R.id.ll_back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask != dialog && ask.isShowing());
    }

    /** Parameter mode: a group picked and then deleted is not handed back as picked. */
    @Test
    public void deletedPickIsNotReturned() throws Exception {
        TestSupport.login();
        api().postGroup(group("Reds")).execute();
        // Opens parameter mode with its id and argument extras. The single group is picked through
        // its left view and then deleted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DyestuffsGroupActivity.class)
                .putExtra(DyestuffsGroupActivity.IS_PARAM_SETTING, true).putExtra("id_extra", 1).putExtra("arg_param1", 1);
        DyestuffsGroupActivity list = Robolectric.buildActivity(DyestuffsGroupActivity.class, intent).setup().get();
        View rows = list.getWindow().getDecorView();
        TestSupport.waitFor(() -> count(rows, R.id.recyclerView) == 1);
        click(rows, R.id.recyclerView, 0, R.id.leftView);
        click(rows, R.id.recyclerView, 0, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestSupport.waitFor(() -> count(rows, R.id.recyclerView) == 0);
        // OK returns result code 806 with an empty list, so the deleted pick is not handed back.
        list.findViewById(R.id.tv_ok).performClick();
        assertEquals(806, shadowOf(list).getResultCode());
        assertTrue(shadowOf(list).getResultIntent().getParcelableArrayListExtra(DyestuffsGroupActivity.RESULT_LIST_EXTRA).isEmpty());
    }

    /** A system-data group for polyester. */
    private static AddProductRequset group(String title) {
        // Type 1, fibre 1 with its English name, and unit %. postGroup returns the id the server
        // gives the group.
        AddProductRequset g = new AddProductRequset();
        g.Title = title;
        g.Type = 1;
        g.FtId = 1;
        g.FtNameEn = "Polyester";
        g.Unit = "%";
        return g;
    }

    private static GroupModel item(DyestuffsGroupActivity list, int position) {
        // The adapter's model for a row, used to read the titles and ids the list holds.
        return ((DyestuffsGroupAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getItem(position);
    }

    private static NetApi api() {
        return RetrofitManager.getRestApi();
    }
}
