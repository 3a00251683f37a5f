/*
 * The TestBackend rule supplies the app, a login and settle(). By the time the test body runs, the
 * app's start has already made the log file at Account.xmlName inside a folder named xmlFolder.
 * The test logs in, opens the main screen, switches to the Me tab and taps the card, then parses
 * the log and checks the last button entry: its action id, the card's title and the user's phone
 * number.
 */
package com.lanvira.house1consumer.util;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.MainTwoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileInputStream;

import static com.lanvira.house1consumer.TestBackend.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user-action log: made at the app's start, a Me tab tap appended to it. */
@RunWith(RobolectricTestRunner.class)
public class UserActionXmlTest {

    /**
     * The rule runs around each test and provides backend.app, login and settle, which are used
     * below.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void meTabTapIsAppendedToTheFileOfThisStart() throws Exception {
        // Checked before any screen is opened, so the file must come from the app's start alone.
        File log = new File(Account.xmlName);
        assertTrue(log.isFile());
        assertEquals("xmlFolder", log.getParentFile().getName());

        backend.login("13800138000");
        shadowOf(backend.app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The location permissions are granted before the main screen is built.
        MainTwoActivity main = Robolectric.buildActivity(MainTwoActivity.class).setup().get();
        backend.settle();
        // The tab is found by its label inside the bottom bar and clicked like a user tap.
        findText(main.findViewById(R.id.oneBottomLayout), "我的").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.me_card).performClick();
        // lets ButterKnife's debouncer take clicks again (its flag outlives this test)
        shadowOf(Looper.getMainLooper()).idle();

        Document doc = UserActionXml.parseXml(new FileInputStream(log));
        assertEquals("user_action", doc.getDocumentElement().getNodeName());
        NodeList buttons = doc.getElementsByTagName("button");
        // The tap is appended, so it is the last button entry; earlier entries from this start may
        // come before it.
        Element tap = (Element) buttons.item(buttons.getLength() - 1);
        assertEquals("user_page_button", tap.getAttribute("actionId"));
        assertEquals("优惠卷", tap.getAttribute("dataTitle"));
        assertEquals("13800138000", tap.getAttribute("actionUser"));
    }
}
