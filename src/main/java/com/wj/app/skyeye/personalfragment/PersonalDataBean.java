package com.wj.app.skyeye.personalfragment;

/**
 * Reply of account/loginOut.
 */
public class PersonalDataBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
