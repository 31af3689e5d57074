/*
 * Stand-in for Baidu's map SDK (README, "Stand-ins"): not served here. A change of the map's centre or zoom.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;
    /** The zoom level to set, or null to keep the current one. */
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target == null ? status.target : target, zoom == null ? status.zoom : zoom);
    }
}
