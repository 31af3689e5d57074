package com.wj.app.skyeye;

import com.wj.app.skyeye.bean.RequestBean;

/**
 * Request body of account/versionControl.
 */
public class UpDateBean extends RequestBean {
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
