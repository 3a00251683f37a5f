/*
 * Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location, device location service,
 * not served): an android.location.Location (in AMap's GCJ-02 coordinates once the caller sets them).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }
}
