/*
 * Exercises the Mine tab and the screens behind it against the server that server() exposes. The
 * screens covered are the profile name, signature and avatar, the measurement count, customer
 * relations, the about and privacy pages, and phone, e-mail and password changes. Most tests log
 * in, reach a screen through mine() and next(), act on it, and then compare the server's stored
 * user with the cached user from BaseActivity.getUserModel(). mine() waits for the tab's refresh
 * to bring the cached user level with the server, so each step starts from current data.
 * Verification codes are read from the server, and usedCodes keeps the last code typed for each
 * account so that enterCode() waits for a fresh one.
 */
package com.dorvirio.aidyeing.ui.personal;

import static com.dorvirio.aidyeing.TestSupport.login;
import static com.dorvirio.aidyeing.TestSupport.next;
import static com.dorvirio.aidyeing.TestSupport.server;
import static com.dorvirio.aidyeing.TestSupport.shell;
import static com.dorvirio.aidyeing.TestSupport.text;
import static com.dorvirio.aidyeing.TestSupport.type;
import static com.dorvirio.aidyeing.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.TestSupport;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.EnterpriseRequest;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.ui.personal.setting.AboutActivity;
import com.dorvirio.aidyeing.ui.personal.setting.AccountSecurityActivity;
import com.dorvirio.aidyeing.ui.personal.setting.ModifyEmailStep1Activity;
import com.dorvirio.aidyeing.ui.personal.setting.ModifyEmailStep2Activity;
import com.dorvirio.aidyeing.ui.personal.setting.ModifyEmailStep3Activity;
import com.dorvirio.aidyeing.ui.personal.setting.ModifyPasswordActivity;
import com.dorvirio.aidyeing.ui.personal.setting.ModifyPhoneStep1Activity;
import com.dorvirio.aidyeing.ui.personal.setting.ModifyPhoneStep2Activity;
import com.dorvirio.aidyeing.ui.personal.setting.ModifyPhoneStep3Activity;
import com.dorvirio.aidyeing.ui.personal.setting.PrivacySettActivity;
import com.dorvirio.aidyeing.ui.personal.setting.SystemSettingActivity;
import com.dorvirio.aidyeing.ui.qc.child.NewDyeFactoryActivity;
import com.dorvirio.aidyeing.weight.view.SwitchButton;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** P1–P7: the Mine tab, the profile, settings, customer relations and account security. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The extra under which the crop intent carries its input Uri; both the camera file and the
     * album pick are checked against it.
     */
    private static final String UCROP_INPUT = "com.yalantis.ucrop.InputUri";
    /**
     * The last code typed for each account. JUnit makes a new instance for each test, so the map
     * starts empty each time.
     */
    private final Map<String, String> usedCodes = new HashMap<>();

    @Test
    public void mineTabShowsTheUserRefreshedFromTheServer() {
        UserModel me = login();
        // The server record is changed before the tab opens, so the new name and signature can
        // only come from the tab's refresh.
        JsonObject stored = server().account.user(me.Id);
        stored.addProperty("Name", "Lin Yi");
        stored.addProperty("Signature", "Colour first");
        MainActivity main = mine();
        assertEquals("Lin Yi", text(main, R.id.tv_user_name));
        assertEquals("Colour first", text(main, R.id.tv_signature));
        // The refresh replaces the profile fields but keeps the login token.
        assertEquals(me.Token, BaseActivity.getUserModel().Token);
    }

    @Test
    public void nameAndSignatureChangeWithinTheirLengthLimits() {
        UserModel me = login();
        mine().findViewById(R.id.ll_personal).performClick();
        PersonalInfoActivity info = next(PersonalInfoActivity.class);
        info.findViewById(R.id.ll_item2).performClick();
        UserNameActivity name = next(UserNameActivity.class);
        // Confirm is unclickable while the field is empty.
        assertFalse(name.findViewById(R.id.tv_confirm).isClickable());
        // Nineteen characters are typed, but the field keeps only ten, "Dorvirio D", and the
        // counter shows 0 left.
        type(name, R.id.et_comment, "Dorvirio Dyeing Lab");
        assertEquals("0", text(name, R.id.tv_count));
        name.findViewById(R.id.tv_confirm).performClick();
        waitFor(name::isFinishing);
        assertEquals("Dorvirio D", server().account.user(me.Id).get("Name").getAsString());

        info.findViewById(R.id.ll_item3).performClick();
        SignatureSettActivity signature = next(SignatureSettActivity.class);
        // Forty-four characters are typed, and only the first thirty, up to "and", are kept and
        // saved.
        type(signature, R.id.et_comment, "Lab dips matched under D65 and TL84 daylight");
        assertEquals("0", text(signature, R.id.tv_count));
        signature.findViewById(R.id.tv_confirm).performClick();
        waitFor(signature::isFinishing);
        // The cached user carries both edits and still has its token.
        UserModel cached = BaseActivity.getUserModel();
        assertEquals("Lab dips matched under D65 and", server().account.user(me.Id).get("Signature").getAsString());
        assertEquals("Lab dips matched under D65 and", cached.Signature);
        assertEquals("Dorvirio D", cached.Name);
        assertEquals(me.Token, cached.Token);
    }

    /**
     * Native graphics give real bitmaps, which the cropper, the decode of the uploaded bytes and
     * getPixel all need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsCroppedUploadedAndSavedWithTheImageUrl() throws Exception {
        UserModel me = login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mine().findViewById(R.id.ll_personal).performClick();
        next(PersonalInfoActivity.class).findViewById(R.id.ll_item1).performClick();
        UserAvatarActivity avatar = next(UserAvatarActivity.class);
        // Confirm is hidden until a crop has come back.
        assertEquals(View.GONE, avatar.findViewById(R.id.tv_confirm).getVisibility());

        avatar.findViewById(R.id.menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        IntentForResult camera = shadowOf(avatar).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries no data; the screen crops the file it passed as EXTRA_OUTPUT.
        shadowOf(avatar).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), cropInput(avatar).getParcelableExtra(UCROP_INPUT));

        avatar.findViewById(R.id.menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_select).performClick();
        IntentForResult album = shadowOf(avatar).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, album.intent.getAction());
        // A 40×20 photo in the cache directory stands as the album pick.
        Uri picked = Uri.fromFile(photo(new File(avatar.getCacheDir(), "picked.png")));
        shadowOf(avatar).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = cropInput(avatar);
        assertEquals(picked, crop.getParcelableExtra(UCROP_INPUT));
        // Runs the real crop screen on that intent and feeds its result code and intent back, as
        // the framework would deliver them.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(avatar).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, avatar.findViewById(R.id.tv_confirm).getVisibility());

        avatar.findViewById(R.id.tv_confirm).performClick();
        waitFor(avatar::isFinishing);
        String url = BaseActivity.getUserModel().Url;
        assertEquals(url, server().account.user(me.Id).get("Url").getAsString());
        // Fetches the uploaded file from the saved URL and compares it byte for byte with
        // SampleCropImage.png in the cache directory.
        byte[] served;
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(Files.readAllBytes(new File(avatar.getCacheDir(), "SampleCropImage.png").toPath()), served);
        Bitmap uploaded = BitmapFactory.decodeByteArray(served, 0, served.length);
        // The upload is 20×20, and red turns to blue between columns 9 and 10, as for the middle
        // square of the 40×20 photo (columns 10–29, split at 20).
        assertEquals(20, uploaded.getWidth());
        assertEquals(20, uploaded.getHeight());
        assertEquals(Color.RED, uploaded.getPixel(9, 10));
        assertEquals(Color.BLUE, uploaded.getPixel(10, 10));

        ImageView icon = mine().findViewById(R.id.iv_user_icon);
        // A quarter of the icon's width falls in the red half, so a red pixel there shows the new
        // avatar is drawn.
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(icon.getWidth() / 4, icon.getHeight() / 2) == Color.RED);
    }

    @Test
    public void measurementCountIsSavedWithAFloorOfOne() {
        login();
        mine().findViewById(R.id.ll_item1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SettingQcTimeActivity> screen = Robolectric.buildActivity(SettingQcTimeActivity.class, intent).setup();
        SettingQcTimeActivity count = screen.get();
        // The count starts at 4.
        assertEquals("4", text(count, R.id.et_num));
        // Four clicks of minus would take 4 to 0, but the count stops at 1: 4→3→2→1→1.
        for (int i = 0; i < 4; i++) {
            count.findViewById(R.id.iv_minus).performClick();
        }
        assertEquals("1", text(count, R.id.et_num));
        count.findViewById(R.id.iv_add).performClick();
        // The count is saved when the screen pauses and stops, not on each click.
        screen.pause().stop();
        assertEquals(2, MMKV.defaultMMKV().decodeInt("mmkv_qc_count", 0));
        assertEquals(2, count.getMeasureCount());
    }

    @Test
    public void measurementCountLeavesANumberTooLongToCountAsTyped() {
        login();
        mine().findViewById(R.id.ll_item1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingQcTimeActivity count = Robolectric.buildActivity(SettingQcTimeActivity.class, intent).setup().get();
        // Eleven digits exceed the int maximum 2147483647, which has ten, so neither button can
        // parse the text and it stays as typed.
        type(count, R.id.et_num, "12345678901");
        count.findViewById(R.id.iv_add).performClick();
        count.findViewById(R.id.iv_minus).performClick();
        assertEquals("12345678901", text(count, R.id.et_num));
    }

    @Test
    public void customerRelationsPageAndAddAFactoryOnceInAnEnterprise() throws Exception {
        login();
        MainActivity main = mine();
        main.findViewById(R.id.ll_item2).performClick();
        // A user outside any enterprise only gets the not_join_team toast.
        assertEquals(main.getString(R.string.not_join_team), ShadowToast.getTextOfLatestToast());

        EnterpriseRequest enterprise = new EnterpriseRequest();
        enterprise.Name = "Blue Mill";
        // Creates an enterprise for the current user over REST, so the next mine() sees an
        // EnterpriseId and opens the list.
        assertTrue(RetrofitManager.getRestApi().postEnterprise(enterprise).execute().body().result);
        for (int i = 1; i <= 12; i++) {
            TestSupport.factory("Factory " + i);
        }
        mine().findViewById(R.id.ll_item2).performClick();
        MyCustomerRelationsActivity list = next(MyCustomerRelationsActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page has ten rows with the newest, Factory 12, on top.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals(list.getString(R.string.common_company_name) + "Factory 12", rowText(rows, 0, R.id.tv_title));
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // Loading more brings in the last two of the twelve.
        TestSupport.loadMore(refresh);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);

        list.findViewById(R.id.ll_right).performClick();
        NewDyeFactoryActivity add = next(NewDyeFactoryActivity.class);
        type(add, R.id.et_dye_factory_name, "Red River Dyeing");
        type(add, R.id.et_creator, "Wang");
        // The five-digit phone is refused; the eleven-digit one below is accepted.
        type(add, R.id.et_phone, "12345");
        add.findViewById(R.id.tv_ok).performClick();
        assertEquals(add.getString(R.string.qc_tel_no_incorrectly), ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13912345678");
        add.findViewById(R.id.tv_ok).performClick();
        waitFor(add::isFinishing);
        TestSupport.returnTo(list, add);
        // After the add screen returns, the list reloads its first page, with the new factory on
        // top.
        waitFor(() -> rows.getAdapter().getItemCount() == 10
                && rowText(rows, 0, R.id.tv_title).endsWith("Red River Dyeing"));
        assertEquals(list.getString(R.string.my_contacts_details) + "13912345678", rowText(rows, 0, R.id.tv_phone));
    }

    @Test
    public void aboutPagesAndWithdrawingPrivacyConsent() throws Exception {
        login();
        // Consent is stored as given so the switch starts on.
        MMKV.defaultMMKV().encode("mmkv_accept_privacy", true);
        mine().findViewById(R.id.ll_sett).performClick();
        SystemSettingActivity settings = next(SystemSettingActivity.class);
        settings.findViewById(R.id.ll_item3).performClick();
        AboutActivity about = next(AboutActivity.class);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // The version text is built from the installed package's versionName.
        assertEquals("Version " + version, text(about, R.id.tv_version));
        about.findViewById(R.id.ll_item3).performClick();
        WebView service = next(ServiceActivity.class).findViewById(R.id.webView);
        // Each page loads its HTML string resource through loadDataWithBaseURL, not from a URL.
        assertEquals(about.getString(R.string.string_protocol), shadowOf(service).getLastLoadDataWithBaseURL().data);
        about.findViewById(R.id.ll_item4).performClick();
        WebView privacy = next(PrivacyPolicyActivity.class).findViewById(R.id.webView);
        assertEquals(about.getString(R.string.string_privacy_policy), shadowOf(privacy).getLastLoadDataWithBaseURL().data);

        settings.findViewById(R.id.ll_item5).performClick();
        PrivacySettActivity consent = next(PrivacySettActivity.class);
        SwitchButton status = consent.findViewById(R.id.ck_status);
        assertTrue(status.isChecked());
        status.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(consent.getString(R.string.dialog_privacy_close), text(dialog.findViewById(R.id.tv_content)));
        // Cancel leaves consent on.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(status.isChecked());
        status.performClick();
        // OK exits the app, and afterwards consent is stored as false and the base token as empty.
        assertTrue(TestSupport.exits(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick()));
        assertFalse(MMKV.defaultMMKV().decodeBool("mmkv_accept_privacy", true));
        assertEquals("", MMKV.defaultMMKV().decodeString("mmkv_base_token", ""));
    }

    @Test
    public void phoneIsChangedAndEmailBoundThenChangedWithCodes() {
        UserModel me = login();
        // A second account already holds this phone, so moving to it must be refused.
        String taken = TestSupport.newPhone();
        server().account.createUser(taken, TestSupport.PASSWORD);
        AccountSecurityActivity security = security();
        security.findViewById(R.id.ll_item1).performClick();
        ModifyPhoneStep1Activity phone1 = next(ModifyPhoneStep1Activity.class);
        // Step 1 sends a code to the current phone when it opens; the poll waits for it.
        waitFor(() -> server().account.lastCode(me.Phone) != null);
        type(phone1, R.id.et_code, wrong(server().account.lastCode(me.Phone)));
        phone1.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // The real code lets step 2 open.
        enterCode(phone1, me.Phone);
        ModifyPhoneStep2Activity phone2 = next(ModifyPhoneStep2Activity.class);
        // The phone of the other account is refused as already registered.
        type(phone2, R.id.et_phone, taken);
        phone2.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> phone2.getString(R.string.my_phone_registed).equals(ShadowToast.getTextOfLatestToast()));
        String newPhone = TestSupport.newPhone();
        type(phone2, R.id.et_phone, newPhone);
        phone2.findViewById(R.id.tv_confirm).performClick();
        // Step 3 sends a code to the new phone, and that code is the one typed.
        enterCode(next(ModifyPhoneStep3Activity.class), newPhone);
        confirmDone();
        assertEquals(newPhone, BaseActivity.getUserModel().Phone);
        assertEquals(newPhone, server().account.user(me.Id).get("Phone").getAsString());

        security = security();
        // With no e-mail bound, item 2 goes straight to entering the address.
        security.findViewById(R.id.ll_item2).performClick();
        ModifyEmailStep2Activity bind = next(ModifyEmailStep2Activity.class);
        type(bind, R.id.et_account, "lin@");
        // "lin@" leaves confirm unclickable.
        assertFalse(bind.findViewById(R.id.tv_confirm).isClickable());
        type(bind, R.id.et_account, "lin@example.com");
        bind.findViewById(R.id.tv_confirm).performClick();
        enterCode(next(ModifyEmailStep3Activity.class), "lin@example.com");
        confirmDone();

        security = security();
        assertEquals("lin@example.com", text(security, R.id.tv_email));
        // With an e-mail bound, item 2 first checks a code sent to the old address.
        security.findViewById(R.id.ll_item2).performClick();
        enterCode(next(ModifyEmailStep1Activity.class), "lin@example.com");
        ModifyEmailStep2Activity change = next(ModifyEmailStep2Activity.class);
        type(change, R.id.et_account, "yi.lin@example.com");
        change.findViewById(R.id.tv_confirm).performClick();
        enterCode(next(ModifyEmailStep3Activity.class), "yi.lin@example.com");
        confirmDone();
        assertEquals("yi.lin@example.com", server().account.user(me.Id).get("Email").getAsString());
        assertEquals("yi.lin@example.com", BaseActivity.getUserModel().Email);
        // Changing the e-mail leaves the new phone in the cached user.
        assertEquals(newPhone, BaseActivity.getUserModel().Phone);
    }

    @Test
    public void passwordChangeChecksRulesAndTheOldPassword() {
        UserModel me = login();
        security().findViewById(R.id.ll_item3).performClick();
        ModifyPasswordActivity password = next(ModifyPasswordActivity.class);
        type(password, R.id.et_password1, TestSupport.PASSWORD);
        // An eight-digit password fails rule 2 before the old password is checked.
        type(password, R.id.et_password2, "12345678");
        type(password, R.id.et_password3, "12345678");
        password.findViewById(R.id.tv_confirm).performClick();
        assertEquals(password.getString(R.string.login_input_pwd_rule2), ShadowToast.getTextOfLatestToast());
        type(password, R.id.et_password2, "dye2024ok");
        // A mismatched repeat is refused on the device.
        type(password, R.id.et_password3, "dye2024ok1");
        password.findViewById(R.id.tv_confirm).performClick();
        assertEquals(password.getString(R.string.register_input_pwd_not_same), ShadowToast.getTextOfLatestToast());
        // A wrong old password passes the device checks and is refused by the server with its own
        // toast.
        type(password, R.id.et_password1, "wrong1234");
        type(password, R.id.et_password3, "dye2024ok");
        password.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        type(password, R.id.et_password1, TestSupport.PASSWORD);
        password.findViewById(R.id.tv_confirm).performClick();
        waitFor(password::isFinishing);
        assertEquals(password.getString(R.string.my_pwd_modify_success), ShadowToast.getTextOfLatestToast());
        // The server record holds the new password once the screen has closed.
        assertEquals("dye2024ok", server().account.user(me.Id).get("Password").getAsString());
    }

    /** The shell with the Mine tab shown, once its refresh has brought the cached user level with the server. */
    static MainActivity mine() {
        MainActivity main = TestSupport.mineTab();
        // The stored record is fetched once and its fields are read on each poll, while the cached
        // user is fetched again each time.
        JsonObject stored = server().account.user(BaseActivity.getUserModel().Id);
        waitFor(() -> {
            UserModel cached = BaseActivity.getUserModel();
            // A null cached signature counts as the empty string here.
            return stored.get("Name").getAsString().equals(cached.Name)
                    && stored.get("Signature").getAsString().equals(Objects.toString(cached.Signature, ""))
                    && stored.get("EnterpriseId").getAsInt() == cached.EnterpriseId
                    && stored.get("IsAdmin").getAsBoolean() == cached.IsAdmin;
        });
        return main;
    }

    static String rowText(RecyclerView list, int position, int id) {
        // The row at this position must already be bound, or findViewHolderForAdapterPosition
        // gives null.
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    private static AccountSecurityActivity security() {
        // Account security is reached through the Mine tab, then system settings, then item 1.
        mine().findViewById(R.id.ll_sett).performClick();
        next(SystemSettingActivity.class).findViewById(R.id.ll_item1).performClick();
        return next(AccountSecurityActivity.class);
    }

    /** Types the new code the screen had sent to the account into its code boxes and goes on. */
    private void enterCode(Activity screen, String account) {
        // Waits for a code that differs from the last one typed for this account, so a code from
        // an earlier step is never typed twice.
        waitFor(() -> server().account.lastCode(account) != null
                && !server().account.lastCode(account).equals(usedCodes.get(account)));
        usedCodes.put(account, server().account.lastCode(account));
        type(screen, R.id.et_code, usedCodes.get(account));
        screen.findViewById(R.id.tv_next).performClick();
    }

    private static String wrong(String code) {
        // Always returns a code other than the one given: "2222" for "1111", otherwise "1111".
        return code.equals("1111") ? "2222" : "1111";
    }

    /** OK on the "done" dialog of a phone or e-mail change, which goes back to account security. */
    private static void confirmDone() {
        TestSupport.tapDialogOk();
        // After OK, account security must be the next screen started.
        next(AccountSecurityActivity.class);
    }

    private static Intent cropInput(Activity avatar) {
        // The crop must be the next activity started for a result; its intent is returned so the
        // input Uri can be checked.
        Intent crop = shadowOf(avatar).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        return crop;
    }

    /** A 40×20 PNG photo: red left half, blue right half. */
    private static File photo(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // The whole bitmap is first red; the loop then paints columns 20 to 39 blue.
        bitmap.eraseColor(Color.RED);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect and the pixels are read back
            // unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
