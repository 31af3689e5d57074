package com.wj.app.skyeye;

/**
 * The latest app version: updateFlag 0 means the update is forced.
 */
public class ResultDataBean {
    private String nowVersion;
    private String updateContent;
    private int updateFlag;
    private String appUrl;

    public String getNowVersion() {
        return nowVersion;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
