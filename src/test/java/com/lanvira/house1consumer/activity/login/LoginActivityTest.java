package com.lanvira.house1consumer.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** The code the server sent logs in: "登录成功", the session saved, the main screen opened. */
    @Test
    public void smsCodeLogsTheUserIn() {
        backend.login("13800138000");
        assertTrue(Account.isLogin());
        assertEquals("13800138000", Account.phone);
        assertEquals("1", Account.projectId);
        assertEquals(822, (int) Account.roomId);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(backend.app).getNextStartedActivity();
        assertEquals(MainTwoActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("status", 0));
    }

    /**
     * Opening the screen fetches the client id; no code is sent for an empty or short phone or
     * without the agreement tick; a code of the wrong length or a wrong code does not log in.
     */
    @Test
    public void codeLoginChecks() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        backend.await(() -> "house1-client-app".equals(Account.clientId));

        a.getCode.performClick();
        assertEquals("请填写完整手机号", ShadowToast.getTextOfLatestToast());
        a.codeEt.setText("1380013800");
        a.getCode.performClick();
        assertEquals("请填写完整手机号", ShadowToast.getTextOfLatestToast());
        a.codeEt.setText("13900139000");
        a.getCode.performClick();
        assertEquals("请勾选《福物通用户协议》和 《隐私政策》", ShadowToast.getTextOfLatestToast());
        backend.settle();
        assertNull(backend.server.lastCode("13900139000"));

        sendCode(a, "13900139000");
        a.codeEtTwo.setText("12345");
        a.getCode.performClick();
        assertEquals("验证码格式错误", ShadowToast.getTextOfLatestToast());
        String code = backend.server.lastCode("13900139000");
        a.codeEtTwo.setText(code.equals("000000") ? "111111" : "000000");
        Account.clientId = ""; // without the client id the login first fetches it again
        a.getCode.performClick();
        backend.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Account.isLogin());
        assertFalse(a.isFinishing());
    }

    /** After a code is sent the button counts down 60 s; then it sends a new code. */
    @Test
    public void resendAfterSixtySeconds() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        sendCode(a, "13700137000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertTrue(a.tvGetcode.getText().toString().endsWith("秒后重发"));
        assertFalse(a.tvGetcode.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("重新获取验证码", a.tvGetcode.getText().toString());
        assertTrue(a.tvGetcode.isClickable());

        int sent = ShadowToast.shownToastCount();
        a.tvGetcode.performClick();
        backend.await(() -> ShadowToast.shownToastCount() > sent && "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.tvGetcode.isClickable());
    }

    /**
     * While the server is out of reach a resend and the login's fetch of the client id each end in
     * a toast; once it answers again, the code sent before logs in.
     */
    @Test
    public void unreachableServerLeavesTheCodeLoginWorking() throws Exception {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        sendCode(a, "13700137000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        a.codeEtTwo.setText(backend.server.lastCode("13700137000"));
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Account.setDeployUrl(backend.app, "http://127.0.0.1:" + closed.getLocalPort() + "/", Account.h5Url, Account.isLocalH5);
        }
        a.tvGetcode.performClick();
        backend.await(() -> "网络连接失败，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
        Account.clientId = "";
        ShadowToast.reset();
        a.getCode.performClick();
        backend.await(() -> "网络连接失败，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Account.setDeployUrl(backend.app, backend.server.url(), Account.h5Url, Account.isLocalH5);
        a.getCode.performClick();
        backend.await(() -> Account.isLogin() && a.isFinishing());
    }

    /** The agreement and privacy links open the two pages in the web container. */
    @Test
    public void agreementLinks() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        a.findViewById(R.id.yhxy_tv).performClick();
        assertEquals("https://api.house.example/House1/Download/h5/fwt-agreement.html", webPage(a));
        // ButterKnife takes one click per frame.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.yinsi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://api.house.example/House1/Download/h5/fwt-privacy.html", webPage(a));
    }

    /**
     * Login opened from an invitation (status 1 with an invite code) binds the inviter and only
     * returns to its caller; the server then holds the inviter as the user's parent, also when the
     * closing screen is destroyed at once.
     */
    @Test
    public void loginWithInviteBindsTheInviter() {
        Activity web = Robolectric.setupActivity(Activity.class);
        LoginActivity.startLoginWithInvite(web, 10002, 1, "INV10001");
        Intent intent = shadowOf(web).getNextStartedActivity();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity a = screen.get();

        sendCode(a, "13700137000");
        a.codeEtTwo.setText(backend.server.lastCode("13700137000"));
        // The requests run one by one when the test lets them, so the screen is gone before the binding's turn.
        Queue<Runnable> io = new ConcurrentLinkedQueue<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));
        a.getCode.performClick();
        backend.await(() -> {
            if (!a.isFinishing() && !io.isEmpty()) {
                io.poll().run();
            }
            return a.isFinishing();
        });
        screen.pause().stop().destroy();
        io.forEach(Runnable::run);
        RxJavaPlugins.reset();
        assertEquals("10001", backend.server.userField("13700137000", "parentId"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Leaving the screen with a request in flight ends the request quietly: nothing undeliverable. */
    @Test
    public void leavingWithARequestInFlightIsQuiet() throws Exception {
        List<Throwable> undeliverable = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(undeliverable::add);
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Account.setDeployUrl(backend.app, "http://127.0.0.1:" + silent.getLocalPort() + "/", Account.h5Url, Account.isLocalH5);
            ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
            Socket clientInfo = silent.accept();
            screen.pause().stop().destroy();
            clientInfo.close();
        }
        backend.settle();
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(List.of(), undeliverable);
    }

    /** Fills the phone, ticks the agreement and waits for the code stage. */
    private void sendCode(LoginActivity a, String phone) {
        a.codeEt.setText(phone);
        a.findViewById(R.id.checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.getCode.performClick();
        backend.await(() -> a.flTwo.getVisibility() == View.VISIBLE);
        assertEquals("短信已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(phone, a.tvPhone.getText().toString());
    }

    private static String webPage(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("bjh5", false));
        return intent.getStringExtra("httpurl");
    }
}
