/*
 * Receives a location result, copies its longitude and latitude as text into the shared static
 * AppConfig2 fields, then starts ScanCodeActivity from the task's fragment and calls that
 * fragment's finishLocating.
 */
package com.lanvira.house1consumer.fragments.newHome;

import com.baidu.location.BDLocation;
import com.lanvira.house1consumer.activity.ScanCodeActivity;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.helper.LocationHelper;

class LocationHandler implements LocationHelper.LocationCallback {
    final HomeNewTwoFragment.LocationTask task;

    LocationHandler(HomeNewTwoFragment.LocationTask task) {
        this.task = task;
    }

    @Override // com.lanvira.house1consumer.helper.LocationHelper.LocationCallback
    public void onLocationReceived(BDLocation location) {
        AppConfig2.longitude = "" + location.getLongitude();
        AppConfig2.latitude = "" + location.getLatitude();
        // getActivity() returns null once the fragment is detached, and that null is passed on
        // unchanged.
        ScanCodeActivity.start(this.task.fragment.getActivity(), 10004);
        this.task.fragment.finishLocating();
    }
}
