/*
 * Login request body: the base request fields plus a credentials holder.
 */
package com.wj.app.skyeye.login.bean;

import com.wj.app.skyeye.bean.RequestBean;

/**
 * Request body of account/loginV2.
 */
public class LoginBean extends RequestBean {
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }
}
