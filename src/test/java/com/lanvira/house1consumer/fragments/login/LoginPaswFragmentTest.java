/*
 * Tests password login on the login screen under Robolectric. The test finds the password tab by
 * its text and taps it. It then gets the tab's fragment by tag and submits a wrong password, then
 * the right one, and checks the server's toasts and the login state in Account.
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginPaswFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The password tab: the screen shows it, a tap on it shows its form; a wrong password is
     * refused with the server's message, the right one logs in.
     */
    @Test
    public void passwordLogin() {
        // setupActivity takes the screen through create, start and resume.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        View passTab = TestBackend.findText(activity.getWindow().getDecorView(), "密码登录");
        assertTrue(passTab.isShown());
        passTab.performClick();
        // Lets the fragment switch posted by the click finish, so the lookup by tag finds the tab.
        shadowOf(Looper.getMainLooper()).idle();
        LoginPaswFragment tab = (LoginPaswFragment) activity.getSupportFragmentManager().findFragmentByTag("loginPaswFragment");
        assertTrue(tab.pass_phone_et.isShown() && tab.pass_et.isShown());

        tab.pass_phone_et.setText("13900139000");
        tab.pass_et.setText("fwt000000");
        tab.pass_login.performClick();
        backend.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave Account logged out.
        assertFalse(Account.isLogin());

        // Runs the work still pending from the first attempt before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        tab.pass_et.setText("fwt654321");
        tab.pass_login.performClick();
        // The screen finishing itself shows that it closes after a successful login.
        backend.await(() -> Account.isLogin() && activity.isFinishing());
        assertEquals("13900139000", Account.phone);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
