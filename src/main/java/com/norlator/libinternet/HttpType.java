package com.norlator.libinternet;

/**
 * HTTP请求服务类型
 *
 */
public enum HttpType {

    //测试类
    Test

}
