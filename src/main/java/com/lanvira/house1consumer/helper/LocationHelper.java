package com.lanvira.house1consumer.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.LogUtils2;

/**
 * One-shot location for the home, door and main screens. The fix comes from Android's own
 * LocationManager (the last known location of the GPS or network provider, or else one update
 * from whichever of them answers first), is looked up with the Geocoder for the city and place
 * name, and is handed over as a {@link BDLocation} on the main thread. The callers ask for the
 * location permissions before starting it.
 */
public class LocationHelper {

    @SuppressLint("StaticFieldLeak") // holds the application context only
    private static LocationHelper instance;

    private final Context context;

    private final LocationManager locationManager;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LocationCallback callback;

    /**
     * Listener of the update being waited for, or null.
     */
    private LocationListener pendingListener;

    private LocationHelper(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * One helper per application (a new one only if the application object changed, as between
     * tests).
     */
    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /**
     * The listener of the next fixes; it replaces the previous one.
     */
    public void setLocationListener(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * Same as {@link #startLocation()}.
     */
    public void start() {
        startLocation();
    }

    /**
     * Delivers one fix to the listener: the newest last known location if there is one, otherwise
     * the first update from the GPS or network provider. Nothing comes when both providers are
     * off or the permission is missing.
     */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (locationManager == null) {
            LogUtils2.logInfo("LocationHelper: no location service");
            return;
        }
        stopUpdates();
        try {
            Location last = null;
            List<String> providers = new ArrayList<>();
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!locationManager.getAllProviders().contains(provider)) {
                    continue;
                }
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
                if (locationManager.isProviderEnabled(provider)) {
                    providers.add(provider);
                }
            }
            if (last != null) {
                deliver(last);
                return;
            }
            if (providers.isEmpty()) {
                LogUtils2.logInfo("LocationHelper: GPS and network location are off");
                return;
            }
            LocationListener listener = new SingleFixListener();
            pendingListener = listener;
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            LogUtils2.logInfo("LocationHelper: no location permission " + e);
        }
    }

    private void stopUpdates() {
        if (pendingListener != null) {
            locationManager.removeUpdates(pendingListener);
            pendingListener = null;
        }
    }

    /**
     * The Geocoder blocks on the network, so the lookup runs on a worker thread and the listener is
     * called back on the main thread.
     */
    private void deliver(Location location) {
        new Thread(() -> {
            BDLocation bdLocation = toBDLocation(location);
            mainHandler.post(() -> notifyListener(bdLocation));
        }, "LocationHelper").start();
    }

    private void notifyListener(BDLocation bdLocation) {
        LocationCallback current = callback;
        if (current == null) {
            return;
        }
        current.onReceiveLocation(bdLocation);
        current.onLocation(bdLocation);
        current.onLocationReceived(bdLocation);
    }

    /**
     * Coordinates as the provider gave them. The city and the place come from the Geocoder when it
     * answers; the POI list always holds one place, whose name is empty when nothing was found.
     */
    BDLocation toBDLocation(Location location) {
        BDLocation bdLocation = new BDLocation(location);
        String name = "";
        String addr = "";
        Address address = lookUp(location);
        if (address != null) {
            bdLocation.setCity(firstNonEmpty(address.getLocality(), address.getSubAdminArea(), address.getAdminArea()));
            name = firstNonEmpty(address.getFeatureName(), address.getThoroughfare(), address.getSubLocality(),
                    address.getLocality());
            if (address.getMaxAddressLineIndex() >= 0) {
                addr = address.getAddressLine(0);
                bdLocation.setAddrStr(addr);
            }
        }
        List<Poi> pois = new ArrayList<>();
        pois.add(new Poi(null, name == null ? "" : name, 0, null, addr));
        bdLocation.setPoiList(pois);
        return bdLocation;
    }

    private Address lookUp(Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            LogUtils2.logInfo("LocationHelper: geocoder failed " + e);
            return null;
        }
    }

    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Takes the first update of either provider and stops listening.
     */
    private class SingleFixListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if (pendingListener != this) {
                return;
            }
            stopUpdates();
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    /**
     * Receives each fix. The screens implement it under three names; each fix calls all three.
     */
    public interface LocationCallback {
        default void onReceiveLocation(BDLocation location) {
        }

        default void onLocation(BDLocation location) {
        }

        default void onLocationReceived(BDLocation location) {
        }
    }
}
