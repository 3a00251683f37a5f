package com.lanvira.house1consumer;

import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.NewYkhInfoBean;
import com.lanvira.house1consumer.push.JpushReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The session is read back from the preferences when the app starts again and still works
     * with the server; the push id and the start-page image keep their own keys; logout ends it.
     */
    @Test
    public void sessionSurvivesARestartAndLogoutEndsIt() {
        backend.login("13800138000");
        new JpushReceiver().onRegister(backend.app, "jpush-reg-2");
        Account.saveStartPageUrl(backend.app, backend.server.url() + "img/start-page.png");

        restart();
        assertTrue(Account.isLogin());
        assertEquals("13800138000", Account.phone);
        assertEquals("1", Account.projectId);
        assertEquals(822, (int) Account.roomId);
        assertEquals("jpush-reg-2", Account.pushId);
        assertEquals(backend.server.url() + "img/start-page.png", Account.startPageUrl);
        Result<NewYkhInfoBean>[] profile = new Result[1];
        ApiClient.getYkhInfo().subscribe(r -> profile[0] = r);
        backend.await(() -> profile[0] != null);
        assertEquals("张先生", profile[0].getData().getNickName());

        SessionManager.getInstance().clear();
        restart();
        assertFalse(Account.isLogin());
        assertEquals("", Account.phone);
    }

    /** A new process: the static fields are gone, MyApplication loads them from the preferences. */
    private void restart() {
        Account.ykhToken = null;
        Account.ykhRefreshToken = null;
        Account.bjToken = null;
        Account.bjInfo = null;
        Account.phone = null;
        Account.projectId = null;
        Account.roomId = null;
        Account.pushId = null;
        Account.startPageUrl = null;
        Account.load(backend.app);
    }
}
