/*
 * Plain stand-in for Google Analytics v3, which no registry serves and whose service has shut
 * down: sends nothing.
 */
package com.google.analytics.tracking.android;

import java.util.Map;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Accepts a hit built by MapBuilder and drops it.
     */
    public void send(Map<String, String> params) {
    }
}
