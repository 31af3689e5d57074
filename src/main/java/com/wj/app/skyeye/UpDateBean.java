package com.wj.app.skyeye;

/**
 * Request body of account/versionControl.
 */
public class UpDateBean {
    private String token;
    private String userId;
    private String isAuth;
    private String model;
    private String sign;
    private String version;
    private String action;
    private DataBean data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
