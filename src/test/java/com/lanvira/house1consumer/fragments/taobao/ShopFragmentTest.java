/*
 * Tests the Shop tab's category strip and its "more" picker. Both tests use the ShopTestViews
 * helpers to open the tab and to poll, click and read views. The first test waits for the server's
 * categories, launches the picker activity for result and builds it from the captured intent. It
 * taps a category, routes the picker's result back into the main activity and checks which pager
 * page shows, then checks the search entry. The second test stops the server before opening the
 * tab and feeds in a hand-made result, which must leave the pager where it was.
 */
package com.lanvira.house1consumer.fragments.taobao;

import android.app.Activity;
import android.content.Intent;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoSearchActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static com.lanvira.house1consumer.ShopTestViews.await;
import static com.lanvira.house1consumer.ShopTestViews.click;
import static com.lanvira.house1consumer.ShopTestViews.openShopTab;
import static com.lanvira.house1consumer.ShopTestViews.settle;
import static com.lanvira.house1consumer.ShopTestViews.shows;
import static com.lanvira.house1consumer.ShopTestViews.tap;
import static com.lanvira.house1consumer.ShopTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** The Shop tab lists 推荐 and the server's categories; "more" picks one and the pager turns to it. */
    @Test
    public void categoriesComeFromTheServerAndThePickerTurnsToOne() {
        ActivityController<MainTwoActivity> main = openShopTab();
        MainTwoActivity activity = main.get();
        // The Shop fragment is found by its "taoBaoFragment" tag rather than by id.
        ShopFragment shop = (ShopFragment) activity.getSupportFragmentManager().findFragmentByTag("taoBaoFragment");
        // The categories arrive asynchronously, so the test waits for the last one before it
        // compares the whole strip.
        await(() -> shows(shop.magicIndicatorShop, "居家"));
        assertEquals(Arrays.asList("推荐", "女装", "数码", "美食", "居家"), texts(shop.magicIndicatorShop));

        click(shop.shopMore);
        // The captured IntentForResult keeps the request intent that is needed later to deliver
        // the result back.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TaoBaoTabActivity.class.getName(), request.intent.getComponent().getClassName());
        // Robolectric does not start the picker on its own, so it is built from the captured
        // intent and receives the same extras.
        ActivityController<TaoBaoTabActivity> picker = org.robolectric.Robolectric.buildActivity(TaoBaoTabActivity.class, request.intent).setup().visible();
        await(() -> shows(picker.get().findViewById(R.id.rv_list_tab_rv), "美食"));
        assertEquals(Arrays.asList("推荐", "女装", "数码", "美食", "居家"), texts(picker.get().findViewById(R.id.rv_list_tab_rv)));
        // Tapping a row in the picker is what sets its result, and the next line checks that the
        // result is OK.
        tap(picker.get().findViewById(R.id.rv_list_tab_rv), "美食");
        ShadowActivity shadowPicker = shadowOf(picker.get());
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());

        // The picker's own result code and intent are handed to the main activity as if the picker
        // had finished.
        shadowOf(activity).receiveResult(request.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        // 美食 sits at index 3 of [推荐, 女装, 数码, 美食, 居家], so the pager turns to 3.
        assertEquals(3, shop.viewPagerShop.getCurrentItem());

        click(shop.taobaoSearchShop);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaoBaoSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("type", 0));
    }

    /** Without the categories (the request failed) a category picked in "more" leaves the Shop tab as it is. */
    @Test
    public void pickedCategoryWithoutCategoriesKeepsTheTab() {
        // The server is stopped before the tab opens, so the category request fails.
        backend.server.stop();
        MainTwoActivity activity = openShopTab().get();
        ShopFragment shop = (ShopFragment) activity.getSupportFragmentManager().findFragmentByTag("taoBaoFragment");
        // settle lets the failed request finish before the picker is opened.
        settle();
        click(shop.shopMore);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // This is a hand-made OK result that names 美食, standing in for a real pick.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("name", "美食"));
        // With no category list to match the name against, the pager stays on 推荐 at 0.
        assertEquals(0, shop.viewPagerShop.getCurrentItem());
    }
}
