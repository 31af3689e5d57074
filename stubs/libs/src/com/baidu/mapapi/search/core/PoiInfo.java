/*
 * Stand-in for Baidu's search SDK (README, "Stand-ins"): not served here. A place.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    /**
     * Package-private here; Baidu's PoiInfo exposes these fields publicly.
     */
    String name;
    String address;
    String province;
    String city;
    String area;
    LatLng location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public LatLng getLocation() {
        return location;
    }
}
