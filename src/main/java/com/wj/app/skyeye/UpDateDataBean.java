package com.wj.app.skyeye;

import com.wj.app.skyeye.bean.ReplyBean;

/**
 * Reply of account/versionControl.
 */
public class UpDateDataBean extends ReplyBean {
    private ResultDataBean result;

    public ResultDataBean getResult() {
        return result;
    }
}
