package com.lanvira.house1consumer.fragments.login;

import android.os.Looper;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginPaswFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** The password tab: a wrong password is refused with the server's message, the right one logs in. */
    @Test
    public void passwordLogin() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.login_pass_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginPaswFragment tab = (LoginPaswFragment) activity.getSupportFragmentManager().findFragmentByTag("loginPaswFragment");

        tab.pass_phone_et.setText("13900139000");
        tab.pass_et.setText("fwt000000");
        tab.pass_login.performClick();
        backend.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Account.isLogin());

        shadowOf(Looper.getMainLooper()).idle();
        tab.pass_et.setText("fwt654321");
        tab.pass_login.performClick();
        backend.await(() -> Account.isLogin() && activity.isFinishing());
        assertEquals("13900139000", Account.phone);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
