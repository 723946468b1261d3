/*
 * Checks how the launcher routes. On a first start, the privacy dialog's two links open the
 * service and privacy pages while the dialog stays up. Later starts skip the dialog and go to
 * login or main depending on whether a user is stored. The guide's last page leads a stored user
 * to main.
 */
package com.dorvirio.aidyeing.ui.login;

import static com.dorvirio.aidyeing.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.TestSupport;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.ui.personal.PrivacyPolicyActivity;
import com.dorvirio.aidyeing.ui.personal.ServiceActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** S1 (privacy links, routing by stored state) and S2 (start on the last guide page). */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {

    @Test
    public void privacyDialogLinksOpenTheServiceAndPrivacyPages() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        TextView text = tips.findViewById(R.id.tv_protocol);
        // The protocol text carries exactly two clickable spans: the first opens the service terms
        // and the second the privacy policy.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(text);
        next(ServiceActivity.class);
        links[1].onClick(text);
        next(PrivacyPolicyActivity.class);
        assertTrue(tips.isShowing());
    }

    @Test
    public void laterLaunchesSkipTheDialogAndRouteByTheStoredUser() {
        // These three stored flags mark privacy as accepted and the first run as done, so no
        // dialog appears; with no user stored yet, login opens.
        MMKV.defaultMMKV().encode("mmkv_accept_privacy", true);
        MMKV.defaultMMKV().encode("mmkv_first_open", true);
        MMKV.defaultMMKV().encode("mmkv_is_first", true);

        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        next(LoginActivity.class);

        // Once a user is stored, the same start goes straight to main.
        TestSupport.login();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        next(MainActivity.class);
    }

    @Test
    public void guideStartOnTheLastPageOpensMainForAStoredUser() {
        TestSupport.login();
        WelcomePageActivity guide = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        View start = guide.findViewById(R.id.start_ac);
        // There are three guide pages, and the start button stays hidden until the last one, index
        // 2, is shown.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());

        pager.setCurrentItem(2);
        TestSupport.idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        // Starting records the guide as seen in mmkv_first_open and closes the guide.
        start.performClick();

        assertTrue(MMKV.defaultMMKV().decodeBool("mmkv_first_open", false));
        assertTrue(guide.isFinishing());
        next(MainActivity.class);
    }
}
