/*
 * Stand-in for Baidu's map SDK (README, "Stand-ins"): not served here. 
 */
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
