/*
 * Public-field message with string envelope values, a boolean isAuth and a nested DataBean. Fields
 * are assigned directly, and unset references stay null.
 */
package com.wj.app.skyeye.bean;

public class HomeBean {
    public String model;
    public String version;
    public String action;
    public boolean isAuth;
    public DataBean data;
    public String token;
    public String userId;
    public String companyId;
    public String sign;

    /**
     * Paging values and a client name, all stored as Strings rather than numbers.
     */
    public static class DataBean{
        public String currentPage;
        public String pageSize;
        public String clientName;
    }
}
