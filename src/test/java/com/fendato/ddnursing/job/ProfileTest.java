/*
 * Opens the profile screen with user info fetched from the fake server, passed under "intents". It
 * checks the shown fields and the star rating, then the job row, then an avatar change. The avatar
 * is read from the server's user record while holding the server's lock. A new value that the
 * server also holds as a stored file marks the upload as done.
 */
package com.fendato.ddnursing.job;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.IdentityActivity;
import com.fendato.ddnursing.activity.UserInfoActivity;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.http.Api;
import com.fendato.ddnursing.view.StarBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: UserInfoActivity shows the profile it is given, changes the avatar and opens qualification. */
public class ProfileTest extends AppTestBase {

    @Test
    public void profileShownAvatarChangedJobRowOpensIdentity() {
        login();
        Intent intent = new Intent(app, UserInfoActivity.class);
        // Fetched synchronously after login(), so the extra holds exactly what the server returns.
        intent.putExtra("intents", Api.getDefault(1).getUserInfo().toBlocking().first().getData());
        UserInfoActivity info = start(UserInfoActivity.class, intent);
        String shown = screen(info);
        // Each expected value must appear somewhere in the screen text; the failure message shows
        // the whole text.
        for (String field : new String[]{"王丽", MOBILE, "高级护理员", "330106199001011234", "西湖区社区卫生服务中心", "杭州市西湖区文三路100号"}) {
            assertTrue(field + " in " + shown, shown.contains(field));
        }
        // A delta of 0 requires the star mark to be exactly 4.
        assertEquals(4f, ((StarBar) info.findViewById(R.id.user_star)).getStarMark(), 0f);

        tap(info.findViewById(R.id.stv_job));
        assertEquals(IdentityActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Taken before the pick, so the wait below ends only once the value has changed.
        String before = avatar();
        Photos.pick(info.findViewById(R.id.iv_avatar), 1);
        waitFor(() -> !avatar().equals(before));
        assertNotNull("the new avatar is an upload the server stored", server.file(avatar()));
        // The sticky update event is expected after the avatar change.
        waitFor(() -> EventBus.getDefault().getStickyEvent(MsgEvent.updateEvent.class) != null);
    }

    private String avatar() {
        // Synchronized on server so this read cannot interleave with any other thread holding the
        // same lock.
        synchronized (server) {
            return server.user(MOBILE).get("avatar").getAsString();
        }
    }

    /** Clicks and idles the main looper, which also lets ButterKnife take the next click. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
