package com.wj.app.skyeye.bean;

/**
 * Reply of sales/scanTrac: the trace of the scanned code, as a list of the same rows as the report list.
 */
public class ScanDataBean extends LookOverDataBean {
}
