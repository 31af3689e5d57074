package com.wj.app.skyeye.bean;

/**
 * Reply of sales/uploadImg: result is the stored file's URL.
 */
public class ScanDataAliBean extends ReplyBean {
    private String result;

    public String getResult() {
        return result;
    }
}
