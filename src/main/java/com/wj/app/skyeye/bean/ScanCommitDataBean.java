package com.wj.app.skyeye.bean;

/**
 * Reply of sales/reportTraceAbnormal.
 */
public class ScanCommitDataBean extends ReplyBean {
}
