package com.dorvirio.aidyeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.EnterpriseRequest;
import com.dorvirio.aidyeing.model.qc.DyeingFactoryRequest;
import com.dorvirio.aidyeing.net.BLeService;
import com.dorvirio.aidyeing.net.BaseModel;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.MainActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import standin.server.StandInServer;

/**
 * Shared test support. Loading this class starts the backend stand-in (before the app's net
 * classes read their base URLs) and makes Retrofit choose its Android platform, so callbacks are
 * posted to the main looper as on a device. TestArgusApp loads it before every test.
 */
public final class TestSupport {
    public static final String PASSWORD = "abcd1234";
    private static final AtomicInteger PHONES = new AtomicInteger();
    private static final StandInServer SERVER = StandInServer.shared();

    static {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class<?> platform = Class.forName("retrofit2.Platform", true, TestSupport.class.getClassLoader());
            Method get = platform.getDeclaredMethod("get");
            get.setAccessible(true);
            if (!get.invoke(null).getClass().getName().endsWith("$Android")) {
                throw new IllegalStateException("Retrofit was loaded before TestSupport");
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private TestSupport() {
    }

    public static StandInServer server() {
        return SERVER;
    }

    /** A phone number no other test of this run has used. */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Stores every card of assets/colors.xls, as the first start after consent does. */
    public static void importCards() {
        ArgusApp app = ArgusApp.getInstance();
        app.getSession().getColorsBeanDao().insertOrReplaceInTx(ArgusUtils.getExcelData(app, "colors.xls", 0));
    }

    /** Creates a user on the stand-in and stores it as the app does after a login. */
    public static UserModel login() {
        UserModel user = RetrofitManager.GSON.fromJson(
                SERVER.account.view(SERVER.account.createUser(newPhone(), PASSWORD), true), UserModel.class);
        MMKV.defaultMMKV().encode("mmkv_user_login_success_id", user.Id);
        ArgusApp.getInstance().getSession().insertOrReplace(user);
        RetrofitManager.setToken(user);
        return user;
    }

    /** Logs in a new user who creates the enterprise "Dyeworks", stored with its EnterpriseId as the app keeps it. */
    public static UserModel enterpriseLogin() {
        UserModel user = login();
        EnterpriseRequest enterprise = new EnterpriseRequest();
        enterprise.Name = "Dyeworks";
        call(RetrofitManager.getRestApi().postEnterprise(enterprise));
        user.EnterpriseId = SERVER.account.user(user.Id).get("EnterpriseId").getAsInt();
        ArgusApp.getInstance().getSession().insertOrReplace(user);
        return user;
    }

    /** Adds a dye factory of this name to the user's enterprise. */
    public static void factory(String name) {
        DyeingFactoryRequest factory = new DyeingFactoryRequest();
        factory.Name = name;
        factory.Contact = name + " Li";
        factory.Phone = "13800000000";
        call(RetrofitManager.getRestApi().postDyeingFactory(factory));
    }

    /** Runs an app-server call in the test thread; fails unless it answers code 200. */
    public static <T> T call(Call<BaseModel<T>> call) {
        try {
            BaseModel<T> body = call.execute().body();
            assertEquals(body.message, 200, body.code);
            return body.result;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Grants the storage and phone permissions that ui.MainActivity asks for. */
    public static void grantShellPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** The main screen, with the permissions it asks for already granted. */
    public static MainActivity shell() {
        grantShellPermissions();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen a Home tile opens, tapped once the main screen's own calls are answered. */
    public static <T extends Activity> T tile(int id, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(id).performClick();
        return next(screen);
    }

    /**
     * The main screen with the Mine tab shown, once the tab's refresh of the user is answered (the
     * answer closes whatever loading dialog shows, so a test goes on only after it).
     */
    public static MainActivity mineTab() {
        MainActivity main = shell();
        main.findViewById(R.id.ll_item3).performClick();
        settle();
        return main;
    }

    /** Types into a text field of the activity, as the user would (its watchers run). */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of a TextView: by id in a screen, a dialog or a view, or the view itself. */
    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.findViewById(id));
    }

    public static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row view at a position, scrolled to and laid out (on a tall screen) so that its views can be clicked. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A list's adapter, typed as the caller reads its rows. */
    @SuppressWarnings("unchecked")
    public static <T> BaseQuickAdapter<T, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<T, ?>) list.getAdapter();
    }

    /** A reflectance (fractions) as the comma-separated percentages of a QTX file. */
    public static String percent(float[] sci) {
        StringBuilder sb = new StringBuilder();
        for (float v : sci) {
            sb.append(sb.length() > 0 ? "," : "").append(String.format(Locale.US, "%.2f", v * 100));
        }
        return sb.toString();
    }

    /** All-files access as Settings grants it on API 30+ (QTX files are picked from shared storage). */
    public static void allFilesAccess() {
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** Writes a QTX file of this name and content to shared storage. */
    public static void qtx(String name, String content) throws IOException {
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, name))) {
            out.write(content);
        }
    }

    /** Hands a finished screen's result to the screen that started it. */
    public static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network answers arrive there); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** Waits until no app-server call is in flight and no loading dialog shows (the screen's answers are in). */
    public static void settle() {
        drain();
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof LoadingDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * Waits until no app-server call is in flight and its callback has run, so a late answer
     * meant for one test's screen or user can't land in the next test (TestArgusApp ends each
     * test with it: the main looper and the stand-ins outlive the application).
     */
    static void drain() {
        try {
            Object handler = Proxy.getInvocationHandler(RetrofitManager.getRestApi());
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            waitFor(() -> dispatcher.runningCallsCount() == 0);
            idle();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for a shown dialog with an OK button (the answer is in) and taps OK. */
    public static void tapDialogOk() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    /** Pulls up for the next page, as the footer would. */
    public static void loadMore(SmartRefreshLayout refresh) {
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore(refresh);
    }

    /** Whether the loading dialog of the last request is closed (its answer has been shown). */
    public static boolean loaded() {
        return ReflectionHelpers.getStaticField(LoadingDialog.class, "sDialog") == null;
    }

    /**
     * Drops the process-wide BLeService and EventBus (the Device tab never unregisters: later
     * tests start without this one's link and subscribers), closes the loading dialog and forgets
     * the roots FileProvider resolved (this test's directories). TestArgusApp ends each test with it.
     */
    static void resetShared() {
        ReflectionHelpers.setStaticField(BLeService.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        LoadingDialog.close();
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Waits for the next started activity, checks its class and brings it up. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextStarted();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next started activity and returns its intent. */
    public static Intent nextStarted() {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Runs an action that ends the process; the System.exit call is stopped. Returns whether it was reached. */
    @SuppressWarnings("removal")
    public static boolean exits(Runnable action) {
        class Exit extends SecurityException {
        }
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit();
            }
        });
        try {
            action.run();
            return false;
        } catch (Exit e) {
            return true;
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
