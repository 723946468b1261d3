/*
 * Walks the account flows end to end against the test server. Registration by e-mail follows a
 * phone number that is turned away as taken, and a password reset by code ends in a fresh login.
 * Each step's screen is taken from what the previous one started, and codes are read from the
 * server's record of the last one sent. Success is checked through the stored user and token.
 */
package com.dorvirio.aidyeing.ui.login;

import static com.dorvirio.aidyeing.TestSupport.next;
import static com.dorvirio.aidyeing.TestSupport.server;
import static com.dorvirio.aidyeing.TestSupport.type;
import static com.dorvirio.aidyeing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.TestSupport;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** S5 registration and S6 forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerByEmailThenLoggedIn() {
        // A phone number already registered on the server is refused when a code is requested. The
        // toast comes back asynchronously, hence the wait.
        String taken = TestSupport.newPhone();
        server().account.createUser(taken, TestSupport.PASSWORD);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.iv_check).performClick();
        type(register, R.id.et_account, taken);
        register.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> register.getString(R.string.register_account_exists).equals(ShadowToast.getTextOfLatestToast()));

        // A new e-mail account gets through, and step 2 takes the code the server last sent to it.
        String email = "u" + TestSupport.newPhone() + "@example.com";
        type(register, R.id.et_account, email);
        register.findViewById(R.id.tv_get_code).performClick();
        Register2Activity step2 = next(Register2Activity.class);
        type(step2, R.id.et_code, server().account.lastCode(email));
        step2.findViewById(R.id.tv_next).performClick();

        Register3Activity step3 = next(Register3Activity.class);
        step3.findViewById(R.id.iv_check).performClick();
        // Mismatched passwords are caught on step 3, which toasts and shows the second error row.
        // On this screen, tv_get_code acts as the submit button.
        type(step3, R.id.et_password1, TestSupport.PASSWORD);
        type(step3, R.id.et_password2, "abcd12345");
        step3.findViewById(R.id.tv_get_code).performClick();
        assertEquals(step3.getString(R.string.register_input_pwd_not_same), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, step3.findViewById(R.id.ll_error2).getVisibility());

        // Matching passwords finish registration and go straight to the main screen, logged in as
        // the new e-mail.
        type(step3, R.id.et_password2, TestSupport.PASSWORD);
        step3.findViewById(R.id.tv_get_code).performClick();
        next(MainActivity.class);
        assertEquals(email, BaseActivity.getUserModel().Email);
        LoginTest.assertStoredAndTokenSet(email);
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeThenLogsIn() {
        String phone = TestSupport.newPhone();
        server().account.createUser(phone, TestSupport.PASSWORD);
        ForgetPassWordActivity step1 = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        step1.findViewById(R.id.iv_check).performClick();
        type(step1, R.id.et_account, phone);
        step1.findViewById(R.id.tv_get_code).performClick();

        ForgetPassword2Activity step2 = next(ForgetPassword2Activity.class);
        type(step2, R.id.et_code, server().account.lastCode(phone));
        step2.findViewById(R.id.tv_next).performClick();

        ForgetPassword3Activity step3 = next(ForgetPassword3Activity.class);
        step3.findViewById(R.id.iv_check).performClick();
        // With both fields matching, saving returns to login with a success toast and closes step
        // 3.
        type(step3, R.id.et_password1, "newpass99");
        type(step3, R.id.et_password2, "newpass99");
        step3.findViewById(R.id.tv_get_code).performClick();
        LoginActivity login = next(LoginActivity.class);
        assertEquals(step3.getString(R.string.forgot_pwd_modify_success), ShadowToast.getTextOfLatestToast());
        assertTrue(step3.isFinishing());

        // The new password must now log the same phone number in.
        type(login, R.id.et_phone_email, phone);
        type(login, R.id.et_password, "newpass99");
        login.findViewById(R.id.iv_check).performClick();
        login.findViewById(R.id.tv_login).performClick();
        next(MainActivity.class);
    }
}
