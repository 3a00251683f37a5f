package com.lanvira.house1consumer.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener for one view that ignores repeat clicks coming sooner than the interval after
 * the last accepted one.
 */
public class ClickThrottle {

    private final View view;

    private long intervalMillis = 1000L;

    private long lastClickTime;

    private boolean clicked;

    private ClickThrottle(View view) {
        this.view = view;
    }

    public static ClickThrottle of(View view) {
        return new ClickThrottle(view);
    }

    public ClickThrottle setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        return this;
    }

    /**
     * Sets a listener on the view that passes on the first click and then only clicks at least
     * the interval apart.
     */
    public ClickThrottle setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (clicked && now - lastClickTime < intervalMillis) {
                return;
            }
            clicked = true;
            lastClickTime = now;
            listener.onClick(v);
        });
        return this;
    }
}
