/*
 * Test that walks the app from its launcher through the privacy dialog, the welcome pages and a
 * login to the main screen, printing each screen's visible texts on the way. Each step waits with
 * TestSupport.next, which fails if the started activity is of a different class. print walks the
 * view tree depth-first, listing non-empty TextView texts and naming empty EditTexts by their hint
 * or id.
 */
package com.dorvirio.aidyeing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.ui.login.LauncherActivity;
import com.dorvirio.aidyeing.ui.login.LoginActivity;
import com.dorvirio.aidyeing.ui.login.WelcomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app from LauncherActivity under Robolectric against the
 * backend stand-in and prints each screen it reaches with its visible texts. Surefire's default
 * patterns don't pick it up; run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        print(launcher);
        // The dialog is printed from the root view reached through its OK button.
        print("privacy dialog", ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).getRootView());
        System.out.println("> accept");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Runs the main-looper work posted by the accept click before the stored cards are
        // counted.
        TestSupport.idle();
        System.out.println("colour table imported: "
                + ArgusApp.getInstance().getSession().getColorsBeanDao().count() + " cards");

        WelcomePageActivity welcome = TestSupport.next(WelcomePageActivity.class);
        print(welcome);
        System.out.println("> skip");
        welcome.findViewById(R.id.skip).performClick();

        LoginActivity login = TestSupport.next(LoginActivity.class);
        print(login);
        String phone = TestSupport.newPhone();
        // The account is created on the test server before the fields are filled in, so the login
        // request finds it. newPhone gives a number not used before in this run.
        TestSupport.server().account.createUser(phone, TestSupport.PASSWORD);
        System.out.println("> log in as " + phone + " / " + TestSupport.PASSWORD + ", agreement ticked");
        TestSupport.type(login, R.id.et_phone_email, phone);
        TestSupport.type(login, R.id.et_password, TestSupport.PASSWORD);
        // The agreement box is ticked before the login tap.
        login.findViewById(R.id.iv_check).performClick();
        login.findViewById(R.id.tv_login).performClick();

        print(TestSupport.next(MainActivity.class));
        System.out.println("logged in as " + com.dorvirio.aidyeing.ui.BaseActivity.getUserModel().Phone);
    }

    private static void print(Activity activity) {
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        StringBuilder out = new StringBuilder("== " + title + " ==\n");
        texts(root, out);
        System.out.print(out);
    }

    private static void texts(View view, StringBuilder out) {
        // Views that are not VISIBLE are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.append("  ").append(text.getText()).append('\n');
            } else if (view instanceof EditText) {
                out.append("  [").append(text.getHint() != null ? text.getHint()
                        : view.getResources().getResourceEntryName(view.getId())).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
