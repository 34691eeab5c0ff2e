/*
 * Plain stand-in for Google Analytics v3, which no registry serves and whose service has shut
 * down: sends nothing, so the dispatch period is only kept.
 */
package com.google.analytics.tracking.android;

public class GAServiceManager {

    private static GAServiceManager instance;

    private int dispatchPeriod;

    private GAServiceManager() {
    }

    public static synchronized GAServiceManager getInstance() {
        if (instance == null) {
            instance = new GAServiceManager();
        }
        return instance;
    }

    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
        dispatchPeriod = dispatchPeriodInSeconds;
    }
}
