/*
 * Checks the launch route from SplashActivity. With firstUse and key_register_ing both set, the
 * splash must start GuideActivity, finish itself and clear both flags. A second start, which sees
 * only the cleared flags, must go to MainActivity.
 */
package com.fendato.ddnursing.job;

import android.content.Intent;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.activity.GuideActivity;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.activity.SplashActivity;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 1: the launcher clears the register flags and routes to the guide once, then to the main screen. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensGuideOnFirstUseThenMain() {
        RxSPTool.putBoolean(app, "firstUse", true);
        RxSPTool.putBoolean(app, "key_register_ing", true);
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(RxSPTool.getBoolean(app, "firstUse"));
        assertFalse(RxSPTool.getBoolean(app, "key_register_ing"));

        // Nothing is reset between the two starts, so this run sees firstUse as false and must
        // skip the guide.
        start(SplashActivity.class);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
