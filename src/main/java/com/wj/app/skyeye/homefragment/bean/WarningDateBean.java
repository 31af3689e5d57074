/*
 * Holds a parsed lamp reply: result carries a list named light, and each entry pairs a type with a
 * num. The class only reads its fields, so parsing the reply sets them.
 */
package com.wj.app.skyeye.homefragment.bean;

import com.wj.app.skyeye.bean.ReplyBean;

import java.util.List;

/**
 * Reply of account/orderLaterLightV7: the warning lamps.
 */
public class WarningDateBean extends ReplyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Stays null, not empty, when nothing sets it.
         */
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
