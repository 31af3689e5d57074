package com.wj.app.skyeye.base;

/**
 * 基类Bean
 */
public class BaseBean {
}
