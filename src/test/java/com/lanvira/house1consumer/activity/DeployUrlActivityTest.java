/*
 * Drives the deploy screen end to end. A logged-in phone opens it from the Me tab with ten taps,
 * copies the push id and token to the clipboard, and picks a preset address from a popup list. It
 * then saves a second local server's address. The test checks the result code, the ended session
 * and that the main screen closes on that result. It also checks that API calls then reach the new
 * server, which it proves by stopping the first one.
 */
package com.lanvira.house1consumer.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.util.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.android.api.JPushInterface;
import stubs.server.FakeBackend;

import static com.lanvira.house1consumer.TestBackend.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeployUrlActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Clicks, then drains the main looper, so work posted by the click (toasts, popups, finishes)
     * has run before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the text of the primary clip's first item; if nothing was copied this throws, which
     * fails the test.
     */
    private String clipboard(Activity activity) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * A whitelisted phone taps the Me header ten times, copies the push id and a token, picks a
     * preset from the popup, then types this machine's second server and saves: the session ends,
     * the main screen closes, and the next request goes to the new address.
     */
    @Test
    public void tenTapsOpenTheScreenAndSavingPointsTheAppAtTheNewAddress() throws Exception {
        backend.login("10000000001");
        shadowOf(backend.app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainTwoActivity main = Robolectric.buildActivity(MainTwoActivity.class).setup().get();
        backend.settle();
        // Switches to the Me tab through the bottom bar item labelled 我的, because the me_fl header
        // lives on that tab.
        click(findText(main.findViewById(R.id.oneBottomLayout), "我的"));
        for (int tap = 0; tap < 10; tap++) {
            click(main.findViewById(R.id.me_fl));
        }
        // The screen is opened for a result under request code 10006, the code the main screen
        // answers by closing itself, as checked near the end.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DeployUrlActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(10006, opened.requestCode);

        // Building the screen from the captured intent lets it see the same extras the main screen
        // put in.
        DeployUrlActivity deploy = Robolectric.buildActivity(DeployUrlActivity.class, opened.intent).setup().get();
        assertEquals(AppPreferences.getConfigVersion(), deploy.config_version.getText().toString());
        assertEquals(AppPreferences.getH5Version(), deploy.H5_version.getText().toString());
        String pushId = JPushInterface.getRegistrationID(deploy);
        assertEquals(pushId, deploy.push_id.getText().toString());
        assertEquals(backend.server.url(), deploy.url.getText().toString());

        click(deploy.push_id);
        assertEquals(pushId, clipboard(deploy));
        assertEquals("复制pushId成功", ShadowToast.getTextOfLatestToast());
        click(deploy.findViewById(R.id.fuwutong_token));
        assertEquals(Account.ykhToken, clipboard(deploy));

        click(deploy.deploy_url);
        assertTrue(deploy.urlPopup.isShowing());
        RecyclerView rows = deploy.urlPopup.getContentView().findViewById(R.id.choose_map_rv);
        // Nothing lays out the popup's list on its own here, so it is measured and laid out at 480
        // by 800 to create row views; without this getChildAt(0) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        click(rows.getChildAt(0));
        assertEquals("https://app.shop.example/", deploy.url.getText().toString());
        assertFalse(deploy.urlPopup.isShowing());

        // A second backend on a free port (0) stands for the new address; the finally block stops
        // it even when an assertion fails.
        FakeBackend other = new FakeBackend().start(0);
        try {
            deploy.url.setText(other.url());
            deploy.switch_h5.setChecked(false);
            click(deploy.save_deploy);
            assertTrue(deploy.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(deploy).getResultCode());
            assertEquals(other.url(), Account.testUrl);
            assertFalse(Account.isLocalH5);
            assertFalse(Account.isLogin());
            // Passes the deploy screen's OK back to the main screen under the request that opened
            // it, and that must make the main screen finish.
            shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null);
            assertTrue(main.isFinishing());

            // With the original server stopped, a 200 can only come from the new one, so this
            // request proves the saved address is in use.
            backend.server.stop();
            AtomicReference<Integer> code = new AtomicReference<>();
            ApiClient.getClientInfo().subscribe(r -> code.set(r.getCode()), e -> code.set(-1));
            backend.await(() -> code.get() != null);
            assertEquals(200, (int) code.get());
        } finally {
            other.stop();
        }
    }
}
