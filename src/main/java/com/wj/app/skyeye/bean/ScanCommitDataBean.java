package com.wj.app.skyeye.bean;

/**
 * Reply of sales/reportTraceAbnormal.
 */
public class ScanCommitDataBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
