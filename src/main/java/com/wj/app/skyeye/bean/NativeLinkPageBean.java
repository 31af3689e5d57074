package com.wj.app.skyeye.bean;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class NativeLinkPageBean {
}
