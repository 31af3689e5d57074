package com.wj.app.skyeye.homefragment.bean;

import com.wj.app.skyeye.bean.RequestBean;

/**
 * Request body of the home calls (account/monitorClientListV7, perWarmIndexCount, orderLaterLightV7, groupCityInfo).
 */
public class HomeFragmentBean extends RequestBean {
    private String groupFlag;
    private String companyId;
    private DataBean data;

    public void setGroupFlag(String groupFlag) {
        this.groupFlag = groupFlag;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String clientName;
        private String currentPage;

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }
    }
}
