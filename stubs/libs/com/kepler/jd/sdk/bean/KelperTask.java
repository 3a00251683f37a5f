/*
 * Stand-in for JD Kepler's KelperTask (sic; com.kepler.jd, other company's app, not served): a
 * running open request that can be cancelled.
 */
package com.kepler.jd.sdk.bean;

public class KelperTask {
    private volatile boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCancel() {
        return cancel;
    }
}
