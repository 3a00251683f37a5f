/*
 * Builds the agreement screen under Robolectric and checks that its text view holds the bundled
 * agreement, judged by its opening heading line and one section heading.
 */
package com.lanvira.house1consumer.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Test
    public void showsTheBundledAgreement() {
        AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        String text = a.agreementTv.getText().toString();
        assertTrue(text.startsWith("用户协议\n") && text.contains("一、服务内容"));
    }
}
