/*
 * Stand-in for the device that hosts the app: Robolectric runs the app here. It starts the API
 * server replacement (stubs/server) on a loopback port, points the app at it (system property
 * api.server), launches the launcher activity SplashActivity, follows it to the next screen, prints
 * what the screen shows (texts of the visible views and of an open dialog), saves a screenshot to
 * target/screen.png when Robolectric's native graphics can draw, and stops.
 * Run: bash build.sh test -Dtest=AppHost   (see README)
 */
package com.fendato.ddnursing.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendato.ddnursing.activity.SplashActivity;
import com.fendato.ddnursing.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class AppHost {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(Integer.getInteger("server.port", 0));
        System.setProperty("api.server", server.url());
        System.out.println("API server: " + server.url());
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println("SplashActivity opened " + next.getComponent().getShortClassName());
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            System.out.println("== " + screen.getClass().getSimpleName() + " shows:");
            print(screen.getWindow().getDecorView(), "  ");
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("== dialog " + dialog.getClass().getSimpleName() + " shows:");
                    print(dialog.getWindow().getDecorView(), "  ");
                }
            }
            screenshot(screen.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /** Lets the app's requests (Rx IO threads) finish and their results reach the main looper. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View view, String indent) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void screenshot(View root) {
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("screenshot: target/screen.png");
        } catch (Exception | LinkageError e) {
            System.out.println("no screenshot: " + e);
        }
    }
}
