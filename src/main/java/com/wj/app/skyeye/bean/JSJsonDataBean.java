package com.wj.app.skyeye.bean;

/**
 * What the outside web page asks for in getLocationAddress: type 1 the current location, 2 an address picked on the map.
 */
public class JSJsonDataBean {
    private String type;

    public String getType() {
        return type;
    }
}
