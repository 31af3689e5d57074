package com.wj.app.skyeye.bean;

/**
 * Request body of jeecgboot/sys/monitor/login.
 */
public class LoginNewBean {
}
