/*
 * Exercises the login screen against the test server. It covers password login with its local
 * checks and a server refusal, code login where only the latest code counts, and the
 * account-format errors shared by login, registration and password reset. Both successful paths
 * end in assertStoredAndTokenSet, which AccountTest also calls.
 */
package com.dorvirio.aidyeing.ui.login;

import static com.dorvirio.aidyeing.TestSupport.next;
import static com.dorvirio.aidyeing.TestSupport.server;
import static com.dorvirio.aidyeing.TestSupport.type;
import static com.dorvirio.aidyeing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.TestSupport;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.weight.view.VerCodeView;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** S3 password login and S4 code login, each ending with the user stored and the token set. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void passwordLoginRefusesBadInputThenStoresTheUser() {
        String phone = TestSupport.newPhone();
        server().account.createUser(phone, TestSupport.PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone_email, phone);
        type(login, R.id.et_password, "12345678");
        // Without the agreement tick, the login is refused with the agree-protocol toast.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(login.getString(R.string.login_agree_protocol), ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.iv_check).performClick();
        // With the tick set, the password 12345678 is turned down with the login_input_pwd_rule2
        // message, which is checked at once, without waiting.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(login.getString(R.string.login_input_pwd_rule2), ShadowToast.getTextOfLatestToast());

        // abcd9999 gets past those checks, but the server rejects it. The toast arrives
        // asynchronously, and no screen is started.
        type(login, R.id.et_password, "abcd9999");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.et_password, TestSupport.PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        next(MainActivity.class);
        assertStoredAndTokenSet(phone);
    }

    @Test
    public void codeLoginTakesOnlyTheLatestCode() {
        String phone = TestSupport.newPhone();
        server().account.createUser(phone, TestSupport.PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to the code form, which has its own account field, et_phone_email_right.
        login.findViewById(R.id.tv_code_label).performClick();
        type(login, R.id.et_phone_email_right, phone);
        login.findViewById(R.id.iv_check).performClick();
        login.findViewById(R.id.tv_get_code).performClick();
        VerCodeLoginActivity screen = next(VerCodeLoginActivity.class);
        VerCodeView codeView = screen.findViewById(R.id.codeView);
        // Keeps the first code sent; after the resend, the server's latest code must differ from
        // it.
        String first = server().account.lastCode(phone);

        // Lets 61 seconds of main-looper time pass before tapping resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        screen.findViewById(R.id.tv_resend).performClick();
        waitFor(() -> !first.equals(server().account.lastCode(phone)));
        // The superseded first code is rejected with the server's message, and the code view is
        // cleared.
        type(screen, R.id.et_code, first);
        screen.findViewById(R.id.tv_login).performClick();
        waitFor(() -> codeView.getVerCode().isEmpty());
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_code, server().account.lastCode(phone));
        screen.findViewById(R.id.tv_login).performClick();
        next(MainActivity.class);
        assertStoredAndTokenSet(phone);
    }

    /** An e-mail account with a typo gets the e-mail error, a short number the phone error. */
    @Test
    public void mistypedAccountsGetTheirOwnError() {
        // A comma in place of the dot makes this e-mail invalid, and 1391234 is the short phone
        // number that must get the phone error.
        String email = "lin@example,com";
        String phoneError = RuntimeEnvironment.getApplication().getString(R.string.login_input_phone_error);
        String emailError = RuntimeEnvironment.getApplication().getString(R.string.login_input_email_error);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_check).performClick();
        type(login, R.id.et_phone_email, email);
        type(login, R.id.et_password, TestSupport.PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(emailError, ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone_email, "1391234");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(phoneError, ShadowToast.getTextOfLatestToast());
        // The same e-mail error comes from the code form, from registration and from the
        // forgotten-password screen.
        login.findViewById(R.id.tv_code_label).performClick();
        type(login, R.id.et_phone_email_right, email);
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals(emailError, ShadowToast.getTextOfLatestToast());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.iv_check).performClick();
        type(register, R.id.et_account, email);
        register.findViewById(R.id.tv_get_code).performClick();
        assertEquals(emailError, ShadowToast.getTextOfLatestToast());

        ForgetPassWordActivity forgot = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        forgot.findViewById(R.id.iv_check).performClick();
        type(forgot, R.id.et_account, email);
        forgot.findViewById(R.id.tv_get_code).performClick();
        assertEquals(emailError, ShadowToast.getTextOfLatestToast());
    }

    static void assertStoredAndTokenSet(String account) {
        // The stored user's token must equal the one the server holds for that user id.
        UserModel stored = BaseActivity.getUserModel();
        String token = server().account.user(stored.Id).get("Token").getAsString();
        assertEquals(token, stored.Token);
        // The stored base token must be HTTP Basic credentials: "Basic " followed by the Base64 of
        // account:token, without line wrapping.
        assertEquals("Basic " + Base64.encodeToString((account + ":" + token).getBytes(), Base64.NO_WRAP),
                MMKV.defaultMMKV().decodeString("mmkv_base_token", ""));
    }
}
