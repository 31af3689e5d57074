package com.wj.app.skyeye.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of account/warmLight and account/warmInfo (and account/achieveDevice).
 */
public class TemperatureControlDataBean extends ReplyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int warmCount;
        private int normalCount;
        private ArrayList<ResultListBean> resultList;

        public int getWarmCount() {
            return warmCount;
        }

        public int getNormalCount() {
            return normalCount;
        }

        public ArrayList<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String thirdVehicle;
            private String driverName;
            private String driverPhone;
            private String carLicense;
            private String clientName;
            private List<String> clientNames;
            private String pickingLine;
            private int heightFlag;
            private List<String> tmpList;
            private String clientRequireTemp;

            public String getThirdVehicle() {
                return thirdVehicle;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }

            public String getCarLicense() {
                return carLicense;
            }

            public String getClientName() {
                return clientName;
            }

            public List<String> getClientNames() {
                return clientNames;
            }

            public String getPickingLine() {
                return pickingLine;
            }

            public int getHeightFlag() {
                return heightFlag;
            }

            public List<String> getTmpList() {
                return tmpList;
            }

            public String getClientRequireTemp() {
                return clientRequireTemp;
            }
        }
    }
}
