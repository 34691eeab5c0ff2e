/*
 * Plain stand-in for Google Analytics v3, which no registry serves and whose service has shut
 * down: sends nothing. It only collects the fields of a hit into a map.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

    private final Map<String, String> map = new HashMap<String, String>();

    public MapBuilder() {
    }

    /**
     * An event hit; null fields are left out.
     */
    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder builder = new MapBuilder();
        builder.set("&t", "event");
        builder.set("&ec", category);
        builder.set("&ea", action);
        builder.set("&el", label);
        builder.set("&ev", value != null ? value.toString() : null);
        return builder;
    }

    public MapBuilder set(String paramName, String paramValue) {
        if (paramValue != null) {
            map.put(paramName, paramValue);
        } else {
            map.remove(paramName);
        }
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(map);
    }
}
