package com.wj.app.skyeye.bean;

/**
 * Request body of account/perWarmMsg.
 */
public class UnreadBean {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
