/*
 * Stand-in for JD Kepler's KeplerAttachParameter (com.kepler.jd, other company's app, not served):
 * extra parameters for an open request (the app sends none).
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {

    public KeplerAttachParameter() {
    }
}
