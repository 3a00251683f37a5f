package com.lanvira.house1consumer.activity.taobao;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import stubs.server.FakeBackend;

import static com.lanvira.house1consumer.ShopTestViews.await;
import static com.lanvira.house1consumer.ShopTestViews.settle;
import static com.lanvira.house1consumer.ShopTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TaoBaoMoreActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** As TaoBaoMoreActivity.start puts it. */
    private static TaoBaoMoreActivity open(int type, String cid) {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), TaoBaoMoreActivity.class)
                .putExtra("type", type).putExtra("cid", cid);
        return Robolectric.buildActivity(TaoBaoMoreActivity.class, intent).setup().visible().get();
    }

    /**
     * The selected goods page by the min_id cursor: 20, then the 1 left, then nothing more. A
     * load-more while the server is down ends as failed; the next one, with the server back, brings the 1.
     */
    @Test
    public void loadMoreFollowsTheMinIdCursor() throws IOException {
        TaoBaoMoreActivity more = open(3, "");
        await(() -> more.taoBaoMoreRv.getAdapter().getItemCount() == 20);
        assertEquals("好货优选", more.tvTitle.getText().toString());
        backend.server.stop();
        loadMore(more);
        assertFalse("the failed load-more still spins", more.smartRefreshLayout.isLoading());
        pointAt(backend.server.start(0));
        more.smartRefreshLayout.autoLoadMore();
        await(() -> more.taoBaoMoreRv.getAdapter().getItemCount() == 21 && !more.smartRefreshLayout.isLoading());
        more.smartRefreshLayout.autoLoadMore();
        settle();
        await(() -> !more.smartRefreshLayout.isLoading());
        assertEquals(21, more.taoBaoMoreRv.getAdapter().getItemCount());
    }

    /** Hot goods of a category by today's sales; 9.9 goods of a category; JD real-time hot sellers. */
    @Test
    public void eachTypeListsItsGoods() {
        TaoBaoMoreActivity hot = open(1, "2");
        await(() -> hot.taoBaoMoreRv.getAdapter().getItemCount() == 5);
        assertEquals("热销商品", hot.tvTitle.getText().toString());
        assertEquals(List.of("折叠手机支架", "快充数据线", "静音无线鼠标", "降噪蓝牙耳机"), names(hot.taoBaoMoreRv).subList(0, 4));

        TaoBaoMoreActivity nine = open(2, "4");
        await(() -> nine.taoBaoMoreRv.getAdapter().getItemCount() == 2);
        assertEquals("9块9包邮", nine.tvTitle.getText().toString());
        assertEquals(List.of("厨房湿巾", "原木抽纸"), names(nine.taoBaoMoreRv));

        TaoBaoMoreActivity jd = open(4, "");
        await(() -> jd.taoBaoMoreRv.getAdapter().getItemCount() == 3);
        assertEquals("实时热销", jd.tvTitle.getText().toString());
        assertEquals(List.of("京东京造 蓝牙耳机 半入耳式", "洗衣凝珠 52颗 持久留香", "不锈钢保温杯 500ml"), names(jd.taoBaoMoreRv));
    }

    /** A JD load-more while the server is down ends as failed; the next one, with the server back, brings that page. */
    @Test
    public void failedJdLoadMoreAsksForItsPageAgain() throws IOException {
        // every JD best seller also a real-time hot one: 21, a page of 20 and a page of 1
        Path data = Files.createTempFile("data", ".json");
        data.toFile().deleteOnExit();
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        Files.write(data, json.replace("\"groups\": [\"1\"", "\"groups\": [\"2\", \"1\"").getBytes(StandardCharsets.UTF_8));
        FakeBackend jd = pointAt(new FakeBackend(data).start(0));
        try {
            TaoBaoMoreActivity more = open(4, "");
            await(() -> more.taoBaoMoreRv.getAdapter().getItemCount() == 20);
            jd.stop();
            loadMore(more);
            assertFalse("the failed load-more still spins", more.smartRefreshLayout.isLoading());
            pointAt(jd.start(0));
            loadMore(more);
            await(() -> !more.smartRefreshLayout.isLoading());
            assertEquals(21, more.taoBaoMoreRv.getAdapter().getItemCount());
        } finally {
            jd.stop();
        }
    }

    /** Pulls up for more, lets the request answer (or fail) and the footer settle. */
    private void loadMore(TaoBaoMoreActivity more) {
        more.smartRefreshLayout.autoLoadMore();
        settle();
        backend.settle();
        settle();
    }

    /** Points the app at the server, as the deploy screen does. */
    private FakeBackend pointAt(FakeBackend server) {
        Account.setDeployUrl(backend.app, server.url(), Account.h5Url, Account.isLocalH5);
        return server;
    }

    /** The name shown on each card (the first text of the card). */
    private static List<String> names(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)).get(0));
        }
        return out;
    }
}
