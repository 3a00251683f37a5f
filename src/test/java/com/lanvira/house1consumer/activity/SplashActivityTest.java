/*
 * Exercises the launch screen with the TestBackend rule, which supplies the server, the app state
 * and the polling helpers. On a first run a consent dialog appears; its clickable spans open
 * policy pages in the web container while the dialog stays up. Declining finishes the screen, and
 * agreeing starts a countdown that ends on the guide. Later runs, marked through Account.setFirst,
 * download a start image to app storage, skip to the main screen when the countdown is tapped, and
 * for a logged-in user show an advert that opens its page. Time is advanced on Robolectric's main
 * looper, while backend.await polls for work that does not finish synchronously.
 */
package com.lanvira.house1consumer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * First run: the privacy dialog. Its two titles open the policy pages, after which it still
     * waits for an answer; refusing closes the app, agreeing runs the countdown on to the guide.
     */
    @Test
    public void privacyConsent() {
        // setup() runs the lifecycle through resume, where the consent dialog is shown; the dialog
        // is then taken as the latest one Robolectric recorded.
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity refused = screen.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_1);
        // Both policy titles are ClickableSpans inside one TextView, and the order in which
        // getSpans returns them decides which index opens which page.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        assertEquals("https://api.shopping-app.example/House1/Download/h5/fwt-privacy.html", webPage(refused));
        links[1].onClick(text);
        assertEquals("https://api.shopping-app.example/House1/Download/h5/fwt-agreement.html", webPage(refused));
        // Cycling the screen through the background mimics coming back from a policy page. The
        // four-second idle that follows proves no countdown started behind the dialog that is
        // still open.
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        // Refusing finishes the screen, and the further idle shows that no delayed navigation
        // fires once it is finishing.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(refused.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(refused).getNextStartedActivity());

        SplashActivity agreed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // The label is polled until it reaches the three-second step. Idling 3.1 seconds of looper
        // time then runs it past zero; the extra 100 ms covers the last tick.
        backend.await(() -> ((TextView) agreed.findViewById(R.id.count_down)).getText().toString().contains("跳过 3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(GuideActivity.class.getName(), shadowOf(agreed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(agreed.isFinishing());
    }

    /**
     * Later launches: the start-page image is saved and shown on the next launch; "跳过" goes to
     * the main screen; a resident gets the advert of the community, whose tap opens its page.
     */
    @Test
    public void startImageAdvertAndSkip() {
        // Marking the first run as done skips the consent dialog, so the start-image and advert
        // path runs instead.
        Account.setFirst(backend.app, true);
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        File startImage = new File(first.getFilesDir(), "Prepose_Advert.jpg");
        // Waiting for a non-empty file means the download was written, not merely started.
        backend.await(() -> startImage.length() > 0);
        // The stored start-page address must be the test server's base address followed by the
        // image path.
        assertEquals(backend.server.url() + "img/start-page.png", Account.startPageUrl);
        first.findViewById(R.id.count_down).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(first).getNextStartedActivity();
        assertEquals(MainTwoActivity.class.getName(), main.getComponent().getClassName());
        // The status extra defaults to 0 here, so reading 1 proves the launch screen set it.
        assertEquals(1, main.getIntExtra("status", 0));
        assertTrue(first.isFinishing());

        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a second launch the saved file is shown; the image view is polled until it holds a
        // drawable.
        backend.await(() -> ((ImageView) next.findViewById(R.id.image)).getDrawable() != null);

        backend.login("13800138000");
        // After login the launch screen shows the advert of the user's community, and tapping the
        // image opens the advert's page route.
        SplashActivity resident = Robolectric.buildActivity(SplashActivity.class).setup().get();
        backend.await(() -> ((TextView) resident.findViewById(R.id.count_down)).getText().toString().contains("跳过 3"));
        resident.findViewById(R.id.image).performClick();
        assertEquals("/pages/notice/detail?id=1", webPage(resident));
    }

    /**
     * Consumes the next started intent, requires it to target the web container, and returns its
     * httpurl extra.
     */
    private static String webPage(SplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(ChatWebviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("httpurl");
    }
}
