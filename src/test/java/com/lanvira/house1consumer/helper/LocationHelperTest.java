/*
 * Checks how the location helper picks a fix and hands it on, with location permissions granted
 * and the providers driven through the Robolectric shadow. Each start uses a callback that records
 * every callback name in calls, and onReceiveLocation also keeps its fix in fixes. Fixes arrive
 * asynchronously, so awaitFixes runs the main looper until enough have been recorded. Both lists
 * are shared by every helper the test starts and keep growing across its two phases, so the counts
 * asserted in the second phase include the fix from the first.
 */
package com.lanvira.house1consumer.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.location.BDLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
    /**
     * Taken from the application in setUp so the test can enable providers and set their fixes
     * through its shadow.
     */
    private LocationManager locationManager;

    /** Which callback name got which fix, in call order. */
    private final List<String> calls = new ArrayList<>();

    /**
     * Only onReceiveLocation adds to this list, so its size is the number of delivered fixes that
     * awaitFixes compares against.
     */
    private final List<BDLocation> fixes = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any helper starts, so every start in the test runs with both permissions
        // already in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private LocationHelper startHelper() {
        // Called again in the second phase, where this sets a new listener and starts the helper
        // again.
        LocationHelper helper = LocationHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.setLocationListener(new LocationHelper.LocationCallback() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                calls.add("onReceiveLocation");
                fixes.add(location);
            }

            @Override
            public void onLocation(BDLocation location) {
                calls.add("onLocation");
            }

            @Override
            public void onLocationReceived(BDLocation location) {
                calls.add("onLocationReceived");
            }
        });
        helper.start();
        return helper;
    }

    /** The Geocoder lookup runs on a worker thread; the result is posted to the main looper. */
    private void awaitFixes(int count) throws InterruptedException {
        // Polls at most 500 times at 10 ms, about five seconds, then returns even if fewer fixes
        // came, leaving the shortfall to the asserts. The sleep gives the worker thread time to
        // run, and idle() runs what it posted to the main looper.
        for (int i = 0; i < 500 && fixes.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The time set here is what makes one last-known fix newer than another.
     */
    private static Location location(String provider, double lat, double lon, long time) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(time);
        return location;
    }

    @Test
    public void deliversNewestLastKnownFixElseOnlyTheFirstUpdate() throws Exception {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The GPS fix has time 1000 and the network fix 2000, so the network one at 31.23, 121.47
        // must win even though GPS is set first.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                location(LocationManager.GPS_PROVIDER, 30.0, 120.0, 1000));
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
                location(LocationManager.NETWORK_PROVIDER, 31.23, 121.47, 2000));
        startHelper();
        awaitFixes(1);

        // One fix fires all three callbacks exactly once, in this order.
        assertEquals(List.of("onReceiveLocation", "onLocation", "onLocationReceived"), calls);
        assertEquals(31.23, fixes.get(0).getLatitude(), 0);
        assertEquals(121.47, fixes.get(0).getLongitude(), 0);
        // The main screen reads the first POI's name unguarded.
        assertFalse(fixes.get(0).getPoiList().isEmpty());

        // No last known fix: the first provider update is delivered, a later one is not.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // With both last-known fixes cleared, the next start has nothing to deliver until a
        // provider reports.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        startHelper();
        // Idling before any update shows that this start delivers nothing by itself: fixes still
        // holds only the fix from the first phase.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
        // The network update at time 3000 comes first and the GPS one at 4000 second. Only the
        // first one should count, so awaitFixes(3) runs out its time waiting for a third fix that
        // must not arrive.
        shadowOf(locationManager).simulateLocation(location(LocationManager.NETWORK_PROVIDER, 22.5, 114.0, 3000));
        shadowOf(locationManager).simulateLocation(location(LocationManager.GPS_PROVIDER, 22.6, 114.1, 4000));
        awaitFixes(3);

        // Two means the first fix plus the first update; the GPS update was dropped.
        assertEquals(2, fixes.size());
        assertEquals(22.5, fixes.get(1).getLatitude(), 0);
    }
}
