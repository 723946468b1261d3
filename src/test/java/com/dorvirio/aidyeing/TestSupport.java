package com.dorvirio.aidyeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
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

    /** Creates a user on the stand-in and stores it as the app does after a login. */
    public static UserModel login() {
        UserModel user = RetrofitManager.GSON.fromJson(
                SERVER.account.view(SERVER.account.createUser(newPhone(), PASSWORD), true), UserModel.class);
        MMKV.defaultMMKV().encode("mmkv_user_login_success_id", user.Id);
        ArgusApp.getInstance().getSession().insertOrReplace(user);
        RetrofitManager.setToken(user);
        return user;
    }

    /** Types into a text field of the activity, as the user would (its watchers run). */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Idles the main looper until the condition holds (network answers arrive there); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /**
     * Waits until no app-server call is in flight and its callback has run, so a late answer
     * meant for one screen or user can't land after the test has moved on.
     */
    public static void settle() {
        try {
            Object handler = Proxy.getInvocationHandler(RetrofitManager.getRestApi());
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            waitFor(() -> dispatcher.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the next started activity, checks its class and brings it up. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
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
