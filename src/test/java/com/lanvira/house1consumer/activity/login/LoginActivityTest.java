package com.lanvira.house1consumer.activity.login;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void smsCodeLogsTheUserIn() {
        backend.login("13800138000");
        assertTrue(Account.isLogin());
        assertEquals("13800138000", Account.phone);
    }
}
