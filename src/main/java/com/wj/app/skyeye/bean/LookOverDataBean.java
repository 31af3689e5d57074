package com.wj.app.skyeye.bean;

import java.util.List;

/**
 * Reply of sales/traceAbnormalList.
 */
public class LookOverDataBean extends ReplyBean {
    private ResultBean result;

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
