package com.lanvira.house1consumer.activity.taobao;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.lanvira.house1consumer.ShopTestViews.await;
import static com.lanvira.house1consumer.ShopTestViews.settle;
import static com.lanvira.house1consumer.ShopTestViews.shows;
import static com.lanvira.house1consumer.ShopTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JingDongActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Four fixed tabs; the first page refreshes itself to the first 20 of its 21 goods, a pull-up
     * loads page 2 (the last one, so loading stops), a pull-down starts again from page 1, and a
     * pull-down that fails ends its spinner.
     */
    @Test
    public void pagesLoadTwentyAtATimeAndRefreshFromTheFirstPage() {
        JingDongActivity activity = Robolectric.buildActivity(JingDongActivity.class).setup().visible().get();
        assertEquals(Arrays.asList("猜你喜欢", "实时热销", "大额券", "9.9包邮"), texts(activity.magicIndicatorJd));
        View page = ((FragmentPagerAdapter) activity.viewPagerJd.getAdapter()).getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.jd_shop_rv);
        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh_layout_jd_page);
        await(() -> list.getAdapter().getItemCount() == 20 && !refresh.isRefreshing());
        assertTrue(shows(list, "京东京造 蓝牙耳机 半入耳式"));

        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 21 && !refresh.isLoading());
        // All 21 are shown, so a further pull-up loads nothing.
        assertFalse(refresh.autoLoadMore());

        refresh.autoRefresh();
        settle();
        await(() -> list.getAdapter().getItemCount() == 20 && !refresh.isRefreshing());

        backend.server.stop();
        settle();
        assertTrue(refresh.autoRefresh());
        await(() -> list.getAdapter().getItemCount() == 0 && !refresh.isRefreshing());
    }
}
