/*
 * Drives the home grid's scan entry end to end. The test first grants every permission the app's
 * manifest requests, seeds a network-provider last known location and signs in, and only then
 * builds MainTwoActivity, so the screen starts with both a session and a fix. It then polls the
 * view tree with findText for the visible label, climbs to the grid item and clicks it. It waits
 * for the ScanCodeActivity launch and checks its request code and the coordinates copied into
 * AppConfig2. findText is a depth-first search that skips hidden subtrees.
 */
package com.lanvira.house1consumer.fragments.newHome;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.ScanCodeActivity;
import com.lanvira.house1consumer.config.AppConfig2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home grid's scan-to-open entry ("func"): locate, then the scanner for the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LocationHandlerTest {

    /**
     * The rule supplies the application, the login helper and the polling await used below.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void scanEntryLocatesThenOpensTheScanner() throws Exception {
        // The permission list is read from the app's own package info, so any permission the
        // manifest adds is granted as well.
        shadowOf(backend.app).grantPermissions(backend.app.getPackageManager().getPackageInfo(
                backend.app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The provider named here matches the one the fix is seeded under below, and setTime gives
        // the fix a current timestamp instead of zero.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(28.6829);
        here.setLongitude(115.8579);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) backend.app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        backend.login("13800138000");
        MainTwoActivity main = Robolectric.buildActivity(MainTwoActivity.class).setup().get();

        // This is a one-element array because the lambda may only capture effectively final
        // locals, and it writes the found view into the slot.
        View[] entry = new View[1];
        // findText returns null until the grid has been populated, so await keeps polling until
        // the label exists.
        backend.await(() -> (entry[0] = findText(main.findViewById(android.R.id.content), "扫码开门")) != null);
        // The label is a TextView nested inside the item layout, so the loop climbs parents until
        // it reaches the view whose parent is the RecyclerView, which is the item root.
        while (!(entry[0].getParent() instanceof RecyclerView)) {
            entry[0] = (View) entry[0].getParent();
        }
        entry[0].performClick();
        // Idling the main looper runs the work the click posted before the launch is looked for.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        // Each getNextStartedActivityForResult call consumes one entry, so earlier launches are
        // skipped until one targets ScanCodeActivity.
        backend.await(() -> (scan[0] = shadowOf(main).getNextStartedActivityForResult()) != null
                && scan[0].intent.getComponent().getClassName().equals(ScanCodeActivity.class.getName()));
        assertEquals(10004, scan[0].requestCode);
        // AppConfig2 holds the coordinates as strings, so the exact decimal text of the seeded fix
        // is compared.
        assertEquals("28.6829", AppConfig2.latitude);
        assertEquals("115.8579", AppConfig2.longitude);
    }

    /**
     * The search is pre-order, so a parent TextView wins over its children, and the first match in
     * child order is returned. A view that is not VISIBLE is neither matched nor descended into.
     * contentEquals compares against any CharSequence, so styled text still matches.
     */
    private static View findText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = findText(((ViewGroup) view).getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
