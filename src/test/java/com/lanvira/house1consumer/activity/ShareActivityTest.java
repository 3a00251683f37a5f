/*
 * Follows deep links end to end. Each link is resolved through the package manager as a browsable
 * VIEW intent, and the matching activity is launched with it and must finish at once. The intent
 * it forwards is then read from the shadow; it must target the web container and carry the page
 * route in its httpurl extra. A group-buy link that lacks a parameter, and a recharge link without
 * its invite code, must finish without starting anything.
 */
package com.lanvira.house1consumer.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared links (product, group buy, recharge invite) reach the app through the manifest's intent
 * filters and open their route in the web container.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /** Opens the link as the system does: the screen its filter names, which then forwards. */
    private static Activity follow(String link) throws Exception {
        // The BROWSABLE category matches how links arrive from outside the app, so only filters
        // that accept it resolve.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // The class comes from the resolution by name, so the test launches whichever screen the
        // manifest declares for the link.
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(screen, view).setup().get();
        assertTrue(a.isFinishing());
        return a;
    }

    private static String route(Activity a) {
        // Reading the next started intent consumes it, so each call to route checks exactly one
        // forward; if nothing was started, the component lookup below fails.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatWebviewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("httpurl");
    }

    @Test
    public void sharedLinksOpenTheirPages() throws Exception {
        assertEquals("/recreation/shop/commodity?productId=12", route(follow("house1consumer://share/product?productId=12")));
        // Parameter names can change on the way: the link's productId arrives as id in the route,
        // while spellGroupNo and groupCommunityId keep their names.
        assertEquals("/recreation/groupon/grouponDetails?id=12&spellGroupNo=G7&groupCommunityId=3",
                route(follow("house1consumer://groupbuy?productId=12&spellGroupNo=G7&groupCommunityId=3")));
        // The recharge route gets a fixed title parameter ahead of the invite code copied from the
        // link.
        assertEquals("/tariffe/tariffeDetails?dataTitle=手机充值&inviteEncryCode=Ab3",
                route(follow("house1consumer://recharge?inviteEncryCode=Ab3")));
    }

    @Test
    public void groupBuyLinkWithoutAllThreeParametersOnlyCloses() throws Exception {
        assertNull(shadowOf(follow("house1consumer://groupbuy?productId=12&spellGroupNo=G7")).getNextStartedActivity());
        assertNull(shadowOf(follow("house1consumer://recharge")).getNextStartedActivity());
    }
}
