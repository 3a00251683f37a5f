/*
 * Checks when the base fragment's loadData hook fires, using a Page subclass that only counts its
 * calls. One test drives visibility through add, hide and show transactions that are committed
 * synchronously. The other puts two pages behind ComFragmentAdapter in a ViewPager and idles the
 * main looper so the pager can lay out its pages before the counts are read. Together they fix the
 * lazy-load rule: a page loads the first time it becomes visible, and not on later showings.
 */
package com.lanvira.house1consumer.baseImpl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.twoview.ComFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.lifecycle.Detachable;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BaseFragmentTest {

    public static class Page extends BaseFragment<Detachable> {
        /**
         * Counts the loadData calls; this is the only state the tests read.
         */
        int loads;

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void loadData() {
            loads++;
        }
    }

    /** MainTwoActivity's tabs: added hidden, loaded when first shown, not again. */
    @Test
    public void hiddenPageLoadsOnceWhenFirstShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Page page = new Page();
        // commitNow applies each transaction at once, so the counts that follow need no looper
        // idling.
        fm.beginTransaction().add(android.R.id.content, page).hide(page).commitNow();
        assertEquals(0, page.loads);
        fm.beginTransaction().show(page).commitNow();
        assertEquals(1, page.loads);
        fm.beginTransaction().hide(page).commitNow();
        fm.beginTransaction().show(page).commitNow();
        // Hiding and showing the page again leaves the count at 1, because loading happens only on
        // the first show.
        assertEquals(1, page.loads);
    }

    /** The shop tabs: a ViewPager page loads when it is swiped to. */
    @Test
    public void pagerPageLoadsWhenSwipedTo() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Page first = new Page();
        Page second = new Page();
        List<Fragment> pages = Arrays.asList(first, second);
        pager.setAdapter(new ComFragmentAdapter(activity.getSupportFragmentManager(), pages));
        // The pager creates and lays out its pages only when queued main-looper work runs, so the
        // looper is idled before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.loads);
        // Even if the pager creates the neighbouring page ahead of time, its count stays at 0
        // until it becomes the current page.
        assertEquals(0, second.loads);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, second.loads);
        assertEquals(1, first.loads);
    }
}
