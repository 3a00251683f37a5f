/*
 * Checks the goods detail screen for every entry path. A caller activity runs each static starter,
 * and the started intent is written to a Parcel and read back, so every extra must survive
 * marshalling. The detail is then built from that copy. Source beans come from the app's own
 * ApiClient against the test backend, fetched through fetch, which waits for the answer. shown
 * joins title, price, coupon, original price and image count so each bean's rendering compares in
 * one assertion. Further tests cover the buy button for a signed-in user (authorisation first,
 * then the coupon link), the item link when there is no coupon, the direct link for the other
 * store's items, and the home button's RxBus event.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.content.Intent;
import android.os.Parcel;

import com.blankj.rxbus.RxBus;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.model.bean.JDHotBean;
import com.lanvira.house1consumer.model.bean.TaoBaoGoodsBean;
import com.lanvira.house1consumer.model.bean.TaoBaoJiuBean;
import com.lanvira.house1consumer.model.bean.TaoBaoSearchBean;
import com.lanvira.house1consumer.model.bean.TbCopyDetailBean;
import com.lanvira.house1consumer.util.CoordinateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import io.reactivex.Observable;

import static com.lanvira.house1consumer.ShopTestViews.await;
import static com.lanvira.house1consumer.ShopTestViews.click;
import static com.lanvira.house1consumer.ShopTestViews.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaoBaoDetailActivityTest {

    /**
     * The rule provides the server that the ApiClient calls reach, and the login helper.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /** The screen the starters run from. */
    private final android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();

    /** The app's own answer to a request, as its screens receive it. */
    private static <T> T fetch(Observable<T> request) {
        AtomicReference<T> answer = new AtomicReference<>();
        // Each emitted value overwrites the reference. For a request with a single response that
        // is its one answer; an error never sets it, so the wait below cannot end with a value.
        request.subscribe(answer::set);
        // The response may arrive off the test thread, so the reference is polled until it is
        // filled.
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** Runs a starter and opens the screen it starts; the intent crosses a Parcel, as between processes. */
    private TaoBaoDetailActivity open(Consumer<android.content.Context> starter) {
        // Clearing first makes the next started intent the one this starter produced, not one left
        // over from an earlier open.
        shadowOf(caller).clearNextStartedActivities();
        starter.accept(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        // Writing the intent out and reading it back pushes every extra, including any bean the
        // starter adds, through real marshalling; a field the bean fails to write shows up as a
        // wrong value in shown. setDataPosition(0) rewinds the parcel before it is read.
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(TaoBaoDetailActivity.class, received).setup().visible().get();
    }

    private static String shown(TaoBaoDetailActivity d) {
        // The last field is the image list's size; for example, the first goods case below expects
        // 2 images.
        return d.shopTitleName.getText() + "|" + d.priceTvDetail.getText() + "|" + d.tbDetailJuan.getText()
                + "|" + d.tbDetailBeforePrice.getText() + "|" + d.detailRv.getAdapter().getItemCount();
    }

    /** Each of the five beans the lists, the search and the clipboard pass shows its item. */
    @Test
    public void everyKindOfItemReachesTheDetail() {
        TaoBaoGoodsBean.DataBean goods = fetch(ApiClient.getTaoBaoGoodsList("10", "1")).getData().get(0);
        // The coupon and price labels are formatted differently for each source, as the expected
        // strings of the five cases show.
        assertEquals("春季新款碎花连衣裙女 法式收腰长裙|99.00|券30|在售价129.00|2",
                shown(open(c -> TaoBaoDetailActivity.startWithCopy(c, goods))));

        TaoBaoJiuBean.DataBeanX.DataBean nine = fetch(ApiClient.getTaoBaoJiu("10", "1", "4")).getData().getData().get(0);
        assertEquals("厨房湿巾 去油污 80抽|6.80|券2|在售价8.80|1", shown(open(c -> TaoBaoDetailActivity.startWithCopy(c, nine))));

        TaoBaoSearchBean.DataBean found = fetch(ApiClient.searchTaoBao("体重秤", 1, 20)).getData().get(0);
        // Search results carry their small images as one string, and the helper's output is passed
        // to the starter as the image list.
        String images = CoordinateUtils.splitHashToList(found.getSmall_images().getString());
        TaoBaoDetailActivity search = open(c -> TaoBaoDetailActivity.startWithSearch(c, found, images));
        assertEquals("智能体重秤|69.00|券:20|在售价69.00|1", shown(search));
        // The sales label is checked only on the search path.
        assertEquals("销量5400", search.tbDetailNumber.getText().toString());

        TbCopyDetailBean.DataBean copied = fetch(ApiClient.getItemInfo("600100000003")).getData().get(0);
        assertEquals("无线蓝牙耳机 降噪运动入耳式|199.00|券 0|在售价199.00|2", shown(open(c -> TaoBaoDetailActivity.startWithCopy(c, copied))));

        JDHotBean.DataBean jd = fetch(ApiClient.getJdList("2", 1, 10)).getData().get(0);
        assertEquals("京东京造 蓝牙耳机 半入耳式|109.0|卷:20.0|在售价129.0|2", shown(open(c -> TaoBaoDetailActivity.startWithCopy(c, jd))));
    }

    /**
     * A signed-in user's first buy signs in to Taobao and keeps the relation id on the server; the
     * next buy opens the coupon link, and an item without a coupon opens its item link. Talents see
     * their commission.
     */
    @Test
    public void buyAuthorisesTaobaoOnceThenOpensTheCouponLink() {
        // Logging in first matters: the commission label and the authorisation step both apply to
        // a signed-in user.
        backend.login("13800138000");
        TaoBaoGoodsBean.DataBean goods = fetch(ApiClient.getTaoBaoGoodsList("10", "1")).getData().get(0);
        TaoBaoDetailActivity detail = open(c -> TaoBaoDetailActivity.startWithCopy(c, goods));
        assertEquals("最高返佣:19.80", detail.tbDetailShareTv.getText().toString());

        click(detail.tbDetailTaobao);
        // The first buy opens no link; the test waits until the server reports a relation id for
        // this phone, reading it through the app's own API.
        await(() -> fetch(ApiClient.getRelationInfo("13800138000")).getData().getRelationId() != null);
        settle();
        // settle lets any trailing work finish, so the check that nothing was started is not
        // premature.
        assertNull(shadowOf(detail).getNextStartedActivity());

        click(detail.tbDetailTaobao);
        // peek leaves the intent in place for the get on the next line.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent coupon = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, coupon.getAction());
        String relationId = fetch(ApiClient.getRelationInfo("13800138000")).getData().getRelationId();
        assertTrue(coupon.getDataString(), coupon.getDataString().startsWith(backend.server.url() + "tb/coupon?itemId=600100000001&"));
        // The coupon link must end with the relation id stored by the first buy, so that id is
        // reused and no new authorisation takes place.
        assertTrue(coupon.getDataString().endsWith("&relationId=" + relationId));

        List<TaoBaoGoodsBean.DataBean> home = new ArrayList<>(fetch(ApiClient.getTaoBaoGoodsList("10", "1", "4")).getData());
        TaoBaoDetailActivity plain = open(c -> TaoBaoDetailActivity.startWithCopy(c, home.get(0)));
        assertEquals("加厚抽纸 原木纸巾 家用实惠装", plain.shopTitleName.getText().toString());
        // This home-list item has no coupon, so buying it opens the plain item link instead.
        click(plain.tbDetailTaobao);
        await(() -> shadowOf(plain).peekNextStartedActivity() != null);
        assertEquals(backend.server.url() + "tb/item?id=600100000007", shadowOf(plain).getNextStartedActivity().getDataString());
    }

    /** A JD item is bought through Kepler (its JD link opens); "Home" tells the main screen and opens it. */
    @Test
    public void jdBuyOpensTheJdLinkAndHomeGoesBackToTheMainScreen() {
        JDHotBean.DataBean jd = fetch(ApiClient.getJdList("2", 1, 10)).getData().get(0);
        TaoBaoDetailActivity detail = open(c -> TaoBaoDetailActivity.startWithCopy(c, jd));
        // This path needs no login and no wait: the buy starts a VIEW intent for the item's
        // material link right away.
        click(detail.tbDetailTaobao);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(jd.getMaterialUrl(), open.getDataString());

        List<Integer> heard = new ArrayList<>();
        // Subscribing with this test as the tag lets unregister below remove exactly this
        // callback, so it does not hear events after the test.
        RxBus.getDefault().subscribe(this, "home", new RxBus.Callback<Integer>() {
            @Override
            public void onEvent(Integer code) {
                heard.add(code);
            }
        });
        click(detail.tbDetailHome);
        // settle delivers the posted event before the callback is unregistered; the list must then
        // hold exactly one event carrying 0.
        settle();
        RxBus.getDefault().unregister(this);
        assertEquals(List.of(0), heard);
        assertEquals(MainTwoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
