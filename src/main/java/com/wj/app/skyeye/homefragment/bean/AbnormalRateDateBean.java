package com.wj.app.skyeye.homefragment.bean;

/**
 * Reply of account/monitorHandleRateV7.
 */
public class AbnormalRateDateBean {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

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
