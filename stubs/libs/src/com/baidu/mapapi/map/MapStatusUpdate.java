/*
 * Stand-in for Baidu's map SDK (README, "Stand-ins"): not served here. A change of the map's centre or zoom.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;
    final float zoomBy;

    MapStatusUpdate(LatLng target, float zoomBy) {
        this.target = target;
        this.zoomBy = zoomBy;
    }

    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target == null ? status.target : target, status.zoom + zoomBy);
    }
}
