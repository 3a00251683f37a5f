/*
 * Drives the shopping-channel screen against the test backend, reading tab titles and list
 * contents through ShopTestViews helpers that poll, click and settle. With the server up, the
 * category tabs load and the first page fills three lists and a three-slide banner. The more link,
 * an item tap and the tab picker each start a screen whose intent is checked, and the name the
 * picker returns selects the matching tab. With the server stopped before launch, the same
 * returned name leaves the pager on its first tab.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static com.lanvira.house1consumer.ShopTestViews.await;
import static com.lanvira.house1consumer.ShopTestViews.click;
import static com.lanvira.house1consumer.ShopTestViews.settle;
import static com.lanvira.house1consumer.ShopTestViews.shows;
import static com.lanvira.house1consumer.ShopTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaoBaoActivityTest {

    /**
     * The rule's server answers the category and goods requests; stopping it makes them fail.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The Taobao channel: a page per category with the best sellers first, the 9.9 goods and the
     * selected goods; "more" opens the 9.9 list; the picker's answer turns to that tab; an item
     * sends a signed-out user to log in.
     */
    @Test
    public void channelPagesListHotNineAndSelectedGoods() {
        // visible() attaches the window so the indicator and the pager lay out and their child
        // views can be read.
        TaoBaoActivity activity = Robolectric.buildActivity(TaoBaoActivity.class).setup().visible().get();
        // The tabs arrive from the network, so the last title is awaited before the full list is
        // compared.
        await(() -> shows(activity.magicIndicatorTaobao, "居家"));
        assertEquals(Arrays.asList("推荐", "女装", "数码", "美食", "居家"), texts(activity.magicIndicatorTaobao));
        // getView is non-null only if getItem hands back the fragment the pager already attached
        // for the first tab.
        View page = ((FragmentPagerAdapter) activity.viewPagerTaobao.getAdapter()).getItem(0).getView();
        RecyclerView hot = page.findViewById(R.id.taobao_rexiao);
        RecyclerView nine = page.findViewById(R.id.taobao_jiukuaijiu);
        RecyclerView goods = page.findViewById(R.id.taobao_goods);
        await(() -> shows(hot, "原木抽纸") && shows(nine, "厨房湿巾") && shows(goods, "法式碎花连衣裙"));
        // The first row of the best-seller list must be the top seller, not merely present.
        assertEquals("原木抽纸", texts(hot).get(0));
        // The 9.9 list must hold only its own goods; a selected-goods title appearing there would
        // mean the lists were mixed.
        assertFalse(shows(nine, "法式碎花连衣裙"));
        // getRealCount counts the slides without the banner's looping copies, so 3 is the number
        // of banner items.
        assertEquals(3, ((com.youth.banner.Banner) page.findViewById(R.id.banner_taobao)).getRealCount());

        click(page.findViewById(R.id.jiu_more));
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaoBaoMoreActivity.class.getName(), more.getComponent().getClassName());
        // A type of 2 is what asks the more screen for the 9.9 list.
        assertEquals(2, more.getIntExtra("type", 0));

        click(hot.getChildAt(0));
        // No user is logged in, so tapping an item starts login for a result instead of the
        // detail.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        click(activity.taobaoMore);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TaoBaoTabActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker answers with a tab name; 居家 is the fifth title, so the pager must move to
        // index 4.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("name", "居家"));
        assertEquals(4, activity.viewPagerTaobao.getCurrentItem());
    }

    /** Without the categories (the request failed) a tab picked in "more" leaves the screen as it is. */
    @Test
    public void pickedTabWithoutCategoriesKeepsTheScreen() {
        // Stopping the server before launch makes the category request fail, so no tab titles
        // exist to match a name against.
        backend.server.stop();
        TaoBaoActivity activity = Robolectric.buildActivity(TaoBaoActivity.class).setup().visible().get();
        settle();
        click(activity.taobaoMore);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("name", "居家"));
        // With no title matching the returned name, the pager stays on item 0.
        assertEquals(0, activity.viewPagerTaobao.getCurrentItem());
    }
}
