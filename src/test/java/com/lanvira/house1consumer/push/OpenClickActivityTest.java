/*
 * Opens the tap activity with a JMessageExtra JSON built by message(), expects it to finish during
 * setup, and checks which screen it started. A skipUrlorid in n_extras picks the web container. A
 * full https address also gets bjh5, while a path route does not. A message without n_extras,
 * n_extras without skipUrlorid, no extra at all and text that is not JSON each fall back to the
 * main screen.
 */
package com.lanvira.house1consumer.push;

import android.app.Application;
import android.content.Intent;

import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A vendor-channel notification tap: JMessageExtra's page if it names one, else the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OpenClickActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A null leaves the extra out entirely, which is the case of a tap without any payload.
     */
    private Intent open(String jMessageExtra) {
        Intent tap = new Intent(app, OpenClickActivity.class);
        if (jMessageExtra != null) {
            tap.putExtra("JMessageExtra", jMessageExtra);
        }
        OpenClickActivity activity = Robolectric.buildActivity(OpenClickActivity.class, tap).setup().get();
        // The activity only routes the tap; finishing during setup means it shows nothing of its
        // own.
        assertTrue(activity.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Fixed id, rom type, title and content; n_extras is added only when extras are given, so
     * message(null) gives a message without it.
     */
    private static String message(String extras) {
        return "{\"msg_id\":\"58546800\",\"rom_type\":2,\"n_title\":\"活动\",\"n_content\":\"周末市集\""
                + (extras == null ? "" : ",\"n_extras\":" + extras) + "}";
    }

    @Test
    public void pushWithAPageOpensItElseTheMainScreen() {
        Intent web = open(message("{\"skipUrlorid\":\"https://m.shop.example/market\"}"));
        assertEquals(ChatWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.shop.example/market", web.getStringExtra("httpurl"));
        assertTrue(web.getBooleanExtra("bjh5", false));

        Intent route = open(message("{\"skipUrlorid\":\"/recreation/activity/myActivityList\"}"));
        assertEquals("/recreation/activity/myActivityList", route.getStringExtra("httpurl"));
        // A path route is passed on as httpurl unchanged, but without the bjh5 flag that an https
        // address gets.
        assertFalse(route.hasExtra("bjh5"));

        // Each of the four inputs without a page must land on the main screen.
        for (String noPage : new String[]{message("{\"other\":1}"), message(null), null, "not json"}) {
            assertEquals(MainTwoActivity.class.getName(), open(noPage).getComponent().getClassName());
        }
    }
}
