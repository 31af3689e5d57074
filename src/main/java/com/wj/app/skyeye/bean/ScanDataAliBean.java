package com.wj.app.skyeye.bean;

/**
 * Reply of sales/uploadImg: result is the stored file's URL.
 */
public class ScanDataAliBean {
    private int code;
    private String msg;
    private String result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }
}
