/*
 * Stand-in for JD Kepler's OpenAppAction (com.kepler.jd, other company's app, not served): status
 * reports while a JD page is opened.
 */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    int OpenAppAction_start = 1;
    int OpenAppAction_result_APP = 0;
    int OpenAppAction_result_ErrorScheme = 2;
    int OpenAppAction_result_NoJDAPP = 3;
    int OpenAppAction_result_BlackUrl = 4;
    int OpenAppAction_result_NetError = -1100;

    void onStatus(int status, String url);
}
