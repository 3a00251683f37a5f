/*
 * Tests the pages inside the Shop tab's pager. ComFragmentAdapterAccess wraps a lambda returning
 * the pager and fetches a page through FragmentPagerAdapter.getItem. The first test runs signed
 * out: it waits for the 推荐 page's three lists, swaps the grid with the 9.9 entry and checks the
 * "more" and channel launches. It also checks that an item opens login with page 2, then turns the
 * pager to the first category and checks its filtered goods. The second test signs in first and
 * checks that a JD row item and a 9.9 grid item each open the right detail. detailTitle and
 * shortTitleOf read the detail back from the captured intents.
 */
package com.lanvira.house1consumer.fragments.taobao;

import android.content.Intent;
import android.widget.TextView;

import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.activity.taobao.JingDongActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoDetailActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoMoreActivity;
import com.lanvira.house1consumer.model.bean.TaoBaoJiuBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.lanvira.house1consumer.ShopTestViews.await;
import static com.lanvira.house1consumer.ShopTestViews.click;
import static com.lanvira.house1consumer.ShopTestViews.openShopTab;
import static com.lanvira.house1consumer.ShopTestViews.shows;
import static com.lanvira.house1consumer.ShopTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopPageFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The 推荐 page: Taobao hot row, JD hot row, JD grid; 9.9 swaps the grid for goods costing at
     * most 9.9 after the coupon; "more" and the channel entries open their screens; an item asks a
     * signed-out user to log in (page 2). A category page holds that category's goods only.
     */
    @Test
    public void recommendPageListsBothShopsAndCategoryPagesFilter() {
        MainTwoActivity activity = openShopTab().get();
        ShopFragment shop = (ShopFragment) activity.getSupportFragmentManager().findFragmentByTag("taoBaoFragment");
        // The adapter is set only once the categories have loaded, so page lookups must wait for
        // it.
        await(() -> shop.viewPagerShop.getAdapter() != null);
        // The lambda implements pager(), and page(0) is the 推荐 page.
        ShopPageFragment page = (ShopPageFragment) ((ComFragmentAdapterAccess) () -> shop.viewPagerShop).page(0);
        // The three lists load independently, so all three must show their item before any
        // assertion runs.
        await(() -> shows(page.taobaoRexiao, "法式碎花连衣裙") && shows(page.jdRexiao, "不锈钢保温杯 500ml")
                && shows(page.shopGoods, "机械键盘 青轴 有线 104键"));
        // The labels work out consistently: an original price of 129.00 minus a 30 coupon gives
        // the 99.00 shown.
        assertTrue(texts(page.taobaoRexiao).containsAll(List.of("原价:129.00", "卷:30", "99.00")));
        assertFalse(shows(page.jdRexiao, "USB充电小风扇 桌面静音"));
        // getRealCount counts the banner's items without any looping copies.
        assertEquals(3, page.bannerTaobao.getRealCount());

        // The 9.9 entry replaces the grid, so the next lines check that the new goods appear and
        // the old ones are gone.
        click(page.shopTbLl);
        await(() -> shows(page.shopGoods, "原木抽纸"));
        assertFalse(shows(page.shopGoods, "机械键盘 青轴 有线 104键"));
        assertFalse(shows(page.shopGoods, "法式碎花连衣裙"));

        click(page.hotMore);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaoBaoMoreActivity.class.getName(), more.getComponent().getClassName());
        // The type extra is 1 for the hot list's "more".
        assertEquals(1, more.getIntExtra("type", 0));
        click(page.getView().findViewById(com.lanvira.house1consumer.R.id.jump_tb_ll));
        assertEquals(TaoBaoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(page.getView().findViewById(com.lanvira.house1consumer.R.id.jump_jd_ll));
        assertEquals(JingDongActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // While signed out, an item opens login instead of a detail, and page 2 is asserted below.
        click(page.taobaoRexiao.getChildAt(0));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("page", 0));

        // Turning the pager makes it create page 1's view, and the await checks getView before
        // reading the list.
        shop.viewPagerShop.setCurrentItem(1);
        ShopPageFragment women = (ShopPageFragment) ((ComFragmentAdapterAccess) () -> shop.viewPagerShop).page(1);
        await(() -> women.getView() != null && shows(women.taobaoRexiao, "冰丝阔腿裤"));
        assertTrue(shows(women.taobaoRexiao, "纯棉宽松T恤"));
        assertFalse(shows(women.taobaoRexiao, "降噪蓝牙耳机"));
    }

    /** Signed in, each list's item opens the detail of that item, whatever bean the list holds. */
    @Test
    public void signedInItemsOpenTheirDetail() {
        // Signing in happens before the tab opens, so items go straight to the detail screen.
        backend.login("13900139000");
        MainTwoActivity activity = openShopTab().get();
        ShopFragment shop = (ShopFragment) activity.getSupportFragmentManager().findFragmentByTag("taoBaoFragment");
        await(() -> shop.viewPagerShop.getAdapter() != null);
        ShopPageFragment page = (ShopPageFragment) ((ComFragmentAdapterAccess) () -> shop.viewPagerShop).page(0);
        await(() -> shows(page.jdRexiao, "不锈钢保温杯 500ml"));
        // Launches made while the page opened are cleared, so the next started activity comes from
        // the click.
        shadowOf(activity).clearNextStartedActivities();
        click(page.jdRexiao.getChildAt(0));
        // The intent is resolved by building the detail screen, so the check holds whatever extras
        // the JD list puts in it.
        assertEquals("京东京造 蓝牙耳机 半入耳式", detailTitle(shadowOf(activity).getNextStartedActivity()));

        click(page.shopTbLl);
        await(() -> shows(page.shopGoods, "原木抽纸"));
        click(page.shopGoods.getChildAt(0));
        // For the grid, the item's first text must equal the short title carried in the parcelable
        // extra.
        assertEquals(texts(page.shopGoods.getChildAt(0)).get(0), shortTitleOf(shadowOf(activity).getNextStartedActivity()));
    }

    /**
     * Builds TaoBaoDetailActivity from the captured intent and returns the title it renders.
     */
    private static String detailTitle(Intent intent) {
        TaoBaoDetailActivity detail = Robolectric.buildActivity(TaoBaoDetailActivity.class, intent).setup().get();
        return ((TextView) detail.findViewById(com.lanvira.house1consumer.R.id.shop_title_name)).getText().toString();
    }

    private static String shortTitleOf(Intent intent) {
        // The cast expects a TaoBaoJiuBean.DataBeanX.DataBean under that key; any other type fails
        // with ClassCastException.
        return ((TaoBaoJiuBean.DataBeanX.DataBean) intent.getParcelableExtra("TaoBaoJiuBean")).getItemshorttitle();
    }

    /** The pager's fragment at a position. */
    private interface ComFragmentAdapterAccess {
        androidx.viewpager.widget.ViewPager pager();

        /**
         * The cast assumes the pager's adapter is a FragmentPagerAdapter, and getItem returns the
         * adapter's fragment for that position.
         */
        default androidx.fragment.app.Fragment page(int position) {
            return ((androidx.fragment.app.FragmentPagerAdapter) pager().getAdapter()).getItem(position);
        }
    }
}
