package com.garrolio.videocall.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores taps coming within a second of the last one it let through.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 1000;
    private long lastClickTime;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // A lastClickTime of 0 means no tap yet, so the first tap always passes. elapsedRealtime
        // ignores changes to the wall clock.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        // Measured from the last accepted tap: taps at 0, 600 and 1100 ms run the first and third
        // only.
        lastClickTime = now;
        performClick(view);
    }

    public abstract void performClick(View view);
}
