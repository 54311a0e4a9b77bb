package com.fendato.ddnursing.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.bean.LoginModel;
import com.fendato.ddnursing.fragment.MineFragment;
import com.fendato.ddnursing.http.Api;
import com.tamsiree.rxkit.RxSPTool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The screens the mine tab's rows open. */
abstract class MineRowsTestBase extends TaskTestBase {

    /** The main screen switched to the mine tab. */
    View openMine() {
        MainActivity main = startMain();
        main.findViewById(R.id.navigation_mine).performClick();
        settle();
        return tab(main, MineFragment.class).getView();
    }

    /** Starts the screen the last tap asked for. */
    <T extends Activity> T follow(Class<T> screen) {
        // Idling records the start the last tap asked for before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted();
        // Fails when the tap opened a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Logs another seed account in, as login() does for the seed nurse. */
    void loginAs(String mobile) {
        // Uses the same PASSWORD as the seed nurse; the token and name stored here replace the
        // current account's.
        LoginModel model = Api.getDefault(1).pwdLogin(mobile, "nurse", PASSWORD, "", "android").toBlocking().first().getData();
        RxSPTool.putString(app, "token", model.getToken());
        RxSPTool.putString(app, "realname", model.getRealname());
    }
}
