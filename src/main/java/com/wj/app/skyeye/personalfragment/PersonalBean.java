package com.wj.app.skyeye.personalfragment;

/**
 * Request body of account/loginOut.
 */
public class PersonalBean {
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

    public static class DataBean {
        private String userName;
        private String pwd;

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }
    }
}
