/*
 * Checks the write-off envelope flow. After login, a web page opens at the write-off route, and
 * the bridge method jsCtrlCheckRedPackage is called directly. awaitDialog then polls until the
 * advert dialog shows. Claiming on it must close it and show the received-envelope dialog, whose
 * amount, type and business texts are read with text(). That dialog's last button must start
 * another web screen on the red-packet list route.
 */
package com.lanvira.house1consumer.activity.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.dialog.HongBaoOneDialog;
import com.lanvira.house1consumer.dialog.HongBaoReceiveDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The write-off envelope a web page asks for through the bridge (window.android
 * .jsCtrlCheckRedPackage()), against the backend replacement's
 * "writeoff_screen_advert" of community 1: a 10-yuan discount envelope for 餐饮.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWebviewActivityEnvelopeTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pageAsksForTheWriteOffEnvelope() {
        backend.login("13800138000");
        ChatWebviewActivity.startWebPage(host, "/pages/order/writeoff");
        // The page is built from the intent that startWebPage recorded on host. Its web view's
        // interface named "android" is then called as a page script would call it.
        ChatWebviewActivity page = Robolectric.buildActivity(ChatWebviewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((ChatWebviewActivity.JsBridge) shadowOf(page.myweb).getJavascriptInterface("android")).jsCtrlCheckRedPackage();
        HongBaoOneDialog advert = awaitDialog(HongBaoOneDialog.class);
        // Claiming replaces the advert with the received dialog; the check that follows requires
        // the advert to be closed.
        advert.findViewById(R.id.lingqu_zero).performClick();
        HongBaoReceiveDialog received = awaitDialog(HongBaoReceiveDialog.class);
        assertFalse(advert.isShowing());
        assertEquals("10.0", text(received, R.id.rp_money_twp));
        assertEquals("核销满减红包", text(received, R.id.rp_type));
        assertEquals("餐饮", text(received, R.id.rp_yw));

        // The "know" button starts a ChatWebviewActivity whose httpurl extra is the red-packet
        // list route.
        received.findViewById(R.id.three_know).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatWebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/pages/redpacket/list", next.getStringExtra("httpurl"));
    }

    /** The newest showing dialog of the class, once there is one. */
    private <T extends Dialog> T awaitDialog(Class<T> type) {
        // A one-element array lets the lambda store its find. The loop keeps the last showing
        // match in the shown-dialog list, and once filled the slot stays filled across later
        // polls.
        Object[] found = new Object[1];
        backend.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
