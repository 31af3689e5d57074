package com.wj.app.skyeye.bean;

/**
 * What every request to the server carries besides its data: the login, app version, sign, action and
 * whether the user is authorised.
 */
public class RequestBean {
    private String token;
    private String userId;
    private String model;
    private String version;
    private String sign;
    private String action;
    private String isAuth;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }
}
