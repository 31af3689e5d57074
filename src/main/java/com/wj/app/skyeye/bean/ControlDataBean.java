/*
 * Three public String fields, used as the data member of TemperatureControlBean.
 */
package com.wj.app.skyeye.bean;

public class ControlDataBean {
    public String currentPage;
    public String clientOrDriverPhone;
    public String warmType;
}
