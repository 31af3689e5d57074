package com.wj.app.skyeye.bean;

import java.util.List;

/**
 * Reply of timely/clientSaleScan.
 */
public class ActiveRankingDataBean extends ReplyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ValueBean value;

        public ValueBean getValue() {
            return value;
        }

        public static class ValueBean {
            private List<ActiveDataBean> data;

            public List<ActiveDataBean> getData() {
                return data;
            }
        }
    }
}
