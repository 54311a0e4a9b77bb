package com.fendato.ddnursing.job;

import android.Manifest;
import android.content.Intent;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.IdentityActivity;
import com.fendato.ddnursing.activity.UserInfoActivity;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.http.Api;
import com.fendato.ddnursing.view.StarBar;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: UserInfoActivity shows the profile it is given, changes the avatar and opens qualification. */
public class ProfileTest extends AppTestBase {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    @Test
    public void profileShownAvatarChangedJobRowOpensIdentity() throws IOException {
        login();
        Intent intent = new Intent(app, UserInfoActivity.class);
        intent.putExtra("intents", Api.getDefault(1).getUserInfo().toBlocking().first().getData());
        UserInfoActivity info = start(UserInfoActivity.class, intent);
        String shown = screen(info);
        for (String field : new String[]{"王丽", MOBILE, "高级护理员", "330106199001011234", "西湖区社区卫生服务中心", "杭州市西湖区文三路100号"}) {
            assertTrue(field + " in " + shown, shown.contains(field));
        }
        assertEquals(4f, ((StarBar) info.findViewById(R.id.user_star)).getStarMark(), 0f);

        info.findViewById(R.id.stv_job).performClick();
        assertEquals(IdentityActivity.class.getName(), nextStarted().getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PictureSelectionConfig.listener = null;
        info.findViewById(R.id.iv_avatar).performClick();
        settle();
        assertTrue(nextStarted().getComponent().getClassName().startsWith("com.luck.picture.lib."));
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        String before = avatar();
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitFor(() -> !avatar().equals(before));
        assertNotNull("the new avatar is an upload the server stored", server.file(avatar()));
        waitFor(() -> EventBus.getDefault().getStickyEvent(MsgEvent.updateEvent.class) != null);
    }

    private String avatar() {
        synchronized (server) {
            return server.user(MOBILE).get("avatar").getAsString();
        }
    }
}
