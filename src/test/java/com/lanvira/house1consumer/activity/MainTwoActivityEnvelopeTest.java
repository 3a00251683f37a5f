/*
 * Starts the main screen logged in as different residents, waits for the red-envelope and advert
 * dialogs it shows, then taps through them. It covers a start envelope received once and then
 * refused, a refusal for a room the envelope doesn't name, an image advert opening a web page, a
 * door advert's cash envelope, and a new-user pack received once across two screens. The helpers
 * poll the shown-dialog list and the latest toast through the backend rule's await.
 */
package com.lanvira.house1consumer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.dialog.HongBaoMoneyDialog;
import com.lanvira.house1consumer.dialog.HongBaoOneDialog;
import com.lanvira.house1consumer.dialog.HongBaoReceiveDialog;
import com.lanvira.house1consumer.dialog.HongBaoThreeDialog;
import com.lanvira.house1consumer.dialog.HongBaoTwoDialog;
import com.lanvira.house1consumer.dialog.NewPeopleRedPageDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's adverts and red envelopes (showIndexAdvert) and the new-user gift pack, against
 * the backend replacement: 13800138000 lives in room 822 of community 1, 13900139000 in room 824
 * (not one the start envelope names), 13600136000 in community 2 (an image advert), 13700137000 has
 * no room.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTwoActivityEnvelopeTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void startEnvelopeIsReceivedOnceThenRefused() {
        MainTwoActivity activity = startLoggedIn("13800138000");
        HongBaoOneDialog advert = awaitDialog(HongBaoOneDialog.class);
        advert.findViewById(R.id.lingqu_zero).performClick();
        HongBaoReceiveDialog received = awaitDialog(HongBaoReceiveDialog.class);
        assertFalse(advert.isShowing());
        assertEquals("5.0", text(received, R.id.rp_money_twp));
        assertEquals("社区超市满减红包", text(received, R.id.rp_type));
        assertEquals("社区超市", text(received, R.id.rp_yw));
        assertEquals("2035-12-31 23:59:59", text(received, R.id.rp_note));
        received.dismiss();

        // Calls showIndexAdvert directly with the start advert's key to bring the same advert
        // back; this time the tap must answer with the toast and leave the advert open.
        activity.showIndexAdvert("index_screen_advert");
        HongBaoOneDialog again = awaitDialog(HongBaoOneDialog.class);
        again.findViewById(R.id.lingqu_zero).performClick();
        awaitToast("您已领取过该红包");
        assertTrue(again.isShowing());
    }

    @Test
    public void envelopeOfOtherRoomsIsNotReceived() {
        startLoggedIn("13900139000");
        HongBaoOneDialog advert = awaitDialog(HongBaoOneDialog.class);
        advert.findViewById(R.id.lingqu_zero).performClick();
        // The room check fails, so a toast appears and the advert closes, unlike the
        // already-received case above where it stays open.
        assertEquals("未达到领取条件", ShadowToast.getTextOfLatestToast());
        assertFalse(advert.isShowing());
    }

    @Test
    public void imageAndCashAdverts() {
        MainTwoActivity activity = startLoggedIn("13600136000");
        HongBaoThreeDialog image = awaitDialog(HongBaoThreeDialog.class);
        image.findViewById(R.id.hongbao_iv_two).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The page address is the backend's base address plus the advert's path, passed as the
        // httpurl extra.
        assertEquals(backend.server.url() + "h5/activity/spring", page.getStringExtra("httpurl"));
        assertFalse(image.isShowing());

        // Signing in as a resident of community 1 brings its start envelope up on the open screen.
        backend.login("13800138000");
        awaitDialog(HongBaoOneDialog.class);
        // Its door advert (advertType 3) carries a cash envelope.
        activity.showIndexAdvert("open_door_red");
        HongBaoTwoDialog door = awaitDialog(HongBaoTwoDialog.class);
        door.findViewById(R.id.lingqu_tv_one).performClick();
        HongBaoMoneyDialog cash = awaitDialog(HongBaoMoneyDialog.class);
        assertEquals("1.88", text(cash, R.id.rp_money));
        cash.findViewById(R.id.two_know).performClick();
        // The button on the cash dialog opens the envelope list, whose httpurl extra is a bare
        // path.
        assertEquals("/pages/redpacket/list", shadowOf(activity).getNextStartedActivity().getStringExtra("httpurl"));
    }

    @Test
    public void newUserGiftPackIsReceivedOnce() {
        startLoggedIn("13700137000");
        NewPeopleRedPageDialog pack = awaitDialog(NewPeopleRedPageDialog.class);
        // A second screen shows the same pack before the first is received.
        Robolectric.buildActivity(MainTwoActivity.class).setup();
        // Waits until the newest showing pack is no longer the first one, meaning the second
        // screen's dialog is up.
        backend.await(() -> awaitDialog(NewPeopleRedPageDialog.class) != pack);
        NewPeopleRedPageDialog second = awaitDialog(NewPeopleRedPageDialog.class);
        assertEquals("13元新人大礼包", text(pack, R.id.tb_dl_now_price));
        RecyclerView rows = pack.findViewById(R.id.new_people_rp_rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Measures with 0 specs (unspecified) and then lays out at a fixed size so the adapter
        // binds its rows; the first row then holds the 10.0 coupon.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("¥10.0", text(rows.getChildAt(0), R.id.new_people_rp_money_tv));
        assertEquals("满50.0元可用", text(rows.getChildAt(0), R.id.new_people_rp_money_two_tv));
        assertEquals("截止有效期：2035-12-31", text(rows.getChildAt(0), R.id.new_people_rp_money_three_tv));

        pack.findViewById(R.id.receive_new_people_red_page_tv).performClick();
        awaitToast("领取成功");
        assertFalse(pack.isShowing());
        // The second screen's pack is still open after the first was received, and its tap must
        // get the already-received answer, so the once-only rule holds across screens.
        second.findViewById(R.id.receive_new_people_red_page_tv).performClick();
        awaitToast("您已领取过新人红包");
    }

    private MainTwoActivity startLoggedIn(String phone) {
        // Grants permissions, signs in, then builds the screen, so the screen starts already
        // logged in.
        backend.grantInstallPermissions();
        backend.login(phone);
        return Robolectric.buildActivity(MainTwoActivity.class).setup().get();
    }

    /** The newest showing dialog of the class, once there is one. */
    private <T extends Dialog> T awaitDialog(Class<T> type) {
        // A one-slot array, because the lambda cannot assign a local variable.
        Object[] found = new Object[1];
        // Walks the whole shown list without breaking, so the last matching dialog that is still
        // showing wins and dismissed ones are skipped.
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

    private void awaitToast(String text) {
        // Polls until the latest toast, not any earlier one, has exactly this text.
        backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Two overloads, because a Dialog is not a View. Both cast the found view to TextView, so an
     * id missing from that tree fails the test.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
