/*
 * Drives a web page's envelope request from start to finish. A signed-in user starts the
 * outside-address container from a bare host activity, and the started intent is replayed into a
 * real NetWebviewActivity. The page's bridge object is called directly, as a script would call it.
 * The test waits for the first envelope dialog, taps its claim button, and reads the amount that
 * the receive dialog then shows. awaitDialog polls through the backend rule until a matching
 * dialog is showing, and text reads one view's text from a dialog.
 */
package com.lanvira.house1consumer.activity.web;

import android.app.Activity;
import android.app.Dialog;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * The write-off envelope a web page asks for through the bridge (window.android
 * .jsCtrlCheckRedPackage()), against the backend replacement's
 * "writeoff_screen_advert" of community 1: a 10-yuan discount envelope for 餐饮.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWebviewActivityEnvelopeTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The host exists only to give start5 a context; its next started intent carries whatever
     * start5 put in it.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pageAsksForTheWriteOffEnvelope() {
        backend.login("13900139000");
        NetWebviewActivity.start5(host, "https://shop.example/writeoff");
        NetWebviewActivity page = Robolectric.buildActivity(NetWebviewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((NetWebviewActivity.JsBridge) shadowOf(page.myweb).getJavascriptInterface("android")).jsCtrlCheckRedPackage();
        // Both dialogs appear only after the backend has answered, so each one is awaited instead
        // of being fetched at once.
        awaitDialog(HongBaoOneDialog.class).findViewById(R.id.lingqu_zero).performClick();
        assertEquals("10.0", text(awaitDialog(HongBaoReceiveDialog.class), R.id.rp_money_twp));
    }

    /** The newest showing dialog of the class, once there is one. */
    private <T extends Dialog> T awaitDialog(Class<T> type) {
        // A one-slot array lets the lambda record the dialog, because a local variable captured by
        // a lambda must be effectively final.
        Object[] found = new Object[1];
        backend.await(() -> {
            // Later matches overwrite earlier ones, so the last showing match in the list is the
            // one kept.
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
