package com.wj.app.skyeye.bean;

/**
 * Request body of account/companyTypeInfoList and account/monitorGroupCityInfoByTypeId.
 */
public class CompanyBean {
    private boolean auth;
    private String action;
    private String userId;
    private String token;
    private String model;
    private String version;
    private String sign;
    private DataBean data;

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String companyTypeId;

        public void setCompanyTypeId(String companyTypeId) {
            this.companyTypeId = companyTypeId;
        }
    }
}
