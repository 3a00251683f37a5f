package com.lanvira.house1consumer.fragments.newHome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.BannerNoUrlActivity;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.NoUsefulActivity;
import com.lanvira.house1consumer.activity.RushActivity;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.config.AppConfig2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The fun tab ("乐享") as MainTwoActivity shows it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HappyFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** A new user's place (other tests move it): Nanchang. */
    @Before
    public void placeInNanchang() {
        AppConfig2.latitude = "28.682892";
        AppConfig2.longitude = "115.858197";
        AppConfig2.cityCode = "360100";
        AppConfig2.areaName = "南昌市";
    }

    /** Opens the main screen and picks "乐享" in the bottom bar, as a user does. */
    private HappyFragment openFunTab() {
        MainTwoActivity main = backend.openMain();
        tap(findText(main.findViewById(R.id.oneBottomLayout), "乐享"));
        while (nextStarted() != null) {
            // drops what the main screen started on its own
        }
        return (HappyFragment) main.getSupportFragmentManager().findFragmentByTag("happyFragment");
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = findText(((ViewGroup) view).getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(View list, String text) {
        View view = findText(list, text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private Intent nextStarted() {
        return shadowOf(backend.app).getNextStartedActivity();
    }

    private String nextPage() {
        Intent intent = nextStarted();
        assertEquals(ChatWebviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("httpurl");
    }

    private static String firstGoods(HappyFragment fun) {
        View row = fun.recyler_report.getLayoutManager().findViewByPosition(0);
        TextView name = row == null ? null : row.findViewById(R.id.delicious_rv_name);
        return name == null ? "" : name.getText().toString();
    }

    @Test
    public void funTabButtonsBannersAndGoodsOpenTheirScreens() {
        HappyFragment fun = openFunTab();
        backend.await(() -> findText(fun.viewPager2, "丽人") != null && fun.bannerHappy.getRealCount() == 1
                && fun.recyler_report.getChildCount() > 0);

        tapRow(fun.viewPager2, "限时秒杀");
        Intent rush = nextStarted();
        assertEquals(RushActivity.class.getName(), rush.getComponent().getClassName());
        assertEquals("1", rush.getStringExtra("status"));
        tapRow(fun.viewPager2, "即将售罄");
        assertEquals("0", nextStarted().getStringExtra("status"));
        tapRow(fun.viewPager2, "美食");
        assertEquals("/pages/o2o/category?parentId=FoodF001&regionCode=360100&title=美食", nextPage());
        // a button without a target
        tapRow(fun.viewPager2, "丽人");
        assertEquals(NoUsefulActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the city's top banner has no link: its picture opens
        RecyclerView pages = (RecyclerView) fun.bannerHappy.getViewPager2().getChildAt(0);
        tap(pages.getChildAt(0));
        Intent picture = nextStarted();
        assertEquals(BannerNoUrlActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(backend.server.url() + "img/banner-happy-city.png", picture.getStringExtra("imageUrl"));

        tap(fun.text_location);
        assertEquals("/recreation/searchCity/locatingCity", nextPage());
        tap(fun.happy_search);
        assertEquals("/recreation/search?page=fun", nextPage());
        // best reviewed first
        tapRow(fun.recyler_report, firstGoods(fun));
        assertEquals("/recreation/shop/commodity?productId=5", nextPage());
    }

    /** Opens the fun tab and pages its goods to the end of the list. */
    private HappyFragment openFunPagedToTheEnd() {
        HappyFragment fun = openFunTab();
        backend.await(() -> fun.recyler_report.getAdapter().getItemCount() == 10);
        fun.smart_refresh_layout.autoLoadMore();
        backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return findText(fun.recyler_report, "没有更多了") != null;
        });
        return fun;
    }

    /** Ten goods a page, the last page closes the list; a pull or a sort tab starts again from page one. */
    @Test
    public void goodsPageToTheEndAndSortTabsReorderThem() {
        HappyFragment fun = openFunPagedToTheEnd();
        assertEquals(11 + 1, fun.recyler_report.getAdapter().getItemCount());

        // pulling down starts again from page one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fun.smart_refresh_layout.autoRefresh();
        backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return fun.recyler_report.getAdapter().getItemCount() == 10 && !fun.smart_refresh_layout.isRefreshing();
        });
        assertNull(findText(fun.recyler_report, "没有更多了"));

        // "综合" lists them in the order they were put on sale
        tap(fun.tvSortAll);
        backend.await(() -> firstGoods(fun).equals("招牌红烧肉套餐"));
        assertEquals(10, fun.recyler_report.getAdapter().getItemCount());
        assertEquals(Color.parseColor("#FE5515"), fun.tvSortAll.getCurrentTextColor());
        assertEquals(Color.BLACK, fun.tvSortComment.getCurrentTextColor());
    }

    /**
     * Goods that all fit on the first page end with the footer; a sort tab or a pull that again
     * brings them all keeps one footer, and the answer is taken without an error.
     */
    @Test
    public void goodsOnOnePageKeepOneFooterOnASortOrAPull() {
        // in Jiujiang, whose 6 goods fit on one page
        AppConfig2.latitude = "29.71";
        AppConfig2.longitude = "116.0";
        AppConfig2.cityCode = "360400";
        HappyFragment fun = openFunTab();
        backend.await(() -> fun.recyler_report.getAdapter().getItemCount() == 6 + 1 && firstGoods(fun).equals("九江桂花茶饼"));

        tap(fun.tvSortDistance);
        backend.await(() -> firstGoods(fun).equals("庐山云雾茶 礼盒"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int answers = goodsLog().size();
        fun.smart_refresh_layout.autoRefresh();
        backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return goodsLog().size() > answers && !fun.smart_refresh_layout.isRefreshing();
        });
        assertEquals(6 + 1, fun.recyler_report.getAdapter().getItemCount());
        assertEquals(1, ((BaseQuickAdapter<?, ?>) fun.recyler_report.getAdapter()).getFooterLayout().getChildCount());
        assertEquals(List.of(), goodsLog().stream().filter(code -> !code.equals("200")).collect(Collectors.toList()));
    }

    /** A load-more whose answer fails asks for the same page again on the next load-more. */
    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws IOException {
        backend.front();
        HappyFragment fun = openFunTab();
        backend.await(() -> fun.recyler_report.getAdapter().getItemCount() == 10);
        backend.change("/client-app/o2o/goodsClient/goodsList", answer -> {
            answer.addProperty("rows", "unreadable");
            return answer;
        });
        int answers = goodsLog().size();
        fun.smart_refresh_layout.autoLoadMore();
        backend.await(() -> goodsLog().size() > answers);
        assertNotEquals("200", goodsLog().get(answers));

        backend.change("/client-app/o2o/goodsClient/goodsList", answer -> answer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fun.smart_refresh_layout.autoLoadMore();
        backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return findText(fun.recyler_report, "没有更多了") != null;
        });
        assertEquals(11 + 1, fun.recyler_report.getAdapter().getItemCount());
    }

    /** What the fun tab logs for each goods answer: its code, or the error the answer ended in. */
    private static List<String> goodsLog() {
        return ShadowLog.getLogsForTag("house1consumer").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("getGoodsLis=======")).map(msg -> msg.substring("getGoodsLis=======".length()))
                .collect(Collectors.toList());
    }

    /** A city picked after paging lists that city's goods from their first page. */
    @Test
    public void cityPickedAfterPagingStartsAtTheFirstPage() {
        HappyFragment fun = openFunPagedToTheEnd();
        // what the city page posts
        RxBus.getDefault().post("{\"administrativeAres\":\"江西省\",\"city\":\"九江市\",\"name\":\"浔阳区\","
                + "\"latitude\":\"29.71\",\"longitude\":\"116.0\"}", "pickCity");
        backend.await(() -> firstGoods(fun).equals("九江桂花茶饼"));
    }
}
