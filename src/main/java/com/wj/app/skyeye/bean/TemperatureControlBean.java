/*
 * Public-field message with string envelope values and a ControlDataBean as its data member.
 * Unlike HomeBean, its isAuth field is a String, and it adds a groupFlag field.
 */
package com.wj.app.skyeye.bean;

public class TemperatureControlBean {
    public String model;
    public String version;
    public String action;
    /**
     * isAuth is a String here, not the boolean that HomeBean uses, so the two messages do not
     * share a type for this value.
     */
    public String isAuth;
    public ControlDataBean data;
    public String companyId;
    public String userId;
    public String token;
    public String sign;
    public String groupFlag;
}
