package com.wj.app.skyeye.bean;

/**
 * What every reply of the server carries: code 200 for success, else a message for the user.
 */
public class ReplyBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
