package com.wj.app.skyeye.homefragment.bean;

/**
 * Request body of the home calls (account/monitorClientListV7, perWarmIndexCount, orderLaterLightV7, groupCityInfo).
 */
public class HomeFragmentBean {
    private String token;
    private String model;
    private String userId;
    private String version;
    private String sign;
    private String action;
    private String isAuth;
    private String groupFlag;
    private String companyId;
    private DataBean data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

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
