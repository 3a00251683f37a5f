/*
 * Checks the first-run guide: three pages with one indicator dot each, and a start button shown
 * only on the last page. Both the start button and the skip text must set the first-run flag, open
 * the main screen and finish the guide.
 */
package com.lanvira.house1consumer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Three pages with a dot each; the start button shows on the last page only. It, and "跳过"
     * on any page, set the first-run flag and open the main screen.
     */
    @Test
    public void pagesThenStartOrSkip() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View start = guide.findViewById(R.id.start_btn);
        assertEquals(3, guide.mViewPager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) guide.findViewById(R.id.ll_container)).getChildCount());
        assertEquals(View.GONE, start.getVisibility());
        // Passing false skips the scroll animation, so the page change takes effect before the
        // visibility check.
        guide.mViewPager.setCurrentItem(1, false);
        assertEquals(View.GONE, start.getVisibility());
        guide.mViewPager.setCurrentItem(2, false);
        // Only index 2, the last of pages 0 to 2, shows the start button.
        assertEquals(View.VISIBLE, start.getVisibility());

        assertFalse(Account.first);
        start.performClick();
        assertTrue(Account.first);
        assertMainScreen(guide);

        // Clears the stored flag so the second guide starts as a first run and the skip path can
        // be seen setting it again.
        Account.setFirst(backend.app, false);
        GuideActivity skipped = Robolectric.buildActivity(GuideActivity.class).setup().get();
        skipped.findViewById(R.id.jump_tv).performClick();
        assertTrue(Account.first);
        assertMainScreen(skipped);
    }

    /**
     * Pops the next started intent, so each call consumes one launch and the two paths are checked
     * separately.
     */
    private static void assertMainScreen(GuideActivity guide) {
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainTwoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
