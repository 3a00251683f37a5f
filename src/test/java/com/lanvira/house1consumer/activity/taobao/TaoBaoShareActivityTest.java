/*
 * Drives the share screen against the test backend. fetch turns an API Observable into a value,
 * and clipboard and toastAfter read what a tap left behind. One test walks from a product's detail
 * screen, through the sign-in, into the share screen, then copies, saves and opens the poster. The
 * other checks how the command copy behaves for JD items and for a Taobao item without a command.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.model.bean.JDHotBean;
import com.lanvira.house1consumer.model.bean.TaoBaoGoodsBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.lanvira.house1consumer.ShopTestViews.await;
import static com.lanvira.house1consumer.ShopTestViews.click;
import static com.lanvira.house1consumer.ShopTestViews.grantPermissions;
import static com.lanvira.house1consumer.ShopTestViews.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics: saving puts the picture in the gallery, which decodes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaoBaoShareActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * A plain activity that only starts screens. The intents launched from it are read back
     * through shadowOf, so stale ones are cleared before a read that must return a particular
     * launch.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Subscribes with only an onNext handler and polls until a value is there, so a request that
     * emits nothing keeps the poll waiting. The AtomicReference carries the value from the
     * emitting thread to the polling one.
     */
    private static <T> T fetch(Observable<T> request) {
        AtomicReference<T> answer = new AtomicReference<>();
        request.subscribe(answer::set);
        await(() -> answer.get() != null);
        return answer.get();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip() == null ? null : cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String toastAfter(Runnable tap) {
        // Resetting first keeps an earlier toast from ending the wait. settle then lets the tap's
        // remaining main-thread work run, so the text returned is the latest toast after that
        // work.
        ShadowToast.reset();
        tap.run();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * From a product: the share screen (after the Taobao sign-in) copies the title and the Taobao
     * command, saves the ticked images, and shows the poster with its QR code for WeChat.
     */
    @Test
    public void sharePageCopiesSavesAndShowsThePoster() throws Exception {
        grantPermissions();
        backend.login("13800138000");
        TaoBaoGoodsBean.DataBean goods = fetch(ApiClient.getTaoBaoGoodsList("10", "1")).getData().get(0);
        TaoBaoDetailActivity.startWithCopy(caller, goods);
        TaoBaoDetailActivity detail = Robolectric.buildActivity(TaoBaoDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        shadowOf(caller).clearNextStartedActivities();
        // The first share tap starts no activity: it goes through the Taobao sign-in. The poll
        // waits until the backend reports a relation id for this account, and only then does the
        // second tap open the share screen.
        click(detail.findViewById(R.id.tb_detail_share_ll));
        await(() -> fetch(ApiClient.getRelationInfo("13800138000")).getData().getRelationId() != null);
        settle();
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(detail.findViewById(R.id.tb_detail_share_ll));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        TaoBaoShareActivity share = Robolectric.buildActivity(TaoBaoShareActivity.class, intent).setup().visible().get();
        // The shared text joins the title, the original price and the final price with full stops.
        // The money view shows the bare earnings with no currency sign.
        String name = "春季新款碎花连衣裙女 法式收腰长裙。商品原价129.00。到手价99.00";
        assertEquals(name, share.tbShareName.getText().toString());
        assertEquals("19.80", share.tbShareMoney.getText().toString());

        assertEquals("复制成功", toastAfter(() -> click(share.tbShareCopy)));
        assertEquals(name, clipboard());
        assertEquals("淘口令复制成功", toastAfter(() -> click(share.tbShareCopyKl)));
        assertEquals("￥8aKDxQw1￥ 春季新款碎花连衣裙女 法式收腰长裙", clipboard());

        // Ticks only the second image card, so the save must write exactly one non-empty file into
        // the fuwutong folder of external storage.
        click(share.tbShareRv.getChildAt(1).findViewById(R.id.tb_share_item_cb));
        assertEquals("保存成功", toastAfter(() -> click(share.tbShareSave)));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "fuwutong").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        click(share.tbShareTv);
        PopupWindow poster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(poster.isShowing());
        assertEquals("春季新款碎花连衣裙女 法式收腰长裙", ((TextView) poster.getContentView().findViewById(R.id.tb_dl_name)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) poster.getContentView().findViewById(R.id.tb_ercode)).getDrawable()).getBitmap());
        click(poster.getContentView().findViewById(R.id.tb_dl_wx_friend));
    }

    /** The JD command is copied from the JD link, or "该商品无口令"; a Taobao item without a command fails. */
    @Test
    public void commandsOfJdGoodsAndGoodsWithoutOne() {
        backend.login("13800138000");
        // Saving an authorizer for the account returns the relation id that the share screens take
        // as an argument.
        String relationId = fetch(ApiClient.saveAuthorizer(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"appAcc\":\"13800138000\",\"token\":\"t\",\"appType\":\"2\"}"))).getData().getRelation_id();

        // The first page of 20 JD items: item 0 copies its command, while item 2 answers "该商品无口令".
        // Item 2's name is checked first, so a change in list order fails here rather than later.
        java.util.List<JDHotBean.DataBean> jd = fetch(ApiClient.getJdList("1", 1, 20)).getData();
        assertEquals("复制口令成功", toastAfter(() -> click(jdShare(jd.get(0), relationId).tbShareCopyKl)));
        assertEquals("京口令:JD001abc", clipboard());
        assertEquals("USB充电小风扇 桌面静音", jd.get(2).getSkuName());
        assertEquals("该商品无口令", toastAfter(() -> click(jdShare(jd.get(2), relationId).tbShareCopyKl)));

        TaoBaoShareActivity.launch(caller, "", "蓝牙音箱", "1", "39.00", "59.00", "", "600100000009", "蓝牙音箱", relationId, 1);
        TaoBaoShareActivity noCommand = Robolectric.buildActivity(TaoBaoShareActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("淘口令复制失败", toastAfter(() -> click(noCommand.tbShareCopyKl)));
    }

    /** The share screen as the detail opens it for a JD item (type 5: url is the JD link). */
    private TaoBaoShareActivity jdShare(JDHotBean.DataBean item, String relationId) {
        // Clearing first makes getNextStartedActivity return this launch's intent rather than one
        // left from an earlier launch.
        shadowOf(caller).clearNextStartedActivities();
        // Passes the item's first image url, its name as both text arguments, prices of "1", its
        // material url as the link, its sku id as a string, and type 5.
        TaoBaoShareActivity.launch(caller, item.getImageInfo().getImageList().get(0).getUrl(), item.getSkuName(), "1", "1", "1",
                item.getMaterialUrl(), "" + item.getSkuId(), item.getSkuName(), relationId, 5);
        return Robolectric.buildActivity(TaoBaoShareActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }
}
