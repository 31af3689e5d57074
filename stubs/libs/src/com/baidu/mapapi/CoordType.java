/*
 * Stand-in for Baidu's map SDK (README, "Stand-ins"): not served here. 
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
