package com.wj.app.skyeye.login.bean;

import com.wj.app.skyeye.bean.RequestBean;

/**
 * Request body of account/loginV2.
 */
public class LoginBean extends RequestBean {
    private String isAuth;
    private DataBean data;

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
