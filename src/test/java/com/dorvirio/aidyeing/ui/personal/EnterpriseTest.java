/*
 * Takes one enterprise through its whole life against the server that server() exposes. Four users
 * take part: an admin who creates it, a member who is passed, an applicant who is passed and later
 * removed, and an applicant whose application is deleted. Screens are reached from the Mine tab's
 * enterprise entry, and each effect on the server is checked on the stored user record returned by
 * user(). use() switches the current user by rewriting the stored login id and the REST token, so
 * the next mine() loads that user. row() sees only rows a list has laid out, and the 2000 dp tall
 * configuration gives the lists room for all of them.
 */
package com.dorvirio.aidyeing.ui.personal;

import static com.dorvirio.aidyeing.TestSupport.login;
import static com.dorvirio.aidyeing.TestSupport.next;
import static com.dorvirio.aidyeing.TestSupport.nextStarted;
import static com.dorvirio.aidyeing.TestSupport.returnTo;
import static com.dorvirio.aidyeing.TestSupport.server;
import static com.dorvirio.aidyeing.TestSupport.tapDialogOk;
import static com.dorvirio.aidyeing.TestSupport.settle;
import static com.dorvirio.aidyeing.TestSupport.text;
import static com.dorvirio.aidyeing.TestSupport.type;
import static com.dorvirio.aidyeing.TestSupport.waitFor;
import static com.dorvirio.aidyeing.ui.personal.MineTest.mine;
import static com.dorvirio.aidyeing.ui.personal.MineTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.matchcolor.DyestuffsGroupActivity;
import com.dorvirio.aidyeing.ui.personal.enterprise.ApplySelectActivity;
import com.dorvirio.aidyeing.ui.personal.enterprise.CompleteEnterpriseInfoActivity;
import com.dorvirio.aidyeing.ui.personal.enterprise.EnterpriseManageActivity;
import com.dorvirio.aidyeing.ui.personal.enterprise.JoinEnterpriseActivity;
import com.dorvirio.aidyeing.ui.personal.enterprise.JoinEnterpriseVerCodeActivity;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** P8: create an enterprise, join it by code, manage members and applications, edit it, leave and dissolve it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EnterpriseTest {

    @Test
    public void createJoinManageEditLeaveAndDissolve() {
        UserModel admin = login();
        ApplySelectActivity select = enterpriseEntry(ApplySelectActivity.class);
        select.findViewById(R.id.card2).performClick();
        CompleteEnterpriseInfoActivity info = next(CompleteEnterpriseInfoActivity.class);
        info.findViewById(R.id.tv_ok).performClick();
        // With the company name empty, the toast repeats the name field's hint.
        assertEquals(((EditText) info.findViewById(R.id.et_company_name)).getHint().toString(),
                ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_company_name, "Blue Mill Dyeing");
        type(info, R.id.et_email, "office@");
        // "office@" fails the e-mail check; the full address below passes.
        info.findViewById(R.id.tv_ok).performClick();
        assertEquals(info.getString(R.string.login_input_email_error), ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_email, "office@bluemill.com");
        info.findViewById(R.id.tv_ok).performClick();
        waitFor(info::isFinishing);
        // Once the finished info screen's result reaches the select screen, the manage screen is
        // the next one started.
        returnTo(select, info);
        EnterpriseManageActivity manage = next(EnterpriseManageActivity.class);
        waitFor(() -> "Blue Mill Dyeing".equals(text(manage, R.id.tv_company_name)));
        // tv_code holds a label, a tab and then the invitation code, so index 1 is the code.
        String code = text(manage, R.id.tv_code).split("\t")[1];
        JsonObject stored = user(admin);
        int enterpriseId = stored.get("EnterpriseId").getAsInt();
        assertTrue(enterpriseId > 0 && stored.get("IsAdmin").getAsBoolean());

        // From here the current user is the one this login() returned; use(admin) switches back
        // later.
        UserModel member = login();
        JoinEnterpriseVerCodeActivity byCode = join();
        // Picks whichever of 000000 and 111111 differs from the real code, so the code typed can
        // never match.
        type(byCode, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        byCode.findViewById(R.id.tv_next).performClick();
        // The toast text comes from the server's reply.
        waitFor(() -> "no enterprise has this invitation code".equals(ShadowToast.getTextOfLatestToast()));
        type(byCode, R.id.et_code, code);
        byCode.findViewById(R.id.tv_next).performClick();
        JoinEnterpriseActivity apply = next(JoinEnterpriseActivity.class);
        assertEquals("Blue Mill Dyeing", text(apply, R.id.tv_enterprise));
        // A one-letter remark padded with spaces leaves commit unclickable; submit() below types a
        // real remark.
        type(apply, R.id.et_comment, " a ");
        assertFalse(apply.findViewById(R.id.tv_commit).isClickable());
        submit(apply, "Dyer from line 2");
        // With an application pending, choosing to join again only shows the review-status toast.
        enterpriseEntry(ApplySelectActivity.class).findViewById(R.id.card1).performClick();
        assertEquals(apply.getString(R.string.my_status_review), ShadowToast.getTextOfLatestToast());
        UserModel removed = login();
        submit(applyWith(code), "Colourist");
        UserModel rejected = login();
        submit(applyWith(code), "Trainee");

        use(admin);
        EnterpriseManageActivity admin2 = enterpriseEntry(EnterpriseManageActivity.class);
        // tv_count shows the three pending applications.
        waitFor(() -> "3".equals(text(admin2, R.id.tv_count)));
        admin2.findViewById(R.id.ll_tab2).performClick();
        RecyclerView applications = admin2.findViewById(R.id.recyclerView2);
        click(applications, member.Name, R.id.tv_pass);
        // Passing an application is checked on the server: the applicant's record takes the
        // enterprise id.
        waitFor(() -> user(member).get("EnterpriseId").getAsInt() == enterpriseId);
        click(applications, removed.Name, R.id.tv_pass);
        waitFor(() -> user(removed).get("EnterpriseId").getAsInt() == enterpriseId);
        click(applications, rejected.Name, R.id.tv_delete);
        // tv_count is hidden once no application is pending, and the deleted applicant stays
        // outside with EnterpriseId 0.
        waitFor(() -> admin2.findViewById(R.id.tv_count).getVisibility() == View.GONE);
        assertEquals(0, user(rejected).get("EnterpriseId").getAsInt());

        admin2.findViewById(R.id.ll_tab1).performClick();
        RecyclerView members = admin2.findViewById(R.id.recyclerView);
        waitFor(() -> members.getAdapter().getItemCount() == 3 && row(members, member.Name) != null);
        // The admin is the first member row.
        assertEquals(admin.Name, rowText(members, 0, R.id.tv_name));
        // The remark replaces the name shown in tv_name, so the row is looked up again by the
        // remark.
        row(members, member.Name).findViewById(R.id.ll_remark).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText("Line 2 lead");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> row(members, "Line 2 lead") != null);
        // Removing a member needs the dialog's OK, after which the list drops to two rows and the
        // server record loses its enterprise id.
        row(members, removed.Name).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> members.getAdapter().getItemCount() == 2 && row(members, removed.Name) == null);
        assertEquals(0, user(removed).get("EnterpriseId").getAsInt());

        admin2.findViewById(R.id.ll_complete_info).performClick();
        CompleteEnterpriseInfoActivity edit = next(CompleteEnterpriseInfoActivity.class);
        // The edit screen opens filled with the saved e-mail.
        assertEquals("office@bluemill.com", text(edit, R.id.et_email));
        type(edit, R.id.et_company_name, "Blue Mill Group");
        edit.findViewById(R.id.tv_ok).performClick();
        waitFor(edit::isFinishing);
        returnTo(admin2, edit);
        waitFor(() -> "Blue Mill Group".equals(text(admin2, R.id.tv_company_name)));
        // The rename also reaches a member's stored EnterpriseName.
        assertEquals("Blue Mill Group", user(member).get("EnterpriseName").getAsString());

        use(member);
        mine().findViewById(R.id.ll_tab3).performClick();
        // As a member, ll_tab3 starts the dye group screen.
        assertEquals(DyestuffsGroupActivity.class.getName(), nextStarted().getComponent().getClassName());
        leaveOrDissolve(enterpriseEntry(EnterpriseManageActivity.class));
        assertEquals(0, user(member).get("EnterpriseId").getAsInt());

        use(rejected);
        mine().findViewById(R.id.ll_tab4).performClick();
        // After the application was deleted, the enterprise entry starts the select screen with a
        // status extra of -1.
        assertEquals(-1, nextStarted().getIntExtra(ApplySelectActivity.STATUS_EXTRA, 0));

        use(admin);
        EnterpriseManageActivity admin3 = enterpriseEntry(EnterpriseManageActivity.class);
        leaveOrDissolve(admin3);
        // For the admin the menu item asks for confirmation; OK dissolves the enterprise and
        // closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(admin3::isFinishing);
        assertEquals(0, user(admin).get("EnterpriseId").getAsInt());
        // Dissolving clears the admin flag as well as the enterprise id.
        assertFalse(user(admin).get("IsAdmin").getAsBoolean());
        mine().findViewById(R.id.ll_item2).performClick();
        assertEquals(admin3.getString(R.string.not_join_team), ShadowToast.getTextOfLatestToast());
    }

    /** The screen the Mine tab's enterprise entry opens for the current user. */
    private static <T extends Activity> T enterpriseEntry(Class<T> screen) {
        // mine() first waits for the cached user to match the server, so the screen started here
        // follows the user's current enterprise state.
        mine().findViewById(R.id.ll_tab4).performClick();
        return next(screen);
    }

    private static JoinEnterpriseVerCodeActivity join() {
        enterpriseEntry(ApplySelectActivity.class).findViewById(R.id.card1).performClick();
        return next(JoinEnterpriseVerCodeActivity.class);
    }

    private static JoinEnterpriseActivity applyWith(String code) {
        JoinEnterpriseVerCodeActivity byCode = join();
        type(byCode, R.id.et_code, code);
        byCode.findViewById(R.id.tv_next).performClick();
        return next(JoinEnterpriseActivity.class);
    }

    /** Sends the application with this remark and closes the "submitted" dialog. */
    private static void submit(JoinEnterpriseActivity apply, String remark) {
        type(apply, R.id.et_comment, remark);
        apply.findViewById(R.id.tv_commit).performClick();
        // Closes the "submitted" dialog; the apply screen then finishes with result code 802.
        tapDialogOk();
        assertEquals(802, shadowOf(apply).getResultCode());
    }

    /** Opens the manage screen's menu and picks its only item (leave, or dissolve for the admin). */
    private static void leaveOrDissolve(EnterpriseManageActivity manage) {
        // The menu view is only made visible after the screen has loaded, and clicking it earlier
        // would do nothing.
        waitFor(() -> manage.findViewById(R.id.menu).getVisibility() == View.VISIBLE);
        manage.findViewById(R.id.menu).performClick();
        // The last window view is the newest window, the menu's popup, which holds the list of
        // items.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        RecyclerView items = find(windows.get(windows.size() - 1));
        waitFor(() -> items.findViewHolderForAdapterPosition(0) != null);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A member leaves at once and the screen finishes; for the admin, the caller confirms the
        // dialog that comes up instead.
        if (!BaseActivity.getUserModel().IsAdmin) {
            waitFor(manage::isFinishing);
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView in the tree rooted at view, or null
     * when there is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks a child of the application row of this applicant. */
    private static void click(RecyclerView list, String name, int child) {
        // Waits for both the applicant's row and the child to be visible, since the row's buttons
        // can appear after its text.
        waitFor(() -> row(list, name) != null && row(list, name).findViewById(child).getVisibility() == View.VISIBLE);
        row(list, name).findViewById(child).performClick();
    }

    /**
     * Only the list's attached child views are scanned, not the adapter, so a row that is not laid
     * out returns null; a row matches when its tv_name text equals the name.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View label = row.findViewById(R.id.tv_name);
            if (label != null && name.equals(text(label))) {
                return row;
            }
        }
        return null;
    }

    /** Makes an earlier logged-in user the app's current user again. */
    private static void use(UserModel user) {
        // Settles first, then points both the stored login id and the REST token at this user, so
        // screens opened afterwards load this user.
        settle();
        MMKV.defaultMMKV().encode("mmkv_user_login_success_id", user.Id);
        RetrofitManager.setToken(user);
    }

    private static JsonObject user(UserModel user) {
        // Each call reads the server's record again, so the polls above see changes made by the
        // app's requests.
        return server().account.user(user.Id);
    }
}
