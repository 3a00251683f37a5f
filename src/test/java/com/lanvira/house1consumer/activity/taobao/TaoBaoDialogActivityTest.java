/*
 * Opens the product poster screen with native graphics and passes the product's title, estimated
 * earnings, current price, earlier price, relation id and item id as string extras. It checks that
 * each text view shows its value with the screen's own label and that the QR image holds a real
 * bitmap. The WeChat friend and moments buttons are tapped first, and the close cross is tapped
 * last and must leave the activity finishing.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.lanvira.house1consumer.ShopTestViews.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaoBaoDialogActivityTest {

    /** Started with a product, the poster shows it with its QR code and shares to WeChat; the cross closes it. */
    @Test
    public void posterShowsTheProductAndItsCode() {
        // Prices and earnings travel as plain strings and the screen adds the labels: money
        // "19.80" is shown as "预估收益：¥19.80", and beforePrice "129.00" as "在售价：129.00".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaoBaoDialogActivity.class)
                .putExtra("titleName", "法式碎花连衣裙").putExtra("money", "19.80").putExtra("nowPrice", "99.00")
                .putExtra("beforePrice", "129.00").putExtra("relationId", "2000000001").putExtra("id", "600100000001");
        TaoBaoDialogActivity poster = Robolectric.buildActivity(TaoBaoDialogActivity.class, intent).setup().visible().get();
        assertEquals("法式碎花连衣裙", poster.tbDlName.getText().toString());
        assertEquals("预估收益：¥19.80", poster.tbDlMoney.getText().toString());
        assertEquals("¥99.00", poster.tbDlNowPrice.getText().toString());
        assertEquals("在售价：129.00", poster.tbDlBeforePrice.getText().toString());
        assertNotNull(((BitmapDrawable) poster.tbErcode.getDrawable()).getBitmap());

        click(poster.tbDlWxFriend);
        click(poster.tbDlWxCircle);
        click(poster.dlFinish);
        assertTrue(poster.isFinishing());
    }
}
