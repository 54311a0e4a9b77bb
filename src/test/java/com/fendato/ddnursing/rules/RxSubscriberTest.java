/*
 * Feeds errors straight into RxSubscriber.onError and captures the text it passes to _onError.
 * Server, format, timeout and connection errors each map to their own message and start no
 * activity. When the shadow ConnectivityManager reports no active network, the no-network message
 * replaces even a server error's msg. A TokenException clears the stored token and starts
 * LoginActivity with FLAG_ACTIVITY_NEW_TASK.
 */
package com.fendato.ddnursing.rules;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.activity.LoginActivity;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.baserx.DataFormatException;
import com.jaydenxiao.common.baserx.ServerException;
import com.jaydenxiao.common.baserx.TokenException;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** RxSubscriber: the message for each kind of error, and the expired-token path. */
public class RxSubscriberTest extends AppTestBase {

    @Test
    public void messagePerErrorKind() {
        assertEquals("手机号格式不正确", messageFor(new ServerException("手机号格式不正确")));
        assertEquals("数据格式错误", messageFor(new DataFormatException("数据格式错误")));
        assertEquals("网络连接超时，请稍后重试", messageFor(new SocketTimeoutException("timeout")));
        assertEquals("网络访问错误", messageFor(new ConnectException("refused")));
        // None of the four errors above starts an activity; only the token case below does.
        assertNull(nextStarted());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("网络不可用，请检查网络设置", messageFor(new ServerException("手机号格式不正确")));
    }

    @Test
    public void expiredTokenClearsTokenAndOpensLogin() {
        RxSPTool.putString(app, "token", "stale");
        assertEquals("登录信息已过期，请重新登录", messageFor(new TokenException("登录信息已失效")));
        assertEquals("", RxSPTool.getString(app, "token"));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masks out the one flag, since the intent may carry other flags too.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private String messageFor(Throwable error) {
        // A one-element array lets the anonymous subclass hand the message back, because a
        // captured local must be effectively final; it stays null if _onError is never called.
        String[] message = new String[1];
        new RxSubscriber<Object>(app, false) {
            @Override
            protected void _onError(String m) {
                message[0] = m;
            }

            @Override
            protected void _onNext(Object o) {
            }
        }.onError(error);
        return message[0];
    }
}
