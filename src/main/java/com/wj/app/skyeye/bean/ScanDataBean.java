package com.wj.app.skyeye.bean;

import java.util.List;

/**
 * Reply of sales/scanTrac: the trace of the scanned code.
 */
public class ScanDataBean {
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
        private List<ScanValueDataBean> result;

        public List<ScanValueDataBean> getResult() {
            return result;
        }
    }
}
