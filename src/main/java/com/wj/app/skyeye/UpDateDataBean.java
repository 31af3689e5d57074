package com.wj.app.skyeye;

/**
 * Reply of account/versionControl.
 */
public class UpDateDataBean {
    private int code;
    private String msg;
    private ResultDataBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultDataBean getResult() {
        return result;
    }
}
