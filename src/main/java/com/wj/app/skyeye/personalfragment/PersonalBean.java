/*
 * Log-out request body: the base request fields plus a nested holder for user name and password.
 * The holder has the same shape as the login package's DataBean.
 */
package com.wj.app.skyeye.personalfragment;

import com.wj.app.skyeye.bean.RequestBean;

/**
 * Request body of account/loginOut.
 */
public class PersonalBean extends RequestBean {
    private DataBean data;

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
