/*
 * Stand-in for Google Analytics' Tracker (Universal Analytics, which no longer serves): a hit is
 * joined with the tracker's own parameters and written to the Android log through the Logger; it
 * is sent to no server.
 */
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final Logger logger;
    private final Map<String, String> params = new TreeMap<>();

    Tracker(String trackingId, Logger logger) {
        this.logger = logger;
        params.put("&tid", trackingId);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        params.put("&ate", enabled ? "1" : "0");
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new TreeMap<>(params);
        all.putAll(hit);
        logger.info("Hit kept on this device: " + all);
    }
}
