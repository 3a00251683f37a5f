/*
 * Takes each location fix and copies its coordinates into the owning activity and into the shared
 * static AppConfig2 fields. It also keeps a place name, then passes the coordinates to whichever
 * of the two fragments currently exists.
 */
package com.lanvira.house1consumer.activity;

import app.util.LogUtils2;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.helper.LocationHelper;

class MainTwoLocationListener implements LocationHelper.LocationCallback {
    final MainTwoActivity activity;

    MainTwoLocationListener(MainTwoActivity mainTwoActivity) {
        this.activity = mainTwoActivity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Coordinates are kept as strings; appending "" turns the double into its decimal text,
        // e.g. 121.47 becomes "121.47".
        activity.longitude = bdLocation.getLongitude() + "";
        activity.latitude = bdLocation.getLatitude() + "";
        AppConfig2.longitude = bdLocation.getLongitude() + "";
        AppConfig2.latitude = bdLocation.getLatitude() + "";
        AppConfig2.city = bdLocation.getCity();
        bdLocation.getAdCode();
        // Starts from the stored place name, so a fix whose POI list is null or empty keeps the
        // previous name instead of clearing it.
        String poiname = AppConfig2.poiName;
        if (bdLocation.getPoiList() != null && !bdLocation.getPoiList().isEmpty()) {
            // Only the first POI in the list supplies the name.
            Poi poi = bdLocation.getPoiList().get(0);
            poiname = poi.getName();
            poi.getTags();
            poi.getAddr();
        }
        AppConfig2.poiName = poiname;
        LogUtils2.logInfo("mLongitude=====>"+activity.longitude+"======="+AppConfig2.longitude);
        LogUtils2.logInfo("mLatitude====="+activity.latitude+"======="+AppConfig2.latitude);
        // A fragment that has not been created is skipped and gets no push for this fix.
        if(activity.homeFragment != null) {
            LogUtils2.logInfo("homeNewTwoFragment11111");
            activity.homeFragment.setLocation(activity.longitude,activity.latitude);
        }
        if (activity.happyFragment != null) {
            activity.happyFragment.updateLocation(activity.longitude, activity.latitude, poiname);
        }
    }
}
