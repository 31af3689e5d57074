package com.wj.app.skyeye.bean;

/**
 * Request body of account/perWarmMsg.
 */
public class UnreadBean {
}
