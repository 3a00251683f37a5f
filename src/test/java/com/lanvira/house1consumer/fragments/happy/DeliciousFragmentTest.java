/*
 * Checks the goods list on the home tab of the main screen, run under Robolectric against the
 * TestBackend rule. The test opens the main screen and finds the list fragment. It then waits
 * until rows loaded from the backend are laid out. Next it taps the best-selling sort and checks
 * that the rows reorder and the tab colours swap. Finally it taps a row and reads the intent that
 * was started. The location fields in AppConfig2 are static, so they are set before each test.
 */
package com.lanvira.house1consumer.fragments.happy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.config.AppConfig2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The goods list at the foot of the home tab, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class DeliciousFragmentTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own backend
     * rule.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /** A new user's place (other tests move it): Nanchang. */
    @Before
    public void placeInNanchang() {
        // These static fields are set before openMain runs, so the screen starts up with this
        // place already in them.
        AppConfig2.latitude = "28.682892";
        AppConfig2.longitude = "115.858197";
        AppConfig2.cityCode = "360100";
        AppConfig2.areaName = "南昌市";
    }

    /** Opens the main screen, whose home tab holds the goods list in its pager. */
    private DeliciousFragment openGoods() {
        MainTwoActivity main = backend.openMain();
        // The body is empty on purpose. The loop empties Robolectric's queue of started intents
        // and stops at null, so the later getNextStartedActivity returns the product page and not
        // a screen launched at startup.
        while (shadowOf(backend.app).getNextStartedActivity() != null) {
            // drops what the main screen started on its own
        }
        // Any fragment of the activity's manager that is a DeliciousFragment is taken. If there is
        // none, the AssertionError fails the test here instead of with a NullPointerException
        // later.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeliciousFragment) {
                return (DeliciousFragment) fragment;
            }
        }
        throw new AssertionError("no goods list on the home tab");
    }

    /**
     * Returns "" when the row is not laid out yet or has no name view. This lets await conditions
     * poll it before any data arrives.
     */
    private static String name(DeliciousFragment goods, int row) {
        View item = goods.recyler_report.getLayoutManager().findViewByPosition(row);
        TextView name = item == null ? null : item.findViewById(R.id.delicious_rv_name);
        return name == null ? "" : name.getText().toString();
    }

    @Test
    public void nearestFirstThenBestSellingAndTheRowOpensTheProduct() {
        DeliciousFragment goods = openGoods();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) goods.recyler_report.getAdapter();
        // await keeps polling until row 1 shows this name, which can only happen after the
        // backend's answer has been bound.
        backend.await(() -> name(goods, 1).equals("招牌红烧肉套餐"));
        // all seven of the city's meals came on the first page: the list is closed
        assertEquals(7, adapter.getData().size());
        // End means the adapter asks for no further page.
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        goods.tvShopSell.performClick();
        backend.await(() -> name(goods, 1).equals("瓦罐汤两人餐"));
        // The count stays at seven, not fourteen, so the sort tab replaces the data instead of
        // appending to it.
        assertEquals(7, adapter.getData().size());
        // The chosen tab takes the highlight colour and the other tab turns black.
        assertEquals(Color.parseColor("#FE5515"), goods.tvShopSell.getCurrentTextColor());
        assertEquals(Color.BLACK, goods.tvShopNear.getCurrentTextColor());

        goods.recyler_report.getLayoutManager().findViewByPosition(0).performClick();
        // Runs the main-thread work posted by the click, so the started activity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent product = shadowOf(backend.app).getNextStartedActivity();
        assertEquals(ChatWebviewActivity.class.getName(), product.getComponent().getClassName());
        // The httpurl extra carries the relative page path, with the product id as a query
        // parameter.
        assertEquals("/recreation/shop/commodity?productId=5", product.getStringExtra("httpurl"));
    }
}
