package com.fendato.ddnursing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendato.ddnursing.bean.LoginModel;
import com.fendato.ddnursing.http.Api;
import com.fendato.ddnursing.server.ApiServer;
import com.fendato.ddnursing.util.DialogManager;
import com.tamsiree.rxkit.RxSPTool;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the API server from stubs/ started in-process on a free
 * loopback port, fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Credentials of the nurse seeded by the stub server, used by login().
     */
    protected static final String MOBILE = "13800000001";
    protected static final String PASSWORD = "abc12345";
    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() {
        // Port 0 asks the OS for a free port. url() reports the address that was actually bound.
        server = ApiServer.start(0);
        System.setProperty("api.server", server.url());
        // The address changes every test, so both API clients are cleared after it is set.
        // Otherwise a previous test's port would be reused.
        Api.clearAPi(1);
        Api.clearAPi(2);
        app = RuntimeEnvironment.getApplication();
        // Sticky events and the shared loading dialog would otherwise carry over from the previous
        // test.
        EventBus.getDefault().removeAllStickyEvents();
        DialogManager.newInstance().dismissLoading();
    }

    @After
    public void stopServer() {
        // ButterKnife re-enables clicks (a static flag) from a message on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Undoes locateDeviceAt, so the next test starts without a location.
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        System.clearProperty("location.address");
    }

    /** Where the location stand-in puts the device until the test ends. */
    protected static void locateDeviceAt(String lat, String lng, String address) {
        System.setProperty("location.lat", lat);
        System.setProperty("location.lng", lng);
        System.setProperty("location.address", address);
    }

    /** Logs the seed nurse in through the app's own client and stores what the login screen stores. */
    protected void login() {
        // toBlocking waits on the test thread for the login response.
        LoginModel model = Api.getDefault(1).pwdLogin(MOBILE, "nurse", PASSWORD, "", "android")
                .toBlocking().first().getData();
        RxSPTool.putString(app, "token", model.getToken());
        RxSPTool.putString(app, "realname", model.getRealname());
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start and resume and makes it visible. settle
        // then lets its first requests come back.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until the condition holds (requests run on Rx IO threads), 10 s at most. */
    protected void waitFor(BooleanSupplier condition) {
        // Each round idles 20 ms of main-looper time, checks the condition, then sleeps 20 ms of
        // real time for the IO threads. The assertion fails once 10 s of wall-clock time have
        // passed.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    /** Lets pending requests finish and their results reach the screen. */
    protected void settle() {
        // A fixed wait of about 600 ms (15 × 40 ms), with the main looper drained between sleeps
        // and once more at the end.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        // Pops the next recorded activity start, or returns null when there is none.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The texts of the visible TextViews below the view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    protected static String screen(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and their whole subtree are skipped. isShown also requires every ancestor
        // to be visible.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }
}
