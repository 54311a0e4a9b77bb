/*
 * Exercises the settings screen's actions: password change by SMS code, logout, account switch,
 * deregistration, cache clearing and editing the introduction. openSettings logs in and saves one
 * stored message. It then starts the screen with user info fetched from the fake server. So every
 * test starts signed in with exactly one message in LitePal. confirm checks the confirmation
 * dialog's question before pressing confirm. assertSignedOut checks that the token and realname
 * preferences are empty, that stored messages are gone and that the sticky login event says signed
 * out.
 */
package com.fendato.ddnursing.job;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.ChangePwdActivity;
import com.fendato.ddnursing.activity.LoginActivity;
import com.fendato.ddnursing.activity.UserSettingActivity;
import com.fendato.ddnursing.bean.MsgBean;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.http.Api;
import com.fendato.ddnursing.view.IntroduceDialog;
import com.tamsiree.rxkit.RxSPTool;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9, 11 and 29: UserSettingActivity, opened from Mine with the user info under "intents". */
public class SettingsTest extends AppTestBase {

    @Test
    public void changePasswordBySmsCode() {
        UserSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.change_password));
        Intent next = nextStarted();
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());
        // This path must pass key 2; the same intent then starts the screen, whose text must read
        // as a password change.
        assertEquals(2, next.getIntExtra("key", 0));
        ChangePwdActivity change = start(ChangePwdActivity.class, next);
        assertTrue(screen(change).contains("修改密码"));
        type(change, R.id.et_phone, MOBILE);
        tap(change.findViewById(R.id.btn_get_code));
        // The code goes out asynchronously; wait until the server holds one for this mobile under
        // the "password" purpose.
        waitFor(() -> server.smsCode(MOBILE, "password") != null);
        type(change, R.id.et_code, server.smsCode(MOBILE, "password"));
        type(change, R.id.et_pwd, "newpass9");
        tap(change.findViewById(R.id.btn_confirm));
        waitFor(change::isFinishing);
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        // The old password must now be rejected. The blocking call is expected to throw with the
        // server's wrong-password message, and reaching fail means it still worked.
        try {
            Api.getDefault(1).pwdLogin(MOBILE, "nurse", PASSWORD, "", "android").toBlocking().first();
            fail("the old password still works");
        } catch (RuntimeException e) {
            assertEquals("密码错误", e.getMessage());
        }
        // The new password must log in and return data.
        assertNotNull(Api.getDefault(1).pwdLogin(MOBILE, "nurse", "newpass9", "", "android").toBlocking().first().getData());
    }

    @Test
    public void logoutClearsAccount() {
        UserSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.out_login_btn));
        confirm("确定要退出当前账号？");
        assertTrue(settings.isFinishing());
        assertSignedOut();
        assertNotNull("logout keeps the server account", server.user(MOBILE));
    }

    @Test
    public void switchAccountOpensLogin() {
        UserSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.change_account_btn));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Switching account also finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deregisterRemovesServerAccountThenClears() {
        UserSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.login_off));
        confirm("确定要注销此账号吗？注销后账户不可恢复，请谨慎操作");
        // Deregistration waits on a server call, so wait for the screen to finish before checking.
        waitFor(settings::isFinishing);
        // The server account must be gone, unlike after a plain logout.
        assertNull(server.user(MOBILE));
        assertSignedOut();
    }

    @Test
    public void cacheSizeShownAndCleared() throws IOException {
        File junk = new File(app.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 2048 bytes make 2048 / 1024 = 2 KB, which the screen shows with two decimals as
            // 2.00KB.
            out.write(new byte[2048]);
        }
        UserSettingActivity settings = openSettings();
        TextView size = settings.findViewById(R.id.cache_tv);
        assertEquals("2.00KB", size.getText().toString());
        tap(settings.findViewById(R.id.clear_cache));
        confirm("确定要清除缓存吗？");
        // Confirming deletes the file itself, and the label drops to 0B.
        assertFalse(junk.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void introductionEditChangesServerDesc() {
        UserSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.ly_introduce));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof IntroduceDialog);
        EditText text = dialog.findViewById(R.id.et_introduce);
        // The introduction dialog starts with the fixture's stored description.
        assertEquals("从事居家护理工作八年，擅长压疮护理与鼻饲护理。", text.getText().toString());
        text.setText("擅长伤口护理。");
        tap(dialog.findViewById(R.id.btn_confirm));
        // The server saves the edit asynchronously; wait until its nurse desc matches the new
        // text.
        waitFor(() -> "擅长伤口护理。".equals(server.user(MOBILE).getAsJsonObject("nurse").get("desc").getAsString()));
        assertFalse(dialog.isShowing());
        // A sticky update event is expected after the edit.
        waitFor(() -> EventBus.getDefault().getStickyEvent(MsgEvent.updateEvent.class) != null);
    }

    /** Logged in, with one stored message, the settings screen as Mine's setting row opens it. */
    private UserSettingActivity openSettings() {
        login();
        MsgBean msg = new MsgBean();
        msg.setTitle("通知");
        msg.save();
        // Exactly one stored message, so the empty check in assertSignedOut proves that signing
        // out deleted it.
        assertEquals(1, LitePal.findAll(MsgBean.class).size());
        Intent intent = new Intent(app, UserSettingActivity.class);
        // Fetched synchronously after login, as the Mine row would pass it.
        intent.putExtra("intents", Api.getDefault(1).getUserInfo().toBlocking().first().getData());
        return start(UserSettingActivity.class, intent);
    }

    private void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Comparing the question text makes a wrong dialog fail here instead of being confirmed.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv)).getText().toString());
        tap(dialog.findViewById(R.id.btn_confirm));
        // Lets the work started by confirm run before the caller asserts.
        settle();
    }

    private void assertSignedOut() {
        assertEquals("", RxSPTool.getString(app, "token"));
        assertEquals("", RxSPTool.getString(app, "realname"));
        assertTrue(LitePal.findAll(MsgBean.class).isEmpty());
        // The sticky LoginEvent must exist, because a null here throws; a false value means signed
        // out.
        assertFalse(EventBus.getDefault().getStickyEvent(MsgEvent.LoginEvent.class).isBoolean());
    }

    private static void type(ChangePwdActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks and idles the main looper, which also lets ButterKnife take the next click. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
