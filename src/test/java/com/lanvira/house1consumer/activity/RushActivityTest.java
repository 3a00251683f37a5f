package com.lanvira.house1consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.fragments.rush.RushFragment;
import com.lanvira.house1consumer.model.bean.NewDeliciousResultBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The flash-sale and sell-out-soon lists the fun tab's buttons open, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class RushActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private RushActivity open(String status) {
        Intent intent = new Intent(backend.app, RushActivity.class).putExtra("status", status);
        return Robolectric.buildActivity(RushActivity.class, intent).setup().get();
    }

    /** Waits with the clock running, so the refresh layout's animations play. */
    private void awaitRunning(BooleanSupplier condition) {
        backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Lets the refresh layout finish its last animation, so it takes the next pull. */
    private static void settleAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String name(RushActivity rush, int row) {
        View item = rush.recyler_report.getLayoutManager().findViewByPosition(row);
        return ((TextView) item.findViewById(R.id.delicious_rv_name)).getText().toString();
    }

    @Test
    public void flashSalePagesToTheEndAndRowsOpenTheProduct() {
        RushActivity rush = open("1");
        awaitRunning(() -> rush.recyler_report.getAdapter().getItemCount() == 10 && !rush.smart_refresh_layout.isRefreshing());
        assertEquals("限时秒杀", rush.tv_Title.getText().toString());
        assertEquals("手工奶茶第二杯半价", name(rush, 0));

        // the second page is added below the first; then the list is complete
        settleAnimations();
        rush.smart_refresh_layout.autoLoadMore();
        awaitRunning(() -> rush.recyler_report.getAdapter().getItemCount() == 11 && !rush.smart_refresh_layout.isLoading());
        assertEquals("手工奶茶第二杯半价", name(rush, 0));
        settleAnimations();
        assertFalse("no more pages", rush.smart_refresh_layout.autoLoadMore());
        assertEquals(11, rush.recyler_report.getAdapter().getItemCount());

        rush.recyler_report.getLayoutManager().findViewByPosition(0).performClick();
        Intent product = shadowOf(backend.app).getNextStartedActivity();
        assertEquals(ChatWebviewActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("/recreation/shop/commodity?productId=5", product.getStringExtra("httpurl"));
    }

    /** A list within one page is complete at once; pulling down loads it again in place of the rows shown. */
    @Test
    public void sellOutSoonListRefreshesInPlace() {
        RushActivity rush = open("0");
        awaitRunning(() -> rush.recyler_report.getAdapter().getItemCount() == 5 && !rush.smart_refresh_layout.isRefreshing());
        assertEquals("即将售罄", rush.tv_Title.getText().toString());
        assertEquals("精剪洗吹", name(rush, 0));
        settleAnimations();
        assertFalse("one page only", rush.smart_refresh_layout.autoLoadMore());
        TextView first = rush.recyler_report.getLayoutManager().findViewByPosition(0).findViewById(R.id.delicious_rv_name);
        first.setText("");
        settleAnimations();
        rush.smart_refresh_layout.autoRefresh();
        awaitRunning(() -> name(rush, 0).equals("精剪洗吹") && !rush.smart_refresh_layout.isRefreshing());
        assertEquals(5, rush.recyler_report.getAdapter().getItemCount());
    }

    /** A refresh whose request fails still ends, leaving the list empty. */
    @Test
    public void failedRefreshEnds() {
        RushActivity rush = open("0");
        awaitRunning(() -> rush.recyler_report.getAdapter().getItemCount() == 5 && !rush.smart_refresh_layout.isRefreshing());
        settleAnimations();
        backend.server.stop();
        rush.smart_refresh_layout.autoRefresh();
        awaitRunning(() -> rush.recyler_report.getAdapter().getItemCount() == 0 && !rush.smart_refresh_layout.isRefreshing());
    }

    /** The rush lists of the backend replacement carry no distance: row 0 gets one, as a server sends it. */
    @SuppressWarnings("unchecked")
    private static String distanceShown(RecyclerView list, String distance) {
        BaseQuickAdapter<NewDeliciousResultBean.RowsBean, ?> adapter = (BaseQuickAdapter<NewDeliciousResultBean.RowsBean, ?>) list.getAdapter();
        adapter.getItem(0).setDistance(distance);
        adapter.notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tag_three)).getText().toString();
    }

    /** Under 1 km the whole metres show, in this list and in the old rush tab alike. */
    @Test
    public void distanceUnderAKilometreShowsWholeMetres() {
        RushActivity rush = open("1");
        awaitRunning(() -> rush.recyler_report.getAdapter().getItemCount() == 10 && !rush.smart_refresh_layout.isRefreshing());
        assertEquals("523m", distanceShown(rush.recyler_report, "523.4"));

        RushFragment tab = new RushFragment();
        Bundle args = new Bundle();
        args.putString("status", "1");
        tab.setArguments(args);
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().replace(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.recyler_rush);
        awaitRunning(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("523m", distanceShown(list, "523.4"));
    }

    /** Over 1 km the kilometres show with their tenths, whether the metres come with decimals or not. */
    @Test
    public void distanceOverAKilometreShowsKilometresAndTenths() {
        RushActivity rush = open("1");
        awaitRunning(() -> rush.recyler_report.getAdapter().getItemCount() == 10 && !rush.smart_refresh_layout.isRefreshing());
        assertEquals("12.3km", distanceShown(rush.recyler_report, "12345.6"));
        assertEquals("1.5km", distanceShown(rush.recyler_report, "1500"));
    }
}
