package com.lanvira.house1consumer.activity.taobao;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.util.CoordinateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.lanvira.house1consumer.ShopTestViews.await;
import static com.lanvira.house1consumer.ShopTestViews.click;
import static com.lanvira.house1consumer.ShopTestViews.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TaoBaoSearchActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private static TaoBaoSearchActivity open(int type, String itemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaoBaoSearchActivity.class)
                .putExtra("type", type).putExtra("itemId", itemId);
        return Robolectric.buildActivity(TaoBaoSearchActivity.class, intent).setup().visible().get();
    }

    private static void search(TaoBaoSearchActivity activity, String keyword) {
        activity.taobaoSearch.setText(keyword);
        activity.taobaoSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Name and shown commission of each result card. */
    private static List<String> cards(TaoBaoSearchActivity activity) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < activity.rvSearchRv.getChildCount(); i++) {
            View card = activity.rvSearchRv.getChildAt(i);
            out.add(((TextView) card.findViewById(R.id.goods_rv_name)).getText() + " "
                    + ((TextView) card.findViewById(R.id.goods_rv_profit)).getText());
        }
        return out;
    }

    /** Commission as the screen computes it: (price − coupon) × rate / 10000, two decimals. */
    private static String commission(float price, float coupon, float rate) {
        return CoordinateUtils.formatDecimal((price - coupon) * (rate / 10000));
    }

    /**
     * A keyword finds the Taobao goods holding it and nothing else, each with its commission (and
     * no more to load);
     * switching to JD searches JD for the same word, switching back lists the Taobao goods once, and
     * a new word replaces the results.
     */
    @Test
    public void keywordFindsTheGoodsHoldingItOnEitherShop() {
        TaoBaoSearchActivity activity = open(1, null);
        search(activity, "蓝牙");
        await(() -> activity.rvSearchRv.getChildCount() == 3);
        assertEquals(List.of("降噪蓝牙耳机 " + commission(199f, 50f, 1500f), "迷你蓝牙音箱 " + commission(59f, 20f, 1600f),
                "智能体重秤 " + commission(69f, 20f, 1400f)), cards(activity));
        assertEquals("已售:9800件", ((TextView) activity.rvSearchRv.getChildAt(0).findViewById(R.id.goods_rv_number)).getText().toString());
        // All three are shown, so a pull-up loads nothing more.
        assertFalse(activity.smartRefreshLayout.autoLoadMore());

        click(activity.searchJdTv);
        await(() -> activity.rvSearchRv.getAdapter().getItemCount() == 1 && activity.rvSearchRv.getChildCount() == 1);
        assertEquals(List.of("京东京造 蓝牙耳机 半入耳式 10.9"), cards(activity));
        click(activity.searchTbTv);
        backend.settle();
        assertEquals(3, activity.rvSearchRv.getAdapter().getItemCount());
        click(activity.searchJdTv);
        backend.settle();
        search(activity, "雨伞");
        await(() -> activity.rvSearchRv.getAdapter().getItemCount() == 1 && cards(activity).get(0).startsWith("雨伞"));
    }

    /** Type 2 (from the clipboard job) looks the item id up; an empty box and a failed search say so. */
    @Test
    public void itemIdEmptyKeywordAndFailure() {
        TaoBaoSearchActivity byId = open(2, "600100000007");
        await(() -> byId.rvSearchRv.getChildCount() == 1);
        assertEquals(List.of("原木抽纸 " + commission(9.9f, 0f, 1000f)), cards(byId));

        TaoBaoSearchActivity activity = open(1, null);
        search(activity, "");
        assertEquals("请输入搜索内容。。。", ShadowToast.getTextOfLatestToast());

        backend.server.stop();
        search(activity, "蓝牙");
        await(() -> "搜索失败".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(0, activity.rvSearchRv.getAdapter().getItemCount());
    }
}
