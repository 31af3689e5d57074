package com.wj.app.skyeye.homefragment.bean;

import com.wj.app.skyeye.bean.ReplyBean;

/**
 * Reply of account/monitorHandleRateV7.
 */
public class AbnormalRateDateBean extends ReplyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String handleRate;

        public String getHandleRate() {
            return handleRate;
        }
    }
}
