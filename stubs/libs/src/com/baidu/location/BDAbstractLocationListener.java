/*
 * Stand-in for Baidu's location SDK (README, "Stand-ins"): not served here. 
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
