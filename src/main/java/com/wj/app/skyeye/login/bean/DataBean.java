package com.wj.app.skyeye.login.bean;

/**
 * The user name and password of a login or log-out request.
 */
public class DataBean {
    private String userName;
    private String pwd;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
