package com.wj.app.skyeye.homefragment.bean;

import java.util.List;

/**
 * Reply of account/orderLaterLightV7: the warning lamps.
 */
public class WarningDateBean {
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
        private List<LightBean> light;

        public List<LightBean> getLight() {
            return light;
        }

        public static class LightBean {
            private int type;
            private int num;

            public int getType() {
                return type;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
