/*
 * Tests login by SMS code. The activity is built through a controller so that the test can tear it
 * down afterwards. The phone number goes into code_et, and get_code asks for a code. The second
 * step, fl_two, then shows the number and a countdown. The looper clock is advanced past the
 * countdown and a resend is tapped. The latest code is read from the fake server, and the same
 * button submits it.
 */
package com.lanvira.house1consumer.fragments.login;

import android.os.Looper;
import android.view.View;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginPhoneFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** The phone tab: a code goes to the phone, the countdown runs, a new code is asked for after it, that code logs in; the closed screen stays quiet. */
    @Test
    public void phoneCodeLogin() {
        // The controller is kept so that the screen can later be taken through pause, stop and
        // destroy.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = screen.get();
        LoginPhoneFragment tab = (LoginPhoneFragment) activity.getSupportFragmentManager().findFragmentByTag("loginPhoneFragment");

        tab.code_et.setText("13700137000");
        tab.get_code.performClick();
        // fl_two becomes visible once the code request has been answered.
        backend.await(() -> tab.fl_two.getVisibility() == View.VISIBLE);
        assertEquals("13700137000", tab.tv_phone.getText().toString());
        assertTrue(tab.tv_getcode.getText().toString().endsWith("秒后重发"));
        // once the countdown is over, the resend control sends a new code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", tab.tv_getcode.getText().toString());
        tab.tv_getcode.performClick();
        backend.await(() -> tab.tv_getcode.getText().toString().endsWith("秒后重发"));

        shadowOf(Looper.getMainLooper()).idle();
        // lastCode returns the code the server most recently sent to this number, which here is
        // the resent one.
        tab.code_et_two.setText(backend.server.lastCode("13700137000"));
        // In the second step the same get_code button submits the code.
        tab.get_code.performClick();
        backend.await(() -> Account.isLogin() && activity.isFinishing());
        assertEquals("13700137000", Account.phone);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // After destroy, two more seconds of scheduled work run on the closed screen, so any timer
        // still pending fires inside the test.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
