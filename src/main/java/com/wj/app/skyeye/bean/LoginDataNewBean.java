package com.wj.app.skyeye.bean;

/**
 * Reply payload of jeecgboot/sys/monitor/login.
 */
public class LoginDataNewBean {
}
