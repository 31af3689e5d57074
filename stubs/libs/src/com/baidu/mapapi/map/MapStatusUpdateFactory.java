/*
 * Stand-in for Baidu's map SDK (README, "Stand-ins"): not served here. 
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        // Recentres only, keeping zoom; Baidu's SDK zooms to fit.
        return new MapStatusUpdate(bounds.getCenter(), null);
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        return newLatLngBounds(bounds);
    }

    public static MapStatusUpdate zoomTo(float level) {
        return new MapStatusUpdate(null, level);
    }
}
