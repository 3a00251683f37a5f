/*
 * Handles a location fix for the door-opening screen. It stores the longitude and latitude as
 * strings in the shared AppConfig2 fields, hides the fragment's tip dialog, then opens the
 * scan-code screen with request code 10004.
 */
package com.lanvira.house1consumer.fragments.door;

import com.baidu.location.BDLocation;
import com.lanvira.house1consumer.activity.ScanCodeActivity;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.helper.LocationHelper;

class OpenDoorLocationListener implements LocationHelper.LocationCallback {

  final OpenDoorFragment fragment;

  OpenDoorLocationListener(OpenDoorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLocation(BDLocation bdLocation) {
    AppConfig2.longitude = bdLocation.getLongitude()+"";
    AppConfig2.latitude = bdLocation.getLatitude()+"";
    fragment.hideTipDialog();
    ScanCodeActivity.start(fragment.getActivity(), 10004);
  }
}
