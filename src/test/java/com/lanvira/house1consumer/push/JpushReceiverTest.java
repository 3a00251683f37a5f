/*
 * Sends push intents, each with a "type" extra, to the receiver the manifest declares for the
 * receive action, runs the main looper, and checks what results: the stored push id, the app's own
 * broadcasts, the started activity and a log line. The push services are also created and checked.
 * The deliver and broadcast helpers are shared by every test here, and broadcast searches all
 * broadcasts the app has sent, including the test's own deliveries.
 */
package com.lanvira.house1consumer.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.activity.MainTwoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push deliveries as the JPush stand-in hands them to the manifest's receiver. */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void deliver(Intent push) {
        // The action routes the intent to the manifest's receiver; idle() runs the dispatch before
        // the asserts look at its effects.
        app.sendBroadcast(push.setAction("cn.jpush.android.intent.RECEIVE_MESSAGE"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean broadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Matches any broadcast recorded so far, so this only proves the action was sent at some
        // point in the test.
        return sent.stream().anyMatch(i -> action.equals(i.getAction()));
    }

    /** Registration keeps the push id for the login's bindPushId and tells the app. */
    @Test
    public void registrationStoresThePushIdAndBroadcastsIt() {
        deliver(new Intent().putExtra("type", "register").putExtra("registrationId", "1a0018970a9b8c7d6e5"));
        // The id lands in the static Account.pushId, where later code reads it.
        assertEquals("1a0018970a9b8c7d6e5", Account.pushId);
        assertTrue(broadcast("com.jiguang.demo.register"));
    }

    /** A tapped notification opens the main screen; a custom message and an alias result as written. */
    @Test
    public void openedNotificationShowsTheMainScreen() {
        deliver(new Intent().putExtra("type", "notification_opened").putExtra("title", "物业通知")
                .putExtra("content", "明天停水"));
        // Taking the next started activity consumes it, so the checks below it see only later
        // starts.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTwoActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("物业通知", main.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        assertEquals("明天停水", main.getStringExtra("cn.jpush.android.ALERT"));
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity, such as a receiver's.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        deliver(new Intent().putExtra("type", "message").putExtra("message", "hello"));
        assertTrue(broadcast("com.jiguang.demo.message"));
        deliver(new Intent().putExtra("type", "alias").putExtra("alias", "u10001"));
        // An alias result has no visible effect, so a log line under this tag is the only thing to
        // check.
        assertTrue(ShadowLog.getLogsForTag("PushResultDispatcher").stream()
                .anyMatch(log -> log.msg.startsWith("[onAliasOperatorResult]")));
    }

    /** The manifest's push services start on the stand-in; the HMS one hands its token on. */
    @Test
    public void pushServicesRunOnTheStandIn() {
        // A null from onBind means the service cannot be bound; it only has to be created and
        // started.
        assertNull(Robolectric.buildService(JpushService.class).create().get().onBind(new Intent()));
        FWTHmsMessageService hms = Robolectric.buildService(FWTHmsMessageService.class).create().get();
        hms.onNewToken("hms-token-1");
        // The token given to onNewToken reaches the service's pluginService.
        assertEquals("hms-token-1", hms.pluginService.getToken());
    }
}
