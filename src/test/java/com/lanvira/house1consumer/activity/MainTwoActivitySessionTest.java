package com.lanvira.house1consumer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.widget.TextView;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.push.JpushReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The session side of the main screen: the refresh after a login and the token refresh at start. */
@RunWith(RobolectricTestRunner.class)
public class MainTwoActivitySessionTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * A login while the main screen runs ("login" on RxBus) registers the push id with the server
     * and reloads the tabs: the Me tab shows the user.
     */
    @Test
    public void loginRegistersThePushIdAndReloads() {
        new JpushReceiver().onRegister(backend.app, "jpush-reg-1");
        MainTwoActivity main = start(0);
        backend.login("13800138000");
        TextView name = main.getSupportFragmentManager().findFragmentByTag("meNewFragment").getView().findViewById(R.id.me_name);
        backend.await(() -> "jpush-reg-1".equals(backend.server.userField("13800138000", "pushId"))
                && "张先生".equals(name.getText().toString()));
    }

    /**
     * Started from the splash (status 1), as after an app restart: the refresh token is traded
     * for a new pair, which the server accepts, and the session stays (no login screen) while the
     * tabs' first requests still carry the old token.
     */
    @Test
    public void startRefreshesTheToken() {
        backend.login("13800138000");
        String access = Account.ykhToken;
        String refresh = Account.ykhRefreshToken;

        MainTwoActivity main = start(1);
        backend.await(() -> !access.equals(Account.ykhToken));
        assertNotEquals(refresh, Account.ykhRefreshToken);
        Integer[] code = new Integer[1];
        ApiClient.getYkhInfo().subscribe(r -> code[0] = r.getCode());
        backend.await(() -> code[0] != null);
        assertEquals(200, (int) code[0]);
        backend.settle();
        assertTrue(Account.isLogin());
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    private MainTwoActivity start(int status) {
        // As installed on a device: normal permissions granted, the platform's permission groups known.
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        PermissionGroupInfo location = new PermissionGroupInfo();
        location.name = "android.permission-group.LOCATION";
        location.labelRes = android.R.string.unknownName;
        shadowOf(backend.app.getPackageManager()).addPermissionGroupInfo(location);
        Intent intent = new Intent(backend.app, MainTwoActivity.class).putExtra("status", status);
        return Robolectric.buildActivity(MainTwoActivity.class, intent).setup().get();
    }
}
