package com.wj.app.skyeye.login.bean;

/**
 * Request body of account/loginV2.
 */
public class LoginBean {
    private String token;
    private String model;
    private String userId;
    private String version;
    private String sign;
    private String isAuth;
    private String action;
    private DataBean data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
