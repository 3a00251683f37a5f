/*
 * Fetches an item record from the test backend through the API client and starts the item dialog
 * screen with it as a parcelable extra. It checks the name and both price labels, that the detail
 * button opens the detail screen with the same item, and that the close button finishes.
 */
package com.lanvira.house1consumer.activity;

import android.content.Intent;

import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.taobao.TaoBaoDetailActivity;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.model.bean.TbCopyDetailBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static com.lanvira.house1consumer.ShopTestViews.await;
import static com.lanvira.house1consumer.ShopTestViews.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Started with a copied item, the card shows it and opens its detail; the close button finishes. */
    @Test
    public void cardShowsTheCopiedItemAndOpensItsDetail() {
        AtomicReference<TbCopyDetailBean> answer = new AtomicReference<>();
        // The real API call fills the bean, so the extra carries the server's data as the app
        // would receive it; await blocks until the reply arrives.
        ApiClient.getItemInfo("600100000005").subscribe(answer::set);
        await(() -> answer.get() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class)
                .putExtra("TbCopyDetailBean", answer.get().getData().get(0));
        // visible() attaches the window so the clicks below reach the views.
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().visible().get();
        assertEquals("麻辣小龙虾尾 即食零食 250g", dialog.tbDlName.getText().toString());
        assertEquals("¥39.90", dialog.tbDlNowPrice.getText().toString());
        assertEquals("在售价39.90", dialog.tbDlBeforePrice.getText().toString());

        click(dialog.dlJumpDetail);
        Intent detail = shadowOf(dialog).getNextStartedActivity();
        assertEquals(TaoBaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the item under the same extra key, checked here by its item
        // id.
        assertEquals("600100000005", ((TbCopyDetailBean.DataBean) detail.getParcelableExtra("TbCopyDetailBean")).getNum_iid());
        click(dialog.dlFinish);
        assertTrue(dialog.isFinishing());
    }
}
